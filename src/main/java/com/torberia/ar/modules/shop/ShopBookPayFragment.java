/*
 * Pays for one booked order with WeChat Pay or Alipay, or with no payment call at all, and then
 * opens the pay-success screen. setupViewModel reads ORDER_ID from the arguments, observes the
 * order detail and the PaySign from the view model, and then sets the order id. Each pay button
 * calls choosePayType, and the pay type of a delivered PaySign decides which path runs. Alipay
 * reports success by posting 999 into the initViewModel live data. WeChat results arrive as an
 * IntEvent on LiveEventBus. Any value from getExpired pops the back stack and opens the order
 * detail.
 */
package com.torberia.ar.modules.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseFragment;
import app.base.Logger;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.PayResult;
import com.torberia.ar.modules.base.model.PaySign;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.WxSignData;
import com.torberia.ar.modules.base.utils.WeChatUtils;

import app.databinding.FragmentShopBookPayBinding;
import app.event.value.IntEvent;
import app.event.holder.ValueHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopBookPayFragment extends BaseFragment<FragmentShopBookPayBinding, OrderPayViewModel> implements View.OnClickListener {
    /**
     * Created in setupViewModel, used by doWechatPay to send the request, and detached in
     * onDestroyView.
     */
    IWXAPI wxApi;
    /**
     * Bound to the host activity in setupViewModel. Its blocking payV2 call is only made from the
     * io-scheduler stream in startAlipay.
     */
    PayTask payTask;

    /**
     * Runs the Alipay payment off the main thread and reports the result.
     */
    private void startAlipay(String alipaySign) {
        // payV2 blocks until the Alipay flow returns, so it runs on an io thread. The result is
        // observed on the main thread because LiveData.setValue must be called there.
        Observable.create((ObservableOnSubscribe<PayResult>) emitter -> doAlipayPay(alipaySign, emitter))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(@NonNull PayResult payResult) {
                        Logger.debug("payResult--" + payResult.toString());
                        // Only a result status equal to "9000" posts the 999 value.
                        // TextUtils.equals returns false for a null status instead of throwing.
                        // Any other status is only logged and the user stays on this screen.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            Logger.debug("\u652f\u4ed8\u6210\u529f");
                            // 999 marks a completed payment
                            viewModel.initViewModel().setValue(new ValueHolder(999));
                        } else {
                            Logger.error("\u652f\u4ed8\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An exception thrown by payV2 or by the PayResult constructor is only
                        // logged, and there is no navigation.
                        Logger.error("payResult--" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showPaySuccess(Long orderId) {
        // Passes on this fragment's own arguments, so the success screen receives the same bundle,
        // including ORDER_ID.
        navigateToWithArgs(R.id.pay_success_fragment, getArguments());
    }

    private void bindOrderDetail(ResourceData<OrderDetailWrap> data) {
        // data.getData() is read only on SUCCESS. Every other status goes to the base class's
        // handleResourceStatus.
        if (data.getStatus() == Status.SUCCESS) {
            OrderDetailWrap orderDetailWrap = data.getData();
            Order order = orderDetailWrap.getOrder();
            binding.serviceInfo.setText(viewModel.formatServiceName(orderDetailWrap.getService()));
            viewModel.setPrice(order.getPrice());
            viewModel.setDiscount(order.getDiscountPrice());
            // The countdown starts from the order's create time. Its expiry comes back through
            // getExpired to navigateToOrderDetail.
            viewModel.startCountdown(order.getCreateTime());
        } else {
            handleResourceStatus(data);
        }
    }

    /**
     * Starts the payment matching the pay type of the received sign.
     */
    private void handlePaySign(ResourceData<PaySign> paySign) {
        if (paySign.getStatus() == Status.SUCCESS) {
            PaySign paySign1 = paySign.getData();
            // A pay type of "wechat" uses the wxSign and "ali" uses the aliSign. A null or empty
            // type skips both SDKs and opens the success screen directly. Any other non-empty type
            // does nothing.
            if ("wechat".equals(paySign1.getPayType())) {
                startWechatPay(paySign1.getWxSign());
            } else if ("ali".equals(paySign1.getPayType())) {
                startAlipay(paySign1.getAliSign());
            } else if (TextUtils.isEmpty(paySign1.getPayType())) {
                showPaySuccess(paySign1.getOrderId());
            }
        } else {
            handleResourceStatus(paySign);
        }
    }


    private void handlePayStatusEvent(ValueHolder event) {
        // 999 is the value startAlipay posts after a "9000" status. Every other value is ignored.
        if (event.getValue() == 999) {
            navigateToWithArgs(R.id.pay_success_fragment, getArguments());
        }
    }

    private void navigateToOrderDetail(Boolean orderId) {
        // An ORDER_CREATE_FROM of 2 pops back to the order pager. Any other value, including the
        // default of 1 when the key is missing, pops back to the shop detail. With inclusive false
        // the target stays on the stack, so the order detail is pushed on top of it.
        if (getArguments().getInt("ORDER_CREATE_FROM", 1) == 2) {
            getNavController().popBackStack(R.id.order_view_pager_fragment, false);
        } else {
            getNavController().popBackStack(R.id.shop_detail_fragment, false);
        }
        navigateToWithArgs(R.id.order_detail_fragment, getArguments());
    }


    private void handleWechatPayResult(IntEvent event) {
        // Only an event value of 0 opens the success screen. Other values leave the user on this
        // screen.
        if (event.getValue() == 0) {
            navigateToWithArgs(R.id.pay_success_fragment, getArguments());
        }
    }

    /**
     * Sends the WeChat pay request off the main thread.
     */
    private void startWechatPay(WxSignData wxSignData) {
        // Unlike startAlipay, the result here is only logged. Navigation waits for the IntEvent
        // handled by handleWechatPayResult.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> doWechatPay(wxSignData, emitter))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(@NonNull Boolean payResult) {
                        // This Boolean is the return value of sendReq, so it reports whether the
                        // request was handed to WeChat, not whether the payment went through.
                        Logger.debug("payResult--" + payResult.toString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.error("payResult--" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void doAlipayPay(String ali, ObservableEmitter emitter) {
        // The second argument, true, asks the SDK to show its loading view. The call blocks, which
        // is why it only runs inside the io-scheduler stream.
        Map<String, String> result = payTask.payV2(ali, true);
        Logger.debug("result--" + result.toString());
        emitter.onNext(new PayResult(result));
        emitter.onComplete();
    }

    private void doWechatPay(WxSignData wxSignData, ObservableEmitter emitter) {
        PayReq payReq = new PayReq();
        payReq.appId = wxSignData.getAppId();
        payReq.partnerId = wxSignData.getMchId();
        payReq.prepayId = wxSignData.getPrepayId();
        // packageValue is the fixed string the WeChat SDK uses for app payments. The other fields
        // are copied from WxSignData, and the numeric timestamp becomes a string through
        // concatenation.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxSignData.getNonceStr();
        payReq.timeStamp = "" + wxSignData.getTimestamp();
        payReq.sign = wxSignData.getSign();
        emitter.onNext(wxApi.sendReq(payReq));
        emitter.onComplete();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // Both SDK objects are created before the observers below are registered, so they exist
        // before any PaySign can be handled.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        payTask = new PayTask(requireActivity());
        Bundle bundle = getArguments();
        // Without arguments no order id is set, and neither the pay sign nor the order detail is
        // observed. The expiry, status and event-bus observers below are registered either way.
        if (bundle != null) {
            long orderId = bundle.getLong("ORDER_ID");
            viewModel.getPaySign().observe(this, this::handlePaySign);
            viewModel.loadOrderDetail().observe(this, this::bindOrderDetail);
            viewModel.setOrderId(orderId);
        }
        viewModel.getExpired().observe(this, this::navigateToOrderDetail);
        viewModel.initViewModel().observe(this, this::handlePayStatusEvent);
        // Observed with the fragment as lifecycle owner, like the view-model observers above.
        LiveEventBus.get(IntEvent.class).observe(this, this::handleWechatPayResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setViewModel(viewModel);
        binding.wechat.setOnClickListener(this);
        binding.alipay.setOnClickListener(this);
        binding.freePay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat:
                // The WeChat button shows a toast and returns without choosing a pay type when
                // WeChat is not installed.
                if (!WeChatUtils.isWeChatInstalled(App.getInstance())) {
                    showToast("\u672a\u5b89\u88c5\u5fae\u4fe1");
                    return;
                }
                // The pay type codes are 1 for WeChat, 2 for Alipay and 99 for the free-pay
                // button.
                viewModel.choosePayType(1);
                break;
            case R.id.alipay:
                viewModel.choosePayType(2);
                break;
            case R.id.free_pay:
                viewModel.choosePayType(99);
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        // The WeChat API is detached before the base class tears down the view.
        wxApi.detach();
        super.onDestroyView();
    }

    @Override
    protected void goBack() {
        navigateBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_book_pay;
    }
}
