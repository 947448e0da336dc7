/*
 * Loads pages of physical orders and flattens each order into a header item, its spec items and a
 * handle item for one list. The items are kept both in a flat list and grouped by order id, so a
 * whole order can be removed or updated at once. requestPage pushes the shared PageModel through
 * switchMap to the repository together with the current orderStatus. The caller then passes the
 * response to handleOrderList, which appends the items or, on refresh, replaces the list. Two more
 * triggers fetch a count and a deadline for one order id, and startTick sets tickTrigger once a
 * second.
 */
package com.torberia.ar.modules.physicalorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.OrderPhysical;
import com.torberia.ar.modules.base.model.OrderPhysicalWrap;
import com.torberia.ar.modules.base.model.PageModel;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderHandleVO;
import com.torberia.ar.modules.physicalorder.vo.OrderHeaderVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import app.state.AppViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderListViewModel extends AppViewModel {

    /**
     * Maps an order id to the header, spec and handle items built for it in handleOrderList.
     * Entries are added or replaced there and not removed in this class.
     */
    private Map<Long,List<OrderBaseVO>> itemsByOrder;

    private MutableLiveData<PageModel> pageTrigger = new MutableLiveData<>();

    private MutableLiveData<Boolean> tickTrigger;

    private MutableLiveData<Long> countTrigger;
    private LiveData<ResourceData<Integer>> countData;
    private MutableLiveData<Long> orderNoTrigger;
    private LiveData<ResourceData<Long>> orderNoData;

    private LiveData<ResourceData<OrderPhysicalWrap>> orderListData;

    /**
     * The same instance is sent on every requestPage, so its page number and refresh flag must be
     * set before that call.
     */
    private PageModel pageModel;

    private List<OrderBaseVO> orderItems;

    private int orderStatus;
    private int tabPosition;

    private OrderRepository orderRepository;

    public OrderListViewModel() {
        orderListData = Transformations.switchMap(pageTrigger,this::fetchOrders);
        orderNoTrigger = new MutableLiveData<>();
        orderNoData = Transformations.switchMap(orderNoTrigger,this::fetchOrderNumber);
        countTrigger = new MutableLiveData<>();
        countData = Transformations.switchMap(countTrigger,this::fetchOrderCount);
        pageModel = new PageModel();
        orderItems = new ArrayList<>();
        itemsByOrder = new HashMap<>();
        orderRepository = new OrderRepository();
        tickTrigger = new MutableLiveData<>();
    }

    private LiveData fetchOrderCount(Long orderId) {
        return orderRepository.fetchOrderStatusCount(orderId);
    }

    private LiveData fetchOrders(PageModel pageModel) {
        // The page comes from the PageModel, but the status filter is read from the field when the
        // trigger fires, so setOrderStatus must come before requestPage.
        return orderRepository.fetchOrderPage(pageModel.getPage(),getOrderStatus());
    }

    private LiveData fetchOrderNumber(Long orderId) {
        return orderRepository.fetchOrderDeadline(orderId);
    }

    public void requestCount(long orderId) {
        countTrigger.setValue(orderId);
    }

    public void removeOrderItems(OrderBaseVO orderItem) {
        // Looking up by the item's order id returns that order's whole group. Removing any row,
        // for example the handle item of order 42, therefore drops order 42's header, specs and
        // handle together. If there is no group, nothing is removed.
        List<OrderBaseVO> sameOrderItems = itemsByOrder.get(orderItem.getVoId());
        if (ListUtils.isNotEmpty(sameOrderItems)) {
            orderItems.removeAll(sameOrderItems);
        }
    }

    public void setOrderItems(List<OrderBaseVO> orderItems) {
        this.orderItems = orderItems;
    }

    public void setTabPosition(int position) {
        this.tabPosition = position;
    }

    public void requestPage() {
        pageTrigger.setValue(pageModel);
    }

    public LiveData<ResourceData<OrderPhysicalWrap>> getOrderListData() {
        return orderListData;
    }

    public PageModel getPageModel() {
        return pageModel;
    }

    public List<OrderBaseVO> getOrderItems() {
        return orderItems;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public LiveData<ResourceData<Integer>> getCountData() {
        return countData;
    }

    public void startTick() {
        // interval(0, 1, SECONDS) emits at once and then every second until the disposable
        // registered with the view model is disposed. Each call starts another timer, and errors
        // are swallowed by the empty onError.
        Observable.interval(0,1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Long aLong) {
                tickTrigger.setValue(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void updateOrderState(OrderBaseVO orderItem) {
        for (OrderBaseVO dataItem : orderItems) {
            // Every item whose voId matches takes the new state, whether it is a header, spec or
            // handle item, because handleOrderList stamps all three with the order id.
            if (orderItem.getVoId() == dataItem.getVoId()) {
                dataItem.setState(orderItem.getState());
            }
        }
    }

    public void saveUnPayNum(int num) {
        // Writes the unpaid-order count under UN_PAY_NUM in the default MMKV store, so the value
        // outlives this view model.
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("UN_PAY_NUM",num);
        mmkv.commit();
    }

    public void requestOrderNo(long orderId) {
        orderNoTrigger.setValue(orderId);
    }

    public LiveData<ResourceData<Long>> getOrderNoData() {
        return orderNoData;
    }

    public void handleOrderList(OrderPhysicalWrap orderPhysicalWrap) {
        // The unpaid count is saved on every page that is handled, not only the first.
        int unPayNum = orderPhysicalWrap.getUnPayNum();
        this.saveUnPayNum(unPayNum);
        List<OrderPhysical> orderPhysicalList = orderPhysicalWrap.getOrderList();

        List<OrderBaseVO> dataItems = new ArrayList<>();

        // One formatter serves every spec price on this page.
        DecimalFormat decimalFormat = DecimalFormatUtils.createDecimalFormat();
        for (OrderPhysical orderPhysical : orderPhysicalList) {
            List<OrderBaseVO> orderItemItems = new ArrayList<>();

            OrderHeaderVO orderHeaderVO = new OrderHeaderVO();
            orderHeaderVO.setCreateTime(orderPhysical.getCreateTime());
            orderHeaderVO.setVoId(orderPhysical.getId());
            orderHeaderVO.setState(orderPhysical.getState());
            orderItemItems.add(orderHeaderVO);

            List<OrderSpecVO> orderSpecVOS = orderPhysical.getSpecList();
            // Each spec gets its formatted price and its parent order's id, which links it to the
            // other rows of that order for removeOrderItems and updateOrderState.
            for (OrderSpecVO orderSpecVO : orderSpecVOS) {
                orderSpecVO.setFormatPrice(decimalFormat.format(orderSpecVO.getPrice()));
                orderSpecVO.setVoId(orderPhysical.getId());
            }
            orderItemItems.addAll(orderPhysical.getSpecList());

            OrderHandleVO orderHandleVO = new OrderHandleVO();
            orderHandleVO.setCouponPrice(orderPhysical.getCouponPrice());
            orderHandleVO.setRealPrice(orderPhysical.getRealPrice());
            orderHandleVO.setTotalPrice(orderPhysical.getTotalPrice());
            orderHandleVO.setVoId(orderPhysical.getId());
            orderHandleVO.setState(orderPhysical.getState());
            orderHandleVO.setCreateTime(orderPhysical.getCreateTime());
            orderItemItems.add(orderHandleVO);

            // put replaces any earlier group for the same order id, for example when a page is
            // loaded again.
            itemsByOrder.put(orderPhysical.getId(),orderItemItems);

            dataItems.addAll(orderItemItems);
        }
        // On refresh the new items replace the list object; otherwise they are appended. For
        // example, a page of 3 orders with 2 specs each adds 3 × (1 + 2 + 1) = 12 items.
        if (pageModel.isRefresh()) {
            setOrderItems(dataItems);
        } else {
            orderItems.addAll(dataItems);
        }
    }
}
