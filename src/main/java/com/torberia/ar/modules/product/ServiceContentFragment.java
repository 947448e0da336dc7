/*
 * Shows a product's service content in a dialog at the bottom of the screen. initToolbar reads the
 * ProductDetail from the arguments and submits its service content to a list whose rows
 * ServiceContentAdapter binds. onCreateDialog builds the window that holds the list, full width
 * and pinned to the bottom.
 */
package com.torberia.ar.modules.product;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ProductDetail;
import com.torberia.ar.modules.base.model.ServiceContent;

import app.base.BaseDialogFragment;
import app.databinding.ButtonListBinding2;
import app.state.AppViewModel;
import recycler.MultiTypeAdapter;
import ui.adapter.ServiceContentAdapter;

/**
 * Bottom dialog listing the service content of the product passed as PRODUCT_DETAIL (a name and
 * its text per line); the button closes it.
 */
public class ServiceContentFragment extends BaseDialogFragment<ButtonListBinding2, AppViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_content;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // requireArguments throws when no arguments were set, and a missing PRODUCT_DETAIL leaves
        // detail null, which fails on the next line that uses it; callers must pass the parcel.
        ProductDetail detail = requireArguments().getParcelable("PRODUCT_DETAIL");
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ServiceContent.class, new ServiceContentAdapter());
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(detail.getServiceContent());
        binding.button.setOnClickListener(v -> dismiss());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.ThemeOverlay_MyTheme_BottomSheetDialog);
        // A window feature must be requested before the dialog gets its content, so it is done
        // here while the dialog is being built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The gravity and width changes take effect only once written back with setAttributes.
        window.setAttributes(params);
        return dialog;
    }
}
