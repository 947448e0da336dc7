/*
 * Declares typed handles to the feedback layout's views plus the bindable viewModel slot, and
 * leaves setViewModel to a concrete subclass that performs the updates. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_feedback, and every bind overload ends in the
 * base bind call with that same layout. The shorter overloads only supply DataBindingUtil's
 * default component.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.R;
import com.torberia.ar.modules.mine.feedback.FeedbackViewModel;

/**
 * Each public view field is assigned once in the constructor and never reassigned, so holders can
 * keep the references.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText contact;
    @NonNull
    public final TextView contactTitle;
    @NonNull
    public final TextInputEditText content;
    @NonNull
    public final TextView contentTitle;
    @NonNull
    public final ConstraintLayout item1;
    @NonNull
    public final ConstraintLayout item2;
    @NonNull
    public final ConstraintLayout item3;
    @NonNull
    public final Button ok;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView typeTitle;
    @NonNull
    public final TextView uploadTitle;
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks. It goes straight to
     * the base class with the root and component, and each view argument is stored in its field
     * unchanged.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText contact, TextView contactTitle, TextInputEditText content,
            TextView contentTitle, ConstraintLayout item1, ConstraintLayout item2,
            ConstraintLayout item3, Button ok, RecyclerView recyclerView,
            TextInputLayout textInputLayout, Toolbar toolbar, TextView typeTitle,
            TextView uploadTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contact = contact;
        this.contactTitle = contactTitle;
        this.content = content;
        this.contentTitle = contentTitle;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.ok = ok;
        this.recyclerView = recyclerView;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
        this.typeTitle = typeTitle;
        this.uploadTitle = uploadTitle;
    }

    /**
     * An implementation stores the model, registers it for property changes and schedules a
     * rebind. A null model is accepted.
     */
    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, the parent
        // only supplies layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // This deprecated route takes an explicit component typed as Object. The non-deprecated
        // overloads pass DataBindingUtil's default instead.
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root has no layout params from a
        // container until one adds it.
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, bindingComponent);
    }

    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view belonging to a fragment_feedback layout.
        return (FragmentFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_feedback);
    }
}
