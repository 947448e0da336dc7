/*
 * Collects payment for a card order through Alipay or WeChat Pay. The order id, amount and
 * creation time arrive in the arguments and go into PaymentViewModel, which starts a countdown.
 * Tapping a pay button only selects a pay type; the payment itself starts when the view model's
 * pay sign LiveData delivers a signed request. Each payment SDK call runs on an io thread inside
 * an RxJava Observable, with the subscription registered through addDisposable2. Success is
 * reported in two ways: an Alipay status check here that posts a ValueHolder into the view model,
 * or a WeChat IntEvent on LiveEventBus. Either one pops this screen and opens the success screen
 * with the same arguments.
 */
package com.torberia.ar.modules.shop.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseFragment;
import app.base.Logger;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.PayResult;
import com.torberia.ar.modules.base.model.PaySign;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.WxSignData;
import com.torberia.ar.modules.base.utils.WeChatUtils;

import app.event.holder.ValueHolder;

import app.event.value.IntEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import app.payment.viewmodel.PaymentViewModel;

import app.databinding.PhysicalOrderDetailBinding;

public class ServiceCardPayFragment extends BaseFragment<PhysicalOrderDetailBinding, PaymentViewModel> implements View.OnClickListener {

    PayTask payTask;
    IWXAPI wxApi;

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        // Created here and detached in onDestroyView, so the two must stay paired.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        // PayTask is built with the hosting activity.
        payTask = new PayTask(requireActivity());

        Bundle args = getArguments();
        if (args != null) {
            long orderId = args.getLong("ORDER_ID");
            double amount = args.getDouble("ORDER_AMOUNT");
            long createTime = args.getLong("ORDER_CREATE_TIME");
            viewModel.setOrderTime(orderId);
            viewModel.setAmount(amount);
            // The countdown is measured from the creation time recorded by the book screen.
            viewModel.startCountdown(createTime);

            // The pay sign is observed only when arguments exist, so without them no payment can
            // start.
            viewModel.getPaySign().observe(this, this::onPaySignResult);
        }

        // Any value from getFinished, true or false, pops this screen, because onPayStatusChanged
        // ignores the value.
        viewModel.getFinished().observe(this, this::onPayStatusChanged);
        viewModel.initViewModel().observe(this, this::onPaySuccessEvent);
        LiveEventBus.get(IntEvent.class).observe(this, this::onWechatResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setItem(viewModel);

        binding.alipayButton.setOnClickListener(this);
        binding.wechatButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay:
                // Alipay uses pay type 2 and WeChat uses type 1.
                viewModel.selectPayType(2);
                break;
            case R.id.wechat:
                // If WeChat is not installed, a toast is shown and no pay type is selected.
                if (!WeChatUtils.isWeChatInstalled(App.getInstance())) {
                    showToast("未安装微信");
                    return;
                }
                viewModel.selectPayType(1);
                break;
        }
    }

    private void onWechatResult(IntEvent event) {
        // Only a value of 0 counts as WeChat success; any other value leaves the user on this
        // screen.
        if (event.getValue() == 0) {
            navigateBack();
            navigateToWithArgs(R.id.service_card_pay_success_fragment, getArguments());
        }
    }

    private void onPaySignResult(ResourceData<PaySign> data) {
        if (data.getStatus() == Status.SUCCESS) {
            PaySign paySign = data.getData();
            // Pay types other than "wechat" and "ali" are ignored without feedback.
            if ("wechat".equals(paySign.getPayType())) {
                startWechatPay(paySign.getWxSign());
            } else if ("ali".equals(paySign.getPayType())) {
                startAliPay(paySign.getAliSign());
            }
        } else {
            handleResourceStatus(data);
        }
    }

    private void onPayStatusChanged(Boolean status) {
        navigateBack();
    }

    private void onPaySuccessEvent(ValueHolder event) {
        // 999 is the value the Alipay success handler below posts into the view model.
        if (event.getValue() == 999) {
            navigateBack();
            navigateToWithArgs(R.id.service_card_pay_success_fragment, getArguments());
        }
    }

    private void startWechatPay(WxSignData wxSignData) {
        // subscribeOn(io) keeps the SDK call off the main thread. observeOn(mainThread) lets the
        // callbacks touch LiveData and views.
        Observable.<Boolean>create(emitter -> payWechat(wxSignData, emitter)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(Boolean value) {
                // The boolean only shows whether sendReq handed the request to WeChat. The payment
                // outcome arrives later through IntEvent.
                Logger.debug("payResult--" + value.toString());
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("payResult--" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void startAliPay(String aliSign) {
        Observable.<PayResult>create(emitter -> payAli(aliSign, emitter)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PayResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(PayResult value) {
                Logger.debug("payResult--" + value.toString());
                // Only the result status "9000" is treated as success; every other status is just
                // logged.
                if (TextUtils.equals(value.getResultStatus(), "9000")) {
                    Logger.debug("支付成功");
                    // setValue is valid here because this callback runs on the main thread.
                    viewModel.initViewModel().setValue(new ValueHolder(999));
                } else {
                    Logger.error("支付失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("payResult--" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void payWechat(WxSignData wxSignData, ObservableEmitter<Boolean> observableEmitter) {
        PayReq request = new PayReq();
        request.appId = wxSignData.getAppId();
        request.partnerId = wxSignData.getMchId();
        request.prepayId = wxSignData.getPrepayId();
        // Fixed package value for WeChat Pay app requests; the other fields come from the
        // server-side sign data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxSignData.getNonceStr();
        // The timestamp is converted to a string because the request field takes a string.
        request.timeStamp = wxSignData.getTimestamp() + "";
        request.sign = wxSignData.getSign();
        request.transaction = "OrderPhysicalPay";
        observableEmitter.onNext(wxApi.sendReq(request));
        observableEmitter.onComplete();
    }

    private void payAli(String aliSign, ObservableEmitter<PayResult> observableEmitter) {
        // payV2 blocks until the Alipay flow returns, which is why it runs on the io thread.
        // Passing true asks the SDK to show its loading indicator.
        Map<String, String> result = payTask.payV2(aliSign, true);
        Logger.debug("result--" + result.toString());
        observableEmitter.onNext(new PayResult(result));
        observableEmitter.onComplete();
    }

    @Override
    public void onDestroyView() {
        // Releases the WeChat API before the base class tears the view down.
        wxApi.detach();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_card_pay;
    }

    @Override
    protected void goBack() {
        // Back simply pops this screen, leaving the order unpaid.
        navigateBack();
    }
}
