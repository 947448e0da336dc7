/*
 * Lists self-test reports and opens the result screen for the report that is tapped.
 * setupViewModel builds the adapter with an empty-state item and click handlers and observes the
 * report list, and initToolbar attaches the adapter with a bottom gap under each row.
 */
package com.torberia.ar.modules.selftest;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.selftest.model.SelfTestReport;
import com.torberia.ar.vo.EmptyVO;

import java.util.List;

import app.databinding.ToolbarRecyclerBinding5;
import app.selftest.ReportListViewModel;

import selftest.ReportAdapter;

import recycler.MultiTypeAdapter;

/**
 * 问卷报告列表
 */
public class SelfTestReportFragment extends BaseFragment<ToolbarRecyclerBinding5, ReportListViewModel> {


    private MultiTypeAdapter adapter;

    /**
     * Success replaces the rows with the loaded list, and failure is passed to handleResource
     * together with the adapter.
     */
    private void onReportsLoaded(ResourceData<List<SelfTestReport>> reports) {
        if (reports.isSuccess()) {
            adapter.submitList(reports.getData());
        } else {
            handleResource(adapter, reports);
        }
    }

    /**
     * Tapping the empty-state item reloads the list through refresh().
     */
    private void onBackClick(View view) {
        viewModel.refresh();
    }

    private void onReportClick(View view, int position) {
        if (view.getId() == R.id.item) {
            // The cast relies on SelfTestReport being the only registered row type, and outId is
            // the key the result screen reads from its arguments.
            SelfTestReport report = (SelfTestReport) adapter.getItems().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("outId", report.getOutId());
            navigateToWithArgs(R.id.self_test_result_screen, bundle);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        adapter = new MultiTypeAdapter();
        adapter.register(SelfTestReport.class, new ReportAdapter());
        adapter.setEmptyItem(EmptyVO.ofSelfTestReport());
        adapter.setOnEmptyClickListener(v -> onBackClick(v));

        adapter.setOnItemClickListener((v, i) -> onReportClick(v, i));

        viewModel.getReports()
                 .observe(this, reports -> {
                     onReportsLoaded(reports);
                 });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.recyclerView.addItemDecoration(new BottomSpaceDecoration());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_test_report;
    }

    /**
     * 底边距
     */
    static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        int spacing;

        public BottomSpaceDecoration() {
            // Converts 10 dp to pixels once, when the decoration is created.
            spacing = DensityUtils.dp2px(10.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Adds space only below each row, the last row included.
            outRect.set(0, 0, 0, spacing);
        }

    }


}
