/*
 * Backs the order confirmation screen. Four trigger LiveData fields each feed
 * Transformations.switchMap into a repository call: saved addresses, the order-create wrap for the
 * chosen SKUs, a nearby shop for a location, and order creation. The expected sequence is setSkus,
 * then requestOrderWrap; the observer of orderWrapResult hands the wrap to bindOrderWrap, which
 * rebuilds items, fills keyValueItems and sets the price fields. Because address and addressType
 * are assigned only in bindOrderWrap, it must have run before isAddressMissing, isShopMissing or
 * requestOrderCreate. Order creation then reads the address, the address type, the message row
 * inside items and the current skus.
 */
package com.torberia.ar.modules.physicalorder;

import app.address.AddressRepository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tencent.mmkv.MMKV;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.OrderCreateWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.physicalorder.vo.AddressTypeVO;
import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;
import com.torberia.ar.modules.physicalorder.vo.OrderLeaveMessageVO;
import com.torberia.ar.modules.physicalorder.vo.OrderRightKeyValueVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.vo.BaseVO;

import app.state.ObservableViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cart.viewmodel.CartRepository;

public class OrderConfirmViewModel extends ObservableViewModel {

    private AddressRepository addressRepository;
    private OrderRepository orderRepository;
    private CartRepository cartRepository;

    /**
     * Each requestAddresses call sets this trigger, and switchMap moves addressResult to a fresh
     * loadAddresses LiveData; the Boolean value itself is ignored by fetchAddresses.
     */
    private MutableLiveData<Boolean> addressTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<List<AddressInfo>>> addressResult = Transformations.switchMap
            (addressTrigger, this::fetchAddresses);
    /**
     * Carries the coupon id for createOrder, where 0 means no coupon (see requestOrderCreate).
     */
    private MutableLiveData<Long> orderCreateTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<Long>> orderCreateResult = Transformations.switchMap
            (orderCreateTrigger, this::createOrder);
    /**
     * Carries the SKU list given to fetchOrderCreateWrap; requestOrderWrap fills it from the skus
     * field.
     */
    private MutableLiveData<List<SkuInfo>> skuTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<OrderCreateWrap>> orderWrapResult = Transformations.switchMap
            (skuTrigger, this::fetchOrderWrap);
    /**
     * Set by setLocation; each value leads shopResult to a fetchNearbyShops lookup.
     */
    private MutableLiveData<LatLng> locationTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<Shop>> shopResult = Transformations.switchMap
            (locationTrigger, this::fetchShop);

    /**
     * Rows shown on the confirm screen; null until bindOrderWrap replaces it wholesale.
     */
    private List<OrderBaseVO> items;

    private List<SkuInfo> skus;

    private Coupon coupon;

    /**
     * totalPrice, couponPrice and shippingFee feed getPayAmount only.
     */
    private double totalPrice;

    private double couponPrice;

    private double shippingFee;

    private OrderAddressVO address;

    private AddressTypeVO addressType;

    /**
     * Rows keyed "delivery", "coupon", "couponItem" and "realItem"; a rebind overwrites the same
     * keys because the map is never cleared.
     */
    private Map<String, OrderKeyValueVO> keyValueItems = new HashMap<>();

    private LatLng location;

    public OrderConfirmViewModel() {
        this.addressRepository = new AddressRepository();
        this.orderRepository = new OrderRepository();
        this.cartRepository = new CartRepository();
    }

    /**
     * Returns the value of the first OrderLeaveMessageVO in items, or "" when items is null, empty
     * or has no such row. bindOrderWrap adds exactly one.
     */
    private String getLeaveMessage() {
        if(ListUtils.isEmpty(items)) {
            return "";
        }
        for(OrderBaseVO item : items) {
            if(item instanceof OrderLeaveMessageVO) {
                return ((OrderLeaveMessageVO)item).getValue();
            }
        }
        return "";
    }

    private LiveData fetchAddresses(Boolean load) {
        return addressRepository.loadAddresses();
    }

    /**
     * Needs bindOrderWrap to have run, since address and addressType are only assigned there; the
     * SKUs come from the skus field, not from the wrap.
     */
    private LiveData createOrder(Long couponId) {
        return orderRepository.createOrder(address.getAddressId(), couponId, getLeaveMessage(),
                addressType.getType(), address.getShopId(), getSkus());
    }

    private LiveData fetchOrderWrap(List<SkuInfo> skuInfos) {
        return cartRepository.fetchOrderCreateWrap(skuInfos);
    }

    private LiveData fetchShop(LatLng location) {
        // The repository takes longitude before latitude.
        return orderRepository.fetchNearbyShops(location.getLongitude(), location.getLatitude());
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
        locationTrigger.setValue(this.location);
    }

    public OrderAddressVO getAddress() {
        return address;
    }

    public List<OrderBaseVO> getItems() {
        return items;
    }

    public LiveData<ResourceData<OrderCreateWrap>> getOrderWrapResult() {
        return orderWrapResult;
    }

    /**
     * Computed from the fields rather than the wrap's realPrice shown in the "realItem" row, e.g.
     * total 100, coupon 20, shipping 0 gives 80.
     */
    public double getPayAmount() {
        return totalPrice - couponPrice + shippingFee;
    }

    public LiveData<ResourceData<Shop>> getShopResult() {
        return shopResult;
    }

    public List<SkuInfo> getSkus() {
        return skus;
    }

    public Map<String, OrderKeyValueVO> getKeyValueItems() {
        return keyValueItems;
    }

    /**
     * Row order, which defines screen order: address type, address, goods, then rows with voIds 2
     * to 8. The wrap's coupon is applied only when none is chosen yet, so a coupon picked earlier
     * survives a reload.
     */
    public void bindOrderWrap(OrderCreateWrap wrap) {
        // Here applyCoupon mainly records the coupon whose id requestOrderCreate sends; the
        // couponPrice it sets is replaced by the wrap's couponPrice a few lines below.
        if(wrap.getCoupon() != null && getCoupon() == null) {
            applyCoupon(wrap.getCoupon());
        }
        DecimalFormat decimalFormat = DecimalFormatUtils.createDecimalFormat();
        List items = new ArrayList<>();
        addressType = new AddressTypeVO();
        items.add(addressType);
        // Without a saved address, a blank OrderAddressVO is used; otherwise one with voId 1 is
        // built from the AddressInfo fields.
        if(wrap.getAddressInfo() == null) {
            this.address = new OrderAddressVO();
            items.add(address);
        } else {
            AddressInfo addressInfo = wrap.getAddressInfo();
            this.address = OrderAddressVO.of(1, addressInfo.getId(),
                    addressInfo.getName(), addressInfo.getPhone(),
                    addressInfo.getProvince(), addressInfo.getCity(),
                    addressInfo.getDistrict(), addressInfo.getDetail());
            items.add(address);
        }

        // Self pickup by default
        address.setDeliveryType(1);

        // The null check sits in the loop condition, so a missing goods list skips formatting. The
        // first good gets the top-rounded background and the rest the middle one.
        for(int i = 0; wrap.getGoods() != null && i < wrap.getGoods().size(); i++) {
            OrderSpecVO specVO = wrap.getGoods().get(i);
            specVO.setFormatPrice(decimalFormat.format(specVO.getPrice()));
            if(i == 0) {
                specVO.setBackground(R.drawable.corner_top_bg);
            } else {
                specVO.setBackground(R.drawable.common_mid_bg);
            }
        }

        items.addAll(wrap.getGoods());

        // These locals shadow the fields; the setters below are what update the values
        // getPayAmount uses, with shipping fixed at 0.
        double totalPrice = wrap.getTotalPrice();
        double couponPrice = wrap.getCouponPrice();
        double realPrice = wrap.getRealPrice();

        setTotalPrice(totalPrice);
        setCouponPrice(couponPrice);
        setShippingFee(0);

        OrderKeyValueVO deliveryItem = OrderKeyValueVO.of(2,
                "配送方式", "艾灸馆自提");
        keyValueItems.put("delivery", deliveryItem);

        // With couponPrice 0 both prefix and value are empty; otherwise "-¥" plus the formatted
        // amount.
        OrderKeyValueVO couponItem = OrderKeyValueVO.of(3, "优惠选择",
                couponPrice == 0 ? "" : "-¥",
                couponPrice == 0 ? "" : decimalFormat.format(couponPrice));

        keyValueItems.put("coupon", couponItem);

        OrderLeaveMessageVO leaveMessageVO = new OrderLeaveMessageVO();
        leaveMessageVO.setVoId(4);
        leaveMessageVO.setKey("买家留言");
        leaveMessageVO.setBackground(R.drawable.corner_bottom_bg);

        OrderKeyValueVO totalItem = OrderKeyValueVO.of(5,
                "商品总额", "¥", decimalFormat.format(totalPrice));
        totalItem.setBackground(R.drawable.corner_top_bg);

        // Unlike the row above, this one always shows "-¥" and the amount, even when it is 0.
        OrderKeyValueVO couponItem2 = OrderKeyValueVO.of(6,
                "商城现金券", "-¥",
                decimalFormat.format(couponPrice));
        keyValueItems.put("couponItem", couponItem2);

        OrderKeyValueVO shipping = OrderKeyValueVO.of(7, "运费", "+¥",
                decimalFormat.format(0.0));

        // The row value is the wrap's realPrice. The raw Map cast lets this BaseVO go into a map
        // declared for OrderKeyValueVO values.
        BaseVO realItem = OrderRightKeyValueVO.of(8, "实付", "¥",
                decimalFormat.format(realPrice));

        realItem.setBackground(R.drawable.corner_bottom_bg);

        ((Map) keyValueItems).put("realItem", realItem);

        items.add(deliveryItem);
        items.add(couponItem);
        items.add(leaveMessageVO);
        items.add(totalItem);
        items.add(couponItem2);
        items.add(shipping);
        items.add(realItem);

        this.items = items;
    }

    /**
     * True when the address type is 0 and the address has no id (0).
     */
    public boolean isAddressMissing() {
        return addressType.getType() == 0
                && address.getAddressId() == 0;
    }

    /**
     * True when the address type is 1 and no shop name is set.
     */
    public boolean isShopMissing() {
        return addressType.getType() == 1
                && TextUtils.isEmpty(address.getShopName());
    }

    public void requestAddresses() {
        addressTrigger.setValue(true);
    }

    /**
     * Sends the current skus, so setSkus must come first.
     */
    public void requestOrderWrap() {
        skuTrigger.setValue(this.skus);
    }

    /**
     * Counts SKUs with a positive cartId and subtracts that from the stored cart count, clamped at
     * 0. For example, stored 3 with two cart SKUs gives 1; stored 1 with two gives 0. commit
     * persists the new value.
     */
    public void clearCartCount() {
        int orderCount = 0;
        for(SkuInfo sku : getSkus()) {
            if(sku.getCartId() > 0) {
                orderCount++;
            }
        }
        MMKV kv = MMKV.defaultMMKV();
        int count = kv.decodeInt("SHOPPING_CART_NUM");
        count = Math.max(count - orderCount, 0);
        kv.encode("SHOPPING_CART_NUM", count);
        kv.commit();
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * The coupon must be non-null, since its price is read at once.
     */
    public void applyCoupon(Coupon coupon) {
        this.coupon = coupon;
        setCouponPrice(coupon.getPrice());
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setSkus(List<SkuInfo> skuItems) {
        this.skus = skuItems;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Sends 0 when no coupon is set; createOrder receives this id.
     */
    public void requestOrderCreate() {
        long couponId = coupon == null ? 0 : coupon.getId();
        orderCreateTrigger.setValue(couponId);
    }

    public LiveData<ResourceData<List<AddressInfo>>> getAddressResult() {
        return addressResult;
    }

    public AddressTypeVO getAddressType() {
        return addressType;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public LiveData<ResourceData<Long>> getOrderCreateResult() {
        return orderCreateResult;
    }
}
