/*
 * Hosts the four main tabs (home, shop map, product, mine) in a ViewPager2 that swiping cannot
 * move; only the bottom navigation bar changes pages. Each nav item maps to page 0 to 3 and
 * switches without animation. A tab can be chosen three ways: an UPDATE_HOME_TAB bundle from the
 * activity-scoped SplashViewModel, a TAB_ID argument when navigation lands on this destination, or
 * selectTab. Every route goes through setSelectedItemId, so the nav listener is the one place that
 * moves the pager. The destination listener is added in initToolbar and removed in onDestroyView.
 */
package com.torberia.ar.modules.home;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.mine.MineFragment;
import com.torberia.ar.modules.product.ProductFragment;
import com.torberia.ar.modules.shop.ShopMapFragment;

import app.model.HomeViewModel;

import app.compose.SplashViewModel;

import app.databinding.MainTabsBinding;

public class HomeViewPagerFragment extends BaseFragment<MainTabsBinding, HomeViewModel> {

    private SplashViewModel tabViewModel;

    private void setupViewPager() {
        // The pages are owned by the child fragment manager and tied to the view lifecycle, so
        // they live and die with this fragment's view.
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        ViewPager2 viewPager = binding.pager;
        //禁止 ViewPager 服务滑动
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
    }

    private void handleTabUpdate(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 when the key is missing. Only 1 (shop) and 2 (product) change the
            // selection; any other value leaves it as it is.
            int tab = bundle.getInt("UPDATE_HOME_TAB");
            if (tab == 1) {
                binding.bottomNav.setSelectedItemId(R.id.bottom_nav_shop);
            } else if (tab == 2) {
                binding.bottomNav.setSelectedItemId(R.id.bottom_nav_product);
            }
        }
    }

    /**
     * Takes a menu item id, not a page index. The selection listener turns it into the page
     * switch.
     */
    public void selectTab(int navId) {
        binding.bottomNav.setSelectedItemId(navId);
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // Scoping the view model to the activity means this fragment sees bundles posted by other
        // screens in the same activity.
        tabViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
        tabViewModel.getBundleData().observe(this, this::handleTabUpdate);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setupViewPager();

        float radius = getResources().getDimension(R.dimen.keyLine_4);
        binding.bottomNav.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // A null tint list shows the nav icons in their own drawable colors.
        binding.bottomNav.setItemIconTintList(null);

        ShapeAppearanceModel shapeAppearanceModel =
                new ShapeAppearanceModel().toBuilder()
                        .setTopRightCorner(CornerFamily.ROUNDED, radius)
                        .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                        .build();

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setFillColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        ViewCompat.setBackground(binding.bottomNav, shapeDrawable);

        // Always returning true keeps the tapped item shown as selected. An id outside the four
        // cases leaves the page unchanged.
        binding.bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.bottom_nav_home:
                        binding.pager.setCurrentItem(0, false);
                        break;
                    case R.id.bottom_nav_shop:
                        binding.pager.setCurrentItem(1, false);
                        break;
                    case R.id.bottom_nav_product:
                        binding.pager.setCurrentItem(2, false);
                        break;
                    case R.id.bottom_nav_my:
                        binding.pager.setCurrentItem(3, false);
                        break;
                }
                return true;
            }
        });

        // ViewPager2 keeps up to this many pages on each side, so with four pages all of them stay
        // created once loaded.
        binding.pager.setOffscreenPageLimit(4);
        // The redirect to coupon login happens only when a user exists and that user's union id is
        // empty.
        if (viewModel.getUser() != null
                && StringUtils.isEmpty(viewModel.getUser().getUnionId())) {
            navigateTo(R.id.coupon_login_fragment);
        }
        // This listener touches binding, so onDestroyView removes it before the view goes away.
        getNavController().addOnDestinationChangedListener(destinationListener);
    }

    @Override
    public void onDestroyView() {
        getNavController().removeOnDestinationChangedListener(destinationListener);
        binding.pager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_view_pager;
    }

    /**
     * Runs on every destination change but acts only when this fragment's destination is reached
     * with arguments. TAB_ID is a menu item id, treated the same way as in selectTab.
     */
    NavController.OnDestinationChangedListener destinationListener = new NavController.OnDestinationChangedListener() {
        @Override
        public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
            if (destination.getId() == R.id.home_view_pager_fragment && arguments != null) {
                int tabId = arguments.getInt("TAB_ID", 0);
                binding.bottomNav.setSelectedItemId(tabId);
            }
        }
    };

    /**
     * Creates the four page fragments once, and createFragment returns them by position. Their
     * array order sets the mapping from nav item to page index 0 to 3.
     */
    public static class MainPagerAdapter extends FragmentStateAdapter {
        Fragment[] fragments;

        public MainPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            fragments = new Fragment[]{
                    new HomeFragment(),
                    new ShopMapFragment(),
                    new ProductFragment(),
                    new MineFragment()
            };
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
