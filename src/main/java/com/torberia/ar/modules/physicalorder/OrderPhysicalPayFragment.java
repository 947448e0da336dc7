/*
 * Takes payment for a physical order through WeChat or Alipay and then leaves the screen.
 * setupViewModel reads the order data from the arguments, starts the view model's countdown and
 * attaches four observers: pay-sign results, a timeout trigger, a ValueHolder stream and a
 * bus-wide IntEvent. A pay sign is dispatched by its payType. An Alipay sign runs a blocking payV2
 * on the io scheduler and the result is handled on the main thread; a WeChat sign is only handed
 * to the WeChat app, and its outcome comes back later as an IntEvent. A success on either route
 * opens the success fragment with the same arguments, while a timeout or a back press pops to a
 * screen chosen by ORDER_CREATE_FROM.
 */
package com.torberia.ar.modules.physicalorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseFragment;
import app.base.Logger;
import app.databinding.ChipBinding2;
import app.event.value.IntEvent;
import app.event.holder.ValueHolder;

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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderPhysicalPayFragment extends BaseFragment<ChipBinding2, PaymentViewModel> implements View.OnClickListener {

    /**
     * Created in setupViewModel and detached in onDestroyView; sendWechatRequest uses it, so it
     * must exist before any pay sign arrives.
     */
    IWXAPI wxApi;

    /**
     * Bound to the hosting activity; its payV2 call blocks until the Alipay flow returns, which is
     * why requestAlipayResult runs off the main thread.
     */
    PayTask payTask;

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        payTask = new PayTask(requireActivity());
        Bundle bundle = getArguments();
        // Without arguments no amount is set, no countdown starts and pay-sign results are never
        // observed, so no payment can start; the timeout, ValueHolder and IntEvent observers below
        // are still attached.
        if (bundle != null) {
            long orderId = bundle.getLong("ORDER_ID");
            double amount = bundle.getDouble("ORDER_AMOUNT");
            long orderTime = bundle.getLong("ORDER_CREATE_TIME");
            viewModel.setOrderTime(orderId);
            viewModel.setAmount(amount);
            viewModel.startCountdown(orderTime);
            viewModel.getPaymentResult().observe(this, this::handlePaySignData);
        }
        viewModel.getTimeoutTrigger().observe(this, this::handlePaySignal);
        viewModel.initViewModel().observe(this, this::handlePayEvent);
        // Listens to every IntEvent on the bus for this fragment's lifetime; only a value of 0
        // leads anywhere.
        LiveEventBus.get(IntEvent.class).observe(this, this::onWechatPayResult);

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setState(viewModel);
        binding.footerText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the wechat and alipay ids are handled. WeChat is refused with a toast when the app
        // is not installed, so pay type 1 is never selected without it; 2 selects Alipay.
        switch (v.getId()) {
            case R.id.wechat:
                if (!WeChatUtils.isWeChatInstalled(App.getInstance())) {
                    showToast("未安装微信");
                    return;
                }
                viewModel.selectPayType(1);
                break;
            case R.id.alipay:
                viewModel.selectPayType(2);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_physical_pay;
    }

    @Override
    public void onDestroyView() {
        // Detach before the base teardown so the WeChat handle is released while the view is still
        // being destroyed.
        wxApi.detach();
        super.onDestroyView();
    }

    /**
     * The Boolean is ignored, so any emission of the timeout trigger, true or false, leaves the
     * page.
     */
    private void handlePaySignal(Boolean aBoolean) {
        navigate();
    }

    /**
     * A non-success status goes to the base handler; a successful sign whose payType is neither
     * "wechat" nor "ali" is dropped without any message.
     */
    private void handlePaySignData(ResourceData<PaySign> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            PaySign paySign = resourceData.getData();
            if ("wechat".equals(paySign.getPayType())) {
                payWithWechat(paySign.getWxSign());
            } else if ("ali".equals(paySign.getPayType())) {
                payWithAlipay(paySign.getAliSign());
            }
        } else {
            handleResourceStatus(resourceData);
        }
    }

    private void payWithAlipay(String aliSign) {
        // requestAlipayResult runs on the io scheduler and the result is delivered on the main
        // thread, where LiveData setValue must be called. An exception thrown by payV2 inside
        // create reaches onError and is only logged.
        Observable.<PayResult>create(emitter -> requestAlipayResult(aliSign, emitter))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onNext(PayResult payResult) {
                        Logger.debug("payResult--" + payResult.toString());
                        // Only the result status "9000" counts as success here. Any other status
                        // leaves the user on this page with only a log line, so a retry must come
                        // from the view model's own state.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            Logger.debug("支付成功");
                            viewModel.initViewModel().setValue(new ValueHolder(999));
                        } else {
                            Logger.error("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.error("payResult--" + error.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    private void payWithWechat(WxSignData wxSign) {
        // sendReq only reports whether the request was handed to WeChat, so onNext just logs it;
        // the real payment result arrives through the IntEvent observer.
        Observable.<Boolean>create(emitter -> sendWechatRequest(wxSign, emitter))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        Logger.debug("payResult--" + result.toString());
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.error("payResult--" + error.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    private void onWechatPayResult(IntEvent intEvent) {
        if (intEvent.getValue() == 0) {
            navigateToWithArgs(R.id.order_physical_pay_success_fragment, getArguments());
        }
    }

    /**
     * Runs on an io thread and blocks inside payV2. The returned map is wrapped in a PayResult,
     * emitted once and then completed.
     */
    private void requestAlipayResult(String alipaySign, ObservableEmitter<PayResult> emitter) {
        Map<String, String> alipayResult = payTask.payV2(alipaySign, true);
        Logger.debug("result--" + alipayResult.toString());
        emitter.onNext(new PayResult(alipayResult));
        emitter.onComplete();
    }

    private void sendWechatRequest(WxSignData data, ObservableEmitter<Boolean> emitter) {
        // Copies the server-signed fields into the request; the timestamp is converted to a
        // string, and packageValue and transaction are fixed values.
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getMchId();
        req.prepayId = data.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNonceStr();
        req.timeStamp = String.valueOf(data.getTimestamp());
        req.sign = data.getSign();
        req.transaction = "OrderPhysicalPay";
        boolean result = wxApi.sendReq(req);
        emitter.onNext(result);
        emitter.onComplete();
    }

    private void handlePayEvent(ValueHolder event) {
        // 999 is the value payWithAlipay sets on success; any other value is ignored.
        if (event.getValue() == 999) {
            navigateToWithArgs(R.id.order_physical_pay_success_fragment, getArguments());
        }
    }

    @Override
    protected void goBack() {
        navigate();
    }

    /**
     * An ORDER_CREATE_FROM of 3, 5, 2 or 4 pops back to a fixed screen for each value. Any other
     * value goes home, including a missing key, which getInt reads as 0.
     */
    private void navigate() {
        int from = getArguments().getInt("ORDER_CREATE_FROM");
        if (from == 3) {
            getNavController().popBackStack(R.id.product_detail_fragment, false);
        } else if (from == 5) {
            // The cart's saved-state flag is set before the pop so the cart sees it when it
            // resumes. getBackStackEntry throws if the cart is not on the back stack.
            getNavController().getBackStackEntry(R.id.shopping_cart_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            getNavController().popBackStack(R.id.shopping_cart_fragment, false);
        } else if (from == 2) {
            getNavController().popBackStack(R.id.order_physical_detail_fragment, false);
        } else if (from == 4) {
            getNavController().popBackStack(R.id.order_physical_view_pager_fragment, false);
        } else {
            getNavController().popBackStack(R.id.home_view_pager_fragment, false);
        }
    }

}
