/*
 * Shows the summary screen before buying a service card. setupViewModel reads the shop name and
 * CardService from the arguments and binds them into CardOrderViewModel. initToolbar relies on
 * that binding to fill in the price, description and expiry text. When order creation succeeds,
 * the fragment pops itself and opens the card payment screen. The new order id, the card's real
 * price and the creation time travel on in the same argument bundle.
 */
package com.torberia.ar.modules.shop.card;

import android.os.Bundle;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.CardService;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import app.payment.viewmodel.CardOrderViewModel;

import app.databinding.ItemSummaryBinding;

public class ServiceCardBookFragment extends BaseFragment<ItemSummaryBinding, CardOrderViewModel> {

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        // Assumes arguments were supplied; both keys are read without a null check.
        String shopName = getArguments().getString("SHOP_NAME");
        CardService cardService = getArguments().getParcelable("CARD_SERVICE");
        viewModel.bindCard(cardService, shopName);

        viewModel.getResource().observe(this, this::onOrderCreated);
    }

    private void onOrderCreated(ResourceData<Long> data) {
        if (data.getStatus() == Status.SUCCESS) {
            navigateBack();

            // Reuses the incoming bundle, so SHOP_NAME and CARD_SERVICE reach the payment screen
            // along with the order data.
            Bundle args = getArguments();
            args.putLong("ORDER_ID", data.getData());
            args.putDouble("ORDER_AMOUNT", viewModel.getCard().getRealPrice());
            // The creation time is the device clock at the moment of success. The payment screen
            // starts its countdown from it.
            args.putLong("ORDER_CREATE_TIME", new Date().getTime());
            navigateToWithArgs(R.id.service_card_pay_fragment, args);
        } else {
            // Any status other than SUCCESS goes to the base class handling, and the screen stays
            // where it is.
            handleResourceStatus(data);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        binding.setViewModel(viewModel);
        DecimalFormat format = DecimalFormatUtils.createDecimalFormat();

        binding.titleText.setText(format.format(viewModel.getCard().getRealPrice()));

        SpanTextBuilder detailBuilder = new SpanTextBuilder(getString(R.string.label_book_card_desc, viewModel.getCardName(), getString(R.string.label_book_card_num, viewModel.getCard().getNum())));
        detailBuilder.highlight(R.color.color_666666, viewModel.getCardName());
        detailBuilder.highlight(R.color.color_666666, viewModel.getCard().getNum() + "次");
        binding.detailText.setText(detailBuilder.build());

        Calendar calendar = Calendar.getInstance();
        // The expiry is counted in days from today: an expiredAt of 30 moves the calendar 30 days
        // ahead.
        calendar.add(Calendar.DAY_OF_YEAR, viewModel.getCard().getExpiredAt());

        // The expiry moment is passed to the string resources as epoch milliseconds.
        SpanTextBuilder statusBuilder = new SpanTextBuilder(getString(R.string.label_book_card_date, calendar.getTime().getTime()));
        statusBuilder.highlight(R.color.color_666666, getString(R.string.date_formatter_7, calendar.getTime().getTime()));
        binding.statusText.setText(statusBuilder.build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_card_book;
    }
}
