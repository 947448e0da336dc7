/*
 * Backs a refund screen for one order: the caller sets the order id, getOrderDetail loads the
 * order and its booked services, and applyOrderRefund submits the chosen reason. Loaded data goes
 * into fields whose setters fire data-binding change notifications, so bound views re-read the
 * getters. The refund deadline is the first service's begin time minus the order's refund window.
 * That deadline drives the enable flag, the tips flag and the third description text. A successful
 * refund is reported through the orderHandler LiveData.
 */
package com.torberia.ar.modules.order;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.XSpannableString;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class OrderRefundViewModel extends ObservableViewModel {

    /**
     * Built with this view model passed in, so its requests run through BaseRepository on this
     * view model's behalf.
     */
    OrderRepository orderRepository;

    /**
     * Set to true only after applyOrderRefund succeeds; nothing here ever sets it to false.
     */
    MutableLiveData<Boolean> orderHandler;

    /**
     * Must be set through setOrderId before getOrderDetail or applyOrderRefund, since both send it
     * unchanged; getOrderDetail also stamps it onto the parsed order.
     */
    long orderId;

    /**
     * A value of 0 means no reason is chosen, which keeps getRefundEnable false.
     */
    int reason;

    Order order;

    /**
     * Only the first element feeds the refund deadline in getRefundTimeValue.
     */
    List<OrderService> service;

    DecimalFormat df = DecimalFormatUtils.createDecimalFormat();

    public OrderRefundViewModel() {
        orderRepository = new OrderRepository(this);
        orderHandler = new MutableLiveData<>();
    }

    /**
     * Uses the non-old detail endpoint and fills order first, then service, from the response map;
     * a missing key leaves the matching field as it was.
     */
    public void getOrderDetail() {
        orderRepository.getOrderDetail(orderId, false, new RequestCallback<Map>() {
            @Override
            public void onSuccess(Map value) {
                if (value == null) {
                    return;
                }

                if (value.containsKey("order")) {
                    Order order = JsonObjectToJavaBean.convertMap((Map) value.get("order"), Order.class);
                    // A failed conversion returns here, so a service list in the same response is
                    // skipped as well.
                    if (order == null) {
                        return;
                    }
                    order.setId(orderId);
                    setOrder(order);
                }

                if (value.containsKey("service")) {
                    List serviceList = (List) value.get("service");
                    if (serviceList == null) {
                        return;
                    }

                    List<OrderService> service = JsonObjectToJavaBean.convertMap(serviceList, new TypeToken<List<OrderService>>(){}.getType());
                    // Here order is the view model's field, not the block-local one above, so it
                    // holds this response's order only when the order block ran first; this is why
                    // the order block comes before this one.
                    for (OrderService orderService : service){
                        orderService.setSpacing(order.getSpacing());
                    }
                    setService(service);
                }
            }
        });
    }

    public void applyOrderRefund() {
        orderRepository.applyOrderRefund(orderId, reason, new RequestCallback<String>() {
            @Override
            public void onSuccess(String value) {
                // Posts through setValue, which requires this callback to run on the main thread.
                orderHandler.setValue(true);
            }
        });
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Bindable
    public int getReason() {
        return reason;
    }

    // raw data-binding BR ids of the dependent bindable properties
    public void setReason(int reason) {
        this.reason = reason;
        notifyPropertyChanged(BR.gold);
        notifyPropertyChanged(BR.image);
    }

    public void chooseReason(int reason) {
        setReason(reason);
    }


    @Bindable
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
        notifyPropertyChanged(BR.desc);
        notifyPropertyChanged(BR.delete);
        notifyPropertyChanged(BR.id);
        notifyPropertyChanged(BR.idCard);
    }

    @Bindable
    public List<OrderService> getService() {
        return service;
    }

    public void setService(List<OrderService> service) {
        this.service = service;
        notifyPropertyChanged(BR.minute);

        notifyPropertyChanged(BR.img);
        notifyPropertyChanged(BR.image);
        notifyPropertyChanged(BR.intervalTime);
        notifyPropertyChanged(BR.index);
        notifyPropertyChanged(BR.id);
        notifyPropertyChanged(BR.idCard);
    }

    /**
     * True only when services are loaded, a reason is chosen and the refund deadline is still in
     * the future.
     */
    @Bindable
    public boolean getRefundEnable() {
        if (service == null) {
            return false;
        }
        if (reason == 0) {
            return false;
        }
        // For an empty service list getRefundTimeValue returns 0, which is always in the past, so
        // the result is false.
        if (getRefundTimeValue() <= System.currentTimeMillis()) {
            return false;
        }
        return true;
    }

    /**
     * Same checks as getRefundEnable, but without the reason check, so tips show before a reason
     * is picked.
     */
    @Bindable
    public boolean getRefundTips() {
        if (service == null) {
            return false;
        }

        if (getRefundTimeValue() <= System.currentTimeMillis()) {
            return false;
        }
        return true;
    }

    @Bindable
    public long getRefundTimeValue() {
        if (service == null || service.isEmpty()) {
            return 0;
        }
        // The refund window is taken as minutes: a refundTime of 30 moves the deadline back by
        // 30*60*1000 = 1,800,000 ms from the first service's begin time.
        return service.get(0).getBeginTime() - order.getRefundTime()*60*1000;
    }

    @Bindable
    public SpannableString getRefundDesc1() {
        String desc1 = "1-3个工作日内到账";
        // Colours only the first occurrence of the given substring, the "1-3" working-day span.
        SpannableString spannableString = new XSpannableString(desc1)
                .changeStrColor(R.color.color_1890FF, "1-3个工作日");
        return spannableString;
    }

    @Bindable
    public SpannableString getRefundDesc2() {
        String desc2 = "退款申请一经提交后不可撤销\n申请退款后，商家将在72小时内审核，如超时未审核将自动退款给您。";
        // Colours the "72" hour span inside the fixed notice.
        SpannableString spannableString = new XSpannableString(desc2)
                .changeStrColor(R.color.color_1890FF, "72小时");
        return spannableString;
    }

    @Bindable
    public SpannableString getRefundDesc3() {
        XLog.d("xxx"+getRefundTimeValue());
        // The deadline in milliseconds is the argument to the order_refund_time string resource,
        // and the resulting text is coloured wherever it occurs in the sentence.
        String time = ContextHolder.getContext().getString(R.string.order_refund_time, getRefundTimeValue());
        String desc3 = String.format("预约服务时间%s可随时退订，逾期不可退款，请及时到店家消费。", time);
        SpannableString spannableString = new XSpannableString(desc3)
                .changeStrColor(R.color.color_1890FF, time);
        return spannableString;
    }

    @Bindable
    public SpannableString getRefundDesc4() {
        // Returns null until the order has loaded.
        if (order == null) {
            return null;
        }
        String desc4 = String.format("已成功入账至您的 %s 内。您可以打开 %s 核实。", order.getPayTypeName(), order.getPayTypeName2());
        SpannableString msp = new SpannableString(desc4);
        // The fixed prefix before the first %s is 8 characters plus a space, so the first name
        // starts at index 9; a 4-character pay type name is coloured over 9 to 13.
        msp.setSpan(new ForegroundColorSpan(ContextHolder.getContext().getResources().getColor(R.color.color_F39500)), 9, 9+order.getPayTypeName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts after the formatted prefix: 9 characters, plus the first name,
        // plus the 9 characters between the two names. With a 4-character first name it starts at
        // 22 and runs for the length of getPayTypeName2.
        msp.setSpan(new ForegroundColorSpan(ContextHolder.getContext().getResources().getColor(R.color.color_F39500)), String.format("已成功入账至您的 %s 内。您可以打开 ", order.getPayTypeName()).length(), String.format("已成功入账至您的 %s 内。您可以打开 ", order.getPayTypeName()).length() + order.getPayTypeName2().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    public MutableLiveData<Boolean> getOrderHandler() {
        return orderHandler;
    }

    public void setOrderHandler(MutableLiveData<Boolean> orderHandler) {
        this.orderHandler = orderHandler;
    }

    @Bindable
    public String getOrderAmount() {
        // Formats through the shared DecimalFormat; with no order loaded, 0.0 is formatted.
        return df.format(order == null ? 0.0 : order.getPrice());
    }
}
