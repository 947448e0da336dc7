/*
 * Binds each SelfTestReport into a report row through data binding and reports taps on the row's
 * layout to the position listener from getAdapter(). Unlike the other tap-forwarding adapters
 * here, it passes getAbsoluteAdapterPosition.
 */
package selftest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.selftest.model.SelfTestReport;

import adapter.ViewPositionListener;

import common.BaseAdapter;

import app.databinding.SelfTestReportBinding;

public class ReportAdapter extends BaseAdapter<SelfTestReport, ReportAdapter.ReportViewHolder> {

    private static void onReportClick(ViewPositionListener viewPositionListener, ReportViewHolder holder, View view) {
        // The absolute position counts across the whole RecyclerView. For example, if this adapter
        // sits inside a ConcatAdapter after two rows from another adapter, its first report is
        // reported as 2, not 0.
        viewPositionListener.onPositionClick(view, holder.getAbsoluteAdapterPosition());
    }

    @Override
    protected void onBindViewHolder(@NonNull ReportViewHolder holder, @NonNull SelfTestReport selfTestReport) {
        holder.binding.setSelfTestReport(selfTestReport);
        ViewPositionListener listener = getAdapter().getPositionListener();
        holder.binding.reportLayout.setOnClickListener(v -> onReportClick(listener, holder, v));
        // Flushes the report variable immediately, so the row has its final content before it is
        // measured.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    protected ReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        SelfTestReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_self_test_report, parent, false);
        return new ReportViewHolder(binding);
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        SelfTestReportBinding binding;

        ReportViewHolder(SelfTestReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
