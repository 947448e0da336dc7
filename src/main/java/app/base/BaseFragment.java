/*
 * Base fragment that inflates a data-binding layout, creates a fragment-scoped ViewModel from its
 * second generic type argument, and hands loading UI to the hosting ArActivity. ResourceData
 * status becomes loading calls, error toasts, an adapter network state, or a login page state for
 * code 301. It wraps NavController calls for navigating and for passing results through back stack
 * entries. Rx subscriptions in disposables2 are tied to the lifetime of the view.
 */
package app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.ArActivity;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ActivityHelper;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.vo.NetworkStateVO;

import app.compose.LoginViewModel;
import recycler.MultiTypeAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T extends ViewDataBinding, V extends ViewModel> extends Fragment {

    protected V viewModel;
    protected T binding;
    /**
     * Created in onCreate and disposed in onDestroyView. It is recreated in onCreateView when the
     * view is rebuilt.
     */
    private CompositeDisposable disposables2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables2 = new CompositeDisposable();
        initViewModel();
        // setupViewModel calls initViewModel again. The provider returns the instance it already
        // created for this fragment and class.
        setupViewModel();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Handles a view rebuilt after onDestroyView disposed the container, since a disposed
        // CompositeDisposable cannot be reused.
        if (disposables2.isDisposed()) {
            disposables2 = new CompositeDisposable();
        }
        binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        return binding.getRoot();
    }

    private void onToolbarBack(View view) {
        goBack();
    }

    /**
     * Between onDestroyView and the next onCreateView, anything added here is disposed immediately.
     */
    public void addDisposable2(Disposable disposable) {
        disposables2.add(disposable);
    }

    protected abstract int getLayoutId();

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        onViewReady();
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    protected void setupViewModel() {
        initViewModel();
    }

    /**
     * The subclass must extend this class directly with concrete type arguments, otherwise the
     * ParameterizedType cast fails. types[1] is the ViewModel class, and its instance is scoped to
     * this fragment.
     */
    protected void initViewModel() {
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        if (types.length > 0) {
            Class<V> viewModelClass = (Class<V>) types[1];
            viewModel = new ViewModelProvider(this).get(viewModelClass);
        }
    }

    protected void initToolbar() {
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(this::onToolbarBack);
        }
        // Registered with the view lifecycle owner, so it is dropped together with the view. The
        // toolbar icon and system back both go through goBack, which subclasses can override.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    /**
     * Casts the host activity, so the fragment must be hosted in an ArActivity or a
     * ClassCastException is thrown. The same holds for showLoading and showActivityMessage.
     */
    protected void dismissLoading() {
        ArActivity activity = (ArActivity) requireActivity();
        activity.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd();
    }

    public void onDestroyView() {
        // Subscriptions are disposed and the activity's loading UI is hidden before super. The
        // binding is then unbound and cleared, so binding is null after this.
        disposeAll();
        dismissLoading();
        ActivityHelper.hideKeyboard(requireActivity());
        super.onDestroyView();
        binding.unbind();
        binding.getRoot();
        binding = null;
    }

    protected void trackPageEnd() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    protected void trackPageStart() {
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * Removes a key from the current entry's SavedStateHandle, the same store that
     * getSavedLiveData reads and that setPreviousResult on a following screen writes. Does nothing
     * if there is no current entry.
     */
    protected void removeSavedState(String stateName) {
        NavBackStackEntry backStackEntry = getNavController().getCurrentBackStackEntry();
        if (backStackEntry != null) {
            backStackEntry.getSavedStateHandle().remove(stateName);
        }
    }

    protected <V> void setPreviousResult(String key, V result) {
        NavBackStackEntry previousEntry = getNavController().getPreviousBackStackEntry();
        if (previousEntry != null) {
            previousEntry.getSavedStateHandle().set(key, result);
        }
    }

    protected void showToast(String message) {
        // Null or empty messages are skipped without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(requireContext(), message);
        }
    }

    /**
     * ERROR and NET_ERROR with code 301 set page state 1 on the LoginViewModel scoped to the
     * activity, so every fragment of that activity sees the same state. Other codes show a toast.
     */
    public void handleResourceStatus(ResourceData<?> resource) {
        switch (resource.getStatus()) {
            case ERROR:
            case NET_ERROR:
                if (resource.getCode() == 301) {
                    LoginViewModel loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                    loginViewModel.setPageState(1);
                } else {
                    ToastUtils.showErrorByCode(requireContext(), resource.getCode(), resource.getMessage());
                }
                break;
            case LOADING:
                showLoading();
                break;
            case DISMISS:
                dismissLoading();
                break;
        }
    }

    public void disposeAll() {
        if (!disposables2.isDisposed()) {
            disposables2.dispose();
        }
    }

    protected void onViewReady() {

    }

    protected void showLoading() {
        ArActivity activity = (ArActivity) requireActivity();
        activity.showLoading();
    }

    protected void showActivityMessage(String message) {
        ArActivity activity = (ArActivity) requireActivity();
        activity.showLoadingDelayed(message);
    }

    protected void navigateTo(int actionId) {
        navigateToWithArgs(actionId, null);
    }

    protected void navigateBack() {
        getNavController().navigateUp();
    }

    protected NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    protected void navigateToWithArgs(int actionId, Bundle args) {
        getNavController().navigate(actionId, args);
    }

    protected void goBack() {
        navigateBack();
    }

    /**
     * Assumes a current back stack entry exists. The returned LiveData is keyed in that entry's
     * SavedStateHandle, which is where a later screen's setPreviousResult writes.
     */
    protected <V> MutableLiveData<V> getSavedLiveData(String key) {
        return getNavController().getCurrentBackStackEntry().getSavedStateHandle().getLiveData(key);
    }

    public void handleResource(MultiTypeAdapter adapter, ResourceData<?> resource) {
        handleResourceWithErrorFlag(adapter, resource, true);
    }

    /**
     * Example: ERROR with code 500 and markError true sets the adapter's network state and shows
     * no toast. Code 301, or markError false, goes to handleResourceStatus. LOADING and DISMISS
     * always go there.
     */
    public void handleResourceWithErrorFlag(MultiTypeAdapter adapter, ResourceData<?> resource, boolean markError) {
        switch (resource.getStatus()) {
            case NET_ERROR:
            case ERROR:
                if (markError && resource.getCode() != 301) {
                    adapter.setNetworkState(NetworkStateVO.of(resource.getCode(), resource.getMessage()));
                } else {
                    handleResourceStatus(resource);
                }
                break;
            default:
                handleResourceStatus(resource);
        }
    }
}
