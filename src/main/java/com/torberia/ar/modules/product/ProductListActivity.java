/*
 * Shows two product lists, common goods and point goods, as pages of a ViewPager2 with swiping
 * turned off, so pages change only through onTabChange. onCreate builds the pager once.
 * onTabChange moves the selected state to the tapped tab view and turns the pager to the matching
 * page.
 */
package com.torberia.ar.modules.product;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ActivityProductListBinding;
import com.torberia.ar.modules.base.BaseActivity;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.shop.constant.ProductType;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity<ActivityProductListBinding, BaseViewModel> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAdaper();
    }


    private void setAdaper() {
        ViewPager2 viewPager2 = binding.viewPager2;
        // With swiping off, the selected tab and the visible page cannot drift apart, since only
        // onTabChange moves the pager.
        viewPager2.setUserInputEnabled(false);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProductFragment.getInstance(ProductType.common_good.getType()));
        fragments.add(ProductFragment.getInstance(ProductType.point_good.getType()));
        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(this, fragments);
        viewPager2.setAdapter(pagerAdapter);

        // Marks the first tab as selected to match the pager's starting page 0.
        binding.tab1.setSelected(true);
    }


    public static class MainFragmentPagerAdapter extends FragmentStateAdapter {
        private List<Fragment> mFragments;

        public MainFragmentPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
            super(activity);
            mFragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position maps straight onto the list built in setAdaper: 0 is common goods and 1 is
            // point goods.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }


    public void onTabChange(View view) {
        binding.tab1.setSelected(false);
        binding.tab2.setSelected(false);

        view.setSelected(true);
        // Any view other than tab_1 selects page 1, so a further tab wired to this method would
        // also open point goods.
        if (view.getId() == R.id.tab_1) {
            binding.viewPager2.setCurrentItem(0);
        } else {
            binding.viewPager2.setCurrentItem(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }
}
