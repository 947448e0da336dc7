/*
 * Order list screen with four tabs (all, awaiting payment, awaiting use, refund/after-sales), each
 * backed by an order list fragment in a ViewPager2. initToolbar builds the pager adapter on the
 * child fragment manager and the view lifecycle, and turns off swiping. A TabLayoutMediator names
 * the tabs from the titles array, and a page callback reports the selected tab to the view model.
 * The unpaid-count stream drives a badge on tab 1, and an ORDER_REFRESH result saved for this
 * screen marks all tabs unloaded. onDestroyView unregisters the callback and detaches the adapter.
 */
package com.torberia.ar.modules.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.base.Logger;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torberia.ar.R;

import app.order.viewmodel.OrderListFragment;
import app.order.viewmodel.OrderListViewModel2;

import app.databinding.TabPagerBinding;

public class OrderViewPagerFragment extends BaseFragment<TabPagerBinding, OrderListViewModel2> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_view_pager;
    }

    /**
     * Filled in setupViewModel; getTitle indexes it by tab position, so it needs one entry for
     * each of the four pages.
     */
    String[] titles;

    public static class OrderPagerAdapter extends FragmentStateAdapter {
        /**
         * getItemCount returns this array's length, which sets the page count at 4.
         */
        Fragment[] fragments = {
                OrderListFragment.newInstance(0, 0, 0),
                OrderListFragment.newInstance(1, 0, 1),
                OrderListFragment.newInstance(2, 0, 2),
                OrderListFragment.newInstance(3, 0, -3),
        };

        public OrderPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions 0, 1 and 2 pass 0, 1 and 2 as the third argument; every other position,
            // here only 3, passes -3.
            switch (position) {
                case 0:
                    return OrderListFragment.newInstance(0, 0, 0);
                case 1:
                    return OrderListFragment.newInstance(1, 0, 1);
                case 2:
                    return OrderListFragment.newInstance(2, 0, 2);
                default:
                    return OrderListFragment.newInstance(3, 0, -3);
            }
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }

    private String getTitle(int index) {
        return titles[index];
    }

    private class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            // Swiping is off, so page changes come from tab taps or code; each one tells the view
            // model which tab is showing.
            viewModel.setRefreshTab(position);
        }
    }

    private void handleBadge(Integer data) {
        Logger.debug("handleBadge--" + data);
        // A count of zero or less removes the badge from tab 1. A positive count creates the badge
        // if needed, colours it and shows the number; 3 shows 3.
        if (data <= 0) {
            binding.tabs.getTabAt(1).removeBadge();
        } else {
            BadgeDrawable badgeDrawable = binding.tabs.getTabAt(1).getOrCreateBadge();
            badgeDrawable.setBackgroundColor(getResources().getColor(R.color.color_FF6464));
            badgeDrawable.setNumber(data);
        }
    }

    private void onRefresh(Boolean refresh) {
        // The Boolean value is ignored; any emission marks every tab unloaded.
        viewModel.markAllUnloaded();
    }

    private OrderViewPagerFragment.PageChangeListener pageCallback;

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        titles = new String[]{"全部", "待付款", "待使用", "退款/售后"};
        // All tabs start unloaded each time setupViewModel runs.
        viewModel.markAllUnloaded();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Observed with the view lifecycle owner, so each new view registers again and old ones
        // stop receiving.
        this.<Boolean>getSavedLiveData("ORDER_REFRESH").observe(getViewLifecycleOwner(), this::onRefresh);
        viewModel.getUnPayNumLive().observe(getViewLifecycleOwner(), this::handleBadge);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The view lifecycle is passed, so the pages are managed with the view rather than with
        // the fragment.
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(fragmentManager, lifecycle);
        binding.pager.setAdapter(pagerAdapter);
        // Pages change only through the tab row or code, never by swiping.
        binding.pager.setUserInputEnabled(false);
        // Attaching links tab and page selection and calls onConfigureTab once per page to set its
        // title.
        new TabLayoutMediator(binding.tabs, binding.pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(getTitle(position));
            }
        }).attach();
        pageCallback = new OrderViewPagerFragment.PageChangeListener();
        binding.pager.registerOnPageChangeCallback(pageCallback);
    }

    @Override
    public void onDestroyView() {
        // Both steps use the binding, so they run before super.onDestroyView.
        binding.pager.unregisterOnPageChangeCallback(pageCallback);
        binding.pager.setAdapter(null);
        super.onDestroyView();
    }
}
