/*
 * Shows a shop's two facility pages in a tab pager and opens on the page the caller chose.
 * setupViewModel reads the shop id and starting page index from the fragment arguments.
 * initToolbar then builds the adapter, links the tabs to the pages and selects that page, so the
 * arguments must be read before initToolbar runs. Swiping is turned off, so pages change only
 * through the tabs.
 */
package com.torberia.ar.modules.shop.intro;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torberia.ar.R;

import app.state.AppViewModel;

import app.databinding.TabPagerBinding2;

import app.shop.ShopEnvFragment;

public class ShopEnvViewPagerFragment extends BaseFragment<TabPagerBinding2, AppViewModel> {

    long shopId;
    int introType;
    /**
     * Tab titles by page position; their order must match the page order built in
     * ShopEnvPagerAdapter.
     */
    String[] titles;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_env_view_pager;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        titles = new String[]{"环境设施", "服务设施"};
        shopId = getArguments().getLong("SHOP_ID");
        // Starting page index; ShopIntroFragment passes 0 or 1, matching the two pages.
        introType = getArguments().getInt("SHOP_INTRO_TYPE");
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        FragmentManager fragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();

        ShopEnvPagerAdapter shopEnvPagerAdapter = new ShopEnvPagerAdapter(fragmentManager, lifecycle, shopId);
        binding.viewPager.setAdapter(shopEnvPagerAdapter);
        //禁止滑动
        binding.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(getPageTitle(position));
            }
        }).attach();

        // Runs after the mediator is attached, and false jumps straight to the page with no scroll
        // animation.
        binding.viewPager.setCurrentItem(introType, false);
    }

    private String getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter before the base class tears the view down.
        binding.viewPager.setAdapter(null);
        super.onDestroyView();
    }

    public static class ShopEnvPagerAdapter extends FragmentStateAdapter {

        /**
         * Both pages are built once per adapter, and position n returns the page made with type n.
         */
        Fragment[] fragments = new Fragment[2];

        public ShopEnvPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, long shopId) {
            super(fragmentManager, lifecycle);
            fragments[0] = ShopEnvFragment.newInstance(shopId, 0);
            fragments[1] = ShopEnvFragment.newInstance(shopId, 1);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }
}
