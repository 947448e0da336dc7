/*
 * Shows a shop's detail page: an image banner, an app bar whose toolbar fades in as it collapses,
 * and a list of shop sections. initData reads the shop id and coordinates from the arguments,
 * starts loadShop, gets the activity-scoped ShopSharedViewModel, registers the row binders and
 * creates a lifecycle-bound location server. bindViews observes the view model, wires the list,
 * banner and app bar listener, then starts locating. A successful shop load stores the detail,
 * refreshes the banner and submits the rows. The first successful location fix after the shop name
 * is known stops locating and loads nearby data. Booking and service taps show a toast when the
 * shop is off the shelf, and booking without a user asks the shared view model for a login.
 */
package com.torberia.ar.modules.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import base.BaseFragment;
import base.Logger;

import listener.OnBannerClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.R;
import com.torberia.ar.ShopSharedViewModel;
import com.torberia.ar.modules.base.model.BannerImage;
import com.torberia.ar.modules.base.model.CardService;
import com.torberia.ar.modules.base.model.Comment;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopDetailWrap;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DrawableUtils;
import com.torberia.ar.modules.base.utils.LocationLifecycleServer;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.shop.vo.ServiceHeadVO;
import com.torberia.ar.modules.shop.vo.ServiceMapVO;
import com.torberia.ar.modules.shop.vo.ShopKeyValueVO;
import com.torberia.ar.modules.shop.vo.ShopMoreVO;
import com.zhpan.bannerview.BannerViewPager;

import shopbinder.BannerAdapter;
import shopbinder.CardServiceBinder;
import shopbinder.CommentBinder;
import shopbinder.ServiceHeadBinder;
import shopbinder.ServiceMapBinder;
import shopbinder.ShopKeyValueBinder;
import shopbinder.ShopMoreBinder;
import shopbinder.ShopServiceBinder;

import recycler.MultiTypeAdapter;

import databinding.FragmentShopDetailBinding;

/**
 * 商铺详情
 *
 */
public class ShopDetailFragment extends BaseFragment<FragmentShopDetailBinding, ShopDetailViewModel> implements TencentLocationListener, View.OnClickListener {
    /**
     * One adapter holds every row type. Row clicks reach onItemClick and are told apart by the
     * clicked view's id.
     */
    private MultiTypeAdapter adapter;
    /**
     * Started in bindViews and stopped in onLocationChanged after the first usable fix.
     */
    private LocationLifecycleServer locationServer;
    private TencentLocationRequest locationRequest;
    /**
     * Scoped to the activity, so its booking user, user info and login requests are shared with
     * other fragments in the same activity.
     */
    private ShopSharedViewModel shopViewModel;
    /**
     * Set to binding.banner in bindViews before initBanner configures it.
     */
    private BannerViewPager<BannerImage, BannerAdapter.BannerViewHolder> bannerViewPager;

    private void bookService(CardService service) {

        // The off-shelf check comes before the login check, so an off-shelf shop never triggers a
        // login.
        if (viewModel.isOffShelf()) {
            ToastUtils.showToast(requireContext(), "店铺已下架");
            return;
        }

        // The extras are written into this fragment's own arguments, so the booking screen also
        // receives whatever shop arguments this page was opened with.
        Bundle bundle = getArguments();
        if (shopViewModel.getBookingUser() == null) {
            shopViewModel.requestLogin();//登录
        } else {
            bundle.putBoolean("SHOP_FIRST_CREATE_USER", true);//第一次
            bundle.putString("SHOP_NAME", viewModel.getShopName());
            bundle.putParcelable("CARD_SERVICE", service);
            navigateTo(R.id.service_card_book_fragment, bundle);
        }
    }

    private void notifyAdapterChanged(String event) {
        // The event string is ignored; any refresh event redraws every row.
        adapter.notifyDataSetChanged();
    }

    private void showShopDetail(ResourceData<ShopDetailWrap> shop) {
        if (shop.getStatus() == Status.SUCCESS) {
            // The detail is stored first, because refreshBanner and getItems then read from the
            // view model.
            viewModel.setShopDetail(shop.getData());
            refreshBanner();
            adapter.submitList(viewModel.getItems());
        } else {
            handleLoadState(adapter, shop);
        }
    }

    private void refreshBanner() {
        binding.banner.refreshData(viewModel.getBannerImages());
    }

    private void initBanner() {
        BannerAdapter bannerAdapter = new BannerAdapter(new OnBannerClickListener<BannerImage>() {
            @Override
            public void onBannerClick(View view, BannerImage data) {
                // The position is found with indexOf, so an image that appears twice opens at its
                // first occurrence, and one not found gives -1.
                int index = viewModel.getBannerImages().indexOf(data);
                Bundle bundle = new Bundle();//图片轮播跳转页面
                bundle.putInt("PHOTOS_INDEX_CURRENT", index);
                bundle.putStringArray("PHOTOS", viewModel.getBannerUrls());
                navigateTo(R.id.photo_view_fragment, bundle);
            }
        });

        // The pager is tied to the fragment's lifecycle, and its indicator sits 22 dp, converted
        // to pixels, above the bottom.
        bannerViewPager.setLifecycleRegistry(getLifecycle()).setIndicatorMargin(0, 0, 0, DensityUtils.dp2px(22))
                .setAdapter(bannerAdapter).create(null);
    }

    private void onHeaderClick(View view) {
        // Tapping the list header reloads the whole shop.
        viewModel.loadShop();
    }

    private void onItemClick(View view, int item) {
        // This Bundle is the fragment's own arguments object, so extras put here stay in it and
        // travel with the shop arguments to the next destination.
        Bundle bundle = requireArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (view.getId() == R.id.more) {
            onMoreItemClick((ShopMoreVO) adapter.getItems().get(item));
        } else if (view.getId() == R.id.book_item) { //预约服务
            bookService((CardService) adapter.getItems().get(item));
        } else if(view.getId() == R.id.service_item){ //点击单项服务

            if (viewModel.isOffShelf()) {
                ToastUtils.showToast(requireContext(), "店铺已下架");
                return;
            }

            // The service detail screen receives the clicked ShopService's id together with the
            // shop arguments.
            bundle.putInt("SERVICE_ID", ((ShopService)adapter.getItems().get(item)).getId());
            getNavController().navigate(R.id.shop_service_detail_fragment, bundle);
        }else if(view.getId() == R.id.total){//点击评论
            // The comments screen is opened with the same arguments, so it receives SHOP_ID when
            // the page was opened with one.
            Navigation.findNavController(view).navigate(R.id.shop_comment_fragment, bundle);
        }
    }

    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            Logger.log("xxx->"+DensityUtils.dp2px(200));
            Logger.log("verticalOffset--->"+verticalOffset);

            // 根据verticalOffset计算appbarLayout高度比例
            int total = binding.toolbar.getHeight();
            // verticalOffset is 0 when the app bar is fully expanded and becomes negative as it
            // collapses. Its size is clamped to the toolbar height.
            int distance = Math.min(Math.abs(verticalOffset), total);
            if (distance > total) {

            } else {
                // The height is 0 before layout, and the guard prevents a division by zero.
                if (total > 0) {
                    // Alpha grows linearly with the offset. For example, with a 168 px toolbar an
                    // offset of -84 gives 255*84/168 = 127, half-opaque white, and an offset of
                    // -300 is clamped to 168 and gives 255. Multiplying before dividing keeps the
                    // integer result from collapsing to 0.
                    int color = Color.argb(255 * distance / total, 255, 255, 255);
                    binding.toolbar.setBackgroundColor(color);
                    // The color is saved so bindViews can restore it when the view is recreated.
                    viewModel.setToolbarColor(color);
                }
            }

            boolean isCollapsed;
            if (distance > total) {
                isCollapsed = true;
            } else {
                isCollapsed = false;
            }
            // The toolbar style changes only when the collapsed flag flips, not on every offset
            // event.
            if (viewModel.isCollapsed() != isCollapsed) {
                viewModel.setCollapsed(isCollapsed);
                updateToolbarStyle();
            }
        }
    };

    private void updateToolbarStyle() {
        boolean collapsed = viewModel.isCollapsed();
        // Collapsed gives a dark title, a dark back arrow and a share icon tinted black. Expanded
        // hides the title and uses the other arrow and share images.
        binding.toolbar.setTitleTextColor(ColorUtils.getColorById(collapsed ? R.color.color_333333 : R.color.transparent));
        if (collapsed) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
            binding.shareIcon.setImageDrawable(DrawableUtils.tint(requireContext(), R.drawable.fxdwx, R.color.black));
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.left_arrow_x);
            binding.shareIcon.setImageResource(R.drawable.right_arrow_x);
        }
    }

    private void onMoreItemClick(ShopMoreVO moreVO) {
        Bundle bundle = getArguments();
        // Group 10 expands the services and group 20 expands the facilities; both resubmit the
        // rebuilt rows. Group 30 opens the full comment list for this shop.
        if (moreVO.getVoGroupId() == 10L) {
            viewModel.expandServices();
            adapter.submitList(viewModel.getItems());
        } else if (moreVO.getVoGroupId() == 20L) {
            viewModel.expandFacilities();
            adapter.submitList(viewModel.getItems());
        } else if (moreVO.getVoGroupId() == 30L) {
            bundle.putLong("SHOP_ID", viewModel.getShopId());
            navigateTo(R.id.shop_comment_fragment, bundle);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys default to 0 for the shop id and both coordinates.
            double longitude = bundle.getDouble("SHOP_LONGITUDE", 0);
            double latitude = bundle.getDouble("SHOP_LATITUDE", 0);
            long shopId = bundle.getLong("SHOP_ID", 0);
            viewModel.setShopParams(shopId, longitude, latitude);
        }

        // The load starts before the views exist. Its result is picked up by the LiveData observer
        // that bindViews attaches, because LiveData delivers its latest value to new observers.
        viewModel.loadShop();

        shopViewModel = new ViewModelProvider(requireActivity()).get(ShopSharedViewModel.class);
        shopViewModel.setDestination(R.id.shop_detail_fragment);

        adapter = new MultiTypeAdapter();
        adapter.setOnHeaderClickListener(this::onHeaderClick);
        adapter.setOnItemClickListener(this::onItemClick);

        adapter.register(ShopMoreVO.class, new ShopMoreBinder());
        adapter.register(CardService.class, new CardServiceBinder());
        adapter.register(ShopKeyValueVO.class, new ShopKeyValueBinder());
        adapter.register(ShopService.class, new ShopServiceBinder());
        adapter.register(Comment.class, new CommentBinder());
        adapter.register(ServiceHeadVO.class, new ServiceHeadBinder());
        adapter.register(ServiceMapVO.class, new ServiceMapBinder());

        locationRequest = TencentLocationRequest.create();
        locationRequest.setInterval(5000);

        // The server is bound to the fragment lifecycle and reports fixes to this fragment's
        // onLocationChanged.
        locationServer = new LocationLifecycleServer(getLifecycle(), this, false );
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // getViewLifecycleOwner ends these observations with the view and attaches them again when
        // the view is recreated.
        viewModel.getShopDetailLiveData().observe(getViewLifecycleOwner(), this::showShopDetail);
        viewModel.getRefreshLiveData().observe(getViewLifecycleOwner(), this::notifyAdapterChanged);
        bannerViewPager = binding.banner;
        binding.setViewModel(viewModel);

        binding.recyclerView.setAdapter(adapter);
        binding.setClickListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // The negative margin pulls the list up over the bottom of the app bar by 14 dp plus the
        // status bar height. For example, at density 3 with a 72 px status bar the margin is
        // -(42+72) = -114 px. ScrollingViewBehavior keeps the list placed under the app bar while
        // it scrolls.
        params.topMargin = - (DensityUtils.dp2px(14) + DensityUtils.getStatusBarHeight(requireContext()));
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        binding.recyclerView.requestLayout();
        updateToolbarStyle();
        // Restores the alpha saved by the offset listener, so a recreated view keeps its faded
        // state.
        binding.toolbar.setBackgroundColor(viewModel.getToolbarColor());
        initBanner();
        locationServer.start();

        // A known user without a union id is sent to the coupon login screen as soon as the page
        // is bound.
        if (shopViewModel.getUserInfo() != null) {
            if (StringUtils.isBlank(shopViewModel.getUserInfo().getUnionId())) {
                navigateTo(R.id.coupon_login_fragment);
            }
        }
    }

    @Override
    public void onDestroyView() {
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // i is the location SDK's error code, and only 0 is handled.
        if( i == 0){
            // Fixes that arrive before the shop detail has loaded are ignored and locating
            // continues, so a later fix is used.
            if (TextUtils.isEmpty(viewModel.getShopName())) {
                return;
            }
            // Locating stops after the first usable fix, so nearby data loads once per start.
            locationServer.stop();
            Logger.log("latLngLocation");
            LatLng latLng = new LatLng(tencentLocation.getLatitude(),
                    tencentLocation.getLongitude());
            viewModel.setLatLng(latLng);
            viewModel.loadNearby();
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share) {
            Bundle bundle = new Bundle();
            // The share dialog receives the shop id and a source value of 1.
            bundle.putLong("id", viewModel.getShopId());
            bundle.putInt("from", 1);
            Navigation.findNavController(view).navigate(R.id.shop_share_dialog_fragment, bundle);
        }
    }
}
