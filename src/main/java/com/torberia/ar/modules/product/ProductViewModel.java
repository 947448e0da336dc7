/*
 * Holds the product and slider lists as LiveData for the UI and fills them through
 * ProductRepository. Both loaders write to the same products field, so whichever request succeeds
 * last decides what observers see. A paged load replaces the list rather than adding to it, and
 * leaves sliders unchanged.
 */
package com.torberia.ar.modules.product;

import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.model.Product;
import com.torberia.ar.modules.base.model.ProductWrap;
import com.torberia.ar.modules.base.model.Slider;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;

import java.util.List;

public class ProductViewModel extends BaseViewModel {
    private ProductRepository productRepository;
    private MutableLiveData<List<Product>> products;
    private MutableLiveData<List<Slider>> sliders;

    public ProductViewModel() {
        productRepository = new ProductRepository(this);

        products = new MutableLiveData<>();
        sliders = new MutableLiveData<>();
    }

    public void getProductsList(Integer type) {
        productRepository.getProductsList(type, new RequestCallback<ProductWrap>() {
            @Override
            public void onSuccess(ProductWrap productWrap) {
                // Products and sliders come from one response and are updated together. Only
                // onSuccess is overridden here, so nothing in this class changes either LiveData
                // when a request fails.
                products.setValue(productWrap.getGoods());
                sliders.setValue(productWrap.getSlider());
            }
        });
    }

    public void getProductsListByPage(Integer type, Integer page) {
        productRepository.getProductsListByPage(type, page, new RequestCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> productList) {
                products.setValue(productList);
            }
        });
    }


    /**
     * Returns the mutable holder itself, so callers can both observe it and set values on it.
     */
    public MutableLiveData<List<Product>> getProducts() {
        return products;
    }

    public MutableLiveData<List<Slider>> getSliders() {
        return sliders;
    }
}
