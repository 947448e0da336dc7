/*
 * Base dialog fragment that inflates a data-binding layout, creates a fragment-scoped ViewModel
 * from its second generic type argument, and turns ViewModel events and ResourceData status into
 * loading dialogs, toasts, session clearing and navigation. onCreate sets up the disposable
 * container and the ViewModel before observing it. onViewCreated sends both the toolbar icon and
 * system back to goBack, and onResume and onPause report page start and end to MobclickAgent.
 * onDestroyView disposes subscriptions, closes the loading dialog and releases the binding.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.utils.ActivityHelper;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;

import app.event.tagged.TaggedIntEvent;
import app.state.TaggedDataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseDialogFragment<T extends ViewDataBinding, V extends ViewModel> extends DialogFragment {

    protected V viewModel;
    protected T binding;
    /**
     * Created lazily by showLoadingDialog and reused across calls. It is reset to null only when
     * it is dismissed while showing.
     */
    private Dialog loadingDialog;
    private CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(getClass().getSimpleName() + "-->onCreate");
        disposables = new CompositeDisposable();
        // initViewModel must run before observeStatus, because observeStatus checks the type of
        // viewModel, which is still null before this call.
        initViewModel();
        observeStatus();
        setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(getClass().getSimpleName() + "-->onCreateView");
        // binding is set here and stays non-null until onDestroyView clears it, so subclasses may
        // use it only between these two points.
        binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        return binding.getRoot();
    }

    private void onToolbarBack(View view) {
        goBack();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.debug(getClass().getSimpleName() + "-->onViewCreated");
        initToolbar();
        onViewReady();
        // The binding uses the view lifecycle owner, so LiveData bound in the layout stops
        // updating when the view is destroyed, even though the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    protected abstract int getLayoutId();

    /**
     * Observes only when the ViewModel implements TaggedDataSource. The fragment itself is the
     * lifecycle owner, so events keep arriving for the whole life of the fragment, including
     * between views.
     */
    private void observeStatus() {
        if (viewModel instanceof TaggedDataSource) {
            TaggedDataSource dataSource = (TaggedDataSource) viewModel;
            dataSource.getTaggedData().observe(this, this::handleEvent);
        }
    }

    /**
     * Maps event values to actions: 1 shows the loading dialog titled with the tag, 2 dismisses
     * it, 3 shows the tag as a toast, 4 navigates up, and 6 clears the stored session. Null events
     * and other values are ignored.
     */
    private void handleEvent(TaggedIntEvent event) {
        if (event != null) {
            switch (event.getValue()) {
                case 1:
                    showLoadingDialog(event.getTag());
                    break;
                case 2:
                    dismissLoading();
                    break;
                case 3:
                    showToast(event.getTag());
                    break;
                case 4:
                    navigateBack();
                    break;
                case 6:
                    // The session is cleared only when a TOKEN parcelable is stored, so a repeated
                    // event after logout does nothing. TOKEN and USER are removed together, then
                    // the back stack pops to the home pager while keeping that destination, and
                    // the fixed re-login toast is shown.
                    MMKV mmkv = MMKV.defaultMMKV();
                    Token token = mmkv.decodeParcelable("TOKEN", Token.class);
                    if (token != null) {
                        mmkv.remove("TOKEN");
                        mmkv.remove("USER");
                        mmkv.commit();
                        getNavController().popBackStack(R.id.home_view_pager_fragment, false);
                        showToast("登录信息已过期，请重新登录");
                    }
                    break;
            }
        }
    }

    protected void setup() {
        initViewModel();
    }

    /**
     * Reads the generic superclass, so a subclass must extend this class directly with concrete
     * type arguments. Index 1 is V; for example, a subclass of BaseDialogFragment<FooBinding,
     * FooViewModel> yields FooViewModel. ViewModelProvider returns the same instance for the same
     * owner and class on repeated calls.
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
        // Registered against the view lifecycle owner, so the callback is removed when the view is
        // destroyed and added again on the next onViewCreated.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    protected void dismissLoading() {
        // Dismisses only a dialog that is still showing. A dialog that was created but is hidden
        // is kept for reuse.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(getClass().getSimpleName() + "-->onResume");
        trackPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(getClass().getSimpleName() + "-->onPause");
        trackPageEnd();
    }

    public void onDestroyView() {
        Logger.debug(getClass().getSimpleName() + "-->onDestroyView");
        // Subscriptions are disposed and the loading dialog is closed before super. The binding is
        // unbound after super and then cleared, so any later access to binding throws.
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
     * Writes into the previous back stack entry's SavedStateHandle, so the screen underneath can
     * read the value when it comes back. Does nothing if there is no previous entry.
     */
    protected <V> void setPreviousResult(String key, V result) {
        NavBackStackEntry previousEntry = getNavController().getPreviousBackStackEntry();
        if (previousEntry != null) {
            previousEntry.getSavedStateHandle().set(key, result);
        }
    }

    protected void showToast(String message) {
        ToastUtils.showToast(requireContext(), message);
    }

    /**
     * For ERROR with code 301, it clears the stored TOKEN and USER, pops to the home pager and
     * shows the error only if a token was stored; without a token nothing is shown. Other ERROR
     * codes show a toast. NET_ERROR and statuses not listed are ignored.
     */
    public void handleResourceStatus(ResourceData<?> resource) {
        switch (resource.getStatus()) {
            case ERROR:
                if (resource.getCode() == 301) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    Token token = mmkv.decodeParcelable("TOKEN", Token.class);
                    if (token != null) {
                        mmkv.remove("TOKEN");
                        mmkv.remove("USER");
                        mmkv.commit();
                        NavController controller = getNavController();
                        controller.popBackStack(R.id.home_view_pager_fragment, false);
                        ToastUtils.showErrorByCode(requireContext(), resource.getCode(), resource.getMessage());
                    }
                    break;
                }
                ToastUtils.showErrorByCode(requireContext(), resource.getCode(), resource.getMessage());
                break;
            case LOADING:
                showLoading();
                break;
            case DISMISS:
                dismissLoading();
                break;
        }
    }

    /**
     * A disposed container stays disposed, and anything added to it later is disposed at once. It
     * is created again only in onCreate.
     */
    public void disposeAll() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    protected void onViewReady() {

    }

    /**
     * Creates the dialog once, not cancelable and not closed by a touch outside it. Each call then
     * sets the title and shows the dialog; showLoading passes a null message.
     */
    protected void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    protected void showLoading() {
        showLoadingDialog(null);
    }

    protected void navigateBack() {
        getNavController().navigateUp();
    }

    protected NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    protected void navigateTo(int actionId, Bundle args) {
        getNavController().navigate(actionId, args);
    }

    protected void goBack() {
        navigateBack();
    }
}
