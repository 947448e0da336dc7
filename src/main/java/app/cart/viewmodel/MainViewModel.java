package app.cart.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.BannerImage;
import com.torberia.ar.modules.base.model.Category;
import com.torberia.ar.modules.base.model.Product;
import com.torberia.ar.modules.base.model.ProductWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.state.ObservableViewModel;

/**
 * The products tab: banners, the category grid and the goods grouped by category (in the
 * categories' order, closed by one end row), the cart count and the scroll state the tab restores.
 */
public class MainViewModel extends ObservableViewModel {
    private final CartRepository repository = new CartRepository();
    private final MutableLiveData<Boolean> trigger = new MutableLiveData<>();
    private final LiveData<ResourceData<ProductWrap>> productResult =
            Transformations.switchMap(trigger, t -> repository.getGoodsInfo());

    private ProductWrap productWrap;
    private List<Category> categories = Collections.emptyList();
    private List<Object> items = new ArrayList<>();
    private boolean loginRefreshNeeded;
    private boolean tabSyncEnabled;
    private int verticalOffset;

    public void loadProducts() {
        trigger.setValue(true);
    }

    public LiveData<ResourceData<ProductWrap>> getProductResult() {
        return productResult;
    }

    public void setLoaded(boolean loaded) {
        setActiveState(loaded);
    }

    /** Keeps the page data, rebuilds the rows and stores the server's cart count. */
    public void setProductWrap(ProductWrap wrap) {
        productWrap = wrap;
        categories = wrap.getCategory() != null ? wrap.getCategory() : Collections.emptyList();
        List<Product> goods = wrap.getGoods() != null ? wrap.getGoods() : Collections.emptyList();
        items = new ArrayList<>(categories);
        for (Category category : categories) {
            for (Product product : goods) {
                if (product.getCateId() == category.getId()) {
                    items.add(product);
                }
            }
        }
        items.add(new BaseVO());
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("SHOPPING_CART_NUM", wrap.getCartNum());
        mmkv.commit();
    }

    public List<Object> getItems() {
        return items;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /** The banner at the position, or null before the page has loaded. */
    public BannerImage getBanner(int position) {
        if (productWrap == null || productWrap.getSlider() == null || position >= productWrap.getSlider().size()) {
            return null;
        }
        return productWrap.getSlider().get(position);
    }

    /** The cart count last stored (by this page, the detail, the spec choice or the cart). */
    public int getCartCount() {
        return MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", 0);
    }

    /** The tab index of the category, or -1. */
    public int getCategoryIndex(long categoryId) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId() == categoryId) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the category's first product; the category's own grid cell when it has none. */
    public int getCategoryPosition(long categoryId) {
        for (int i = categories.size(); i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Product && ((Product) item).getCateId() == categoryId) {
                return i;
            }
        }
        return Math.max(getCategoryIndex(categoryId), 0);
    }

    public boolean isLoginRefreshNeeded() {
        return loginRefreshNeeded;
    }

    public void setLoginRefreshNeeded(boolean loginRefreshNeeded) {
        this.loginRefreshNeeded = loginRefreshNeeded;
    }

    public void setTabSyncEnabled(boolean tabSyncEnabled) {
        this.tabSyncEnabled = tabSyncEnabled;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    /** The app bar counts as expanded until it has been scrolled. */
    public boolean isAppBarExpanded() {
        return verticalOffset == 0;
    }
}
