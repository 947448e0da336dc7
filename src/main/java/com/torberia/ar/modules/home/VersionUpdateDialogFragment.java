/*
 * Shows an update dialog built from the Version parcelable found in the arguments under "VERSION".
 * When an update is required, the dialog cannot be cancelled and its close icon is hidden, leaving
 * only the update button. Otherwise the close icon or a cancel closes it and restarts the splash
 * flow. The update button tries the app market for this package first and falls back to the
 * version's URL.
 */
package com.torberia.ar.modules.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.AppUtils;

import app.compose.SplashViewModel;

import app.databinding.CardBinding;

public class VersionUpdateDialogFragment extends DialogFragment {
    CardBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments that carry a VERSION parcelable; both are dereferenced without a
        // check.
        Version version = bundle.getParcelable("VERSION");
        // The dialog can be cancelled only when no update is required. The close icon's visibility
        // below follows the same flag.
        setCancelable(!version.isNeedUpdate());
        binding.subtitle.setText(version.getName());
        binding.title.setText(version.getRemark());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.icon.setVisibility(version.isNeedUpdate() ? View.GONE : View.VISIBLE);
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses through navigation and then resumes the splash flow
                // itself, since a dismiss does not call onCancel.
                NavHostFragment.findNavController(VersionUpdateDialogFragment.this).navigateUp();
                new ViewModelProvider(requireActivity()).get(SplashViewModel.class).startFlow();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app market opens for this package, the version's URL is opened instead.
                // The dialog stays up either way.
                boolean opened = AppUtils.getInstance().openAppMarket(requireContext(), requireContext().getPackageName());
                if (!opened) {
                    AppSettingsUtils.openUrl(getContext(), version.getUrl());
                }
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        new ViewModelProvider(requireActivity()).get(SplashViewModel.class).startFlow();
    }

    protected int getLayoutId() {
        return R.layout.fragment_dialog_version_update;
    }
}
