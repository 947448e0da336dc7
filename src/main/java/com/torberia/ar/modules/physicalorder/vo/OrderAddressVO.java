/*
 * Holds a shipping address for an order list item, together with shop fields and a delivery type.
 * It is filled by the of factories or by copy from an AddressInfo, and reset by clear. getFull
 * renders the address as one labeled line. The constructor sets no view type.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.modules.base.model.AddressInfo;

public class OrderAddressVO extends OrderBaseVO {
    long addressId;
    String name;
    String phone;
    String city;
    String province;
    String district;
    String detail;
    long shopId;
    String shopName;
    String shopAddress;
    int deliveryType;

    /**
     * Resets only the seven address fields. Shop id, name, address, delivery type and the item id
     * keep their values.
     */
    public void clear() {
        setAddressId(0);
        setName("");
        setPhone("");
        setCity("");
        setProvince("");
        setDistrict("");
        setDetail("");
    }


    /**
     * Copies the same seven fields that clear resets and leaves the shop fields alone. A null
     * addressInfo throws NullPointerException.
     */
    public void copy(AddressInfo addressInfo) {
        setAddressId(addressInfo.getId());
        setName(addressInfo.getName());
        setPhone(addressInfo.getPhone());
        setCity(addressInfo.getCity());
        setProvince(addressInfo.getProvince());
        setDistrict(addressInfo.getDistrict());
        setDetail(addressInfo.getDetail());
    }

    public long getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Joins the parts with no separators, and a null part appears as the text null. Example:
     * province P, city C, district D and detail X give "收货地址: PCDX".
     */
    public String getFull() {
        return "收货地址: " + province + city + district + detail;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Address-only form: shop name and address become empty and delivery type is 0.
     */
    public static OrderAddressVO of(long id, long addressId, String name, String phone, String province, String city, String district, String detail) {
        return of(id, addressId, name, phone, province, city, district, detail, "", "", 0);
    }

    /**
     * id becomes the list item id, separate from addressId. shopId is never set here and stays 0.
     */
    public static OrderAddressVO of(long id, long addressId, String name, String phone, String province, String city, String district, String detail, String shopName, String shopAddress, int deliveryType) {
        OrderAddressVO vo = new OrderAddressVO();
        vo.setVoId(id);
        vo.setAddressId(addressId);
        vo.setName(name);
        vo.setPhone(phone);
        vo.setCity(city);
        vo.setProvince(province);
        vo.setDistrict(district);
        vo.setDetail(detail);
        vo.setShopName(shopName);
        vo.setShopAddress(shopAddress);
        vo.setDeliveryType(deliveryType);
        return vo;
    }
}
