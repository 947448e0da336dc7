/*
 * Shows a confirmation dialog for exchanging income into a cash coupon, opened with the coupon
 * under "COUPON". onViewCreated fills in the text and picks which price layout to show from the
 * coupon type. Confirming writes the coupon id into the previous back stack entry's saved state
 * under "DATA" and closes the dialog; closing just navigates up. Page start and end are reported
 * to the Umeng analytics agent on resume and pause, keyed by the class's simple name.
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.CouponExchange;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.StringUtils;

import java.text.DecimalFormat;

import app.databinding.CouponExchangeBase;

public class ExchangeConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

    protected CouponExchangeBase binding;
    private CouponExchange coupon;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.exchange) {
            // This must be set before navigateUp, while the previous entry is still the calling
            // screen. ExchangeCouponFragment reads this key through getSavedLiveData("DATA").
            NavHostFragment.findNavController(ExchangeConfirmDialogFragment.this).getPreviousBackStackEntry().getSavedStateHandle().set("DATA", coupon.getId());
            NavHostFragment.findNavController(ExchangeConfirmDialogFragment.this).navigateUp();
        } else if(id == R.id.close) {
            NavHostFragment.findNavController(ExchangeConfirmDialogFragment.this).navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A frameless dialog in the app's dialog overlay theme; because it is cancelable, back can
        // dismiss it without writing a result.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_Dialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    protected int getLayoutId() {
        return R.layout.fragment_dialog_exchange_confirm;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a CouponExchange under "COUPON"; without one, the lines below
        // throw.
        coupon = getArguments().getParcelable("COUPON");
        binding.setCouponExchange(coupon);
        DecimalFormat decimalFormat = DecimalFormatUtils.createDecimalFormat();
        // The question shows the exchange price formatted with the shared DecimalFormat, so the
        // user sees how much income the coupon costs.
        binding.messageText.setText(String.format("确认用%s收入\n兑换现金券吗？", decimalFormat.format(coupon.getExchangePrice())));

        // Type 1 shows the second container and sets the price at 32 scaled pixels. Type 2 shows
        // the first container, hides the second with INVISIBLE so it keeps its space, blanks the
        // price and sizes it at 29 dp. Any other type keeps the layout's defaults.
        if(coupon.getType() == 1){
            binding.typeOneContainer.setVisibility(View.GONE);
            binding.typeTwoContainer.setVisibility(View.VISIBLE);
            binding.priceText.setText(decimalFormat.format(coupon.getPrice()));
            binding.priceText.setTextSize(32f);
        }else if(coupon.getType() == 2){
            binding.typeOneContainer.setVisibility(View.VISIBLE);
            binding.typeTwoContainer.setVisibility(View.INVISIBLE);
            binding.priceText.setText("");
            binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 29f);
        }

        // A non-empty shop name becomes a "usable only at" line; otherwise the text is cleared.
        if(StringUtils.isNotEmpty(coupon.getShopName())) binding.shopNameText.setText(String.format("限%s使用", coupon.getShopName()));
        else binding.shopNameText.setText("");

        binding.confirmButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }
}
