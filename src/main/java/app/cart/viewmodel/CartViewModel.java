/*
 * Holds the loaded cart rows and derives the checkout state from them. Loading and deleting run
 * through trigger LiveData mapped with switchMap, so each setValue starts a request and observers
 * follow only the newest one. Count changes go through a MediatorLiveData instead, which keeps
 * every request until it finishes. The screen must hand the loaded list to saveCartCount and a
 * finished deletion to onCartDeleted. Check flags live on the ProductSpec rows, and each change
 * ends in calculateTotal.
 */
package app.cart.viewmodel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddCart;
import com.torberia.ar.modules.base.model.DeleteCart;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.state.ObservableViewModel;

/**
 * The cart (getCartList): checking rows for checkout (only rows in state 1) or, in edit mode,
 * any row for deletion (deleteCart); quantities change through addCart by one, never below 1.
 * The cart count is kept under SHOPPING_CART_NUM.
 */
public class CartViewModel extends ObservableViewModel {
    private final CartRepository repository = new CartRepository();
    private final MutableLiveData<Boolean> loadTrigger = new MutableLiveData<>();
    /**
     * Nothing is fetched until loadCart sets the trigger; each later call fetches again.
     */
    private final LiveData<ResourceData<List<ProductSpec>>> specs =
            Transformations.switchMap(loadTrigger, t -> repository.getCartList());
    /** Every count change's answers, also of changes made before an earlier one was answered. */
    private final MediatorLiveData<ResourceData<AddCart>> addCartResult = new MediatorLiveData<>();
    private final MutableLiveData<List<ProductSpec>> deleteTrigger = new MutableLiveData<>();
    /**
     * A new deletion makes observers drop the previous request's answers.
     */
    private final LiveData<ResourceData<DeleteCart>> deleteCartResult =
            Transformations.switchMap(deleteTrigger, repository::deleteCart);

    /**
     * onCartDeleted removes rows from this same list in place.
     */
    private List<ProductSpec> items = Collections.emptyList();
    private boolean allChecked;
    private boolean editMode;
    private SpannableString summary;

    public void loadCart() {
        loadTrigger.setValue(true);
    }

    public LiveData<ResourceData<List<ProductSpec>>> getSpecs() {
        return specs;
    }

    public LiveData<ResourceData<AddCart>> getAddCartResult() {
        return addCartResult;
    }

    public LiveData<ResourceData<DeleteCart>> getDeleteCartResult() {
        return deleteCartResult;
    }

    /** Keeps the loaded rows and stores their count. */
    public void saveCartCount(List<ProductSpec> list) {
        // A null list becomes an empty one, so 0 is stored as the count.
        items = list != null ? list : new ArrayList<>();
        storeCount(items.size());
        calculateTotal();
    }

    private static void storeCount(int count) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("SHOPPING_CART_NUM", count);
        mmkv.commit();
    }

    public boolean isLoaded() {
        return isContentVisible();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean isCartEmpty() {
        return items.isEmpty();
    }

    public boolean shouldShowEmpty() {
        return items.isEmpty();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isBottomSubmit() {
        return editMode;
    }

    /** Switches between checkout and edit mode; each starts with nothing checked. */
    public void toggleEditMode() {
        editMode = !editMode;
        selectAll(false);
        notifyProperty(BR.delete);
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public boolean isAllSelected() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        notifyProperty(BR.selectAll);
    }

    /** Checks (or unchecks) every row the mode lets check. */
    public void selectAll(boolean checked) {
        for (ProductSpec spec : items) {
            // In checkout mode only rows in state 1 are checked. For example, selecting all over
            // rows in states 1, 2, 1 checks the first and third only. Edit mode checks every row.
            spec.setChecked(checked && (editMode || spec.getState() == 1));
        }
        // The flag takes the requested value even when no row could be checked.
        setAllChecked(checked);
        calculateTotal();
    }

    public void toggleChecked(ProductSpec spec) {
        spec.toggle();
        calculateTotal();
    }

    /** Whether every row the mode lets check is checked (and there is one). */
    public boolean checkAllSelected() {
        // Rows the mode excludes are skipped. any stays false when no row qualifies, so a
        // checkout-mode cart with no state-1 rows is never all selected.
        boolean any = false;
        for (ProductSpec spec : items) {
            if (editMode || spec.getState() == 1) {
                if (!spec.isChecked()) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    public int getCheckedCount() {
        return getChecked().size();
    }

    private ArrayList<ProductSpec> getChecked() {
        ArrayList<ProductSpec> checked = new ArrayList<>();
        for (ProductSpec spec : items) {
            if (spec.isChecked()) {
                checked.add(spec);
            }
        }
        return checked;
    }

    /** The checked rows, as the order takes them. */
    public ArrayList<SkuInfo> getCheckedSkus() {
        ArrayList<SkuInfo> skus = new ArrayList<>();
        for (ProductSpec spec : getChecked()) {
            skus.add(CartRepository.sku(spec, spec.getQty()));
        }
        return skus;
    }

    public void increaseCount(ProductSpec spec) {
        changeCount(spec, 1);
    }

    /** A row at 1 stays at 1: nothing is sent. */
    public void decreaseCount(ProductSpec spec) {
        if (spec.getQty() > 1) {
            changeCount(spec, -1);
        }
    }

    private void changeCount(ProductSpec spec, int num) {
        LiveData<ResourceData<AddCart>> request = repository.addCart(spec, num);
        // Each request becomes its own source, so answers of overlapping changes all reach
        // observers. A source is dropped once its status is past LOADING and DISMISS.
        addCartResult.addSource(request, result -> {
            addCartResult.setValue(result);
            if (result.getStatus() != Status.LOADING && result.getStatus() != Status.DISMISS) {
                addCartResult.removeSource(request);
            }
        });
    }

    public void deleteChecked() {
        // The checked rows are sent as a new list, so later check changes do not alter what is
        // deleted.
        deleteTrigger.setValue(getChecked());
    }

    /** Drops the deleted rows and stores the new count; an emptied cart leaves edit mode. */
    public void onCartDeleted(DeleteCart result) {
        List<Long> ids = new ArrayList<>();
        for (long id : result.getIds()) {
            ids.add(id);
        }
        // Rows are matched by cart row id; for example, ids 5 and 9 drop the rows whose getCartId
        // is 5 or 9.
        items.removeIf(spec -> ids.contains(spec.getCartId()));
        // The stored count comes from the server's answer, not from items.size().
        storeCount(result.getCartNum());
        if (items.isEmpty() && editMode) {
            editMode = false;
            notifyProperty(BR.delete);
        }
        // Recomputed because removing rows can leave the remaining ones all checked.
        setAllChecked(checkAllSelected());
        calculateTotal();
    }

    /** The checked rows' total ("合计：¥…"). */
    public void calculateTotal() {
        double total = 0;
        for (ProductSpec spec : getChecked()) {
            // Sums price times quantity of the checked rows; for example, 2.5×2 plus 3×1 gives
            // 8.0.
            total += spec.getPrice() * spec.getQty();
        }
        String amount = "¥" + DecimalFormatUtils.createDecimalFormat().format(total);
        summary = new SpannableString("合计：" + amount);
        // The span starts at index 3, the length of "合计：", so only the ¥ and the amount are
        // colored.
        summary.setSpan(new ForegroundColorSpan(ColorUtils.getColorById(R.color.color_EB4A42)),
                3, summary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notifyProperty(BR.totalAmount);
    }

    public SpannableString getSummary() {
        return summary;
    }
}
