/*
 * Shows a frameless, non-cancelable dialog whose only tap target sets a REFRESH flag in the home
 * pager's saved state and pops the back stack to that screen. onCreate applies the style,
 * onCreateView inflates the binding, and onViewCreated wires the click.
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.base.BaseDialogFragment;

import com.torberia.ar.R;

import app.state.AppViewModel;

import app.databinding.ShopItemBinding3;

public class ApplySuccessDialogFragment extends BaseDialogFragment<ShopItemBinding3, AppViewModel> {

    private void onOkClicked(View view) {
        // The flag is written before popping, while the home entry is still on the back stack;
        // popping with inclusive false leaves home on top.
        getNavController().getBackStackEntry(R.id.home_view_pager_fragment).getSavedStateHandle().set("REFRESH", true);
        getNavController().popBackStack(R.id.home_view_pager_fragment, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches cannot close it, so the tap target is the only exit.
        setCancelable(false);
        binding.labelView.setOnClickListener(this::onOkClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_apply_success;
    }
}
