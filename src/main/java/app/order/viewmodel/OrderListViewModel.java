/*
 * Holds the state of an order list screen: filters, paging, the loaded orders and a selected
 * order, with three switchMap pipelines driven by triggers. refreshList loads a page with the
 * current filters. setSelectedOrder fetches the names list for type 4. search sends its text with
 * the selected order's id through updateOrderPayType. startTicker posts to tickLive once per
 * second on the main thread.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.AppViewModel;

import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderWrap;
import com.torberia.ar.modules.base.model.PageModel;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderListViewModel extends AppViewModel {
    private OrderRepository orderRepository;

    private int filterStatus;
    private int filterType;
    private int filterScope;
    private PageModel pageModel;
    private List<Order> orderList;
    private Order selectedOrder;

    /**
     * The Boolean pushed by refreshList is ignored. loadOrders reads filterStatus, filterType and
     * the page number when the trigger fires, so setFilters and page changes must come first.
     */
    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<OrderWrap>> listLive = Transformations.switchMap(refreshTrigger,
            this::loadOrders);
    private MutableLiveData<Integer> tabTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<ArrayList<String>>> tabLive = Transformations.switchMap(tabTrigger,
            this::loadOrderStates);
    /**
     * search pushes its text here. searchOrders passes that text as the pay type argument and
     * reads selectedOrder, which must be set beforehand.
     */
    private MutableLiveData<String> searchTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<Long>> cancelResultLive = Transformations.switchMap(searchTrigger,
            this::searchOrders);
    private MutableLiveData<Boolean> tickLive;
    private MutableLiveData<Integer> badgeLive;

    public OrderListViewModel() {
        pageModel = new PageModel();
        orderList = new ArrayList<>();
        orderRepository = new OrderRepository();

        tickLive = new MutableLiveData<>();
        badgeLive = new MutableLiveData<>();
    }

    private LiveData loadOrders(Boolean refresh) {
        return orderRepository.getOrderPage(filterStatus, filterType, pageModel.getPage());
    }

    private LiveData loadOrderStates(Integer orderState) {
        return orderRepository.getCouponNames(orderState);
    }

    private LiveData searchOrders(String payType) {
        return orderRepository.updateOrderPayType(selectedOrder.getId(), payType);
    }

    /**
     * Only status and type reach the page request; scope is kept for getFilterScope.
     */
    public void setFilters(int status, int type, int scope) {
        filterStatus = status;
        filterType = type;
        filterScope = scope;
    }

    /**
     * Emits at once and then every second, setting tickLive to true each time. The subscription is
     * registered through addDisposable, and every call starts another timer.
     */
    public void startTicker() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        tickLive.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Setting the order also requests the names list for type 4, delivered on tabLive.
     */
    public void setSelectedOrder(Order selectedOrder) {
        this.selectedOrder = selectedOrder;
        tabTrigger.setValue(4);
    }

    /**
     * Replaces the list reference; countPendingOrders counts from whatever list is set here.
     */
    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public void search(String query) {
        searchTrigger.setValue(query);
    }

    public MutableLiveData<Integer> getBadgeLive() {
        return badgeLive;
    }

    public Order getSelectedOrder() {
        return selectedOrder;
    }

    public MutableLiveData<Boolean> getTickLive() {
        return tickLive;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public PageModel getPageModel() {
        return pageModel;
    }

    /**
     * Counts orders whose state is 1; a null or empty list gives 0.
     */
    public int countPendingOrders() {
        int count = 0;

        if (ListUtils.isNotEmpty(orderList)) {
            for (Order o : orderList) {
                if (o.getState() == 1) {
                    count++;
                }
            }
        }

        return count;
    }

    public LiveData<ResourceData<OrderWrap>> getListLive() {
        return listLive;
    }

    public LiveData<ResourceData<Long>> getCancelResultLive() {
        return cancelResultLive;
    }

    public LiveData<ResourceData<ArrayList<String>>> getTabLive() {
        return tabLive;
    }

    public void refreshList() {
        refreshTrigger.setValue(true);
    }

    public int getFilterScope() {
        return filterScope;
    }

    public int getFilterType() {
        return filterType;
    }
}
