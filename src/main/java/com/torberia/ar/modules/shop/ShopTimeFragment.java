/*
 * Shows one day's bookable time slots in a four-column grid, split into morning, afternoon and
 * evening tabs. Its own list view model loads the slots for the day given by the SHOP_DATE_INDEX
 * argument. A ShopTimeViewModel scoped to the parent fragment holds the selection shared by all
 * day pages, plus per-day minimum prices and coupon counts. Results flow into bindShopTimeData,
 * which fills the tab names, the active tab's list and those shared values. Tapping a slot moves
 * the checked flag to it and publishes it, so every day page that observes it redraws.
 */
package com.torberia.ar.modules.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import databinding.FragmentShopTimeBinding;

import adapter.NetworkStateAdapter;
import binder.ShopTimeAdapter;

import adapter.ItemClickListener;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.model.ShopTimeGroup;
import com.torberia.ar.modules.base.model.ShopTimeWrap;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.vo.EmptyVO;
import com.torberia.ar.vo.NetworkStateVO;

import java.util.Calendar;

import ui.adapter.EmptyAdapter;

import recycler.MultiTypeAdapter;

public class ShopTimeFragment extends BaseFragment<FragmentShopTimeBinding, ShopTimeListViewModel> implements ItemClickListener<ShopTime>, View.OnClickListener {

    MultiTypeAdapter adapter;

    ShopTimeViewModel viewModel2;
    int dateIndex;

    /**
     * day is an offset from today (0 today, 1 tomorrow); setupViewModel adds it to the calendar's
     * day of month.
     */
    public static ShopTimeFragment newInstance(int day) {
        Bundle args = new Bundle();

        args.putInt("SHOP_DATE_INDEX", day);
        ShopTimeFragment fragment = new ShopTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only SUCCESS is handled here; any other status is handed to handleResource together with the
     * adapter.
     */
    private void bindShopTimeData(ResourceData<ShopTimeWrap> wrap) {

        if (wrap.getStatus() == Status.SUCCESS) {
            ShopTimeWrap shopTimeWrap = wrap.getData();
            // Success with no data clears the list.
            if (shopTimeWrap == null) {
                adapter.submitList(null);
                return;
            }

            viewModel.setWrap(wrap.getData());

            int tabCount = 0;
            // Each period with a non-empty detail list gets a label and counts as one tab.
            // getMorning, getAfternoon and getNight must not return null, since getDetail is
            // called on each.
            if (ListUtils.isNotEmpty(shopTimeWrap.getMorning().getDetail())) {
                viewModel.setMorningName("上午");
                tabCount++;
            }
            if (ListUtils.isNotEmpty(shopTimeWrap.getAfternoon().getDetail())) {
                viewModel.setAfternoonName("下午");
                tabCount++;
            }
            if (ListUtils.isNotEmpty(shopTimeWrap.getNight().getDetail())) {
                viewModel.setNightName("傍晚");
                tabCount++;
            }

            // 只有一个tab时清空时段名称
            if (tabCount == 1) {
                viewModel.setMorningName(null);
                viewModel.setAfternoonName(null);
                viewModel.setNightName(null);
            }

            // The server's active tab picks the first list shown; getTimeGroup maps values other
            // than 0, 1 or 2 to morning.
            viewModel.setActiveTab(shopTimeWrap.getActiveTab());
            adapter.submitList(getTimeGroup(shopTimeWrap, shopTimeWrap.getActiveTab()).getDetail());

            // Stores this day's minimum price and coupon count in the shared model at this page's
            // index, for the parent to show per day.
            viewModel2.setPrice(viewModel.getDateIndex(), shopTimeWrap.getMinPrice());
            viewModel2.setCount(viewModel.getDateIndex(), shopTimeWrap.getUseCoupon());

            // id为-1时只通知观察者，不改变已选时间
            if (viewModel.getDateIndex() == viewModel2.getDateIndex()) {
                ShopTime cancel = new ShopTime();
                cancel.setId(-1);
                viewModel2.selectTime(cancel);
            }
        } else {
            handleResource(adapter, wrap);
        }
    }

    /**
     * Any change to the shared selection, including the -1 notice, redraws every row, so a slot
     * unchecked from another day's page loses its check mark here too.
     */
    private void onTimeUpdated(ShopTime shopTime) {
        adapter.notifyDataSetChanged();
    }

    private void onRetry(View v) {
        viewModel.refresh();
    }

    /**
     * The previous selection may belong to another day's page, so it is unchecked before the new
     * slot is checked. The item at position is cast to ShopTime, so this assumes only slot rows
     * are clicked.
     */
    private void onTimeClick(View v, int position) {
        ShopTime shopTime = (ShopTime) adapter.getItems().get(position);
        if (viewModel2.getSelectedTime() != null) {
            viewModel2.getSelectedTime().setChecked(false);
        }
        shopTime.setChecked(true);
        viewModel2.selectTime(shopTime);
        adapter.notifyItemChanged(position);
    }

    /**
     * 0 is morning, 1 afternoon and 2 night; any other value falls back to morning.
     */
    public ShopTimeGroup getTimeGroup(ShopTimeWrap wrap, int activeTab) {
        switch (activeTab) {
            case 0 -> {
                return wrap.getMorning();
            }
            case 1 -> {
                return wrap.getAfternoon();
            }
            case 2 -> {
                return wrap.getNight();
            }
            default -> {
                return wrap.getMorning();
            }
        }
    }

    @Override
    public void onItemClick(View v, ShopTime shopTime) {
        if (viewModel2.getSelectedTime() != null) {
            viewModel2.getSelectedTime().setChecked(false);
        }
        shopTime.setChecked(true);
        viewModel2.selectTime(shopTime);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void trackPageStart() {

    }

    @Override
    protected void trackPageEnd() {

    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        // The adapter is built before the data observers are attached, so bindShopTimeData and
        // onTimeUpdated never run without it.
        adapter = new MultiTypeAdapter();
        adapter.setOnItemClickListener(this::onTimeClick);
        adapter.setEmptyItem(EmptyVO.ofShopTime());
        adapter.register(EmptyVO.class, new EmptyAdapter());
        adapter.register(ShopTime.class, new ShopTimeAdapter());
        adapter.register(NetworkStateVO.class, new NetworkStateAdapter());
        adapter.setOnRetryListener(this::onRetry);


        // getArguments must not be null, so the fragment is expected to come from newInstance.
        dateIndex = getArguments().getInt("SHOP_DATE_INDEX", 0);
        viewModel2 = new ViewModelProvider(requireParentFragment()).get(ShopTimeViewModel.class);
        viewModel2.getSelectedTimeData().observe(this, this::onTimeUpdated);

        // Calendar is lenient by default, so a day of month past the end rolls over: the 31st plus
        // 1 becomes the 1st of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + dateIndex);

        viewModel.setDateIndex(dateIndex);
        // getShopTimeData sets the trigger itself, so observing it here starts the first load.
        viewModel.setShopTimeParams(viewModel2.getService().getId(), viewModel2.getShopTimes(), getString(R.string.date_formatter_6, calendar.getTime()));
        viewModel.getShopTimeData().observe(this, this::bindShopTimeData);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setViewModel(viewModel);


        // Four spans per row; ShopTimeSpanSizeLookup makes every row that is not a slot span the
        // full width.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        layoutManager.setSpanSizeLookup(new ShopTimeSpanSizeLookup());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.keyLine_2)));
        binding.recyclerView.setAdapter(adapter);

        binding.sunName.setOnClickListener(this);
        binding.afternoonName.setOnClickListener(this);
        binding.nightName.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Tab clicks swap lists from the stored wrap without a new request; getWrap is null until
        // the first successful load.
        int id = v.getId();
        if (id == R.id.sun_name) {
            viewModel.setActiveTab(0);
            adapter.submitList(viewModel.getWrap().getMorning().getDetail());
        } else if (id == R.id.afternoon_name) {
            viewModel.setActiveTab(1);
            adapter.submitList(viewModel.getWrap().getAfternoon().getDetail());
        } else if (id == R.id.night_name) {
            viewModel.setActiveTab(2);
            adapter.submitList(viewModel.getWrap().getNight().getDetail());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_time;
    }

    class ShopTimeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            Object o = adapter.getItems().get(position);
            // A slot takes one of the four columns; any other row, such as empty or network-state
            // rows, takes all four.
            return o instanceof ShopTime ? 1 : 4;
        }
    }

    static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        int space;

        public GridSpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions divisible by 4 also get left padding. This lines up with the first column
            // only while every row is a slot.
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.set(space, 0, space, space);
            } else {
                outRect.set(0, 0, space, space);
            }
        }
    }
}
