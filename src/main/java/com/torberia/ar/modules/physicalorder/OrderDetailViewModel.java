/*
 * Backs the order detail screen for one order. After setOrderId and loadSpec, specResult yields an
 * OrderSpecWrap. The caller passes it to bindOrder, which builds orderItems, stores orderDetail
 * and sets the action and status texts that notify data-bound buttons. Index 0 of orderItems is
 * always an OrderStateVO, and updateState and applyState depend on that layout. Unpaid orders
 * (state 1) start a per-second countdown: it posts 1 to stateLiveData on each tick, and on expiry
 * applyState(-2) inserts a state description row and -2 is posted. Five trigger/result pairs route
 * user actions to OrderRepository calls through switchMap; the refund, after-sale and logistics
 * calls read orderDetail, so bindOrder must run first.
 */
package com.torberia.ar.modules.physicalorder;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderPhysicalDetail;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.DateUtils;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;
import com.torberia.ar.modules.physicalorder.vo.OrderLogisticsVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.modules.physicalorder.vo.OrderStateVO;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;
import com.torberia.ar.vo.BaseVO;

import app.state.ObservableViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetailViewModel extends ObservableViewModel {

    private OrderPhysicalDetail orderDetail;
    private OrderRepository orderRepository;

    /**
     * The int is passed to fetchReasonsByType, and the resulting string list is exposed as
     * logisticsTraces.
     */
    private MutableLiveData<Integer> stateTrigger = new MutableLiveData<>();
    /**
     * Receives 1 on every countdown tick and -2 once an unpaid order expires.
     */
    private MutableLiveData<Integer> stateLiveData;
    private LiveData<ResourceData<ArrayList<String>>> logisticsTraces = Transformations.switchMap
            (stateTrigger, this::fetchLogisticsTraces);

    private MutableLiveData<Long> specTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<OrderSpecWrap>> specResult = Transformations.switchMap
            (specTrigger, this::fetchSpecWrap);

    /**
     * The reason text goes to resubmitRefund with the bound order's id and two null arguments.
     */
    private MutableLiveData<String> refundReasonTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Integer>> refundStatusResult = Transformations.switchMap
            (refundReasonTrigger, this::fetchRefundStatus);

    /**
     * The string goes to fetchOrderResult along with the bound order's id.
     */
    private MutableLiveData<String> afterSaleTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Long>> afterSaleResult = Transformations.switchMap(afterSaleTrigger,
            this::fetchAfterSaleStatus);

    /**
     * The pushed value is ignored; fetchLogisticsTrace calls fetchOrderDeadline for the bound
     * order's id.
     */
    private MutableLiveData<Long> logisticsTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Long>> logisticsResult = Transformations.switchMap(logisticsTrigger,
            this::fetchLogisticsTrace);

    private List<OrderBaseVO> orderItems;

    private String actionText;

    private String statusText;

    private long orderId;

    private OrderSpecWrap specWrap;

    /**
     * The running countdown subscription, disposed by markCancelled before a new one starts.
     */
    private Disposable countdown;

    public OrderDetailViewModel() {
        this.orderRepository = new OrderRepository();
        stateLiveData = new MutableLiveData<>();
    }

    /**
     * Returns a row only for states 3, 4, 5 and 15; otherwise null. The order state set first is
     * overwritten with the logistics state.
     */
    private OrderLogisticsVO buildLogisticsVO(OrderPhysicalDetail orderDetail) {
        OrderLogisticsVO logisticsVO = new OrderLogisticsVO();
        logisticsVO.setVoId(orderDetail.getId());
        logisticsVO.setState(orderDetail.getState());
        logisticsVO.setViewType(R.layout.item_order_logistics);

        switch (orderDetail.getState()) {
            case 3:
            case 4:
            case 5:
            case 15:
                logisticsVO.setLogisticsContext(orderDetail.getLogisticsContent());
                logisticsVO.setLogisticsTime(orderDetail.getLogisticsTime());
                logisticsVO.setState(orderDetail.getLogisticsState());
                return logisticsVO;
            default:
                return null;
        }
    }

    /**
     * Returns a description row for states -2, -1, 6 to 11, 20 and 30; otherwise null. This list
     * does not overlap the one in buildLogisticsVO, so bindOrder adds at most one of the two rows.
     */
    private OrderBaseVO buildStateVO(int state) {
        OrderBaseVO orderVO = new OrderBaseVO();
        orderVO.setState(state);
        orderVO.setViewType(R.layout.item_order_state_desc);
        switch (state) {
            case -2:
            case -1:
            case 20:
            case 30:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return orderVO;
            default:
                return null;
        }
    }

    /**
     * The tick value is unused; posting 1 each second lets observers react to every passing
     * second.
     */
    private void onCountdownTick(Long tick) {
        stateLiveData.setValue(1);
    }

    /**
     * Runs on the main thread because the chain observes on AndroidSchedulers.mainThread, which
     * setValue needs.
     */
    private void onCountdownEnd() {
        applyState(-2);
        stateLiveData.setValue(-2);
    }

    private LiveData fetchLogisticsTraces(Integer state) {
        return orderRepository.fetchReasonsByType(state);
    }

    private LiveData fetchSpecWrap(Long id) {
        return orderRepository.fetchOrderSpec(id);
    }

    private LiveData fetchRefundStatus(String refundRemark) {
        return orderRepository.resubmitRefund(orderDetail.getId(), refundRemark, null, null);
    }

    private LiveData fetchAfterSaleStatus(String afterSaleRemark) {
        return orderRepository.fetchOrderResult(orderDetail.getId(), afterSaleRemark);
    }

    private LiveData fetchLogisticsTrace(Long trigger) {
        return orderRepository.fetchOrderDeadline(orderDetail.getId());
    }

    @Bindable
    public String getActionText() {
        return actionText;
    }

    /**
     * Requests the spec wrap for the id given to setOrderId.
     */
    public void loadSpec() {
        specTrigger.setValue(orderId);
    }

    public List<OrderBaseVO> getOrderItems() {
        return orderItems;
    }

    public OrderPhysicalDetail getOrderDetail() {
        return orderDetail;
    }

    public OrderSpecWrap getSpecWrap() {
        return specWrap;
    }

    public MutableLiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    public LiveData<ResourceData<OrderSpecWrap>> getSpecResult() {
        return specResult;
    }

    public LiveData<ResourceData<Long>> getAfterSaleResult() {
        return afterSaleResult;
    }

    public LiveData<ResourceData<Long>> getLogisticsResult() {
        return logisticsResult;
    }

    public LiveData<ResourceData<ArrayList<String>>> getLogisticsTraces() {
        return logisticsTraces;
    }

    public LiveData<ResourceData<Integer>> getRefundStatusResult() {
        return refundStatusResult;
    }

    @Bindable
    public String getStatusText() {
        return statusText;
    }

    /**
     * Must run before updateState, applyState, requestRefund, requestAfterSale or
     * requestLogistics, which read orderDetail or orderItems.
     */
    public void bindOrder(OrderSpecWrap specWrap) {
        this.specWrap = specWrap;
        this.orderDetail = specWrap.getOrder();

        List items = new ArrayList<>();
        DecimalFormat decimalFormat = DecimalFormatUtils.createDecimalFormat();
        SimpleDateFormat dateFormat = DateUtils.createDateFormat("yyyy-MM-dd HH:mm");

        OrderStateVO orderState = new OrderStateVO();
        orderState.setVoId(orderDetail.getId());
        orderState.setState(orderDetail.getState());
        orderState.setDispatchTime(orderDetail.getDispatchTime());
        orderState.setCreateTime(orderDetail.getCreateTime());

        BaseVO stateVO = buildStateVO(orderDetail.getState());
        OrderLogisticsVO logistics = buildLogisticsVO(orderDetail);
        // Uses the order id as voId and 0 as the address id.
        BaseVO orderAddress = OrderAddressVO.of(orderDetail.getId(), 0L, orderDetail.getUsername(),
                orderDetail.getTel(), orderDetail.getProvince(), orderDetail.getCity(), orderDetail.getDistrict(),
                orderDetail.getDetailAddress(), orderDetail.getShopName(), orderDetail.getShopAddress(), orderDetail.getDeliveryType());

        BaseVO dispatchType = OrderKeyValueVO.of(orderDetail.getId(), "配送方式", orderDetail.getDispatchType());

        BaseVO couponPrice = OrderKeyValueVO.of(orderDetail.getId(), "商城现金券",
                "-¥", decimalFormat.format(orderDetail.getCouponPrice()));

        BaseVO realPrice = OrderKeyValueVO.of(orderDetail.getId(), "实付", "¥",
                decimalFormat.format(orderDetail.getRealPrice()));
        realPrice.setBackground(R.drawable.corner_bottom_bg);

        // Built every time but added only when the note is non-empty.
        BaseVO buyerNoteVO = OrderTitleContentVO.of(orderDetail.getId(), "买家留言",
                orderDetail.getNote() + "\n");

        StringBuilder orderInfoStr = new StringBuilder();
        orderInfoStr.append("订单编号：")
                .append(orderDetail.getOrderNo())
                .append("\n");
        orderInfoStr.append("创建时间：")
                .append(dateFormat.format(orderDetail.getCreateTime()))
                .append("\n");
        // A pay or dispatch time of 0 or less leaves its line out. The dispatch line's label
        // depends on the delivery type, and any other type gets no line.
        if(orderDetail.getPayTime() > 0) {
            orderInfoStr.append("付款时间：")
                    .append(dateFormat.format(orderDetail.getPayTime()))
                    .append("\n");
        }
        if(orderDetail.getDispatchTime() > 0) {
            // 0 = delivery, 1 = self pickup
            if(orderDetail.getDeliveryType() == 0) {
                orderInfoStr.append("发货时间：")
                        .append(dateFormat.format(orderDetail.getDispatchTime()))
                        .append("\n");
            } else if(orderDetail.getDeliveryType() == 1) {
                orderInfoStr.append("自提时间：")
                        .append(dateFormat.format(orderDetail.getDispatchTime()))
                        .append("\n");
            }
        }
        BaseVO orderInfoVO = OrderTitleContentVO.of(orderDetail.getId(), "订单信息",
                orderInfoStr.toString());

        // Header choice: a state row pairs with the address as a top and bottom card. With neither
        // row, the address stands alone with its own background; with only logistics, the
        // logistics row precedes the address.
        items.add(orderState);
        if(stateVO != null) {
            items.add(stateVO);
            stateVO.setBackground(R.drawable.corner_top_bg);
            orderAddress.setBackground(R.drawable.corner_bottom_bg);
        } else if(logistics == null) {
            orderAddress.setBackground(R.drawable.shopping_cart_bg);
        } else {
            items.add(logistics);
            orderAddress.setBackground(R.drawable.corner_bottom_bg);
        }

        items.add(orderAddress);

        List<OrderSpecVO> specs = specWrap.getSpec();
        if(ListUtils.isNotEmpty(specs)) {
            for(int i = 0; i < specs.size(); i++) {
                OrderSpecVO spec = specs.get(i);
                spec.setVoId(orderDetail.getId());
                // Only the first spec gets the top-rounded background; 0 leaves the rest without
                // one.
                spec.setBackground(i == 0 ? R.drawable.corner_top_bg : 0);
                spec.setFormatPrice(decimalFormat.format(spec.getPrice()));
            }
            items.addAll(specs);
        }
        items.add(dispatchType);
        items.add(couponPrice);
        items.add(realPrice);
        if(!TextUtils.isEmpty(orderDetail.getNote())) {
            items.add(buyerNoteVO);
        }
        items.add(orderInfoVO);

        setActionText(actionTextForState(orderDetail.getState()));
        setStatusText(statusTextForState(orderDetail.getState()));

        orderItems = items;

        // The countdown is measured from the creation time, not from when the screen opened.
        if(this.orderDetail.getState() == 1) {
            startCountdown(orderDetail.getCreateTime());
        }
    }

    /**
     * Updates the header and button texts in place without adding or removing rows, unlike
     * applyState.
     */
    public void updateState(int state) {
        getOrderDetail().setState(state);
        setActionText(actionTextForState(state));
        setStatusText(statusTextForState(state));

        OrderStateVO stateVO = (OrderStateVO) orderItems.get(0);

        stateVO.setState(state);
    }

    /**
     * Example: created 10 minutes ago gives t of 1,200,000 ms and p of 1200. intervalRange then
     * emits 1201 ticks, the first at once and the last after 1200 s, and completes into
     * onCountdownEnd. A negative t expires the order at once on the calling thread.
     */
    public void startCountdown(long s) {
        // Unpaid orders expire 30 minutes after creation
        long t = s + 1000 * 60 * 30 - System.currentTimeMillis();
        long p = t / 1000;

        if(t < 0) {
            applyState(-2);
            stateLiveData.setValue(-2);
        } else {
            // Registered through addDisposable so the timer is tied to this ViewModel rather than
            // left running on its own; a reload replaces the running one.
            markCancelled();
            countdown = Flowable.intervalRange(1, 1 + p, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onCountdownTick)
                    .doOnComplete(this::onCountdownEnd)
                    .subscribe();
            addDisposable(countdown);
        }
    }

    /** Stops the payment countdown, so a cancelled order is not cancelled again when it ends. */
    public void markCancelled() {
        // The null check covers calls made before any countdown started.
        if (countdown != null) {
            countdown.dispose();
        }
    }

    @Bindable
    public boolean isRefundApplying() {
        // True only for status text from states 2 and 12.
        return "申请退款".equals(statusText);
    }

    public void requestRefund(String reason) {
        refundReasonTrigger.setValue(reason);
    }

    public void setStateTrigger(int i) {
        stateTrigger.setValue(i);
    }

    /**
     * Notifies BR.leftButton, not an actionText property, so views bound to leftButton re-read
     * their state.
     */
    public void setActionText(String actionText) {
        this.actionText = actionText;
        notifyProperty(BR.leftButton);
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Notifies both rightButton and pendingDeliver, which presumably derive from statusText.
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        notifyProperty(BR.rightButton);
        notifyProperty(BR.pendingDeliver);
    }

    /**
     * Example for an unpaid order: index 1 is the address. The address's state is incremented and
     * it gets the bottom background, then a new row with voId 99 is inserted at index 1. The state
     * must be one for which buildStateVO returns a row, as -2 is.
     */
    public void applyState(int state) {
        OrderStateVO stateVO = (OrderStateVO) orderItems.get(0);
        stateVO.setState(state);

        OrderBaseVO baseVO = orderItems.get(1);
        baseVO.setState(baseVO.getState() + 1);
        baseVO.setBackground(R.drawable.corner_bottom_bg);

        OrderBaseVO orderVO = buildStateVO(state);
        orderVO.setBackground(R.drawable.corner_top_bg);
        orderVO.setVoId(99L);
        orderItems.add(1, orderVO);

        this.orderDetail.setState(state);
        setActionText(actionTextForState(state));
        setStatusText(statusTextForState(state));
    }

    public void requestAfterSale(String types) {
        afterSaleTrigger.setValue(types);
    }

    public void requestLogistics() {
        logisticsTrigger.setValue(orderDetail.getId());
    }

    /**
     * State 1 gives the cancel label, states 3 to 5 the logistics label; any other state yields
     * null.
     */
    public String actionTextForState(int state) {
        String actionText = null;
        switch (state) {
            case 1:
                actionText = "取消订单";
                break;
            case 3:
            case 4:
            case 5:
                actionText = "查看物流";
                break;
        }

        return actionText;
    }

    /**
     * Maps each listed state to a button label; unlisted states such as -2 or 6 yield null, which
     * also makes isRefundApplying false.
     */
    public String statusTextForState(int state) {
        String statusText = null;
        switch (state) {
            case 2:
            case 12:
                statusText = "申请退款";
                break;
            case 3:
                statusText = "确认收货";
                break;
            case 4:
            case 5:
            case 13:
                statusText = "申请售后";
                break;
            case 7:
                statusText = "上传快递单";
                break;
            case 8:
                statusText = "修改快递信息";
                break;
            case 9:
            case 10:
            case 11:
                statusText = "重新申请";
                break;
            case 1:
                statusText = "立即支付";
                break;
        }

        return statusText;
    }
}
