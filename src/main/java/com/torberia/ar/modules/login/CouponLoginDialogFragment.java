/*
 * Shows a frameless dialog that cannot be cancelled, with its layout inflated through data
 * binding, and passes its title tap to the activity-scoped LoginViewModel. Because the view model
 * comes from requireActivity(), the page-state change reaches the host activity and any other
 * fragment using the same instance.
 */
package com.torberia.ar.modules.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.torberia.ar.R;

import app.compose.LoginViewModel;

import app.databinding.TitleImageBinding;

public class CouponLoginDialogFragment extends DialogFragment {

    TitleImageBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME,
                R.style.ThemeOverlay_MyTheme_Dialog);
        // Back presses and outside taps cannot close the dialog, so any dismissal has to come from
        // code.
        this.setCancelable(false);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_coupon_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginViewModel loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        // Page state 3 is the same value PhoneLoginFragment sets for its wechat button.
        binding.titleText.setOnClickListener(view1 -> loginViewModel.setPageState(3));
    }
}
