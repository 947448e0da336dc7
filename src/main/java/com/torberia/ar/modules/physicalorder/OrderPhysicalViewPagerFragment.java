/*
 * Hosts five order-list tabs in a ViewPager2 with swiping turned off, and owns the
 * OrderFlagViewModel that each list fragment gets through requireParentFragment. Each page
 * selection is written to the view model's progress, which every list observes. The unpaid count
 * posted to statusLive drives a badge on tab 1; the badge is first seeded from UN_PAY_NUM in MMKV.
 * A REFRESH entry in saved state, such as the one set by the refund page, calls selectAll and is
 * then removed.
 */
package com.torberia.ar.modules.physicalorder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.R;

import app.base.BaseFragment;
import app.base.Logger;
import app.databinding.TabPagerBinding3;

public class OrderPhysicalViewPagerFragment extends BaseFragment<TabPagerBinding3, OrderFlagViewModel> {
    String[] tabTitles;

    private PageSelectedCallback pageChangeListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_physical_view_pager;
    }

    private String getTabTitle(int position) {
        return tabTitles[position];
    }

    private void updateBadge(Integer ret) {
        Logger.debug("handleBadge--" + ret);
        // A zero or negative count removes the badge instead of showing 0.
        if (ret <= 0) {
            binding.tabLayout.getTabAt(1).removeBadge();
            return;
        }
        // bind badge drawable to tab position 1
        BadgeDrawable drawable = binding.tabLayout.getTabAt(1).getOrCreateBadge();
        drawable.setBackgroundColor(getResources().getColor(R.color.color_FF6464));
        drawable.setNumber(ret);
    }

    private void onRefreshSignal(Boolean refresh) {
        viewModel.selectAll();
        removeSavedState("REFRESH");
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // There are five titles, one per pager position; getTabTitle indexes this array, so it
        // must be as long as the adapter's item count.
        tabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "退款/售后"};
        viewModel.selectAll();
    }

    private class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            viewModel.setProgress(position);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        this.<Boolean>getSavedLiveData("REFRESH").observe(getViewLifecycleOwner(), this::onRefreshSignal);
        viewModel.getStatusLive().observe(getViewLifecycleOwner(), this::updateBadge);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        binding.viewPager.setAdapter(pagerAdapter);
        // With swiping off, pages change only through taps on tabs.
        binding.viewPager.setUserInputEnabled(false);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(getTabTitle(position));
            }
        });
        tabLayoutMediator.attach();
        pageChangeListener = new PageSelectedCallback();
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        // get unpaid count from MMKV
        updateBadge(MMKV.defaultMMKV().decodeInt("UN_PAY_NUM", 0));
    }

    @Override
    public void onDestroyView() {
        // The callback is unregistered and the adapter cleared before super, so neither stays
        // attached to the pager of a destroyed view.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        binding.viewPager.setAdapter(null);
        super.onDestroyView();
    }

    public static class TabPagerAdapter extends FragmentStateAdapter {
        /**
         * The array only sets getItemCount to 5; createFragment builds a new instance each time,
         * with the position as both tab id and status.
         */
        Fragment[] fragments = new Fragment[]{OrderPhysicalListFragment.newInstance(0, 0), OrderPhysicalListFragment.newInstance(1, 1),
                OrderPhysicalListFragment.newInstance(2, 2), OrderPhysicalListFragment.newInstance(3, 3),
                OrderPhysicalListFragment.newInstance(4, 4)};

        public TabPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return OrderPhysicalListFragment.newInstance(position, position);
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }
}
