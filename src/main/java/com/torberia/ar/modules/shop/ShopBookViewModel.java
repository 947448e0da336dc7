/*
 * Backs a booking screen where several ShopBookUser entries are booked against one shop service.
 * items is a mixed list for an adapter, kept in a fixed order: a title BaseVO, then each book user
 * in order, then the BookAddVO row. addUser and removeUser keep that list, bookUsers and bookAdd's
 * counter in step. Pay price and discount are recomputed on each call from every user's ShopTime
 * and checked Coupon, and formatted with one shared DecimalFormat. requestOrder pushes into
 * serviceIdLive, whose switchMap submits the order through OrderRepository. init must run first,
 * because bookAdd and service are only set there.
 */
package com.torberia.ar.modules.shop;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.OrderResult;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopBookUser;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopServiceOrder;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.shop.vo.BookAddVO;
import com.torberia.ar.vo.BaseVO;

import app.state.ObservableViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.order.viewmodel.OrderRepository;

public class ShopBookViewModel extends ObservableViewModel {

    private Shop shop;
    private ShopService service;
    private List<ShopBookUser> bookUsers;
    private List<Object> items;
    private boolean submitting;
    private DecimalFormat priceFormat;

    private OrderRepository orderRepository;
    private MutableLiveData<Integer> serviceIdLive = new MutableLiveData<>();
    private LiveData<ResourceData<OrderResult>> orderResult;

    private BookAddVO bookAdd;

    public ShopBookViewModel() {
        orderResult = Transformations.switchMap(serviceIdLive, this::fetchOrder);
        priceFormat = DecimalFormatUtils.createDecimalFormat();

        bookUsers = new ArrayList<>();
        items = new ArrayList<>();
        orderRepository = new OrderRepository();
    }

    private LiveData fetchOrder(Integer serviceId) {
        // The emitted id is ignored. The order is built from the current service and from all
        // current book users, so each requestOrder call submits the bookings as they stand at that
        // moment.
        return orderRepository.submitOrder(service.getId(), ShopServiceOrder.of(getBookUsers()));
    }

    public ShopTime[] getBookTimes() {
        // Returns null rather than an empty array when nobody is booked.
        if (ListUtils.isEmpty(bookUsers)) return null;

        ShopTime[] bookTime = new ShopTime[bookUsers.size()];

        for (int j = 0; j < bookUsers.size(); j++) {
            ShopBookUser bookUser = bookUsers.get(j);
            // Slots stay aligned with bookUsers, so a user without a ShopTime leaves a null entry
            // instead of shifting later entries.
            if (bookUser.getShopTime() != null)
                bookTime[j] = bookUser.getShopTime();
        }
        return bookTime;
    }

    public double getPayPrice() {
        double price = 0;
        for (int i = 0; bookUsers != null && i < bookUsers.size(); i++) {
            // Adds up every user's slot price, then subtracts the discount. Example: slots of 100
            // and 80 with one checked type-1 coupon worth 20 give 180 − 20 = 160.
            price += bookUsers.get(i).getShopTime().getPrice();
        }
        return price - getDiscount();
    }

    @Bindable
    public String getPayPriceText() {
        return priceFormat.format(getPayPrice());
    }

    public double getDiscount() {
        double discount = 0;
        for (int i = 0; bookUsers != null && i < bookUsers.size(); i++) {
            ShopBookUser bookUser = bookUsers.get(i);
            Coupon coupon = bookUsers.get(i).getCoupon();
            if (coupon != null && coupon.isChecked()) {
                // A type-1 coupon takes off its own price. Types 2 and 3 take off the whole slot
                // price, so a type-2 coupon on an 80 slot gives 80. Unchecked coupons and other
                // types add nothing.
                if (coupon.getType() == 1) {
                    discount += bookUser.getCoupon().getPrice();
                } else if (coupon.getType() == 2 || coupon.getType() == 3) {
                    discount += bookUser.getShopTime().getPrice();
                }
            }
        }
        return discount;
    }

    @Bindable
    public String getDiscountText() {
        return priceFormat.format(getDiscount());
    }

    public void init(Shop shop, ShopService service, ShopBookUser bookUser) {
        this.shop = shop;
        this.service = service;

        // bookAdd must exist before addUser below, because addUser increments it.
        bookAdd = new BookAddVO();

        BaseVO title = new BaseVO();
        title.setText(service.getName());
        // The title sits at index 0, so user rows start at index 1.
        items.add(0, title);

        addUser(bookUser);
        // The add row is appended after the first user, so it stays last in items.
        items.add(bookAdd);

        this.shop = shop;
        notifyProperty(BR.shop);
        this.service = service;
        notifyProperty(BR.shopService);
    }

    @Bindable
    public Shop getShop() {
        return shop;
    }

    @Bindable
    public ShopService getService() {
        return service;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    public boolean isBookUsersEmpty() {
        return ListUtils.isEmpty(bookUsers);
    }

    // data-binding property ids
    public void refreshBindings() {
        notifyProperty(BR.bookUser);
        notifyProperty(BR.totalAmountText);
        notifyProperty(BR.totalCouponText);
    }

    public void addUser(ShopBookUser bookUser) {
        // Insert before appending to bookUsers: the index size() + 1 lands just past the title and
        // the existing users. Example: with [title, u1, add], size 1 gives index 2, producing
        // [title, u1, u2, add]. During init, items is still [title], so index 1 is used.
        bookAdd.increase();
        items.add(bookUsers.size() + 1, bookUser);
        bookUsers.add(bookUser);
    }

    public void removeUser(ShopBookUser bookUser) {
        bookAdd.decrease();
        // Removal matches by equals; a user missing from either list is skipped there, but the
        // bookAdd counter still decreases.
        items.remove(bookUser);
        bookUsers.remove(bookUser);
    }

    @Bindable
    public List<ShopBookUser> getBookUsers() {
        return bookUsers;
    }

    public Coupon[] getCoupons() {
        if (ListUtils.isEmpty(bookUsers)) return null;

        Coupon[] coupons = new Coupon[bookUsers.size()];
        for (int j = 0; j < bookUsers.size(); j++) {
            ShopBookUser bookUser = bookUsers.get(j);
            // Only checked coupons are copied with Coupon.of. Other positions stay null so indexes
            // match bookUsers.
            if (bookUser.getCoupon() != null && bookUser.getCoupon().isChecked())
                coupons[j] = Coupon.of(bookUser.getCoupon());
        }

        return coupons;
    }

    public List<Object> getItems() {
        return items;
    }

    public void requestOrder() {
        // Relies on init having set service. Each call posts a value and triggers a new
        // submission.
        serviceIdLive.setValue(service.getId());
    }

    public LiveData<ResourceData<OrderResult>> getOrderResult() {
        return orderResult;
    }
}
