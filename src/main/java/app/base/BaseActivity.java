/*
 * Base activity that turns ResourceData status into loading hooks or error toasts, lets a
 * toolbar's navigation icon trigger back, and reports resume and pause to MobclickAgent analytics.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CompositeDisposable();
    }

    private void onToolbarBack(View view) {
        onBackPressed();
    }

    /**
     * LOADING and DISMISS go to showLoading and hideLoading, which do nothing unless a subclass
     * overrides them. NET_ERROR and ERROR both show a toast through the application context with
     * the resource's code and message. Any other status is ignored.
     */
    public void handleStatus(ResourceData<?> status) {
        switch (status.getStatus()) {
            case LOADING:
                showLoading();
                break;
            case DISMISS:
                hideLoading();
                break;
            case NET_ERROR:
            case ERROR:
                ToastUtils.showErrorByCode(getApplicationContext(), status.getCode(), status.getMessage());
                break;
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }

    public void hideLoading() {

    }

    public void showLoading() {

    }

    /**
     * Looks up R.id.toolbar, so it finds nothing until a layout has been set. Without a toolbar in
     * the layout it does nothing.
     */
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(this::onToolbarBack);
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
