/*
 * Base for data-bound fragments inside a Navigation graph. onCreate creates the ViewModel from the
 * subclass's second type argument and observes its action LiveData; onCreateView inflates the
 * binding, and onViewCreated wires the toolbar and back handling. Action events can show a loading
 * dialog, toast, navigate up, or on an expired session clear stored login data and return to the
 * home pager. RxJava subscriptions collected through addDisposable share one CompositeDisposable
 * that onDestroyView disposes along with the dialog and the binding. Page start and end go to the
 * Umeng analytics SDK.
 */
package com.torberia.ar.modules.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.utils.ActivityHelper;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.viewmodel.IViewModelAction;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T extends ViewDataBinding, V extends ViewModel> extends Fragment {

    protected T binding;

    protected V viewModel;

    private Dialog loading;

    private CompositeDisposable compositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.d(getClass().getSimpleName() + "-->onCreate");
        // Created before initData so subclasses can register subscriptions during setup.
        compositeDisposable = new CompositeDisposable();
        createViewModel();
        // The action observer needs viewModel, so createViewModel must run first.
        initViewModelAction();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XLog.d(getClass().getSimpleName() + "-->onCreateView");
        // A disposed CompositeDisposable cannot take new work, so a view recreated from the back
        // stack gets a fresh container.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.d(getClass().getSimpleName() + "-->onViewCreated");
        initView();
        initStatusBar();
        // Tied to the view lifecycle so bound LiveData stops updating once the view is destroyed,
        // even while the fragment waits on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    protected void initStatusBar() {
        requireActivity().getWindow().setStatusBarColor(ColorUtils.getColorById(R.color.white));
    }

    protected void createViewModel() {
        // the second type argument of the subclass is the ViewModel class
        Type[] actualTypeArguments = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        if (actualTypeArguments.length > 0) {
            // For a subclass of BaseFragment<FooBinding, FooViewModel> this is FooViewModel; the
            // provider is scoped to this fragment, so repeated calls return the same instance.
            Class cls = (Class) actualTypeArguments[1];
            viewModel = (V) new ViewModelProvider(this).get(cls);
        }
    }

    private void initViewModelAction() {
        if (viewModel instanceof IViewModelAction) {
            ((IViewModelAction) viewModel).getActionLiveData().observe(this, baseEvent -> {
                if (baseEvent != null) {
                    int action = baseEvent.getAction();
                    // Codes: 1 shows loading with the message, 2 hides it, 3 toasts, 4 navigates
                    // up, 6 handles an expired session; others, including 5, are ignored here.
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
                            navigateUp();
                            break;
                        case 6:
                            MMKV mmkv = MMKV.defaultMMKV();
                            Token token = mmkv.decodeParcelable("TOKEN", Token.class);
                            // Acts only if a token is stored, so several expiry events in a row
                            // clear data and show the toast just once.
                            if (token != null) {
                                mmkv.remove("TOKEN");
                                mmkv.remove("USER");
                                mmkv.commit();
                                // Pops every destination above the home pager fragment while
                                // keeping it; the toast says the login has expired and asks the
                                // user to log in again.
                                getNavController().popBackStack(R.id.home_view_pager_fragment, false);
                                showToast("登录信息已过期，请重新登录");
                            }
                            break;
                    }
                }
            });
        }
    }

    abstract protected int getLayoutId();


    protected void initData() {
        // The provider returns the instance already created in onCreate, so this call does not
        // replace viewModel.
        createViewModel();
    }

    protected void initView() {
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onReturn());
        }
        // Routes the system back button to onReturn, the same handler as the toolbar, so
        // subclasses override one method for both.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BaseFragment.this.onReturn();
            }
        };
        // Registered against the view lifecycle so the callback is removed with the view and back
        // presses go to whichever fragment is showing.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    protected void onReturn() {
        navigateUp();
    }

    //fragment页面显示状态并获取焦点时调用
    @Override
    public void onResume() {
        super.onResume();
        XLog.d(getClass().getSimpleName() + "-->onResume");
        onPageStart();
    }

    //fragment抢占焦点时调用,onResume时fragment重新获得焦点
    @Override
    public void onPause() {
        super.onPause();
        XLog.d(getClass().getSimpleName() + "-->onPause");
        onPageEnd();
    }

    @Override
    public void onDestroyView() {
        XLog.d(getClass().getSimpleName() + "-->onDestroyView");
        // Subscriptions and the dialog are released before the binding is unbound, so late results
        // cannot reach the views being torn down.
        dispose();
        dismissLoading();
        binding.unbind();
        binding.getRoot();
        // Closes any soft keyboard left open by this page before it leaves.
        ActivityHelper.hideKeyboard(requireActivity());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void startLoading() {
        startLoading(null);
    }

    protected void startLoading(String msg) {
        if (loading == null) {
            loading = DialogUtils.createLoadingDialog(getContext());
            loading.setCancelable(false);
            loading.setCanceledOnTouchOutside(false);
        }
        loading.setTitle(msg);
        loading.show();
    }

    protected void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    protected void navigate(int resId) {
        navigate(resId, null);
    }

    protected void navigate(int resId, Bundle args) {
        getNavController().navigate(resId, args);
    }

    protected void navigateUp() {
        getNavController().navigateUp();
    }

    /**
     * Reads a result stored under key for the current screen; a screen opened on top writes it
     * with savePreviousBackStackEntry before it pops.
     */
    protected <V> MutableLiveData<V> getCurrentBackStackEntry(String key) {
        return getNavController()
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .getLiveData(key);
    }

    protected <V> void savePreviousBackStackEntry(String key, V value) {
        // On the first screen of the graph there is no previous entry, and the value is dropped.
        if (getNavController().getPreviousBackStackEntry() != null) {
            getNavController().getPreviousBackStackEntry().getSavedStateHandle().set(key, value);
        }
    }

    protected void removeCurrentBackStackEntry(String key) {
        if (getNavController().getCurrentBackStackEntry() != null) {
            getNavController().getCurrentBackStackEntry().getSavedStateHandle().remove(key);
        }
    }

    /**
     * The container is created in onCreate and again when the view is recreated. Once
     * onDestroyView disposes it, anything added before the next view exists is disposed at once.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        // The guard keeps dispose idempotent when called more than once.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    protected void onPageStart() {
        // Reported under the simple class name, so every subclass shows up as its own page in
        // analytics.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    protected void onPageEnd() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
