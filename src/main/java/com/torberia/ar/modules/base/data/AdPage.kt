/*
 * Lists the pages an ad can be placed on, each paired with a lowercase page key string.
 */
package com.torberia.ar.modules.base.data

enum class AdPage(val page: String) {
    /**
     * 优惠券服务页
     */
    COUPON_SERVICE_PAGE("coupon_service_page"),

    /**
     * 优惠券商品页
     */
    COUPON_PRODUCT_PAGE("coupon_product_page"),

    /**
     * 购物车页
     */
    SHOPPING_CART_PAGE("shopping_cart_page"),

    /**
     * 自测页
     */
    SELF_TEST_PAGE("self_test_page"),

    /**
     * 我的体检报告页
     */
    MY_REPORT_PAGE("my_report_page"),

    /**
     * Unlike its neighbours, this entry has no doc comment; its key is the constant name in
     * lowercase.
     */
    HEALTH_FIFE_PAGE("health_fife_page"),

    /**
     * 商品信息页
     */
    PRODUCT_DETAIL_PAGE("product_detail_page"),

    /**
     * 商品列表页
     */
    PRODUCT_LIST_PAGE("product_list_page"),

    /**
     * 店铺信息页
     */
    SHOP_DETAIL_PAGE("shop_detail_page"),

    /**
     * 店铺列表页
     */
    SHOP_LIST_PAGE("shop_list_page")
}
