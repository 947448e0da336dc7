/*
 * Cart screen that lists cart items with check boxes and quantity steppers, plus select-all, an
 * edit mode for deleting items, and checkout. setupViewModel registers the row binders, wires the
 * observers for the cart list, quantity changes and deletions, and starts the first load.
 * initToolbar then attaches the adapter and listens for a "REFRESH" saved-state value that reloads
 * the cart. CartViewModel owns the check, edit and total state; the fragment copies that state
 * into the select-all view and redraws the list after each change. An activity-scoped
 * SplashViewModel carries a home-tab request back to the home pager.
 */
package com.torberia.ar.modules.product;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddCart;
import com.torberia.ar.modules.base.model.DeleteCart;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.vo.EmptyVO;

import adapter.ItemClickListener;

import java.util.List;

import app.binder.EmptyAdapter;
import app.binder.ProductSpecAdapter;

import app.cart.viewmodel.CartViewModel;

import app.compose.SplashViewModel;

import recycler.MultiTypeAdapter;

import app.databinding.CouponPageBinding;

public class ShoppingCartFragment extends BaseFragment<CouponPageBinding, CartViewModel> implements ItemClickListener<ProductSpec>, View.OnClickListener {

    private MultiTypeAdapter adapter;

    /**
     * Scoped to the activity, so the home screen can read the bundle set in navigateToHome.
     */
    private SplashViewModel sharedViewModel;

    /**
     * Used from the empty state. It stores UPDATE_HOME_TAB = 2 in the shared model, then pops back
     * to the home pager and keeps that pager on the stack.
     */
    private void navigateToHome() {
        Bundle args = new Bundle();
        args.putInt("UPDATE_HOME_TAB", 2);
        sharedViewModel.setBundleData(args);
        getNavController().popBackStack(R.id.home_view_pager_fragment, false);
    }

    /**
     * Result of a quantity step. A buyNum of 1 counts as an increment; any other value counts as a
     * decrement, and only that branch writes the cart count to MMKV. The local count changes only
     * after the server reports success; the total is then recomputed, and updateCheckState may
     * switch the list to the empty view.
     */
    private void handleCartUpdate(ResourceData<AddCart> result) {
        if (result.getStatus() == Status.SUCCESS) {
            AddCart data = result.getData();
            if (data.getBuyNum() == 1) {
                data.getSpec().increase();
                viewModel.calculateTotal();

            } else {

                MMKV shoppingCartStorage = MMKV.defaultMMKV();
                shoppingCartStorage.encode("SHOPPING_CART_NUM", data.getCartNum());
                shoppingCartStorage.commit();
                data.getSpec().decrease();
                viewModel.calculateTotal();
            }
            updateCheckState();
        } else handleResourceStatus(result);
    }

    /**
     * The active state follows the load status. On success the count is saved. An empty list
     * clears select-all and the list background.
     */
    private void handleCartList(ResourceData<List<ProductSpec>> result) {
        viewModel.setActiveState(result.getStatus() == Status.SUCCESS);
        if (result.getStatus() == Status.SUCCESS) {
            viewModel.saveCartCount(result.getData());
            if (ListUtils.isEmpty(result.getData())) {
                viewModel.setAllChecked(false);
                binding.recyclerView.setBackgroundColor(ColorUtils.getColorById(R.color.transparent));
            } else {
                // When select-all was on before the reload, only items in state 1 are checked
                // again; every other item is left unchecked.
                if (viewModel.isAllChecked()) {
                    List<ProductSpec> list = result.getData();
                    for (int i = 0; list != null && i < list.size(); i++) {
                        ProductSpec spec = list.get(i);
                        spec.setChecked(spec.getState() == 1);
                    }
                }

                binding.recyclerView.setBackgroundResource(R.drawable.shopping_cart_bg);
            }
            adapter.submitList(result.getData());
        } else {
            binding.recyclerView.setBackgroundColor(ColorUtils.getColorById(R.color.transparent));
            handleResource(adapter, result);
        }
    }


    private void handleDeleteResult(ResourceData<DeleteCart> result) {
        if (result.getStatus() == Status.SUCCESS) {
            viewModel.onCartDeleted(result.getData());
            updateCheckState();

        } else {
            handleResourceStatus(result);
        }
    }

    // Toolbar height = action bar height + status bar height + 10dp
    private void adjustToolbarHeight() {
        // The action bar size comes from the theme, and the typed array is recycled once it has
        // been read. For example, at density 3 with a 56dp bar and a 72 px status bar: 168 + 72 +
        // 30 = 270 px.
        TypedArray typedArray = requireContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();
        int statusHeight = DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.LayoutParams lp = binding.toolbarLayout.getLayoutParams();
        lp.height = height + statusHeight + DensityUtils.dp2px(10f);

        binding.toolbarLayout.setLayoutParams(lp);

    }

    private void refreshCart(View view) {
        viewModel.loadCart();
    }

    private void onEmptyClick(View view, EmptyVO data) {
        navigateToHome();
    }

    /**
     * Any value posted under "REFRESH" reloads the cart, and the saved entry is then removed.
     */
    private void onRefreshSignal(Boolean needRefresh) {
        viewModel.loadCart();
        removeSavedState("REFRESH");
    }

    @Override
    public void onItemClick(View view, ProductSpec data) {
        switch (view.getId()) {
            case R.id.check_btn:
            case R.id.check_item: {
                // Outside edit mode only items in state 1 can be toggled; in edit mode any item
                // can be toggled, so it can be marked for deletion.
                if(!viewModel.isEditMode() && data.getState() != 1) return;
                viewModel.toggleChecked(data);
                adapter.notifyDataSetChanged();
                // Select-all follows whether every item is now checked.
                boolean allChecked = viewModel.checkAllSelected();
                binding.checkAll.setSelected(viewModel.checkAllSelected());
                viewModel.setAllChecked(allChecked);
                break;
            }
            // Quantity steps are sent to the view model, and their result comes back through
            // handleCartUpdate.
            case R.id.decrease:
                viewModel.decreaseCount(data);
                break;
            case R.id.increase:
                viewModel.increaseCount(data);
                break;

        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // The adapter is built here, before the observers and loadCart, because handleCartList
        // writes to it; initToolbar attaches it to the list.
        adapter = new MultiTypeAdapter();
        adapter.setRetryListener(this::refreshCart);
        adapter.register(ProductSpec.class, new ProductSpecAdapter(this));
        adapter.register(EmptyVO.class, new EmptyAdapter(this::onEmptyClick));
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
        viewModel.getDeleteCartResult().observe(this, this::handleDeleteResult);
        viewModel.getAddCartResult().observe(this, this::handleCartUpdate);
        viewModel.getSpecs().observe(this, this::handleCartList);
        viewModel.loadCart();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        this.<Boolean>getSavedLiveData("REFRESH").observe(getViewLifecycleOwner(), this::onRefreshSignal);
        adjustToolbarHeight();
        binding.recyclerView.setAdapter(adapter);
        binding.setClickListener(this);
        binding.setPageInfo(viewModel);
    }

    /**
     * Runs after a quantity change or a deletion. If the cart is now empty, select-all is cleared
     * and the empty row is shown; otherwise the list is redrawn.
     */
    private void updateCheckState() {
        if (viewModel.shouldShowEmpty()) {
            binding.checkAll.setSelected(false);
            binding.recyclerView.setBackgroundColor(ColorUtils.getColorById(R.color.transparent));
            adapter.showEmpty();
        } else
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.check_all:
                if (viewModel.isEmpty()) {
                    ToastUtils.showToast(requireContext(), getString(R.string.label_shopping_empty));
                    return;
                }
                // Select-all flips the current flag and is refused when the cart is empty.
                viewModel.selectAll(!viewModel.isAllChecked());
                adapter.notifyDataSetChanged();
                break;

            case R.id.right_btn:
                if (viewModel.isCartEmpty()) {
                    showToast("购物车为空，无法编辑");
                    return;
                }
                // Edit mode also changes what ok_btn does: it deletes in edit mode and checks out
                // otherwise.
                viewModel.toggleEditMode();
                adapter.notifyDataSetChanged();
                break;

            // Needs a non-empty cart and at least one checked item. In edit mode a dialog confirms
            // the count, and only its positive button deletes; the result arrives through
            // handleDeleteResult. Otherwise the checked SKUs go to order confirmation in a new
            // bundle with order source 5.
            case R.id.ok_btn: {
                if (viewModel.isEmpty()) {
                    ToastUtils.showToast(requireContext(), getString(R.string.label_no_choose_product));
                    return;
                }
                int count = viewModel.getCheckedCount();
                if (count == 0) {
                    ToastUtils.showToast(requireContext(), getString(R.string.label_choose_product));
                    return;
                }
                if (viewModel.isEditMode()) {
                    new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                            .setMessage(getString(R.string.label_delete_product, String.valueOf(count)))
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    viewModel.deleteChecked();
                                }
                            }).setNegativeButton("容我再想想", null)
                            .create()
                            .show();
                } else {
                    this.<Boolean>getSavedLiveData("REFRESH").observe(getViewLifecycleOwner(), this::onRefreshSignal);
                    Bundle args = new Bundle();
                    args.putInt("ORDER_CREATE_FROM", 5);
                    args.putParcelableArrayList("PRODUCT_SKU", viewModel.getCheckedSkus());
                    navigateToWithArgs(R.id.order_confirm_fragment, args);
                }
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }
}
