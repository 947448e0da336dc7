/*
 * Shows the about screen as a three-row list: terms of service, privacy policy and version update.
 * setupViewModel builds the rows and starts a version check whose successful result is cached in
 * MmkvStore. initToolbar then attaches the rows, and it depends on templates having been built
 * first. Tapping the version row reads the cached version and either shows a toast saying the app
 * is up to date or opens the update dialog with the version.
 */
package com.torberia.ar.modules.mine.about;

import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;

import app.loading.MmkvStore;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ItemViewTemplate;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.utils.XAppVersion;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.utils.ToastUtils;

import adapter.ItemClickListener;

import java.util.Arrays;
import java.util.List;

import app.version.VersionViewModel;

import app.databinding.RecyclerListBinding;

import adapter2.ItemTemplateAdapter;

public class AboutFragment extends BaseFragment<RecyclerListBinding, VersionViewModel> implements ItemClickListener<ItemViewTemplate> {

    /**
     * Built in setupViewModel and read by initToolbar when it creates the adapter.
     */
    List<ItemViewTemplate> templates = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onItemClick(View v, ItemViewTemplate item) {
        // Rows are told apart by their label text, so these strings must match the names built in
        // setupViewModel exactly.
        if (item.getName().equals("服务条款")) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://portal.example/content/1");
            navigateToWithArgs(R.id.webView_fragment, bundle);
        } else if (item.getName().equals("隐私政策")) {
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://portal.example/content/2");
            navigateToWithArgs(R.id.webView_fragment, bundle);
        } else if (item.getName().equals("版本更新")) {
            // Uses the cached version, not a new request. If nothing has been cached yet, the tap
            // does nothing.
            Version version = MmkvStore.getPrivacyVersion();
            if (version != null) {
                onVersionChecked(version);
            }
        }
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // The third row's subtitle is the app version with a "v" prefix; for example, version
        // "2.3" shows as "v2.3".
        templates = Arrays.asList(
                new ItemViewTemplate("服务条款", true),
                new ItemViewTemplate("隐私政策", true),
                new ItemViewTemplate(0, "版本更新",
                        String.format("v%s", XAppVersion.getVersion()), true));
        viewModel.checkVersion();
        // The check is started before observing. A LiveData passes its latest value to an observer
        // when the observer becomes active, so a result that is already posted is still handled.
        viewModel.getVersionResult().observe(this, this::onVersionLoaded);
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        ItemTemplateAdapter adapter = new ItemTemplateAdapter(templates, this);
        int margin = getResources().getDimensionPixelSize(R.dimen.keyLine_4);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), margin, 0));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter releases the adapter's link to the old RecyclerView when the view
        // goes away.
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Only a successful, non-null version is cached, and it overwrites the previous one; failures
     * leave the cache unchanged.
     */
    private void onVersionLoaded(ResourceData<Version> result) {
        if (result.getStatus() == Status.SUCCESS) {
            Version version = result.getData();
            if (version == null) {
                return;
            }
            MmkvStore.savePrivacyVersion(version);
        }
    }

    private void onVersionChecked(Version version) {
        if (version == null) {
            return;
        }
        if (version.isNewest()) {
            ToastUtils.showToast(requireContext(), "已经是最新版本");
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("VERSION", version);
            navigateToWithArgs(R.id.version_update_dialog_fragment, bundle);
        }
    }
}
