package com.torberia.ar.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BannerImage;
import com.torberia.ar.modules.base.model.HomeWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.home.vo.NewListVO;
import com.torberia.ar.vo.BaseVO;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.compose.LoginViewModel;
import app.databinding.ListFragmentBinding;
import app.model.HomeViewModel;
import app.shop.adapter.BannerAdapter;
import home.HomeHeadAdapter;
import home.NewsGroupAdapter;
import home.SelfTestEntryAdapter;
import recycler.MultiTypeAdapter;

/**
 * Home tab (page 0 of the home pager): the server's banners over a list of the shop/order/coupon
 * head, the self-test entry and the latest news. Pull to refresh reloads; a failed load shows the
 * network state, whose retry reloads.
 */
public class HomeFragment extends BaseFragment<ListFragmentBinding, HomeViewModel> {
    private BannerViewPager<BannerImage, BannerAdapter.BannerViewHolder> bannerView;
    private MultiTypeAdapter adapter;
    private LoginViewModel loginViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        // The request starts once the result is observed (initToolbar).
        viewModel.refresh();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setViewModel(viewModel);

        adapter = new MultiTypeAdapter();
        // The head and the self-test entry are both plain BaseVO rows, told apart by view type.
        adapter.register(BaseVO.class).to(new HomeHeadAdapter(), new SelfTestEntryAdapter())
                .withLinker((position, item) -> item.getViewType() == R.layout.item_home_head ? 0 : 1);
        adapter.register(NewListVO.class, new NewsGroupAdapter());
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        bannerView = binding.bannerPager;
        bannerView.setLifecycleRegistry(getViewLifecycleOwner().getLifecycle())
                .setOnPageClickListener(this::onBannerClick)
                .setAdapter(new BannerAdapter(null)).create(null);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        binding.networkState.setOnRefreshClickListener(view -> viewModel.refresh());
        viewModel.getBannerData().observe(getViewLifecycleOwner(), this::onHomeInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login started from here lets ArActivity resume the startup queue (page state 6).
        loginViewModel.setLoginSource(R.id.home_fragment);
    }

    private void onHomeInfo(ResourceData<HomeWrap> result) {
        if (result.isSuccess()) {
            binding.refreshLayout.finishRefresh();
            viewModel.setActiveState(true);
            HomeWrap home = result.getData();
            bannerView.refreshData(home.getSlider());
            adapter.submitList(items(home));
        } else if (result.isError() && result.getCode() != 301) {
            binding.refreshLayout.finishRefresh();
            viewModel.setActiveState(false);
            binding.networkState.showState(result.getCode());
        } else {
            handleResourceStatus(result);
        }
    }

    private static List<Object> items(HomeWrap home) {
        List<Object> items = new ArrayList<>();
        BaseVO head = new BaseVO();
        head.setViewType(R.layout.item_home_head);
        items.add(head);
        BaseVO selfTest = new BaseVO();
        selfTest.setViewType(R.layout.item_home_self_test);
        items.add(selfTest);
        if (ListUtils.isNotEmpty(home.getFresh())) {
            items.add(new NewListVO(home.getFresh()));
        }
        return items;
    }

    /**
     * Type 1 opens the banner's URL in the web view page, type 2 the product it links to; other
     * types do nothing.
     */
    private void onBannerClick(int position) {
        BannerImage banner = viewModel.getBanner(position);
        if (banner == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (banner.getType() == 1) {
            bundle.putString("URL", banner.getUrl());
            navigateToWithArgs(R.id.webView_fragment, bundle);
        } else if (banner.getType() == 2) {
            bundle.putLong("PRODUCT_ID", banner.getLinkId());
            navigateToWithArgs(R.id.product_detail_fragment, bundle);
        }
    }

    private void onItemClick(View view, int position) {
        Object item = adapter.getItems().get(position);
        if (((BaseVO) item).getViewType() == R.layout.item_home_self_test) {
            navigateTo(R.id.know_test);
            return;
        }
        switch (view.getId()) {
            case R.id.item_shop:
                ((HomeViewPagerFragment) requireParentFragment()).selectTab(R.id.bottom_nav_shop);
                break;
            case R.id.item_order:
                navigateTo(R.id.order_view_pager_fragment);
                break;
            case R.id.item_coupon:
                navigateTo(R.id.coupon_view_pager_fragment);
                break;
        }
    }

    @Override
    protected void goBack() {
        // Back on a home tab leaves the app for the phone's home screen, as on the mine tab.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}
