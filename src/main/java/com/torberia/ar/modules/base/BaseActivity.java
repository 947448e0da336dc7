/*
 * Base for data-bound activities: onCreate inflates the layout, creates the ViewModel named by the
 * subclass's second type argument, then runs initData and initView. If the ViewModel implements
 * IViewModelAction, its action LiveData drives this screen, showing or hiding a shared loading
 * dialog, toasting or finishing. The loading dialog is one lazily created field that startLoading
 * fills and dismissLoading clears, and onDestroy dismisses it. onResume and onPause report the
 * screen to the Umeng analytics SDK.
 */
package com.torberia.ar.modules.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.viewmodel.IViewModelAction;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<T extends ViewDataBinding, V extends ViewModel>
        extends AppCompatActivity
        implements ControllerInit {

    protected T binding;

    protected V viewModel;

    protected Activity mActivity;

    protected Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        mActivity = this;

        initViewModel();
        initData();
        initView();
    }

    /**
     * Must run before initData and initView so subclasses see a ready viewModel and a binding with
     * a lifecycle owner.
     */
    private void initViewModel() {
        // the second type argument of the subclass is the ViewModel class
        Type[] actualTypeArguments = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        if (actualTypeArguments.length > 0) {
            // A subclass declared as extending BaseActivity<FooBinding, FooViewModel> yields
            // FooViewModel here; ViewModelProvider returns the same instance while this activity's
            // ViewModel store lives, such as across a rotation.
            Class cls = (Class) actualTypeArguments[1];
            viewModel = (V) new ViewModelProvider(this).get(cls);
            // Lets LiveData bound in the layout update views only while this activity is active.
            binding.setLifecycleOwner(this);
        }

        if (viewModel instanceof IViewModelAction) {
            ((IViewModelAction) viewModel).getActionLiveData().observe(this, baseEvent -> {
                if (baseEvent != null) {
                    int action = baseEvent.getAction();
                    // Action codes: 1 shows the loading dialog titled with the event message, 2
                    // hides it, 3 toasts the message, 4 finishes, 5 finishes with RESULT_OK; other
                    // codes do nothing.
                    switch (action) {
                        case 1:
                            startLoading(baseEvent.getMessage());
                            break;
                        case 2:
                            dismissLoading();
                            break;
                        case 3:
                            showToast(baseEvent.getMessage());
                            break;
                        case 4:
                            finish();
                            break;
                        case 5:
                            setResult(Activity.RESULT_OK);
                            finish();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not stay attached to the closing
        // activity's window.
        dismissLoading();
        super.onDestroy();

    }

    protected void startLoading() {
        startLoading(null);
    }

    protected void startLoading(String msg) {
        // Created on first use; while it exists, later calls only change the title and show it
        // again.
        if (loading == null) {
            loading = DialogUtils.createLoadingDialog(this);
            loading.setCancelable(false);
            loading.setCanceledOnTouchOutside(false);
        }
        loading.setTitle(msg);
        loading.show();
    }

    protected void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
            // Cleared only when it was showing, so the next startLoading builds a new dialog; a
            // dialog that exists but is hidden is kept and reused.
            loading = null;
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void finishWithResultOk() {
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    /**
     * Opens cls in this app with an empty explicit Intent and no extras.
     */
    protected void startActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void startActivityForResult(Class cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    protected boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics SDK can measure time spent on this
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
