/*
 * Booking screen that lists the people being booked for a shop service, opens a separate screen to
 * add or edit them, and submits an order. setupViewModel loads the shop, service and optional user
 * from the arguments into the view model, builds the list adapter and observes order results.
 * initToolbar uses that adapter, so it must run afterwards; it wires the list, the scroll-driven
 * toolbar style and the listener for edit results returned under "SHOP_USER". Edit results change
 * the view model's user list and redraw the whole list; a successful order leads to the pay screen
 * with its order id.
 */
package com.torberia.ar.modules.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import binder.BaseVOBinder;
import binder.BookAddBinder;
import binder.ShopBookUserBinder;

import app.databinding.ScrollableDetailBinding;

import adapter.ItemClickListener;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderResult;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopBookUser;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.shop.vo.BookAddVO;
import com.torberia.ar.vo.BaseVO;

import recycler.MultiTypeAdapter;

public class ShopBookFragment extends BaseFragment<ScrollableDetailBinding, ShopBookViewModel> implements ItemClickListener<ShopBookUser>, View.OnClickListener {
    /**
     * Created in setupViewModel and attached in initToolbar. It is null until setupViewModel has
     * run.
     */
    MultiTypeAdapter adapter;

    /**
     * Puts the given pixel spacing below each list item and adds no offset on the other sides.
     */
    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, spacing);
        }
    }

    /**
     * Handles the order only on SUCCESS with non-null data: it navigates back, then opens the pay
     * screen with just the order id. Loading, errors and a success without data go to
     * handleResourceStatus instead.
     */
    private void handleOrderResult(ResourceData<OrderResult> resource) {
        if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
            navigateBack();
            Bundle bundle = new Bundle();
            bundle.putLong("ORDER_ID", resource.getData().getOrderId());
            navigateToWithArgs(R.id.shop_book_pay_fragment, bundle);
            return;
        }
        handleResourceStatus(resource);
    }

    /**
     * Applies the edit result Bundle returned by the user screen. Delete and update look up the
     * first user whose id matches the returned one and do nothing if none matches. An unknown
     * EDIT_TYPE changes nothing.
     */
    private void handleUserEdit(Bundle bundle) {
        int editType = bundle.getInt("EDIT_TYPE");
        ShopBookUser newBookUser;
        if (editType == 3) {
            //delete user
            newBookUser = bundle.getParcelable("SHOP_USER");
            for (ShopBookUser user : viewModel.getBookUsers()) {
                // The loop breaks right after removing, so it never continues iterating over the
                // list it has just changed.
                if (user.getId() == newBookUser.getId()) {
                    viewModel.removeUser(user);
                    adapter.notifyDataSetChanged();
                    viewModel.refreshBindings();
                    break;
                }
            }

        } else if (editType == 1) {
            //add user
            newBookUser = bundle.getParcelable("SHOP_USER");
            viewModel.addUser(newBookUser);
            adapter.notifyDataSetChanged();
            viewModel.refreshBindings();
        } else if (editType == 2) {
            //update user
            newBookUser = bundle.getParcelable("SHOP_USER");
            for (ShopBookUser user : viewModel.getBookUsers()) {
                // Update copies five fields onto the instance already in the list instead of
                // replacing it, so the list keeps the same objects and only needs a redraw.
                if (user.getId() == newBookUser.getId()) {
                    user.setRemark(newBookUser.getRemark());
                    user.setPhone(newBookUser.getPhone());
                    user.setName(newBookUser.getName());
                    user.setShopTime(newBookUser.getShopTime());
                    user.setCoupon(newBookUser.getCoupon());
                    adapter.notifyDataSetChanged();
                    viewModel.refreshBindings();
                    break;
                }
            }
        }
        // Clears the stored result in every branch, so the same Bundle is not handled again when
        // the observer is attached anew.
        removeSavedState("SHOP_USER");
    }

    /**
     * Callback for the add item in the list. It sends the same shop, service, coupons and booking
     * times as the add button, with no user.
     */
    private void navigateToAddUser(View view, BookAddVO vo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHOP", viewModel.getShop());
        bundle.putParcelable("SHOP_SERVICE", viewModel.getService());
        bundle.putParcelableArray("COUPONS", viewModel.getCoupons());
        bundle.putParcelableArray("SHOP_TIME_IDS", viewModel.getBookTimes());
        navigateToWithArgs(R.id.shop_book_user_fragment, bundle);
    }

    /**
     * Callback for a user row. It differs from the add path only by the "SHOP_USER" entry carrying
     * the chosen user.
     */
    private void navigateToEditUser(View view, ShopBookUser user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHOP", viewModel.getShop());
        bundle.putParcelable("SHOP_SERVICE", viewModel.getService());
        bundle.putParcelable("SHOP_USER", user);
        bundle.putParcelableArray("COUPONS", viewModel.getCoupons());
        bundle.putParcelableArray("SHOP_TIME_IDS", viewModel.getBookTimes());
        navigateToWithArgs(R.id.shop_book_user_fragment, bundle);
    }

    /**
     * The isSubmitting flag here tracks whether the content has scrolled past the toolbar. When
     * true, the toolbar gets a white background, a dark title and a dark arrow. When false, it
     * gets a transparent background, a white title and a white arrow.
     */
    private void updateToolbarStyle() {
        boolean isSubmitting = viewModel.isSubmitting();
        binding.toolbar.setBackgroundColor(isSubmitting ? ColorUtils.getColorById(R.color.white) : ColorUtils.getColorById(R.color.transparent));
        binding.toolbar.setTitleTextColor(isSubmitting ? ColorUtils.getColorById(R.color.color_333333) : ColorUtils.getColorById(R.color.white));
        binding.toolbar.setNavigationIcon(isSubmitting ? R.drawable.ic_left_arrow : R.drawable.ic_white_left_arrow);
    }

    @Override
    public void onItemClick(View view, ShopBookUser item) {
        // Only clicks on the view with id edit navigate; the Bundle matches the one
        // navigateToEditUser builds.
        if (view.getId() == R.id.edit) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("SHOP", viewModel.getShop());
            bundle.putParcelable("SHOP_SERVICE", viewModel.getService());
            bundle.putParcelable("SHOP_USER", item);
            bundle.putParcelableArray("COUPONS", viewModel.getCoupons());
            bundle.putParcelableArray("SHOP_TIME_IDS", viewModel.getBookTimes());
            navigateToWithArgs(R.id.shop_book_user_fragment, bundle);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        Bundle bundle = getArguments();
        // Without arguments, viewModel.init is skipped and the view model keeps whatever state it
        // already had.
        if (bundle != null) {
            ShopBookUser user = bundle.getParcelable("SHOP_USER");
            Shop shop = bundle.getParcelable("SHOP");
            ShopService shopService = bundle.getParcelable("SHOP_SERVICE");
            viewModel.init(shop, shopService, user);
        }

        // Order results are observed with the fragment itself as lifecycle owner, not its view
        // lifecycle.
        viewModel.getOrderResult().observe(this, resource -> {
            handleOrderResult(resource);
        });

        adapter = new MultiTypeAdapter();
        // BaseVO gets a general binder, while BookAddVO and ShopBookUser get binders that call
        // back into this fragment's navigation methods.
        adapter.register(BaseVO.class, new BaseVOBinder());
        adapter.register(BookAddVO.class, new BookAddBinder(this::navigateToAddUser));
        adapter.register(ShopBookUser.class, new ShopBookUserBinder(this::navigateToEditUser));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_book;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        // Status bar height in pixels, subtracted from the toolbar height to set the scroll
        // threshold below.
        final int topInset = DensityUtils.getStatusBarHeight(requireContext());

        // Receives the Bundle that the user screen stores under "SHOP_USER", scoped to the view
        // lifecycle.
        this.<Bundle>getSavedLiveData("SHOP_USER").observe(getViewLifecycleOwner(), this::handleUserEdit);

        binding.setProduct(viewModel);
        binding.recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.keyLine_2)));
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(viewModel.getItems());

        binding.scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int y, int i2, int i3) {
                // The style switches once the scroll offset exceeds the toolbar height minus the
                // status bar inset. For example, a 200 px toolbar with a 60 px inset switches
                // after 140 px of scrolling.
                boolean isSubmitting = (Math.abs(y) > binding.toolbar.getHeight() - topInset);
                // The toolbar is restyled only when the state changes, not on every scroll event.
                if (viewModel.isSubmitting() != isSubmitting) {
                    viewModel.setSubmitting(isSubmitting);
                    updateToolbarStyle();
                }
            }
        });

        // Sets the style once for the current state before any scroll has happened.
        updateToolbarStyle();
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_user:
                Bundle bundle = new Bundle();
                bundle.putParcelable("SHOP", viewModel.getShop());
                bundle.putParcelable("SHOP_SERVICE", viewModel.getService());
                bundle.putParcelableArray("COUPONS", viewModel.getCoupons());
                bundle.putParcelableArray("SHOP_TIME_IDS", viewModel.getBookTimes());
                navigateToWithArgs(R.id.shop_book_user_fragment, bundle);
                break;
            case R.id.create_order:
                // With no booked users, a prompt toast is shown and no order request is made.
                if (viewModel.isBookUsersEmpty()) {
                    showToast("请填写预订信息");
                    return;
                }
                // The result comes back through the getOrderResult observer into
                // handleOrderResult.
                viewModel.requestOrder();
                break;
        }
    }
}
