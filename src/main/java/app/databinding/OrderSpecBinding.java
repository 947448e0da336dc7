/*
 * Binds one order line item and routes taps on it. setSpec and setListener store their values and
 * set bits 0x2 and 0x1. executeBindings then copies the spec's thumbnail, quantity, price, spec
 * title and goods title into the views. Taps on the root layout go through a PositionClickListener
 * that calls back into onClick here, which reads the current listener and spec at tap time and
 * passes them on. Bit 0x4 is the full-refresh bit, and it is the only bit that attaches the click
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.ui.click.PositionClickListener;

public class OrderSpecBinding extends OrderSpecBindingBase implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so the six-slot array holds only the root and the five bound
        // views.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    // flag mapping
    private long mDirtyFlags = -1L;

    public OrderSpecBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderSpecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.thumbImage.setTag(null);
        this.rootLayout.setTag(null);
        this.quantityView.setTag(null);
        this.priceView.setTag(null);
        this.specView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // listeners
        mClickCallback = new PositionClickListener(this, 1);
        // The callback must exist before this call, since the pass it schedules attaches the
        // callback to the root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setListener((adapter.ItemClickListener) variable);
        }
        else if (29 == variableId) {
            setSpec((com.torberia.ar.modules.physicalorder.vo.OrderSpecVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable adapter.ItemClickListener Listener) {
        // The listener bit 0x1 matches neither mask 0x4 nor 0x6 in executeBindings, so setting it
        // rebinds no view. The new listener still takes effect because onClick reads the field at
        // tap time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setSpec(@Nullable com.torberia.ar.modules.physicalorder.vo.OrderSpecVO Spec) {
        this.mSpec = Spec;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSpecFormatPrice = null;
        java.lang.String priceViewResourcesGetStringLabelAmo = null;
        int mSpecNum = 0;
        float thumbImageResourcesGetDimensionKeyLi = 0f;
        java.lang.String mSpecThumb = null;
        java.lang.String stringInt = null;
        java.lang.String mSpecGoodsTitle = null;
        java.lang.String mSpecSpecTitle = null;
        com.torberia.ar.modules.physicalorder.vo.OrderSpecVO mSpec = this.mSpec;

        // 0x6 joins spec (0x2) and full refresh (0x4). With a null spec every read keeps its
        // default, so the quantity text becomes "x0" and the image binder gets a null thumb.
        if ((dirtyFlags & 0x6L) != 0) {



                if (mSpec != null) {
                    // read spec.formatPrice
                    mSpecFormatPrice = mSpec.getFormatPrice();
                    // read spec.num
                    mSpecNum = mSpec.getNum();
                    // read spec.goodsTitle
                    mSpecGoodsTitle = mSpec.getGoodsTitle();
                    // read spec.specTitle
                    mSpecSpecTitle = mSpec.getSpecTitle();
                    // read spec.thumb
                    mSpecThumb = mSpec.getThumb();
                }


                // read priceView.getResources().getString(R.string.label_amount1, spec.formatPrice)
                priceViewResourcesGetStringLabelAmo = priceView.getResources().getString(R.string.label_amount1, mSpecFormatPrice);
                // read String.valueOf(spec.num)
                stringInt = java.lang.String.valueOf(mSpecNum);
                // read thumbImage.getResources().getDimension(R.dimen.keyLine_1)
                thumbImageResourcesGetDimensionKeyLi = thumbImage.getResources().getDimension(R.dimen.keyLine_1);


                // read ("x") + (String.valueOf(spec.num))
                stringInt = ("x") + (stringInt);
        }
        // Only the full-refresh bit attaches the click listener. The callback object never
        // changes, so spec or listener updates skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.BindingAdapters.bindImage(this.thumbImage, mSpecThumb, false, null, thumbImageResourcesGetDimensionKeyLi, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, stringInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewResourcesGetStringLabelAmo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specView, mSpecSpecTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mSpecGoodsTitle);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // listener
        adapter.ItemClickListener mListenerOnClickCallbackCallbackArg0 = mListener;
        // spec
        com.torberia.ar.modules.physicalorder.vo.OrderSpecVO mSpecOnClickCallbackCallbackArg1 = mSpec;
        // listener != null
        boolean mListenerJavaLangObjectNull1 = false;



        // A null listener makes the tap do nothing. Otherwise the listener gets the tapped view
        // and the spec held at tap time, which may itself be null.
        mListenerJavaLangObjectNull1 = (mListenerOnClickCallbackCallbackArg0) != (null);
        if (mListenerJavaLangObjectNull1) {




            mListenerOnClickCallbackCallbackArg0.onItemClick(callbackArg_0, mSpecOnClickCallbackCallbackArg1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): spec
        flag 2 (0x4L): null
    flag mapping end*/
}
