/*
 * Describes one report as Gson parses it, with each SerializedName mapping a snake_case JSON key
 * onto a Kotlin field. Every field has a default, so keys missing from the JSON keep empty
 * strings, zeros or empty lists.
 */
package com.torberia.ar.modules.base.data

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as name, sex, age, id and price, read JSON keys that match
 * their own names.
 */
data class ReportDetail(
    @SerializedName("out_id")
    var outId: String = "",
    var name: String = "",
    var sex: Int = 0,
    var age: Int = 0,
    @SerializedName("create_time")
    var createTime: String = "",
    @SerializedName("result_desc")
    var resultDesc: String = "",
    @SerializedName("result_list")
    var resultList: List<ReportResult> = emptyList(),
    @SerializedName("introduce_title")
    var introduceTitle: String = "",
    @SerializedName("introduce_image")
    var introduceImage: String = "",
    @SerializedName("introduce_content")
    var introduceContent: String = "",
    @SerializedName("introduce_content_list")
    var contentList: List<ReportContent> = emptyList(),
    @SerializedName("introduce_shop_name")
    var shopName: String = "",
    @SerializedName("introduce_shop_address")
    var shopAddress: String = "",
    @SerializedName("introduce_shop_lng")
    var shopLng: Double = 0.0,
    @SerializedName("introduce_shop_lat")
    var shopLat: Double = 0.0,
    @SerializedName("main_performance")
    var mainPerformance: List<MainPerformance> = emptyList(),
    @SerializedName("therapy_way")
    var therapyWay: String = "",
    @SerializedName("is_collected")
    var isCollected: Int = 0,
    var id: Int = 0,
    var price: Double = 0.0,
    @SerializedName("shop_id")
    var shopId: Long = 0,
    @SerializedName("coupon_id")
    var couponId: Long = 0,
) {

    /**
     * Returns true only when isCollected is exactly 1; any other value, including the default 0,
     * gives false.
     */
    fun canAcceptCoupon() = isCollected == 1
}
