/*
 * Hosts a ViewPager2 with two CouponListFragment pages, each created with a different category
 * number, and a TabLayout linked to the pager by TabLayoutMediator. Tab titles come from a string
 * array loaded in setupViewModel. The pager adapter is built in initToolbar on the child fragment
 * manager and the view lifecycle, and is released again in onDestroyView.
 */
package com.torberia.ar.modules.mine.coupon;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torberia.ar.R;
import com.torberia.ar.databinding.FragmentCouponViewPagerBinding;

import app.base.BaseFragment;
import app.coupon.CouponListFragment;
import app.coupon.RefreshViewModel;

/**
 * Hosts the two coupon tabs. R.array.coupon_tab needs at least one entry per tab, or getTabTitle
 * throws. Its view model is the RefreshViewModel the tab pages share.
 */
public class CouponViewPagerFragment extends BaseFragment<FragmentCouponViewPagerBinding, RefreshViewModel> {

    String[] titles;

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // titles must be loaded before initToolbar runs, since attach() calls getTabTitle to
        // configure the tabs.
        titles = getResources().getStringArray(R.array.coupon_tab);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        FragmentManager fragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        CouponPagerAdapter adapter = new CouponPagerAdapter(fragmentManager, lifecycle);
        binding.viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(binding.tabs, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(getTabTitle(position));
            }
        }).attach();
        // TAB_ID (0 service coupons, 1 product coupons) picks the tab shown first.
        if (getArguments() != null) {
            // Passing false jumps straight to the page without the scroll animation.
            binding.viewPager.setCurrentItem(getArguments().getInt("TAB_ID"), false);
        }
    }

    public static class CouponPagerAdapter extends FragmentStateAdapter {

        /**
         * The fragments are created along with the adapter and handed out as the same instances.
         * Position 0 gets category 1, and position 1 gets category 2.
         */
        Fragment[] tabFragmentsCreators = new Fragment[]{
                CouponListFragment.newInstance(1),
                CouponListFragment.newInstance(2)
        };

        public CouponPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return tabFragmentsCreators[position];
        }

        @Override
        public int getItemCount() {
            // There are two pages, the length of tabFragmentsCreators.
            return tabFragmentsCreators.length;
        }
    }

    private String getTabTitle(int position) {
        return titles[position];
    }


    @Override
    public void onDestroyView() {
        // Detaches the adapter, which was built on the view lifecycle, before the view goes away.
        binding.viewPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_view_pager;
    }
}
