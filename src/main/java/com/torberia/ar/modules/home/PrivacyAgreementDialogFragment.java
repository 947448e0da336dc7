/*
 * A privacy consent dialog that cannot be cancelled and gates the app's startup flow. The message
 * holds a green, non-underlined link that opens a web view destination with a policy URL. Agreeing
 * initializes ArInitializer through App Startup, closes the dialog, saves consent, reports the
 * grant to MobSDK and restarts the splash flow. Disagreeing finishes the activity.
 */
package com.torberia.ar.modules.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.AppInitializer;

import com.mob.MobSDK;
import com.torberia.ar.ArInitializer;
import com.torberia.ar.R;

import app.compose.SplashViewModel;

import app.loading.MmkvStore;

import app.databinding.DualButtonBinding;

public class PrivacyAgreementDialogFragment extends DialogFragment {
    DualButtonBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot dismiss the dialog, so only its two buttons leave
        // it.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is unbound when the view is destroyed, matching the inflation done in
        // onCreateView.
        if(binding != null){
            binding.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String content ="欢迎使用“示例应用”！我们非常重视你的个人信息和隐私保护。在你使用“示例应用”服务之前，请仔细阅读《示例应用隐私政策》，我们将严格按照经你同意的各项条款使用你的个人信息，以便为你提供更好的服务。";
        SpannableString ss = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("URL","https://app.example/content/2");
                NavHostFragment.findNavController(PrivacyAgreementDialogFragment.this).navigate(R.id.webView_fragment,bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is removed after the default link styling is applied. The colour
                // is then set separately by the ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };

        // Offsets 49 to 59 (end exclusive) are fixed character positions in content. Editing the
        // text means updating both setSpan calls.
        ss.setSpan(clickableSpan,49,59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_14A767)),49,59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the press background.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleText.setHighlightColor(Color.TRANSPARENT);
        binding.confirmButton.setOnClickListener(v-> onAgreeClick(v));
        binding.cancelButton.setOnClickListener(v->onDisagreeClick(v));
    }

    private void onAgreeClick(View view) {
        // App Startup runs ArInitializer here, and returns the cached result if it has already
        // run. Consent is saved and reported only after that, and startFlow is called last.
        AppInitializer.getInstance(requireContext().getApplicationContext()).initializeComponent(ArInitializer.class);
        NavHostFragment.findNavController(this).navigateUp();
        MmkvStore.setPrivacyAgreed(true);
        MobSDK.submitPolicyGrantResult(true, null);
        new ViewModelProvider(requireActivity()).get(SplashViewModel.class).startFlow();
    }

    private void onDisagreeClick(View view) {
        // Declining ends the whole activity rather than just closing the dialog.
        requireActivity().finish();
    }

    protected int getLayoutId() {
        return R.layout.fragment_dialog_privacy_agreement;
    }
}
