/*
 * Holds the display state of one order's detail screen and derives labels, notes and refund flags
 * from an Order and its OrderService list. Two switchMap pipelines fetch data. requestOrderDetail
 * pushes orderId into one trigger to load the detail, and requestPayInfo pushes it into another to
 * call getPayInfo with the current payType. setOrder must run before setServices, because
 * setServices recomputes the account label, discount type, coupon label, price and both notes from
 * the order. Each update then signals its binding property through notifyProperty.
 */
package app.order.viewmodel;

import android.text.SpannableString;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.ObservableViewModel;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDetailViewModel extends ObservableViewModel {

    private OrderRepository repository;

    private Order order;
    private double price;
    /**
     * Chosen payment type. loadPayInfo reads it when the pay-info trigger fires, and
     * isRefundAllowed treats 0 as no refund.
     */
    private int payType;
    private String accountLabel;
    private int discountType;
    private SpannableString refundNote;
    private SpannableString paySuccessNote;
    private String couponLabel;
    private List<OrderService> services;
    private DecimalFormat priceFormat;
    /**
     * Set by setOrderId and pushed by both request methods; it stays 0 until set.
     */
    private long orderId;


    /**
     * Each value set here makes switchMap call loadOrderDetail and switch to that request's
     * LiveData, so an earlier request's results stop reaching observers. switchMap only subscribes
     * while its result is observed.
     */
    private MutableLiveData<Long> orderIdTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<OrderDetailWrap>> orderDetailLive = Transformations.switchMap(orderIdTrigger,
            this::loadOrderDetail);
    /**
     * loadPayInfo reads payType at the moment this trigger fires, so selectPayType must run before
     * requestPayInfo for the chosen type to be sent.
     */
    private MutableLiveData<Long> refreshTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<String>> payInfoLive = Transformations.switchMap(refreshTrigger,
            this::loadPayInfo);

    public OrderDetailViewModel() {
        repository = new OrderRepository();
        priceFormat = DecimalFormatUtils.createDecimalFormat();
    }

    private LiveData loadOrderDetail(Long orderId) {
        return repository.getOrderDetail(orderId, false);
    }

    private LiveData loadPayInfo(Long orderId) {
        return repository.getPayInfo(orderId, payType);
    }

    /**
     * Must follow setOrderId, and like any MutableLiveData.setValue it has to run on the main
     * thread.
     */
    public void requestOrderDetail() {
        orderIdTrigger.setValue(orderId);
    }

    @Bindable
    public String getAccountLabel() {
        return accountLabel;
    }

    @Bindable
    public String getPriceText() {
        return priceFormat.format(price);
    }

    @Bindable
    public int getPayType() {
        return payType;
    }

    @Bindable
    public SpannableString getRefundTimeHint() {
        // Builds a new span on each call and colors the given substring inside the full text.
        SpanTextBuilder builder = new SpanTextBuilder("1-3个工作日内到账");
        builder.highlight(R.color.color_14A767, "1-3个工作日");
        return builder.build();
    }


    @Bindable
    public SpannableString getRefundRulesText() {
        SpanTextBuilder builder = new SpanTextBuilder("退款申请一经提交后不可撤销\n申请退款后，商家将在72小时内审核，如超时未审核将自动退款给您。");
        builder.highlight(R.color.color_14A767, "72小时");
        return builder.build();
    }

    @Bindable
    public SpannableString getRefundNote() {
        return refundNote;
    }

    @Bindable
    public SpannableString getPaySuccessNote() {
        return paySuccessNote;
    }

    /**
     * Returns false with no services or a payType of 0; otherwise it is true only while the
     * current time is before getRefundDeadline. Checking services first keeps getRefundDeadline
     * from reading a null first service.
     */
    @Bindable
    public boolean isRefundAllowed() {
        if (ListUtils.isEmpty(services)) {
            return false;
        }
        if (payType == 0) {
            return false;
        }
        return getRefundDeadline() > System.currentTimeMillis();
    }

    /**
     * Subtracts the order's refund time, counted in minutes, from the first service's begin time:
     * with begin time T and a refund time of 30, the deadline is T minus 1,800,000 ms. Needs a set
     * order and a non-empty service list.
     */
    @Bindable
    public long getRefundDeadline() {
        return getFirstService().getBeginTime() - order.getRefundTime() * 60 * 1000;
    }

    /**
     * Same time test as isRefundAllowed but without the payType check.
     */
    @Bindable
    public boolean isRefundWindowOpen() {
        if (ListUtils.isEmpty(services)) {
            return false;
        }
        return getRefundDeadline() > System.currentTimeMillis();
    }

    public LiveData<ResourceData<OrderDetailWrap>> getOrderDetailLive() {
        return orderDetailLive;
    }

    public LiveData<ResourceData<String>> getPayInfoLive() {
        return payInfoLive;
    }

    /**
     * Returns null for a null or empty list, so callers check before dereferencing.
     */
    @Bindable
    public OrderService getFirstService() {
        if (ListUtils.isEmpty(services)) {
            return null;
        }
        return services.get(0);
    }

    /**
     * For a zero-price order the label follows the first service's coupon type 1 or 2; any other
     * type, or no service, leaves the previous label in place. Otherwise the label is the
     * formatted discount price with a unit suffix.
     */
    public void updateCouponLabel() {
        if (order.getPrice() == 0) {
            OrderService service = getFirstService();
            if (service != null && service.getCouponType() == 1) {
                couponLabel = "免单券";
            } else if (service != null && service.getCouponType() == 2) {
                couponLabel = "服务次卡";
            }
        } else {
            couponLabel = String.format("%s元", priceFormat.format(order.getDiscountPrice()));
        }

        notifyProperty(BR.coupon);
    }

    /**
     * Zero-price orders get type 2, all others type 1.
     */
    public void updateDiscountType() {
        if (order.getPrice() == 0) {
            discountType = 2;
        } else {
            discountType = 1;
        }
        notifyProperty(BR.couponType);
    }

    public void setOrder(Order order) {
        this.order = order;
        notifyProperty(BR.order);
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Zero price gives the card-account label. Pay type 1 or 3, or pay type 2, gives that single
     * payment account when the discount is 0, and the card account plus that account otherwise. A
     * nonzero price with any other pay type leaves the label unchanged.
     */
    public void updateAccountLabel() {
        if (order.getPrice() == 0) {
            accountLabel = "卡券账户";
        } else if (order.getPayType() == 1 || order.getPayType() == 3) {
            if (order.getDiscountPrice() == 0) {
                accountLabel = "微信支付账户";
            } else {
                accountLabel = "卡券账户、微信支付账户";
            }
        } else if (order.getPayType() == 2) {
            if (order.getDiscountPrice() == 0) {
                accountLabel = "支付宝账户";
            } else {
                accountLabel = "卡券账户、支付宝账户";
            }
        }
        notifyProperty(BR.payTypeName);
    }

    public void setPrice(double price) {
        this.price = price;
        notifyProperty(BR.price);
    }

    /**
     * Renotifies the refund flag as well, because isRefundAllowed depends on payType.
     */
    public void setPayType(int payType) {
        this.payType = payType;

        notifyProperty(BR.reason);
        notifyProperty(BR.refundEnable);
    }

    /**
     * Skipped without services, since the deadline needs a first service. The deadline text from
     * the order_refund_time resource is embedded in the note and highlighted.
     */
    public void updateRefundNote() {
        if (getFirstService() == null) {
            return;
        }
        String timeStr = ContextHolder.getContext().getString(R.string.order_refund_time, getRefundDeadline());
        String str = String.format("预约服务时间%s可随时退订，逾期不可退款，请及时到店家消费。", timeStr);
        SpanTextBuilder builder = new SpanTextBuilder(str);
        builder.highlight(R.color.color_14A767, timeStr);
        refundNote = builder.build();

        notifyProperty(BR.refundDesc3);
    }

    /**
     * Reads accountLabel, so updateAccountLabel must run first, as it does in setServices. The app
     * name is highlighted with the extra flag, and the account label is highlighted without it.
     */
    public void updatePaySuccessNote() {
        String appName = getPayAppName();

        String str = String.format("已成功入账至您的 %s 内。您可以打开 %s 核实。",
                accountLabel,
                appName);
        SpanTextBuilder builder = new SpanTextBuilder(str);
        builder.highlight(R.color.color_F39500, accountLabel);
        builder.highlightWithFlag(true, R.color.color_F39500, appName);

        paySuccessNote = builder.build();

        notifyProperty(BR.refundDesc4);
    }

    /**
     * Notifies every property that depends on services, then recomputes the derived values. The
     * account label comes before the pay-success note that embeds it, and the order must already
     * be set.
     */
    public void setServices(List<OrderService> services) {
        this.services = services;
        notifyProperty(BR.service);
        notifyProperty(BR.refundTime);
        notifyProperty(BR.refundEnable);
        notifyProperty(BR.refundTips);
        notifyProperty(BR.refundTimeValue);
        notifyProperty(BR.orderAmount);

        updateAccountLabel();
        updateDiscountType();
        updateCouponLabel();
        // Copies the order's price into price so getPriceText shows it.
        setPrice(order.getPrice());
        updateRefundNote();
        updatePaySuccessNote();
    }

    public void requestPayInfo() {
        refreshTrigger.setValue(orderId);
    }

    public void selectPayType(int payType) {
        setPayType(payType);
    }

    /**
     * Starts from a generic default. Zero price gives the card section name. Pay type 1 or 3, or
     * pay type 2, names that payment app only when the discount is 0 and otherwise keeps the
     * default. Any other pay type yields an empty name.
     */
    public String getPayAppName() {
        String name = "相应APP";

        if (order.getPrice() == 0) {
            name = "我的-卡券";
        } else if (order.getPayType() == 1 || order.getPayType() == 3) {
            if (order.getDiscountPrice() == 0) {
                name = "微信支付";
            }
        } else if (order.getPayType() == 2) {
            if (order.getDiscountPrice() == 0) {
                name = "支付宝";
            }
        } else {
            name = "";
        }

        return name;
    }


    @Bindable
    public String getCouponLabel() {
        return couponLabel;
    }

    @Bindable
    public int getDiscountType() {
        return discountType;
    }

    @Bindable
    public Order getOrder() {
        return order;
    }

    /**
     * Formats 0 while no order has been set.
     */
    @Bindable
    public String getOrderPriceText() {
        return priceFormat.format(order == null ? 0 : order.getPrice());
    }
}
