/*
 * A bottom dialog for choosing a booking time. onCreate loads the shop, the service and the
 * ShopTime array from the arguments into ShopTimeViewModel. onViewCreated builds date tabs over a
 * ViewPager2 of per-day ShopTimeFragment pages; page changes set the view model's date index, and
 * the selected-time LiveData drives the hint, coupon label and price. OK writes the chosen
 * ShopTime to the previous back stack entry under SHOP_TIME and closes. When this view is
 * destroyed, the same key is removed from the shop_book_user_fragment entry.
 */
package com.torberia.ar.modules.shop;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;

import util.AppPalette;

import app.databinding.ShopTimeBinding2;

public class ShopTimeDialogFragment extends DialogFragment implements View.OnClickListener {
    ShopTimeBinding2 binding;
    ShopTimeViewModel viewModel;
    DecimalFormat priceFormat;
    /**
     * Ten date labels counting from today; tab positions index this array directly.
     */
    String[] timeLabels;
    /**
     * Kept so onDestroyView can unregister the same callback instance.
     */
    ViewPager2.OnPageChangeCallback pageCallback;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                NavHostFragment.findNavController(this).navigateUp();
                break;
            case R.id.ok:
                // With no time chosen nothing happens and the dialog stays open.
                if (viewModel.isTimeUnselected()) return;
                // Written before navigateUp, while the previous entry is still the screen below
                // this dialog.
                NavHostFragment.findNavController(this).getPreviousBackStackEntry()
                        .getSavedStateHandle().set("SHOP_TIME", viewModel.getSelectedTimeData().getValue());
                NavHostFragment.findNavController(this).navigateUp();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up in onCreate so the argument data is in place before onViewCreated reads
        // getService().
        viewModel = new ViewModelProvider(this).get(ShopTimeViewModel.class);
        Bundle arguments = getArguments();
        // 给viewModel传入店铺、服务和时间数组
        if (arguments != null) {
            viewModel.setShop((Shop) arguments.getParcelable("SHOP"));
            viewModel.setService((ShopService) arguments.getParcelable("SHOP_SERVICE"));
            Parcelable[] rawTimes = arguments.getParcelableArray("SHOP_TIME_IDS");
            // getParcelableArray returns a Parcelable[] whose runtime type cannot be cast to
            // ShopTime[], so the elements are copied into a new ShopTime[]. A missing key stays
            // null.
            ShopTime[] shopTimes = rawTimes == null ? null : Arrays.copyOf(rawTimes, rawTimes.length, ShopTime[].class);
            viewModel.setShopTimes(shopTimes);
        }
        priceFormat = DecimalFormatUtils.createDecimalFormat();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is anchored to the bottom at full width and content height, with no title
        // bar; a tap outside dismisses it.
        Dialog dialog = new Dialog(requireActivity(), R.style.ThemeOverlay_MyTheme_BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_shop_time, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the stored callback and clears the adapter, so the pager releases its day
        // fragments along with the view.
        binding.pager.unregisterOnPageChangeCallback(pageCallback);
        binding.pager.setAdapter(null);
        super.onDestroyView();
    }

    //umeng统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        buildTimeLabels();
        viewModel.getSelectedTimeData().observe(this, new Observer<ShopTime>() {
            @Override
            public void onChanged(ShopTime shopTime) {

                // With no time chosen, the price and coupon label come from the view model's
                // current values instead of a ShopTime.
                if (viewModel.isTimeUnselected()) {
                    showPrice(viewModel.getCurrentPrice());
                    binding.startTimeText.setText(AppPalette.couponLabel(viewModel.getCurrentCount()));
                    return;
                }

                // Page 0 is today and uses a different hint string. Both strings take the slot
                // timestamp and the service's total time.
                if (binding.pager.getCurrentItem() == 0) {
                    binding.hintText.setText(getString(R.string.shop_time_select_title, shopTime.getTimestamp(), viewModel.getService().getTotalTime()));
                } else {
                    binding.hintText.setText(getString(R.string.shop_time_select_title2, shopTime.getTimestamp(), viewModel.getService().getTotalTime()));
                }
                binding.startTimeText.setText(shopTime.getCouponName());
                binding.setShopTime(shopTime);
                showPrice(shopTime.getPrice());
            }
        });

        // getService() must be non-null here; it comes from the SHOP_SERVICE argument.
        binding.endTimeText.setText(viewModel.getService().getName());

        FragmentManager manager = getChildFragmentManager();
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();

        DayPagerAdapter pagerAdapter = new DayPagerAdapter(manager, lifecycle);
        binding.pager.setAdapter(pagerAdapter);
        // Swiping is off, so the day changes only through the tabs.
        binding.pager.setUserInputEnabled(false);
        // Keeps one page on each side alive beside the visible one.
        binding.pager.setOffscreenPageLimit(1);
        // TabLayoutMediator把TabLayout和ViewPager2联动，并为每页设置标题
        new TabLayoutMediator(binding.tabLayout, binding.pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(getTimeLabel(position));
            }
        }).attach();

        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Updates the view model's date index on each page change. When no time is chosen,
                // the price and coupon label are then refreshed.
                viewModel.setDateIndex(position);
                if (viewModel.isTimeUnselected()) {
                    showPrice(viewModel.getCurrentPrice());
                    binding.startTimeText.setText(AppPalette.couponLabel(viewModel.getCurrentCount()));
                }
            }
        };
        // 给ViewPager增加滑动监听器。
        binding.pager.registerOnPageChangeCallback(pageCallback);
        binding.actionButton.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);
        // Registers on the view lifecycle, so it runs again for each new view.
        clearSavedTimeOnDestroy();
    }

    private void clearSavedTimeOnDestroy() {
        // getBackStackEntry throws if shop_book_user_fragment is not on the back stack, so the
        // dialog must be opened from a flow that includes it.
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this)
                .getBackStackEntry(R.id.shop_book_user_fragment);

        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // On the view's ON_DESTROY, any SHOP_TIME value stored on that entry is removed,
                // whichever code wrote it.
                if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                    backStackEntry.getSavedStateHandle().remove("SHOP_TIME");
                }
            }
        });
    }

    private String getTimeLabel(int index) {
        // index must be 0 to 9; the tabs supply positions 0 to 6.
        return timeLabels[index];
    }

    private void buildTimeLabels() {
        //生成标签
        timeLabels = new String[10];
        // Starts at today and advances one day after each label. For example, index 0 uses the
        // today format, and index 2 uses the other format with the date two days ahead.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < timeLabels.length; i++) {
            if (i == 0) {
                timeLabels[i] = getString(R.string.shop_time_today_title, calendar.getTime());
            } else {
                timeLabels[i] = getString(R.string.shop_time_title2, calendar.getTime());
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void showPrice(double price) {
        // The formatted price fills the money_format_4 string, then SpanTextBuilder styles the ¥
        // symbol with the value 11.
        String content = getString(R.string.money_format_4, priceFormat.format(price));
        SpanTextBuilder textBuilder = new SpanTextBuilder(content);
        textBuilder.addSymbol(11, "¥");
        binding.titleText.setText(textBuilder.build());
    }

    /**
     * Seven day pages are built up front, with position n mapping to
     * ShopTimeFragment.newInstance(n). createFragment builds a new instance for the position.
     */
    public static class DayPagerAdapter extends FragmentStateAdapter {
        /**
         * Only its length is read, which gives the page count of 7.
         */
        Fragment[] pages;

        public DayPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            pages = new Fragment[]{
                    ShopTimeFragment.newInstance(0),
                    ShopTimeFragment.newInstance(1),
                    ShopTimeFragment.newInstance(2),
                    ShopTimeFragment.newInstance(3),
                    ShopTimeFragment.newInstance(4),
                    ShopTimeFragment.newInstance(5),
                    ShopTimeFragment.newInstance(6)
            };
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return ShopTimeFragment.newInstance(position);
        }


        @Override
        public int getItemCount() {
            return pages.length;
        }
    }
}
