package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import android.widget.TextView;

import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

/** Binding of item_order_title_content: a title over a block of text. */
public class OrderTitleBindingImpl extends OrderTitleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    private boolean dirty = true;

    public OrderTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OrderTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2]);
        setRootTag(root);
    }

    @Override
    public void setOrderTitle(@Nullable OrderTitleContentVO orderTitle) {
        mOrderTitle = orderTitle;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        titleView.setText(mOrderTitle == null ? null : mOrderTitle.getTitle());
        contentView.setText(mOrderTitle == null ? null : mOrderTitle.getContent());
    }
}
