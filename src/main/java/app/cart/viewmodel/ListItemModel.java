package app.cart.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.AddCart;
import com.torberia.ar.modules.base.model.ProductDetail;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.product.vo.ProductSpecNumVO;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

import app.state.ObservableViewModel;

/**
 * The spec choice: the product's specs as chips under a heading, then the quantity row. One spec
 * is chosen at a time; the quantity runs from 1 to the chosen spec's stock. The choice is added to
 * the cart (addCart) or ordered at once.
 */
public class ListItemModel extends ObservableViewModel {
    private final CartRepository repository = new CartRepository();
    private final List<Object> items = new ArrayList<>();
    private final ProductSpecNumVO numVO = new ProductSpecNumVO();
    private ProductDetail detail;
    private ProductSpec selectedSpec;
    private int chooseSpecType;
    private final MutableLiveData<Boolean> addTrigger = new MutableLiveData<>();
    private final LiveData<ResourceData<AddCart>> addCartResult =
            Transformations.switchMap(addTrigger, t -> repository.addCart(selectedSpec, numVO.getNum()));

    /** Builds the rows and checks the spec of specId (0: none chosen yet). */
    public void init(ProductDetail detail, long specId) {
        this.detail = detail;
        items.clear();
        items.add(heading("规格"));
        for (ProductSpec spec : detail.getSpec()) {
            spec.setChecked(spec.getSpecId() == specId && spec.getStock() > 0);
            if (spec.isChecked()) {
                selectedSpec = spec;
            }
            items.add(spec);
        }
        items.add(heading("数量"));
        numVO.setNum(1);
        items.add(numVO);
    }

    private static BaseVO heading(String text) {
        BaseVO vo = new BaseVO();
        vo.setText(text);
        return vo;
    }

    public List<Object> getItems() {
        return items;
    }

    public void selectSpec(ProductSpec spec) {
        for (ProductSpec s : detail.getSpec()) {
            s.setChecked(s == spec);
        }
        selectedSpec = spec;
        if (numVO.getNum() > spec.getStock()) {
            numVO.setNum(Math.max(spec.getStock(), 1));
        }
        notifyProperty(BR._all);
    }

    public ProductSpec getSelectedSpec() {
        return selectedSpec;
    }

    public boolean isNoSpecSelected() {
        return selectedSpec == null;
    }

    public boolean isMaxCount() {
        return numVO.getNum() >= selectedSpec.getStock();
    }

    public void increaseNum() {
        numVO.increase();
    }

    public void decreaseNum() {
        numVO.decrease();
    }

    public void addToCart() {
        addTrigger.setValue(true);
    }

    public LiveData<ResourceData<AddCart>> getAddCartResult() {
        return addCartResult;
    }

    /** The chosen spec in the chosen quantity, as the order takes it. */
    public ArrayList<SkuInfo> getProductSkus() {
        ArrayList<SkuInfo> skus = new ArrayList<>();
        skus.add(CartRepository.sku(selectedSpec, numVO.getNum()));
        return skus;
    }

    public void setChooseSpecType(int chooseSpecType) {
        this.chooseSpecType = chooseSpecType;
        notifyProperty(BR.chooseSpecType);
    }

    public int getChooseSpecType() {
        return chooseSpecType;
    }

    /** Which buttons show: 1 both, 2 add to cart, 3 buy now. */
    public int getStatus() {
        return chooseSpecType;
    }

    /** The chosen spec's picture, else the product's default one. */
    public String getImageUrl() {
        return selectedSpec != null && selectedSpec.getThumb() != null ? selectedSpec.getThumb() : detail.getDefaultSpecThumb();
    }

    /** The chosen spec's price, else the product's lowest. */
    public String getTitle() {
        double price = selectedSpec != null ? selectedSpec.getPrice() : detail.getMinPrice();
        return "¥" + DecimalFormatUtils.createDecimalFormat().format(price);
    }

    public String getSubtitle() {
        return selectedSpec != null ? "库存" + selectedSpec.getStock() + "件" : detail.getTitle();
    }

    public String getValue() {
        return selectedSpec != null ? "已选：" + selectedSpec.getTitle() : "请选择规格";
    }
}
