/*
 * Holds paged order-list state for one tab. getServerOrder fetches the page that pageModel points
 * to for the current cate and type, then either replaces or extends orderList. It also updates the
 * unpaid badge and reports the outcome through numbered BaseEvents. intervalRange runs a
 * one-second ticker that posts true on the main thread, and getPendingNum counts pending-payment
 * orders in the loaded list.
 */
package com.torberia.ar.modules.order;

import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderWrap;
import com.torberia.ar.modules.base.model.PageModel;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.event.base.BaseEvent;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;
import com.torberia.ar.modules.shop.constant.OrderState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderViewModel extends BaseViewModel {
    PageModel pageModel;
    List<Order> orderList;
    OrderRepository orderRepository;
    MutableLiveData<Boolean> intervalRange;
    MutableLiveData<Integer> badge;

    int tabId;

    /**
     * cate and type are sent with every getServerOrder call, so set them before the first fetch.
     */
    int cate;

    int type;

    public OrderViewModel() {
        super();
        pageModel = new PageModel();
        orderList = new ArrayList<>();
        orderRepository = new OrderRepository(this);
        intervalRange = new MutableLiveData<>();
        badge = new MutableLiveData<>();
    }

    /**
     * Each call loads the next page; reset pageModel to its first page to reload from the start.
     */
    public void getServerOrder() {
        orderRepository.getServerOrder(getCate(), getType(), pageModel.getPage(), new RequestMultiplyCallback<OrderWrap>() {
            @Override
            public void onSuccess(OrderWrap value) {
                // The unpaid count comes from the server response, not from counting the loaded
                // list as getPendingNum does.
                badge.setValue(value.getUnPayNum());

                if (pageModel.firstPage()) {
                    // Replaces the list reference, so code still holding the list from an earlier
                    // getOrderList call does not see the new first page.
                    setOrderList(value.getOrderList());
                    // Event 2 follows a first-page load, 3 an appended page and 4 a failure.
                    getEvent().setValue(new BaseEvent(2));
                } else {
                    orderList.addAll(value.getOrderList());
                    getEvent().setValue(new BaseEvent(3));
                }
                // The page advances only on success, so after a failure the next call asks for the
                // same page again.
                pageModel.increase();
            }

            @Override
            public void onFail(BaseException exception) {
                getEvent().setValue(new BaseEvent(4));
            }
        });
    }

    public void intervalRange() {
        // Emits at once and then every second without end; the ticks are moved to the main thread
        // so LiveData.setValue is legal.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable; without that, nothing here
                        // ever stops the ticker.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        intervalRange.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public MutableLiveData<Integer> getBadge() {
        return badge;
    }

    public void setBadge(MutableLiveData<Integer> badge) {
        this.badge = badge;
    }

    public PageModel getPageModel() {
        return pageModel;
    }

    public void setPageModel(PageModel pageModel) {
        this.pageModel = pageModel;
    }

    public MutableLiveData<Boolean> getIntervalRange() {
        return intervalRange;
    }

    public void setIntervalRange(MutableLiveData<Boolean> intervalRange) {
        this.intervalRange = intervalRange;
    }

    /**
     * Compares each order's state against the pending_pay type; it returns 0 when
     * ListUtils.isNotEmpty reports false.
     */
    public int getPendingNum() {
        if (ListUtils.isNotEmpty(orderList)) {
            int num = 0;
            for (Order order : orderList) {
                if (order.getState() == OrderState.pending_pay.getType()) {
                    num++;
                }
            }
            return num;
        } else {
            return 0;
        }
    }
}
