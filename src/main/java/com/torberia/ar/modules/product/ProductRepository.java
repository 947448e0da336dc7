/*
 * Fetches product lists from the RequestCenter service through BaseRepository. getGoodsList builds
 * the call, and execute runs it and delivers the result to the caller's RequestCallback. The call
 * with a type alone yields a ProductWrap, and the paged call yields a plain product list.
 */
package com.torberia.ar.modules.product;

import com.torberia.ar.modules.base.model.Product;
import com.torberia.ar.modules.base.model.ProductWrap;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

import java.util.List;

public class ProductRepository extends BaseRepository {
    public ProductRepository(BaseViewModel viewModel) {
        super(viewModel);
    }

    public void getProductsList(Integer type, RequestCallback<ProductWrap> requestCallback) {
        RequestCenter service = getService(RequestCenter.class);
        execute(service.getGoodsList(type), requestCallback);
    }

    public void getProductsListByPage(Integer type, Integer page, RequestCallback<List<Product>> requestCallback) {
        RequestCenter service = getService(RequestCenter.class);
        execute(service.getGoodsList(type, page), requestCallback);
    }
}
