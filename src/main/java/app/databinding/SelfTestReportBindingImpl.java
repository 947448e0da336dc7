/*
 * Shows one self-test report in a row. setSelfTestReport stores the report and calls
 * invalidateAll, which sets a plain dirty flag and schedules a rebind. executeBindings then clears
 * the flag and writes the report's type, result and creation time into three TextViews, the last
 * two through formatted string resources. Nothing is observed, so edits inside a report appear
 * only after it is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;
import com.torberia.ar.modules.selftest.model.SelfTestReport;

/**
 * Binding of item_self_test_report: a report's kind, the constitution found and when the test was
 * taken.
 */
public class SelfTestReportBindingImpl extends SelfTestReportBinding {
    /**
     * Ids fill slots 1 to 5 of the 6-slot array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.value, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.note, 5);
    }
    private boolean dirty = true;

    public SelfTestReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SelfTestReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 3, 1, 4, 5, in the base binding's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3],
                (ConstraintLayout) bindings[1], (View) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // dirty already starts true, so hasPendingBindings reports true from construction. The
        // first scheduled rebind comes from setSelfTestReport or invalidateAll.
        setRootTag(root);
    }

    @Override
    public void setSelfTestReport(@Nullable SelfTestReport selfTestReport) {
        mSelfTestReport = selfTestReport;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused; data arrives only through setSelfTestReport.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        SelfTestReport report = mSelfTestReport;
        // A null report sets all three texts to null instead of leaving stale values.
        titleText.setText(report == null ? null : report.getTypeDesc());
        // getString fills the resource's format argument. For example, the result description is
        // inserted into self_test_report_state.
        valueText.setText(report == null ? null : getRoot().getContext().getString(R.string.self_test_report_state, report.getResultDesc()));
        // The creation time is passed to self_test_report_time exactly as getCreateTime returns
        // it, with no conversion here.
        noteText.setText(report == null ? null : getRoot().getContext().getString(R.string.self_test_report_time, report.getCreateTime()));
    }
}
