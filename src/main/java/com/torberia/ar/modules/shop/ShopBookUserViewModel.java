/*
 * Backs a form for one booking's user details: name, phone, remark, time slot and coupon. All of
 * these are stored in a single ShopBookUser that the accessors read and write through. Setters
 * notify data binding, and name, phone and remark also re-run the check for whether the submit
 * control may be clicked. chooseBestCoupon asks the coupon repository for the best coupon for the
 * current slot and couponIds. It then applies that coupon with a checked flag that depends on add
 * or edit mode. The slot and coupon also feed derived display values such as the time range and
 * the formatted discount.
 */
package com.torberia.ar.modules.shop;

import androidx.databinding.Bindable;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopBookUser;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.mine.coupon.CouponRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.shop.constant.EditUserType;

import java.text.DecimalFormat;
import java.util.Map;

public class ShopBookUserViewModel extends ObservableViewModel {
    ShopBookUser shopBookUser;
    ShopService shopService;
    boolean firstCreate, delete;
    EditUserType editUserType;
    Shop shop;
    DecimalFormat df;
    CouponRepository couponRepository;
    int[] couponIds;
    int[] shopTimeIds;

    /**
     * Starts in add mode with an empty ShopBookUser. df formats coupon prices for display.
     */
    public ShopBookUserViewModel() {
        setEditUserType(EditUserType.add);
        shopBookUser = new ShopBookUser();
        df = DecimalFormatUtils.createDecimalFormat();
        couponRepository = new CouponRepository(this);
    }

    public ShopBookUser getShopBookUser() {
        return shopBookUser;
    }

    public void setShopBookUser(ShopBookUser shopBookUser) {
        this.shopBookUser = shopBookUser;
    }

    @Bindable
    public Coupon getCoupon() {
        return shopBookUser.getCoupon();
    }

    public void setCoupon(Coupon coupon) {
        shopBookUser.setCoupon(coupon);
        notifyPropertyChanged(BR.bookUser);
        notifyPropertyChanged(BR.bottomButton);
        notifyPropertyChanged(BR.buyNum);
    }

    @Bindable
    public ShopTime getShopTime() {
        return shopBookUser.getShopTime();
    }

    public void setShopTime(ShopTime shopTime) {
        shopBookUser.setShopTime(shopTime);
        notifyPropertyChanged(BR.num);
        notifyPropertyChanged(BR.onClick);
        notifyPropertyChanged(BR.clickHandler);
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public ShopService getShopService() {
        return shopService;
    }

    public void setShopService(ShopService shopService) {
        this.shopService = shopService;
    }

    public EditUserType getEditUserType() {
        return editUserType;
    }

    public void setEditUserType(EditUserType editUserType) {
        this.editUserType = editUserType;
    }

    public boolean isFirstCreate() {
        return firstCreate;
    }

    public void setFirstCreate(boolean firstCreate) {
        this.firstCreate = firstCreate;
        // Only a true flag prefills name and phone from the inherited getUser(). Passing false
        // leaves the current values untouched.
        if (firstCreate) {
            shopBookUser.setName(getUser().getName());
            shopBookUser.setPhone(getUser().getPhone());
        }
    }

    @Bindable
    public String getPhone() {
        return shopBookUser.getPhone();
    }

    public void setPhone(String phone) {
        shopBookUser.setPhone(phone);
        notifyPropertyChanged(BR.email);
        setCanClick();
    }

    @Bindable
    public long getId() {
        return shopBookUser.getId();
    }

    public void setId(long id) {
        shopBookUser.setId(id);
    }

    @Bindable
    public String getName() {
        return shopBookUser.getName();
    }

    public void setName(String name) {
        shopBookUser.setName(name);
        notifyPropertyChanged(BR.couponValue2);
        setCanClick();
    }

    @Bindable
    public String getRemark() {
        return shopBookUser.getRemark();
    }

    public void setRemark(String remark) {
        shopBookUser.setRemark(remark);
        notifyPropertyChanged(BR.isUse);
        setCanClick();
    }

    @Bindable
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyPropertyChanged(BR.cartNum);
    }

    @Bindable
    public boolean isCanClick() {
        // Clickable only when the phone is exactly 11 characters and the name is non-empty. A
        // 10-character phone keeps it disabled.
        return StringUtils.length(getPhone()) == 11 && !StringUtils.isEmpty(getName());
    }

    public void setCanClick() {
        notifyPropertyChanged(BR.agree);
    }

    @Bindable
    public long getStartTime() {
        // With no slot chosen, both the start and end times report 0.
        if (getShopTime() == null) return 0;
        return getShopTime().getTimestamp();
    }

    @Bindable
    public long getEndTime() {
        if (getShopTime() == null) return 0;
        // The end is the slot timestamp plus the shop's spacing, converted from minutes to ms, so
        // spacing 30 adds 1,800,000. shop must be set once a slot exists.
        return getShopTime().getTimestamp() + shop.getSpacing() * 60 * 1000;
    }

    @Bindable
    public String getCouponValue() {
        if (shopBookUser.getCoupon() == null) return "";
        // Shows the discount as a negative amount with df's formatting. It returns an empty string
        // when there is no coupon.
        return String.format("-￥%s", df.format(shopBookUser.getCoupon().getPrice()));
    }

    @Bindable
    public String getCouponValue2() {
        // Returns "0" rather than an empty string when there is no coupon, so the value stays
        // numeric text.
        if (shopBookUser.getCoupon() == null) return "0";
        return df.format(shopBookUser.getCoupon().getPrice());
    }

    public void onCheckCoupon() {
        if (shopBookUser.getCoupon() == null) {
            return;
        }
        // Flips the checked flag in place on the coupon held by shopBookUser.
        getCoupon().setChecked(!getCoupon().isChecked());
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public int[] getShopTimeIds() {
        return shopTimeIds;
    }

    public void setShopTimeIds(int[] shopTimeIds) {
        this.shopTimeIds = shopTimeIds;
    }

    public void chooseBestCoupon() {
        // A shop time must already be set, because its id is read before the request is sent.
        couponRepository.chooseBestCoupon(shopBookUser.getShopTime().getId(), couponIds, new RequestCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                // A null reply clears the coupon. A reply without the item key leaves the current
                // coupon unchanged.
                if (data == null) {
                    setCoupon(null);
                    return;
                }
                if (data.containsKey("item")) {
                    Map obj = (Map) data.get("item");
                    if (obj != null) {
                        // A failed conversion gives null, which still reaches setCoupon below and
                        // clears the coupon.
                        Coupon coupon = JsonObjectToJavaBean.convertMap(obj, Coupon.class);
                        if (coupon != null) {
                            // The checked state of the coupon held before this call is read here.
                            // So in edit mode, if there was no coupon, the new one starts
                            // unchecked. In add mode it is always checked.
                            if (editUserType == EditUserType.edit) {//编辑显示的标记需要沿用之前的
                                if (getCoupon() == null || (getCoupon() != null && !getCoupon().isChecked())) {//编辑时也要和之前的逻辑一样，取消的还是取消，正常的还是正常
                                    coupon.setChecked(false);
                                } else {
                                    coupon.setChecked(true);
                                }
                            } else {
                                coupon.setChecked(true);
                            }

                        }
                        // This replaces the coupon whose checked state was read above, so that
                        // read must happen first.
                        setCoupon(coupon);
                    } else {
                        setCoupon(null);
                    }
                }
            }
        });
    }
}
