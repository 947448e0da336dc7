/*
 * Shows a self-test report as one scrolling list of mixed row types. initData registers one binder
 * per row class on a MultiTypeAdapter, observes the report LiveData, passes the "outId" argument
 * to the view model and calls refreshData. showReportDetail flattens a successful report into rows
 * in a fixed order. Tapping a result row opens its URL in the web view destination. Scrolling past
 * the toolbar's height flips a scrolled flag in the view model, which switches the toolbar between
 * a light-on-transparent style and a dark-on-white style.
 */
package com.torberia.ar.modules.selftest;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.data.ReportContent;
import com.torberia.ar.modules.selftest.model.ReportDetail;
import com.torberia.ar.modules.base.data.ReportResult;
import com.torberia.ar.modules.selftest.vo.ReportButtonVO;
import com.torberia.ar.modules.selftest.vo.ReportHeadVO;
import com.torberia.ar.modules.selftest.vo.ReportShopVO;

import java.util.ArrayList;
import java.util.List;

import selftest.SelfTestResultViewModel;

import reportbinder.ReportButtonBinder;
import reportbinder.ReportContentBinder;
import reportbinder.ReportHeadBinder;
import reportbinder.ReportResultBinder;
import reportbinder.ReportShopBinder;

import recycler.MultiTypeAdapter;

import databinding.FragmentSelfTestResultBinding;

public class SelfTestResultFragment extends BaseFragment<FragmentSelfTestResultBinding, SelfTestResultViewModel> {
    /**
     * Created in initData and attached to the RecyclerView in bindViews; both the row clicks and
     * the load state go through it.
     */
    private MultiTypeAdapter adapter;

    private void showReportDetail(ResourceData<ReportDetail> reportDetail) {
        // Any result that is not a success, such as loading or an error, is passed to
        // handleLoadState with the adapter.
        if (reportDetail.isSuccess()) {
            List<Object> items = new ArrayList<>();
            ReportDetail data = reportDetail.getData();
            ReportHeadVO reportHeadVO = new ReportHeadVO();
            reportHeadVO.setName(data.getName());
            reportHeadVO.setResultDesc(data.getResultDesc());
            reportHeadVO.setCreateTime(data.getCreateTime());
            reportHeadVO.setSex(data.getSex());
            reportHeadVO.setAge(data.getAge());
            ReportShopVO reportShopVO = new ReportShopVO();
            reportShopVO.setTitle(data.getIntroduceTitle());
            reportShopVO.setContent(data.getIntroduceContent());
            reportShopVO.setImage(data.getIntroduceImage());
            ReportButtonVO reportButtonVO = new ReportButtonVO();
            reportButtonVO.setShopName(data.getShopName());
            reportButtonVO.setShopAddress(data.getShopAddress());
            reportButtonVO.setShopLat(data.getShopLat());
            reportButtonVO.setShopLng(data.getShopLng());
            // The order of the adds is the display order: header, every result, shop intro, every
            // content entry, then the button row. For example, 2 results and 3 content entries
            // give 7 rows.
            items.add(reportHeadVO);
            items.addAll(data.getResultList());
            items.add(reportShopVO);
            items.addAll(data.getContentList());
            items.add(reportButtonVO);

            // The guard avoids index -1 on an empty result list. The result objects in items are
            // the same ones in data, so setting the last flag after addAll still reaches the list.
            if (ListUtils.isNotEmpty(data.getResultList())) {
                data.getResultList().get(data.getResultList().size()-1).setLast(true);
            }
            // The rows are kept in the view model and the adapter is fed from there.
            viewModel.setReportItems(items);
            adapter.submitList(viewModel.getReportItems());
        } else {
            handleLoadState(adapter, reportDetail);
        }
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    private void onResultItemClick(View view, int position) {
        if (view.getId() == R.id.item_result) {
            // The position indexes the adapter's current list, and the cast expects the view with
            // id item_result to belong to a ReportResult row.
            ReportResult result = (ReportResult)adapter.getItems().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("URL", result.getUrl());
            navigateTo(R.id.self_test_webView, bundle);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        adapter = new MultiTypeAdapter();
        adapter.register(ReportHeadVO.class, new ReportHeadBinder());
        adapter.register(ReportResult.class, new ReportResultBinder());
        adapter.register(ReportShopVO.class, new ReportShopBinder());
        adapter.register(ReportContent.class, new ReportContentBinder());
        adapter.register(ReportButtonVO.class, new ReportButtonBinder());

        adapter.setOnItemClickListener((this::onResultItemClick));
        adapter.setOnHeaderClickListener(this::onBackClick);

        viewModel.getReportDetailLiveData().observe(this, this::showReportDetail);

        // With no arguments, no outId is set before refreshData runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String outId = bundle.getString("outId");
            viewModel.setOutId(outId);
        }

        viewModel.refreshData();
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // computeVerticalScrollOffset gives the total distance scrolled rather than this
            // event's dy, so the flag follows the real position however the list got there.
            int distance = recyclerView.computeVerticalScrollOffset();
            boolean isScrolled;
            // For example, with a 150 px toolbar, an offset of 151 counts as scrolled and an
            // offset of 150 does not.
            if (distance > binding.toolbar.getHeight()) {
                isScrolled = true;
            } else {
                isScrolled = false;
            }

            // The style is updated only when the flag actually changes, not on every scroll event.
            if (viewModel.isScrolled() != isScrolled) {
                viewModel.setScrolled(isScrolled);
                updateToolbarStyle();
            }
        }
    };

    @Override
    protected void bindViews() {
        super.bindViews();
        // The listener is a field that outlives the view, so it is added here and removed in
        // onDestroyView to keep a recreated view from collecting duplicate listeners.
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setAdapter(adapter);

        // The flag lives in the view model, so applying it right after binding makes a recreated
        // view match the last scroll state.
        updateToolbarStyle();
    }

    @Override
    public void onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener);
        super.onDestroyView();
    }

    private void updateToolbarStyle() {
        boolean scrolled = viewModel.isScrolled();
        // Scrolled gives a dark title on a white background with the dark arrow. Not scrolled
        // gives a white title on a transparent background with the white arrow.
        binding.toolbar.setTitleTextColor(scrolled ? ColorUtils.getColorById(R.color.color_333333) : ColorUtils.getColorById(R.color.white));
        binding.toolbar.setBackgroundColor(ColorUtils.getColorById(scrolled ? R.color.white : R.color.transparent));
        if (scrolled) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.ic_white_left_arrow);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_test_result;
    }
}
