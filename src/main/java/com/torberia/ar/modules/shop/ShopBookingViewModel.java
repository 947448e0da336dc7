/*
 * Holds the state of a booking form: shop, service, time slot, contact details and the applied
 * coupon, all kept on a ShopBookUser. bindBooking supplies the context, setBookUser can replace
 * the form object, and setters notify data-binding properties. refresh reruns the coupon query
 * through switchMap. That query sends the service, the selected slot, the date range and an
 * excluded-coupon list from buildExcludedCoupons. Two modes exist: choosing a new time, and
 * changing the time of an existing booking. The second mode alters which slots are offered and how
 * a newly selected coupon starts out checked.
 */
package com.torberia.ar.modules.shop;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponCard;
import com.torberia.ar.modules.base.model.CouponExcluded;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopBookUser;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

import app.coupon.CouponRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopBookingViewModel extends ObservableViewModel {

    /**
     * Default mode, set in the constructor.
     */
    public final static int MODE_TIME_CHOOSE = 1;
    /**
     * Change mode: getAvailableShopTimes hides the current slot, and selectCoupon can keep a new
     * coupon unchecked.
     */
    public final static int MODE_TIME_CHANGE = 2;

    private Shop shop;
    private ShopService service;
    private boolean useUserInfo;
    private ShopTime[] shopTimes;
    private Coupon[] coupons;

    /**
     * The Boolean carried is ignored. Each refresh call reruns queryCoupons.
     */
    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Coupon>> couponList;

    private String couponTip;

    private DecimalFormat priceFormat;

    private CouponRepository bookingRepository;

    //开始和结束时间戳
    private long rangeStart;

    private long rangeEnd;

    private int mode;

    /**
     * 原始优惠券
     */
    private Coupon originalCoupon;

    /**
     * Holds every form value: name, phone, remark, selected ShopTime and coupon. Most getters and
     * setters here delegate to it.
     */
    private ShopBookUser bookUser;

    public ShopBookingViewModel() {
        couponList = Transformations.switchMap(refreshTrigger, this::queryCoupons);
        priceFormat = DecimalFormatUtils.createDecimalFormat();
        setMode(MODE_TIME_CHOOSE);
        bookUser = new ShopBookUser();
        bookingRepository = new CouponRepository();
    }

    /**
     * Needs service from bindBooking and a selected shop time before refresh is called. Otherwise
     * getId or getShopTime dereferences null.
     */
    private LiveData queryCoupons(Boolean refresh) {
        return bookingRepository.loadCouponDetail(service.getId(), bookUser.getShopTime().getTimestamp(), bookUser.getShopTime().getId(), buildExcludedCoupons(), rangeStart, rangeEnd);
    }


    /**
     * The end is the start plus the shop's spacing in minutes. Example: spacing 30 adds 1,800,000
     * ms. Returns 0 when no slot is selected.
     */
    @Bindable
    public long getEndTimestamp() {
        if (getSelectedShopTime() == null) {
            return 0;
        }
        return getSelectedShopTime().getTimestamp() + (shop.getSpacing() * 60 * 1000);
    }

    /**
     * Returns null when no coupons were bound. Other coupons become one type 1 entry each with num
     * 0. Type 3 cards are merged by id into one type 2 entry counting copies. Example: [card 7,
     * card 7, coupon 4] gives [{4, type 1, num 0}, {7, type 2, num 2}]. Merged cards follow the
     * other entries, in HashMap order.
     */
    public List<CouponExcluded> buildExcludedCoupons() {

        if (coupons == null) {
            return null;
        }
        List<CouponExcluded> excludeList = new ArrayList<>();
        //次卡以id建立索引合并卡id
        Map<Integer, CouponExcluded> countMap = new HashMap<>();
        //过滤
        for (int i = 0; i < coupons.length; i++) {
            Coupon item = coupons[i];
            if (item == null) {
                continue;
            }
            // The coupon the booking started with, matched by type and id, is left off the list
            // while it is still checked.
            if (originalCoupon != null && originalCoupon.getType() == item.getType() && originalCoupon.getId() == item.getId() && originalCoupon.isChecked()) {
                Logger.debug("edit coupon-->" + originalCoupon.getId());
                continue;
            }
            if (item.getType() == 3) {
                CouponExcluded newExclude = countMap.get(item.getId());
                if (newExclude == null) {
                    CouponExcluded copy = new CouponExcluded();
                    copy.setNum(1);
                    copy.setId(item.getId());
                    copy.setType(2);
                    countMap.put(item.getId(), copy);
                } else {
                    newExclude.increase();
                }
            } else {
                CouponExcluded copy = new CouponExcluded();
                copy.setNum(0);
                copy.setId(item.getId());
                copy.setType(1);
                excludeList.add(copy);
            }
        }
        //将次卡的个数加入去
        for (Integer key : countMap.keySet()) {
            excludeList.add(countMap.get(key));
        }

        return excludeList;
    }


    @Bindable
    public String getUserName() {
        return bookUser.getName();
    }


    @Bindable
    public String getUserPhone() {
        return bookUser.getPhone();
    }

    @Bindable
    public String getUserRemark() {
        return bookUser.getRemark();
    }


    public LiveData<ResourceData<Coupon>> getCouponList() {
        return couponList;
    }

    public Shop getShop() {
        return shop;
    }

    public ShopBookUser getBookUser() {
        return bookUser;
    }

    public ShopService getService() {
        return service;
    }

    @Bindable
    public ShopTime getSelectedShopTime() {
        return bookUser.getShopTime();
    }

    /**
     * In change mode the returned array keeps the same length and positions. The slot matching the
     * current booking's timestamp is left null. This mode needs bookUser to have a shop time.
     */
    public ShopTime[] getAvailableShopTimes() {
        if (getMode() == MODE_TIME_CHANGE) {
            ShopTime[] newShopTimes = new ShopTime[shopTimes.length];
            for (int i = 0; shopTimes != null && i < shopTimes.length; i++) {
                if (shopTimes[i].getTimestamp() != bookUser.getShopTime().getTimestamp()) {
                    newShopTimes[i] = shopTimes[i];
                }
            }
            return newShopTimes;
        } else {
            return shopTimes;
        }
    }

    @Bindable
    public long getSelectedTimestamp() {
        if (getSelectedShopTime() == null) {
            return 0;
        }
        return getSelectedShopTime().getTimestamp();
    }


    /**
     * A null coupon sets the no-coupon hint and clears the applied coupon. Otherwise the hint
     * becomes the choose-coupon text and the coupon is applied. Type 3 cards are first copied into
     * a CouponCard whose expiry is divided by 1000.
     */
    public void selectCoupon(Coupon coupon) {
        if (coupon == null) {
            setCouponTip("暂无可用");
            applyCoupon(null);
            return;
        }
        //时间修改后的优惠券选中
        if (getMode() == MODE_TIME_CHANGE && getCoupon() != null && !getCoupon().isChecked()) {
            coupon.setChecked(false);
        } else {
            coupon.setChecked(true);
        }
        setCouponTip("选择卡券");
        if (coupon.getType() == 3) {
            CouponCard couponCard = new CouponCard();
            couponCard.setId(coupon.getId());
            couponCard.setExpiredTimestamp(coupon.getExpiredTimestamp() / 1000);
            couponCard.setCardName(coupon.getName());
            couponCard.setPrice(coupon.getPrice());
            couponCard.setType(3);
            couponCard.setNum(coupon.getNum());
            couponCard.setChecked(coupon.isChecked());
            applyCoupon(couponCard);
        } else {
            applyCoupon(coupon);
        }
    }


    /**
     * Notifies no properties. Name, phone and the date range are copied only when useUserInfo is
     * true; otherwise rangeStart and rangeEnd keep earlier values, which start at 0.
     */
    public void bindBooking(Shop shop, ShopService service, boolean useUserInfo, ShopTime[] availableShopTimes, Coupon[] coupons, long rangeStart, long rangeEnd) {
        this.shop = shop;
        this.service = service;
        this.useUserInfo = useUserInfo;
        this.shopTimes = availableShopTimes;
        this.coupons = coupons;
        if (useUserInfo) {
            User user = getUser();
            bookUser.setName(user.getName());
            bookUser.setPhone(user.getPhone());
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
        }
    }

    @Bindable
    public boolean isFormValid() {
        // The form is valid only when the phone has 11 characters and the name is not
        // empty.
        return StringUtils.length(getUserPhone()) == 11 && !StringUtils.isEmpty(getUserName());
    }


    @Bindable
    public boolean isTimeMode() {
        return mode == MODE_TIME_CHANGE;
    }

    public boolean isUseUserInfo() {
        return useUserInfo;
    }

    /**
     * Flips the flag on the coupon in place without notifying bindings. Does nothing when no
     * coupon is applied.
     */
    public void toggleCouponChecked() {
        if (getCoupon() == null) {
            return;
        }
        getCoupon().setChecked(!getCoupon().isChecked());
    }

    public void clearCoupon() {
        applyCoupon(null);
    }


    public void notifyFormChanged() {
        notifyProperty(BR.canClick);
    }


    /**
     * Notifies three coupon-related binding ids so the coupon row redraws. Null clears the coupon.
     */
    public void applyCoupon(Coupon coupon) {
        bookUser.setCoupon(coupon);
        notifyProperty(BR.coupon);
        notifyProperty(BR.couponValue);
        notifyProperty(BR.couponValue2);
    }

    public void setCouponTip(String couponTip) {
        this.couponTip = couponTip;
        notifyProperty(BR.couponHint);
    }


    /**
     * Only change mode fires a notification.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == MODE_TIME_CHANGE) {
            notifyProperty(BR.delete);
        }
    }

    /**
     * Each form setter also fires notifyFormChanged, so the submit state is re-evaluated after
     * every edit.
     */
    public void setUserName(String name) {
        bookUser.setName(name);
        notifyProperty(BR.name);
        notifyFormChanged();
    }


    public void setUserPhone(String phone) {
        bookUser.setPhone(phone);
        notifyProperty(BR.phone);
        notifyFormChanged();
    }

    public void setUserRemark(String remark) {
        bookUser.setRemark(remark);
        notifyProperty(BR.remark);
        notifyFormChanged();
    }

    /**
     * Snapshots the incoming coupon as originalCoupon for buildExcludedCoupons. Call this before
     * bindBooking, because bindBooking overwrites name and phone on whatever bookUser is current.
     */
    public void setBookUser(ShopBookUser bookUser) {
        this.bookUser = bookUser;
        this.originalCoupon = Coupon.of(bookUser.getCoupon());
    }

    public void setSelectedShopTime(ShopTime selectedShopTime) {
        bookUser.setShopTime(selectedShopTime);
        notifyProperty(BR.shopTime);
        notifyProperty(BR.startTime);
        notifyProperty(BR.endTime);
    }

    public void refresh() {
        refreshTrigger.setValue(true);
    }

    @Bindable
    public Coupon getCoupon() {
        return bookUser.getCoupon();
    }

    @Bindable
    public String getCouponTip() {
        return couponTip;
    }

    /**
     * Type 1 shows the coupon's own price, type 2 shows the selected slot's price and needs a
     * selected slot, and type 3 shows fixed text. Other types give "".
     */
    @Bindable
    public String getCouponAmountText() {
        Coupon wrap = getCoupon();
        ShopTime time = getSelectedShopTime();
        if (getCoupon() == null) {
            return "";
        }
        if (wrap.getType() == 1) {
            return String.format("-￥%s", priceFormat.format(getCoupon().getPrice()));
        } else if (wrap.getType() == 2) {
            return String.format("-￥%s", priceFormat.format(time.getPrice()));
        } else if (wrap.getType() == 3) {
            return "次卡扣减";
        }
        return "";
    }

    @Bindable
    public String getCouponTitle() {
        Coupon wrap = getCoupon();
        ShopTime time = getSelectedShopTime();
        // Empty when either the coupon or the slot is missing.
        if (wrap == null || time == null) {
            return "";
        }
        return wrap.getCouponName();
    }

    public Coupon[] getCoupons() {
        return coupons;
    }

    public Coupon getOriginalCoupon() {
        return originalCoupon;
    }

    public int getMode() {
        return mode;
    }


}
