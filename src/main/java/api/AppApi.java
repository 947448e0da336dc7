/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, for which Retrofit builds an
 * implementation at runtime that turns each call into a request and each reply into an RxJava
 * Observable. Every endpoint except the two district lookups and postToUrl uses a path under
 * /api/app and returns a BaseResponse envelope around its typed payload. Arguments travel as form
 * fields (@Field or @FieldMap on @FormUrlEncoded methods), as a whole object or Map written by the
 * configured converter (@Body), or as a query parameter or URL override. The interface holds no
 * state of its own.
 */
package api;

import com.torberia.ar.modules.base.data.Ad;
import com.torberia.ar.modules.base.data.BloodPressure;
import com.torberia.ar.modules.base.data.BloodSugar;
import com.torberia.ar.modules.base.data.CureRecord;
import com.torberia.ar.modules.base.data.HealthInfo;
import com.torberia.ar.modules.base.data.HealthQuestion;
import com.torberia.ar.modules.base.data.HealthQuestionRecord;
import com.torberia.ar.modules.base.data.HealthRecord;
import com.torberia.ar.modules.base.data.ReportDetail;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.Advertisement;
import com.torberia.ar.modules.base.model.BusinessCard;
import com.torberia.ar.modules.base.model.Comment;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponExchange;
import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.HomeWrap;
import com.torberia.ar.modules.base.model.ImSign;
import com.torberia.ar.modules.base.model.Level;
import com.torberia.ar.modules.base.model.LoginModel;
import com.torberia.ar.modules.base.model.LogisticsWrap;
import com.torberia.ar.modules.base.model.MyIncome;
import com.torberia.ar.modules.base.model.MyInviter;
import com.torberia.ar.modules.base.model.OrderCreateWrap;
import com.torberia.ar.modules.base.model.OrderDetailWrap;
import com.torberia.ar.modules.base.model.OrderPhysicalWrap;
import com.torberia.ar.modules.base.model.OrderResult;
import com.torberia.ar.modules.base.model.OrderShop;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.OrderWrap;
import com.torberia.ar.modules.base.model.OssSignData;
import com.torberia.ar.modules.base.model.PaySign;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.PosterWrap;
import com.torberia.ar.modules.base.model.ProductDetail;
import com.torberia.ar.modules.base.model.ProductSpecCart;
import com.torberia.ar.modules.base.model.ProductWrap;
import com.torberia.ar.modules.base.model.Question;
import com.torberia.ar.modules.base.model.ShareInfo;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopDetailWrap;
import com.torberia.ar.modules.base.model.ShopIntroModel;
import com.torberia.ar.modules.base.model.ShopServiceDetail;
import com.torberia.ar.modules.base.model.ShopTimeWrap;
import com.torberia.ar.modules.base.model.TeamNumber;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.Version;
import com.torberia.ar.modules.base.model.Withdraw;
import com.torberia.ar.modules.base.model.WithdrawSign;
import com.torberia.ar.modules.selftest.model.BodyType;
import com.torberia.ar.modules.selftest.model.SelfTestPhoto;
import com.torberia.ar.modules.selftest.model.SelfTestQuestion;
import com.torberia.ar.modules.selftest.model.SelfTestReport;

import app.network.BaseResponse;

import app.serialization.DataFormat;
import app.serialization.ResponseFormat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL may carry.
 */
public interface AppApi {

    @FormUrlEncoded
    @POST("/api/app/getHomeInfo")
    Observable<BaseResponse<HomeWrap>> getHomeInfo(@Field("empty") int empty);

    @POST("/api/app/getNewShopTime")
    Observable<BaseResponse<ShopTimeWrap>> getNewShopTime(@Body Map body);

    /**
     * Longitude goes under the form key "long", although the parameter is named number. Argument
     * order is therefore longitude first, then latitude. Doubles are sent as their toString form,
     * so 121.5 goes out as "121.5".
     */
    @FormUrlEncoded
    @POST("/api/app/getNearestShop")
    Observable<BaseResponse<Shop>> getNearestShop(@Field("long") double number, @Field("lat") double lat);

    /**
     * Uses the same "long" and "lat" keys as getNearestShop, and sends the shop id under "id".
     */
    @FormUrlEncoded
    @POST("/api/app/getNewShopInfo")
    Observable<BaseResponse<ShopDetailWrap>> getShopInfo(@Field("long") double number, @Field("lat") double lat, @Field("id") long shopId);

    /**
     * Sends only the order id and a numeric type, unlike the goods-order refund calls further
     * down, which also send reason, description and image fields.
     */
    @FormUrlEncoded
    @POST("/api/app/applyOrderRefund")
    Observable<BaseResponse<String>> applyOrderRefund(@Field("order_id") long orderId,
                                                      @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/app/cancelSubscribeOrder")
    Observable<BaseResponse<Long>> cancelSubscribeOrder(@Field("order_id") long orderId,
                                                                  @Field("cancel_reason") String reason);

    /**
     * Uses the same order_id and pay_type pair as payGoodsOrder and payCardOrder, and all three
     * return a PaySign for the chosen payment type string.
     */
    @FormUrlEncoded
    @POST("/api/app/paySubscribeOrder")
    Observable<BaseResponse<PaySign>> paySubscribeOrder(@Field("order_id") long orderId,
                                                                 @Field("pay_type") String payType);

    @POST("/api/app/getLogisticsDetail")
    @FormUrlEncoded
    Observable<BaseResponse<LogisticsWrap>> getLogisticsDetail(@Field("order_id") long orderId);

    /**
     * The parameter is named orderId, but its value is sent under "shop_id", so callers must pass
     * a shop id.
     */
    @FormUrlEncoded
    @POST("/api/app/getShopInfoDetail")
    Observable<BaseResponse<ShopIntroModel>> getShopInfoDetail(@Field("shop_id") long orderId);

    /**
     * As in getShopInfoDetail, the orderId parameter is sent as "shop_id", together with a numeric
     * type.
     */
    @FormUrlEncoded
    @POST("/api/app/getShopEnvironmentAndService")
    Observable<BaseResponse<String>> getShopEnvironmentAndService(@Field("shop_id") long orderId, @Field("type") int type);

    /**
     * cate, type and page are sent as decimal strings. The caller advances page to fetch further
     * results.
     */
    @FormUrlEncoded
    @POST("/api/app/getServerOrder")
    Observable<BaseResponse<OrderWrap>> getServerOrders(@Field("cate") int cate, @Field("type") int type, @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/app/getUserAddress")
    Observable<BaseResponse<List<AddressInfo>>> getUserAddresses(@Field("empty") int empty);

    /**
     * address_id is an int here, while most other ids in this interface are long, so ids above
     * Integer.MAX_VALUE cannot be passed.
     */
    @FormUrlEncoded
    @POST("/api/app/deleteAddress")
    Observable<BaseResponse<Object>> deleteAddress(@Field("address_id") int addressId);

    /**
     * The Map is raw-typed, so its keys and values are not checked at compile time, and the
     * converter decides how each entry is written.
     */
    @POST("/api/app/saveHealthQuestion")
    Observable<BaseResponse<Object>> saveHealthQuestion(@Body Map body);

    @POST("/api/app/saveUserInfoFromHealth")
    Observable<BaseResponse<Object>> saveUserInfoFromHealth(@Body Map body);

    @GET("/api/app/getHealthRecord")
    Observable<BaseResponse<HealthRecord>> getHealthRecord();

    @GET("/api/app/getHealthQuestionList")
    Observable<BaseResponse<List<HealthQuestionRecord>>> getHealthQuestionList();

    /**
     * Takes an int id and returns a list of questions, the same element type that
     * getHealthQuestion returns.
     */
    @FormUrlEncoded
    @POST("/api/app/getHealthQuestionDetail")
    Observable<BaseResponse<List<HealthQuestion>>> getHealthQuestionDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/app/getCureDetail")
    Observable<BaseResponse<CureRecord>> getCureDetail(@Field("id") int id);

    @GET("/api/app/getCureList")
    Observable<BaseResponse<List<CureRecord>>> getCureList();

    @POST("/api/app/saveCure")
    Observable<BaseResponse<Object>> saveCure(@Body Map body);

    @FormUrlEncoded
    @POST("/api/app/getBloodpressureDetail")
    Observable<BaseResponse<BloodPressure>> getBloodPressureDetail(@Field("id") int id);

    @GET("/api/app/getBloodpressureList")
    Observable<BaseResponse<List<BloodPressure>>> getBloodPressureList();

    /**
     * Reports listed here are fetched one at a time through getTongueReportDetail by their String
     * out_id, not by an int id like the other health records.
     */
    @GET("/api/app/getTongueReportList")
    Observable<BaseResponse<List<SelfTestReport>>> getTongueReportList();

    /**
     * Each pressure is an int sent as its decimal string, so relax_pressure 80 goes out as "80".
     * record_time is a long, and this interface does not fix its unit.
     */
    @FormUrlEncoded
    @POST("/api/app/saveBloodpressure")
    Observable<BaseResponse<Integer>> saveBloodPressure(@Field("relax_pressure") int relax_pressure,
                                                        @Field("shrink_pressure") int shrink_pressure,
                                                        @Field("record_time") long record_time);

    @FormUrlEncoded
    @POST("/api/app/getTongueReportDetail")
    Observable<BaseResponse<ReportDetail>> getTongueReportDetail(@Field("out_id") String reportId);

    /**
     * share_type is sent under the key "type" and from under "from". getShare sends the same two
     * keys but no id.
     */
    @FormUrlEncoded
    @POST("/api/app/getSharePromote")
    Observable<BaseResponse<ShareInfo>> getSharePromote(@Field("id") long id, @Field("type") int share_type, @Field("from") int from);

    @FormUrlEncoded
    @POST("/api/app/getShare")
    Observable<BaseResponse<ShareInfo>> getShare(@Field("type") int type, @Field("from") int from);

    /**
     * The code is presumably the one delivered by getVerificationCode, but this interface does not
     * link the two calls.
     */
    @FormUrlEncoded
    @POST("/api/app/modifyUserPhone")
    Observable<BaseResponse<Integer>> modifyUserPhone(@Field("phone") String phone,
                                                      @Field("code") String code);

    @GET("/api/app/applyQuestion")
    Observable<BaseResponse<List<Question>>> getApplyQuestions();

    @GET("/api/app/getHealthQuestion")
    Observable<BaseResponse<List<HealthQuestion>>> getHealthQuestion();

    @GET("/api/app/getBloodsugarList")
    Observable<BaseResponse<List<BloodSugar>>> getBloodSugarList();

    @FormUrlEncoded
    @POST("/api/app/getBloodsugarDetail")
    Observable<BaseResponse<BloodSugar>> getBloodSugarDetail(@Field("id") int id);

    /**
     * sugar is a String, so a reading such as "5.6" is sent exactly as the caller formats it, with
     * no floating-point conversion.
     */
    @FormUrlEncoded
    @POST("/api/app/saveBloodsugar")
    Observable<BaseResponse<Integer>> saveBloodSugar(@Field("type") int type, @Field("sugar") String sugar, @Field("record_time") long record_time);

    /**
     * Uses the same out_id key as getTongueReportDetail and checkTonguePreSubmit.
     */
    @FormUrlEncoded
    @POST("/api/app/getInquiryQuestion")
    Observable<BaseResponse<List<SelfTestQuestion>>> getInquiryQuestion(@Field("out_id") String tongueId);

    @POST("/api/app/confirmInquiryQuestion")
    Observable<BaseResponse<String>> confirmInquiryQuestion(@Body Map body);

    @FormUrlEncoded
    @POST("/api/app/checkTonguePreSubmit")
    Observable<BaseResponse<SelfTestPhoto>> checkTonguePreSubmit(@Field("out_id") String tongueID);

    /**
     * All image ids travel in one "images" string, so the caller chooses how they are joined.
     * activity is the same int key that addActivityFinish sends.
     */
    @FormUrlEncoded
    @POST("/api/app/tonguePreSubmit")
    Observable<BaseResponse<String>> submitTonguePre(@Field("images") String imagesIds, @Field("activity") int activity);

    @POST("/api/app/tongueConfirmSubmit")
    Observable<BaseResponse<String>> submitTongueConfirm(@Body Map body);

    @POST("/api/app/applyPromoter")
    Observable<BaseResponse<Object>> applyPromoter(@Body Map body);

    @FormUrlEncoded
    @POST("/api/app/getAdvertisement")
    Observable<BaseResponse<Advertisement>> getAdvertisement(@Field("width") int width, @Field("height") int height);

    /**
     * type is sent as a plain int, and the server decides which flow the code belongs to. The
     * Integer payload is whatever the server returns.
     */
    @FormUrlEncoded
    @POST("/api/app/getCode")
    Observable<BaseResponse<Integer>> getVerificationCode(@Field("phone") String phone,
                                                          @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/app/getMyGoldList")
    Observable<BaseResponse<List<MyIncome>>> getMyGoldList(@Field("time") String time);

    @GET("/api/app/getPosterList")
    Observable<BaseResponse<PosterWrap>> getPosterList();

    @GET("/api/app/getMyLevel")
    Observable<BaseResponse<Level>> getMyLevel();

    @POST("/api/app/myQrcode")
    Observable<BaseResponse<String>> getMyQrcode(@Body Map body);

    /**
     * Both values are sent as plain form fields, and a null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/api/app/withdrawSign")
    Observable<BaseResponse<String>> signWithdraw(@Field("idcard") String idcard,
                                                  @Field("realname") String realname);

    @GET("/api/app/checkWithdrawSign")
    Observable<BaseResponse<WithdrawSign>> checkWithdrawSign();

    /**
     * Sends the account, its numeric type and a verification code together in one form.
     */
    @FormUrlEncoded
    @POST("/api/app/bindAccount")
    Observable<BaseResponse<String>> bindAccount(@Field("account") String account,
                                                 @Field("type") int type,
                                                 @Field("code") String code);

    /**
     * price is sent via Double.toString, so 12.5 becomes "12.5", but 10000000.0 becomes "1.0E7",
     * because large and very small values switch to exponent form.
     */
    @FormUrlEncoded
    @POST("/api/app/withdraw")
    Observable<BaseResponse<Double>> withdraw(@Field("price") double price);

    @GET("/api/app/getMyWithdrawList")
    Observable<BaseResponse<List<Withdraw>>> getMyWithdrawList();

    /**
     * getAppUnionid, login and jPushFreeLogin all return a LoginModel. login and jPushFreeLogin
     * each take a unionid along with their own credential.
     */
    @FormUrlEncoded
    @POST("/api/app/getAppUnionid")
    Observable<BaseResponse<LoginModel>> getAppUnionid(@Field("code") String code, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("/api/app/login")
    Observable<BaseResponse<LoginModel>> login(@Field("phone") String phone,
                                               @Field("code") String code,
                                               @Field("unionid") String unionid);

    @FormUrlEncoded
    @POST("/api/app/jPushFreeLogin")
    Observable<BaseResponse<LoginModel>> jPushFreeLogin(@Field("loginToken") String loginToken,
                                                        @Field("unionid") String unionid);

    @FormUrlEncoded
    @POST("/api/app/getOssSignData")
    Observable<BaseResponse<OssSignData>> getOssSignData(@Field("unionid") String unionid);

    @FormUrlEncoded
    @POST("/api/app/getMyInfo")
    Observable<BaseResponse<User>> getMyInfo(@Field("empty") int empty);

    /**
     * model is an int and version_code a String, so the version is sent exactly as the caller
     * writes it.
     */
    @FormUrlEncoded
    @POST("/api/app/checkAppVersion")
    Observable<BaseResponse<Version>> checkAppVersion(@Field("model") int model, @Field("version_code") String versionCode);

    /**
     * Each map entry becomes one form field. Retrofit throws if the map, a key or a value is null,
     * so callers must leave unset entries out instead of mapping them to null.
     */
    @FormUrlEncoded
    @POST("/api/app/modifyUserBaseInfo")
    Observable<BaseResponse<Integer>> modifyUserBaseInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/api/app/getGoodsInfo")
    Observable<BaseResponse<ProductWrap>> getGoodsInfo(@Field("empty") int empty);

    /**
     * The server matches the path string literally, so the method name may change but the path
     * text must stay as written.
     */
    @FormUrlEncoded
    @POST("/api/app/getGoodsDetial")
    Observable<BaseResponse<ProductDetail>> getGoodsDetail(@Field("id") long id);

    @FormUrlEncoded
    @POST("/api/app/getCartList")
    Observable<BaseResponse<List<ProductSpecCart>>> getCartList(@Field("empty") int empty);

    @FormUrlEncoded
    @POST("/api/app/addCart")
    Observable<BaseResponse<Integer>> addCart(@Field("spec_id") long id, @Field("num") int num);


    /**
     * Retrofit sends one field per array element, so ids {3, 7} go out as
     * cart_ids[]=3&cart_ids[]=7 with the brackets percent-encoded. An empty array adds no cart_ids
     * field at all.
     */
    @FormUrlEncoded
    @POST("/api/app/deleteCart")
    Observable<BaseResponse<Integer>> deleteCart(@Field("cart_ids[]") long[] ids);

    /**
     * Returns an OrderCreateWrap for the given map, while createGoodsOrder takes a map and returns
     * only a Long.
     */
    @POST("/api/app/goodsOrderConfirm")
    Observable<BaseResponse<OrderCreateWrap>> previewGoodsOrder(@Body Map body);

    /**
     * getMyCouponList, getMyNewCoupon and getMyAvailableCoupons all take a Map body and return a
     * CouponWrap, and differ only in their server path.
     */
    @POST("/api/app/getMyCoupon")
    Observable<BaseResponse<CouponWrap>> getMyCouponList(@Body Map body);

    @FormUrlEncoded
    @POST("/api/app/couponExchangeFromGold")
    Observable<BaseResponse<Double>> exchangeCouponFromGold(@Field("coupon_id") int id);

    @FormUrlEncoded
    @POST("/api/app/couponExchange")
    Observable<BaseResponse<Object>> exchangeCoupon(@Field("number") String number);

    @POST("/api/app/getMyNewCoupon")
    Observable<BaseResponse<CouponWrap>> getMyNewCoupon(@Body Map body);

    @POST("/api/app/getMyCoupon3")
    Observable<BaseResponse<CouponWrap>> getMyAvailableCoupons(@Body Map body);

    @POST("/api/app/getValidCouponList")
    Observable<BaseResponse<List<CouponExchange>>> getValidCouponList();

    /**
     * The payload is a raw Map, so callers read its entries by key without a typed model.
     */
    @POST("/api/app/chooseNewBestCoupon")
    Observable<BaseResponse<Map>> chooseNewBestCoupon(@Body Map body);

    @FormUrlEncoded
    @POST("/api/app/getGoodsOrderDetail")
    Observable<BaseResponse<OrderSpecWrap>> getGoodsOrderDetail(@Field("order_id") long orderId);

    /**
     * Parameters are page then type, the reverse of getServerOrders, which ends with page. Mixing
     * the two up still compiles, because both are ints.
     */
    @FormUrlEncoded
    @POST("/api/app/getGoodsOrder")
    Observable<BaseResponse<OrderPhysicalWrap>> getGoodsOrder(@Field("page") int page, @Field("type") int type);

    /**
     * Sends the refund company and tracking number as strings alongside the order id.
     */
    @FormUrlEncoded
    @POST("/api/app/uploadRefundNum")
    Observable<BaseResponse<Integer>> uploadRefundNum(@Field("order_id") long orderId, @Field("refund_company") String company, @Field("refund_num") String num);

    @FormUrlEncoded
    @POST("/api/app/getExpressCompany")
    Observable<BaseResponse<List<String>>> getExpressCompany(@Field("empty") int empty);

    /**
     * requestGoodsOrderRefund and applyGoodsOrderRefund send the same four fields and differ only
     * by path. A null img array, and any null element in it, adds no refund_img[] field.
     */
    @FormUrlEncoded
    @POST("/api/app/requestGoodsOrderRefund")
    Observable<BaseResponse<Integer>> requestGoodsOrderRefund(@Field("order_id") long orderId, @Field("refund_reason") String reason, @Field("refund_desc") String desc, @Field("refund_img[]") String[] img);

    @FormUrlEncoded
    @POST("/api/app/applyGoodsOrderRefund")
    Observable<BaseResponse<Integer>> applyGoodsOrderRefund(@Field("order_id") long orderId, @Field("refund_reason") String reason, @Field("refund_desc") String desc, @Field("refund_img[]") String[] img);


    /**
     * where_from is an int sent next to order_id, and the server interprets it.
     */
    @FormUrlEncoded
    @POST("/api/app/getOrderDetail")
    Observable<BaseResponse<OrderDetailWrap>> getOrderDetail(@Field("order_id") long orderId, @Field("where_from") int whereFrom);

    @POST("/api/app/getMyCard")
    Observable<BaseResponse<BusinessCard>> getMyCard();

    @POST("/api/app/modifyMyCard")
    Observable<BaseResponse<Integer>> modifyMyCard(@Body Map body);

    @POST("/api/app/createGoodsOrder")
    Observable<BaseResponse<Long>> createGoodsOrder(@Body Map body);

    @FormUrlEncoded
    @POST("/api/app/payGoodsOrder")
    Observable<BaseResponse<PaySign>> payGoodsOrder(@Field("order_id") long orderId,
                                                    @Field("pay_type") String payType);

    @FormUrlEncoded
    @POST("/api/app/cancelGoodsOrder")
    Observable<BaseResponse<Long>> cancelGoodsOrder(@Field("order_id") long orderId,
                                                    @Field("cancel_reason") String reason);

    /**
     * The payload is declared as a concrete ArrayList rather than a List, so callers get ArrayList
     * methods without casting.
     */
    @FormUrlEncoded
    @POST("/api/app/getReason")
    Observable<BaseResponse<ArrayList<String>>> getReason(@Field("type") int type);

    @FormUrlEncoded
    @POST("/api/app/confirmGoodsOrder")
    Observable<BaseResponse<Long>> confirmGoodsOrder(@Field("order_id") long order_id);

    @FormUrlEncoded
    @POST("/api/app/orderGoodsAgain")
    Observable<BaseResponse<Integer>> orderGoodsAgain(@Field("order_id") long orderId);

    /**
     * Sends the service id under "id" and pages with page.
     */
    @FormUrlEncoded
    @POST("/api/app/getServiceComment")
    Observable<BaseResponse<List<Comment>>> getServiceComments(@Field("id") long serviceId,
                                                     @Field("page") int page);

    /**
     * share_id is sent under "id", together with a numeric type.
     */
    @FormUrlEncoded
    @POST("/api/app/getCouponShareDetail")
    Observable<BaseResponse<ShareInfo>> getCouponShareDetail(@Field("id") int share_id,
                                                             @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/app/getShareCoupon")
    Observable<BaseResponse<List<Coupon>>> getShareCoupon(@Field("cate") int cate);

    @GET("http://apis.map.qq.com/ws/district/v1/list?output=json&key=YOUR_QQ_MAP_KEY")
    @Headers("Content-Type: application/json")
    Observable<Map> getDistrict();

    @GET("http://apis.map.qq.com/ws/district/v1/getchildren?output=json&key=YOUR_QQ_MAP_KEY")
    @Headers("Content-Type: application/json")
    Observable<Map> getDistrictChildren(@Query("id") int parentId);

    @GET("/api/app/getPhysiqueList")
    Observable<BaseResponse<List<BodyType>>> getPhysiqueList();

    /**
     * activity is the same int key that submitTonguePre sends.
     */
    @FormUrlEncoded
    @POST("/api/app/addActivityFinish")
    Observable<BaseResponse<Integer>> addActivityFinish(@Field("activity") int activity);

    @GET("/api/app/myInviter")
    Observable<BaseResponse<MyInviter>> getMyInviter();

    /**
     * id is sent under "id", and the reply's Long payload is returned as is.
     */
    @FormUrlEncoded
    @POST("/api/app/createCardOrder")
    Observable<BaseResponse<Long>> createUserCardOrder(@Field("id") long id);

    @FormUrlEncoded
    @POST("/api/app/payCardOrder")
    Observable<BaseResponse<PaySign>> payCardOrder(@Field("order_id") long orderId,
                                                   @Field("pay_type") String payType);

    @GET("/api/app/getTeamNumberPromoterList")
    Observable<BaseResponse<List<TeamNumber>>> getTeamNumberPromoterList();

    @GET("/api/app/getPopupActivity")
    Observable<BaseResponse<Ad>> getPopupActivity();

    /**
     * union_id goes under "unionid" and tongue under "tongue". A null value is dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST("/api/app/doActivityCouponCollect")
    Observable<BaseResponse<Integer>> doActivityCouponCollect(@Field("unionid") String union_id, @Field("tongue") String tongue);

    @POST
    @ResponseFormat(DataFormat.XML)
    Observable<PostResponse> postToUrl(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST("/api/app/getTimSign")
    Observable<BaseResponse<ImSign>> getTimSign(@Field("empty") int empty);

    @POST("/api/app/chooseShop")
    Observable<BaseResponse<OrderShop>> chooseShop(@Body Map body);

    /**
     * Takes a raw Map body like chooseShop, but returns an OrderResult instead of an OrderShop.
     */
    @POST("/api/app/createNewServiceOrder")
    Observable<BaseResponse<OrderResult>> createNewServiceOrder(@Body Map body);

    /**
     * A null images array sends no img[] fields, and a null contact is omitted. Only type is
     * always present, since it is a primitive.
     */
    @FormUrlEncoded
    @POST("/api/app/submitFeedback")
    Observable<BaseResponse<Integer>> submitFeedback(@Field("type") int type,
                                                     @Field("content") String content,
                                                     @Field("img[]") String[] images,
                                                     @Field("contact") String contact);

    /**
     * The AddressInfo object is written by the configured converter as the body. It is the same
     * type that getUserAddresses returns.
     */
    @POST("/api/app/addUserAddress")
    Observable<BaseResponse<Integer>> addUserAddress(@Body AddressInfo address);

    /**
     * The parameter is named shopId, but its value is sent under "id".
     */
    @FormUrlEncoded
    @POST("/api/app/getNewDetailService")
    Observable<BaseResponse<ShopServiceDetail>> getNewServiceDetail(@Field("id") long shopId);

    @GET("/api/app/getUserInfoFromHealth")
    Observable<BaseResponse<HealthInfo>> getUserInfoFromHealth();

    /**
     * Takes a free-form Map body, while searchShop sends fixed "long", "lat" and "name" fields.
     * Both return a list of Shop.
     */
    @POST("/api/app/getShop")
    Observable<BaseResponse<List<Shop>>> getServerShop(@Body Map body);

    @FormUrlEncoded
    @POST("/api/app/searchShop")
    Observable<BaseResponse<List<Shop>>> searchShop(@Field("long") double number, @Field("lat") double lat, @Field("name") String name);

}
