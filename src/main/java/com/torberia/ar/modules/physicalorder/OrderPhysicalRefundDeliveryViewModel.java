/*
 * Collects return shipping details for a refund order and submits them. Three LiveData results are
 * each a switchMap over a trigger: orderId fetches the order spec, detailTrigger submits the
 * express number, and loadTrigger fetches reasons. The fetched OrderSpecWrap has to be passed back
 * to buildOrderItems, which fills order and delivery. loadDetail and fetchDelivery read those two
 * fields, so they can only run after it. Title and ready changes reach data binding through
 * notifyProperty.
 */
package com.torberia.ar.modules.physicalorder;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.OrderPhysicalDetail;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.physicalorder.vo.DeliveryVO;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

import app.state.ObservableViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderPhysicalRefundDeliveryViewModel extends ObservableViewModel {

    /**
     * Rows in display order: header, specs, then the delivery form. Null until buildOrderItems
     * runs.
     */
    private List<OrderBaseVO> orderItems;

    private OrderRepository repository;

    private OrderPhysicalDetail order;

    private MutableLiveData<Long> orderId = new MutableLiveData<>();

    private LiveData<ResourceData<OrderSpecWrap>> orderResult;

    private MutableLiveData<Long> detailTrigger;

    private LiveData<ResourceData<Integer>> submitResult;

    /**
     * Its Boolean value is ignored. Every setValue, including the one from the constructor, starts
     * a new fetch.
     */
    private MutableLiveData<Boolean> loadTrigger;

    private LiveData<ResourceData<List<String>>> imagesResult;

    private List<String> pictures;

    private DeliveryVO delivery;

    private boolean ready;

    private String title;

    public OrderPhysicalRefundDeliveryViewModel() {
        // switchMap calls the fetch function only while the result has an active observer. When a
        // new trigger value arrives, it drops the previous repository stream.
        orderResult = Transformations.switchMap(orderId, this::fetchOrder);
        detailTrigger = new MutableLiveData<>();
        submitResult = Transformations.switchMap(detailTrigger, this::fetchDelivery);
        loadTrigger = new MutableLiveData<>();
        imagesResult = Transformations.switchMap(loadTrigger, this::fetchPictures);
        repository = new OrderRepository();

        // Sets loadTrigger at construction. The fetch itself runs once the view observes
        // imagesResult.
        loadImages();
    }

    private LiveData fetchOrder(Long id) {
        return repository.fetchOrderSpec(id);
    }

    /**
     * Reads delivery at call time, so the submission carries whatever company and number the form
     * holds when loadDetail fires.
     */
    private LiveData fetchDelivery(Long id) {
        return repository.submitExpressNo(id, delivery.getCompany(), delivery.getContent());
    }

    private LiveData fetchPictures(Boolean trigger) {
        return repository.fetchReasons();
    }

    public LiveData<ResourceData<OrderSpecWrap>> getOrderResult() {
        return orderResult;
    }

    public LiveData<ResourceData<List<String>>> getImagesResult() {
        return imagesResult;
    }

    public LiveData<ResourceData<Integer>> getSubmitResult() {
        return submitResult;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Turns the fetched wrap into list rows and sets order, delivery, title and ready. Example:
     * with three specs the list holds five rows (header, three specs, delivery), and only the
     * third spec gets the rounded bottom background. With no specs it holds just the header and
     * delivery.
     */
    public void buildOrderItems(OrderSpecWrap orderSpecWrap) {
        List<OrderBaseVO> items = new ArrayList<>();
        this.order = orderSpecWrap.getOrder();
        List<OrderSpecVO> specs = orderSpecWrap.getSpec();
        for (int i = 0; i < specs.size(); i++) {
            OrderSpecVO spec = specs.get(i);
            spec.setVoId(order.getId());
            spec.setState(order.getState());
            spec.setFormatPrice(DecimalFormatUtils.createDecimalFormat().format(spec.getPrice()));
            if (i == specs.size() - 1)
                spec.setBackground(R.drawable.corner_bottom_bg);
        }

        OrderBaseVO header = OrderTitleContentVO.of(order.getId(), "退款商品", "");
        header.setState(order.getState());

        items.add(header);
        items.addAll(specs);

        delivery = new DeliveryVO();
        // State 8 prefills the form with the order's stored refund company and number and picks
        // the title "修改退货信息". Any other state leaves the form empty and uses "上传退货信息".
        if (order.getState() == 8) {
            delivery.setCompany(order.getRefundCompany());
            delivery.setContent(order.getRefundNum());
        }
        items.add(delivery);

        setTitle(order.getState() == 8 ? "修改退货信息" : "上传退货信息");

        this.orderItems = items;
        // Set after orderItems is assigned so bound views that read getOrderItems see the full
        // list.
        setReady(true);
    }

    @Bindable
    public boolean isReady() {
        return ready;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }


    public void setReady(boolean ready) {
        this.ready = ready;
        notifyProperty(BR.showFeedback);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyProperty(BR.title);
    }

    public void loadDetail() {
        // Needs buildOrderItems first, because order is null before it.
        detailTrigger.setValue(order.getId());
    }

    public List<String> getPictures() {
        return pictures;
    }

    public DeliveryVO getDelivery() {
        return delivery;
    }

    public void loadImages() {
        loadTrigger.setValue(true);
    }

    public void setOrderId(long orderId) {
        this.orderId.setValue(orderId);
    }

    public List<OrderBaseVO> getOrderItems() {
        return orderItems;
    }

    public OrderPhysicalDetail getOrder() {
        return order;
    }
}
