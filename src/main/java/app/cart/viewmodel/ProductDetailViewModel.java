package app.cart.viewmodel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.AddCart;
import com.torberia.ar.modules.base.model.ProductDetail;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ServiceContent;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.state.ObservableViewModel;

/**
 * The product detail: the goods detail (getGoodsDetail), the chosen spec, adding to the cart and
 * the cart count, and the toolbar state kept across view rebuilds. The getters read by the layout
 * are notified under the property ids its binding watches.
 */
public class ProductDetailViewModel extends ObservableViewModel {
    private final CartRepository repository = new CartRepository();
    private final MutableLiveData<Long> detailTrigger = new MutableLiveData<>();
    private final LiveData<ResourceData<ProductDetail>> detailResult =
            Transformations.switchMap(detailTrigger, repository::getGoodsDetail);
    private final MutableLiveData<ProductSpec> addTrigger = new MutableLiveData<>();
    private final LiveData<ResourceData<AddCart>> addCartResult =
            Transformations.switchMap(addTrigger, spec -> repository.addCart(spec, 1));

    private long productId;
    private ProductDetail detail;
    private ProductSpec selectedSpec;
    private String selectHint;
    private int cartNum;
    private int unreadCount;
    private int specCount;
    private boolean hasSpecs;
    private boolean needsImLogin;

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductId() {
        return productId;
    }

    /** Loads the detail of the product id set; a detail loaded without login is reloaded after one. */
    public void triggerDetailLoad() {
        needsImLogin = getToken() == null;
        detailTrigger.setValue(productId);
    }

    public LiveData<ResourceData<ProductDetail>> getDetailResult() {
        return detailResult;
    }

    public LiveData<ResourceData<AddCart>> getAddCartResult() {
        return addCartResult;
    }

    public void setLoaded(boolean loaded) {
        setActiveState(loaded);
    }

    public void bindDetail(ProductDetail detail) {
        this.detail = detail;
        setCartNum(detail.getCartNum());
        notifyProperty(BR._all);
    }

    public ProductDetail getDetail() {
        return detail;
    }

    public List<ProductSpec> getSpecs() {
        return detail != null && detail.getSpec() != null ? detail.getSpec() : Collections.emptyList();
    }

    /** One spec, on sale and in stock: the cart and buy buttons take it without the spec choice. */
    public boolean isSingleSpecReady() {
        return detail != null && detail.getProductOn() == 1 && getSpecs().size() == 1 && getSpecs().get(0).getStock() > 0;
    }

    /** With one spec there is nothing to choose, and the spec row gives way. */
    public boolean isOnSale() {
        return getSpecs().size() == 1;
    }

    /** What buying at once orders: the single spec, once. */
    public ArrayList<SkuInfo> getSelectedSkus() {
        ArrayList<SkuInfo> skus = new ArrayList<>();
        skus.add(CartRepository.sku(getSpecs().get(0), 1));
        return skus;
    }

    public void addToCart(ProductSpec spec) {
        addTrigger.setValue(spec);
    }

    /** Shows the cart count last stored (SHOPPING_CART_NUM). */
    public void loadCartNum() {
        setCartNum(MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", 0));
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
        notifyProperty(BR.cartNum);
    }

    public int getCartNum() {
        return cartNum;
    }

    public ProductSpec getSelectedSpec() {
        return selectedSpec;
    }

    public void setSelectedSpec(ProductSpec selectedSpec) {
        this.selectedSpec = selectedSpec;
    }

    public void setSelectHint(String selectHint) {
        this.selectHint = selectHint;
        notifyProperty(BR.spec);
    }

    /** The chosen spec's line ("已选：…"), or the prompt to choose one. */
    public String getPriceText() {
        return selectHint != null ? selectHint : "请选择规格";
    }

    public String getTitle() {
        return detail != null ? detail.getTitle() : null;
    }

    /** The lowest price, its yuan sign smaller. */
    public SpannableString getOriginalPriceText() {
        if (detail == null) {
            return null;
        }
        SpannableString text = new SpannableString("¥" + DecimalFormatUtils.createDecimalFormat().format(detail.getMinPrice()));
        text.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public SpannableString getDescription() {
        return detail != null ? new SpannableString("已售" + detail.getTotalBuy() + "件") : null;
    }

    public String getDescriptionText() {
        return detail != null ? detail.getServiceDesc() : null;
    }

    /** The service items' names, the line that opens the service content. */
    public String getName() {
        if (detail == null || detail.getServiceContent() == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (ServiceContent content : detail.getServiceContent()) {
            names.add(content.getName());
        }
        return String.join(" · ", names);
    }

    /** Coupons may be used on this product. */
    public boolean isTagVisible() {
        return detail != null && detail.getUseCoupon() == 1;
    }

    public boolean isUseCoupon() {
        return isContentVisible();
    }

    public boolean isLoading() {
        return isNetworkStateVisible();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setSpecCount(int specCount) {
        this.specCount = specCount;
    }

    public int getSpecCount() {
        return specCount;
    }

    public boolean hasSpecs() {
        return hasSpecs;
    }

    public void setHasSpecs(boolean hasSpecs) {
        this.hasSpecs = hasSpecs;
    }

    public boolean isNeedsImLogin() {
        return needsImLogin;
    }

    public void setNeedsImLogin(boolean needsImLogin) {
        this.needsImLogin = needsImLogin;
    }
}
