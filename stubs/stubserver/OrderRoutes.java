package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Goods orders of each user (kept in "goods_orders", data in order.json, which also adds the cancel and
 * refund reasons, types 1 to 3, that ServiceOrderRoutes' getReason serves): the preview of an order
 * of specs (product.json), creating it (stock taken, coupon used, ordered cart rows removed),
 * paying, the order list by tab and the detail, and the state changes the buyer makes: cancel,
 * confirm receipt, buy again, ask for a refund, apply for an after-sale refund with photos taken
 * from the upload bucket, the return's express number, and the shipment's trace. Also the pickup
 * shops (shop.json) offered for an order.
 *
 * States: 1 unpaid, 2 paid (express), 12 paid (pickup), 3 shipped, 4 received, 6 refund asked,
 * 7 return approved, 8 return sent, 9-11 return refused, 20 refund refused, 30 refunded,
 * -1 unpaid past 30 minutes, -2 cancelled by the buyer. What other parties do is a test's own call:
 * the payment service telling that a trade was paid ({@link #paid}) and the carrier shipping an
 * order ({@link #ship}).
 */
public class OrderRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long PAY_SECONDS = 30 * 60;
    private static final long RECEIVE_SECONDS = 15L * 24 * 3600;
    private static final double PICKUP_KM = 20;
    /** The states each tab of the order list shows (tab 0: all). */
    private static final int[][] TABS = {{}, {1}, {2, 12}, {3}, {6, 7, 8, 9, 10, 11, 20, 30}};

    static void register(StubServer s) {
        s.seed("order.json");
        s.route("/api/app/goodsOrderConfirm", r -> LoginRoutes.withUser(s, r, user -> preview(s, user, r)));
        s.route("/api/app/createGoodsOrder", r -> LoginRoutes.withUser(s, r, user -> create(s, user, r)));
        s.route("/api/app/payGoodsOrder", r -> withOrder(s, r, (user, o) -> pay(s, o, r.param("pay_type"))));
        s.route("/api/app/getGoodsOrder", r -> LoginRoutes.withUser(s, r, user -> list(s, user, r.intParam("page", 1), r.intParam("type", 0))));
        s.route("/api/app/getGoodsOrderDetail", r -> withOrder(s, r, (user, o) -> StubServer.ok(detail(o))));
        s.route("/api/app/cancelGoodsOrder", r -> withOrder(s, r, (user, o) -> cancel(s, o, r.param("cancel_reason"))));
        s.route("/api/app/confirmGoodsOrder", r -> withOrder(s, r, (user, o) -> move(o, new int[]{3}, 4, o.get("id"))));
        s.route("/api/app/orderGoodsAgain", r -> withOrder(s, r, (user, o) -> again(s, user, o)));
        s.route("/api/app/requestGoodsOrderRefund", r -> withOrder(s, r, (user, o) -> refund(s, o, r, new int[]{2, 12})));
        s.route("/api/app/applyGoodsOrderRefund", r -> withOrder(s, r, (user, o) -> refund(s, o, r, new int[]{4, 5, 9, 10, 11, 13, 14, 15})));
        s.route("/api/app/getExpressCompany", r -> StubServer.ok(s.data.get("express_companies")));
        s.route("/api/app/uploadRefundNum", r -> withOrder(s, r, (user, o) -> returnSent(s, o, r.param("refund_company"), r.param("refund_num"))));
        s.route("/api/app/getLogisticsDetail", r -> withOrder(s, r, (user, o) -> logistics(o)));
        s.route("/api/app/getNearestShop", r -> nearest(s, ShopRoutes.point(r)));
        s.route("/api/app/chooseShop", r -> pickupShops(s, LoginRoutes.sessionUser(s, r), ShopRoutes.point(r)));
    }

    interface OrderRoute {
        StubServer.Reply handle(JsonObject user, JsonObject order);
    }

    /** The user's order named by order_id (its time rules applied first), or 404. */
    private static StubServer.Reply withOrder(StubServer s, StubServer.Request r, OrderRoute route) {
        return LoginRoutes.withUser(s, r, user -> {
            for (JsonObject o : orders(s, user)) {
                if (o.get("id").getAsLong() == r.intParam("order_id", 0)) {
                    return route.handle(user, o);
                }
            }
            return StubServer.fail(404, "订单不存在");
        });
    }

    /** The user's orders, newest first, each with its time rules applied (unpaid expire, shipped are received). */
    private static List<JsonObject> orders(StubServer s, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        long now = now();
        for (JsonElement e : s.data.getAsJsonArray("goods_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("user").equals(user.get("id"))) {
                continue;
            }
            if (state(o) == 1 && o.get("create_timestamp").getAsLong() + PAY_SECONDS < now) {
                release(s, o);
                o.addProperty("state", -1);
            } else if (state(o) == 3 && o.get("dispatch_timestamp").getAsLong() + RECEIVE_SECONDS < now) {
                o.addProperty("state", 4);
            }
            mine.add(0, o);
        }
        return mine;
    }

    /**
     * goods_info [{spec_id, num}]: the goods as order lines with their total, the user's default
     * address and the best goods coupon the total reaches. Goods off sale or short of stock are
     * refused with code 202.
     */
    static StubServer.Reply preview(StubServer s, JsonObject user, StubServer.Request r) {
        JsonArray lines = new JsonArray();
        StubServer.Reply refused = lines(s, r, lines);
        if (refused != null) {
            return refused;
        }
        double total = total(lines, "price"), eligible = total(lines, "coupon_price");
        JsonObject coupon = bestCoupon(s, user, eligible);
        double couponPrice = coupon == null ? 0 : Math.min(coupon.get("price").getAsDouble(), total);
        JsonObject wrap = new JsonObject();
        wrap.add("address", defaultAddress(s, user));
        wrap.add("best_coupon", coupon);
        wrap.addProperty("coupon_price", couponPrice);
        wrap.add("goods", lines);
        wrap.addProperty("total_price", total);
        wrap.addProperty("real_price", total - couponPrice);
        return StubServer.ok(wrap);
    }

    /**
     * Makes an unpaid order of goods_info: delivery_type 0 to the user's address address_id, 1 for
     * pickup at shop_id; coupon_id 0 for none, else one of the user's valid goods coupons the total
     * reaches. The stock is taken, the coupon used and the cart rows ordered (cart_id) removed.
     */
    static StubServer.Reply create(StubServer s, JsonObject user, StubServer.Request r) {
        JsonArray lines = new JsonArray();
        StubServer.Reply refused = lines(s, r, lines);
        if (refused != null) {
            return refused;
        }
        int delivery = r.intParam("delivery_type", -1);
        JsonObject order = new JsonObject();
        if (delivery == 0) {
            JsonObject address = address(s, user, r.intParam("address_id", 0));
            if (address == null) {
                return StubServer.fail(400, "请添加收货地址");
            }
            for (String key : new String[]{"username", "tel", "province", "city", "district", "detail_address"}) {
                order.add(key, address.get(key));
            }
        } else if (delivery == 1) {
            JsonObject shop = shop(s, r.intParam("shop_id", 0));
            if (shop == null) {
                return StubServer.fail(400, "请选择自提店铺");
            }
            order.add("shop_id", shop.get("id"));
            order.add("shop_name", shop.get("name"));
            order.add("shop_address", shop.get("address"));
        } else {
            return StubServer.fail(400, "配送方式错误");
        }
        double total = total(lines, "price"), couponPrice = 0;
        int couponId = r.intParam("coupon_id", 0);
        if (couponId > 0) {
            JsonObject coupon = userCoupon(s, user, couponId);
            if (coupon == null || !CouponRoutes.valid(coupon) || !reaches(coupon, total(lines, "coupon_price"))) {
                return StubServer.fail(400, "优惠券不可用");
            }
            coupon.addProperty("used", true);
            couponPrice = Math.min(coupon.get("price").getAsDouble(), total);
        }
        for (JsonElement e : lines) {
            JsonObject spec = ProductRoutes.spec(s, e.getAsJsonObject().get("spec_id").getAsLong())[1];
            spec.addProperty("stock", spec.get("stock").getAsInt() - e.getAsJsonObject().get("num").getAsInt());
        }
        removeCartRows(s, user, r);
        int id = s.data.get("next_goods_order_id").getAsInt();
        s.data.addProperty("next_goods_order_id", id + 1);
        order.addProperty("id", id);
        order.add("user", user.get("id"));
        order.addProperty("order_detail_num", String.format(Locale.US, "G%d%06d", now(), id));
        order.addProperty("state", 1);
        order.addProperty("delivery_type", delivery);
        order.addProperty("note", r.param("note") == null ? "" : r.param("note"));
        order.addProperty("coupon_id", couponId);
        order.addProperty("total_price", total);
        order.addProperty("coupon_price", couponPrice);
        order.addProperty("real_price", total - couponPrice);
        order.addProperty("create_timestamp", now());
        order.add("spec_detail", lines);
        order.add("logistics", new JsonArray());
        s.data.getAsJsonArray("goods_orders").add(order);
        return StubServer.ok(id);
    }

    /** Signs an unpaid order's payment for pay_type "wechat" or "ali"; the trade is kept with the order. */
    static StubServer.Reply pay(StubServer s, JsonObject order, String payType) {
        if (state(order) != 1) {
            return StubServer.fail(400, state(order) < 0 ? "订单已取消" : "订单已支付");
        }
        String trade = token();
        JsonObject sign = new JsonObject();
        sign.add("order_id", order.get("id"));
        if ("wechat".equals(payType)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stub-app");
            wx.addProperty("mch_id", "1900000001");
            wx.addProperty("prepay_id", trade);
            wx.addProperty("nonce_str", token());
            wx.addProperty("timestamp", now());
            wx.addProperty("sign", token());
            sign.add("wechat_data", wx);
            order.addProperty("pay_type", 1);
        } else if ("ali".equals(payType)) {
            sign.addProperty("ali_data", "app_id=2021000000000001&method=alipay.trade.app.pay&out_trade_no=" + trade
                    + "&total_amount=" + String.format(Locale.US, "%.2f", order.get("real_price").getAsDouble()) + "&sign=" + token());
            order.addProperty("pay_type", 2);
        } else {
            return StubServer.fail(400, "支付方式错误");
        }
        order.addProperty("trade_no", trade);
        return StubServer.ok(sign);
    }

    /**
     * The payment service tells that the trade was paid (a test's own call, as WeChat's or Alipay's
     * notice to the server): its unpaid order becomes paid, 2 to be shipped or 12 to be picked up.
     */
    public static boolean paid(StubServer s, String tradeNo) {
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("goods_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("trade_no") && o.get("trade_no").getAsString().equals(tradeNo) && state(o) == 1
                        && o.get("create_timestamp").getAsLong() + PAY_SECONDS >= now()) {
                    o.addProperty("state", o.get("delivery_type").getAsInt() == 1 ? 12 : 2);
                    o.addProperty("pay_timestamp", now());
                    return true;
                }
            }
            return false;
        }
    }

    /** The carrier takes a paid express order (a test's own call): shipped, with the steps of its trace so far. */
    public static boolean ship(StubServer s, long orderId, String company, String number, String... steps) {
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("goods_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsLong() == orderId && state(o) == 2) {
                    o.addProperty("state", 3);
                    o.addProperty("dispatch_timestamp", now());
                    o.addProperty("dispatch_company", company);
                    o.addProperty("dispatch_num", number);
                    for (String step : steps) {
                        JsonObject trace = new JsonObject();
                        trace.addProperty("context", step);
                        trace.addProperty("time", String.format(Locale.US, "%tF %<tR", System.currentTimeMillis()));
                        o.getAsJsonArray("logistics").add(trace);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    private static boolean inTab(int type, int state) {
        for (int s : TABS[Math.max(0, Math.min(type, TABS.length - 1))]) {
            if (s == state) {
                return true;
            }
        }
        return type == 0;
    }

    /** type: 0 all, 1 unpaid, 2 to ship or pick up, 3 shipped, 4 refunds; pages of 10, newest first. */
    static StubServer.Reply list(StubServer s, JsonObject user, int page, int type) {
        JsonArray out = new JsonArray();
        int unpaid = 0, index = 0;
        for (JsonObject o : orders(s, user)) {
            unpaid += state(o) == 1 ? 1 : 0;
            if (inTab(type, state(o)) && index++ / 10 == page - 1) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "state", "total_price", "coupon_price", "real_price", "dispatch_company", "dispatch_num", "create_timestamp", "spec_detail"}) {
                    item.add(key, o.get(key));
                }
                out.add(item);
            }
        }
        JsonObject wrap = new JsonObject();
        wrap.addProperty("unpay_num", unpaid);
        wrap.add("order_list", out);
        return StubServer.ok(wrap);
    }

    /** The order as the detail page reads it: the order and its goods lines. */
    static JsonObject detail(JsonObject o) {
        JsonObject order = o.deepCopy();
        order.remove("spec_detail");
        order.remove("logistics");
        order.addProperty("dispatch_type", o.get("delivery_type").getAsInt() == 1 ? "艾灸馆自提" : "快递配送");
        JsonArray trace = o.getAsJsonArray("logistics");
        if (trace.size() > 0) {
            JsonObject last = trace.get(trace.size() - 1).getAsJsonObject();
            order.add("logistics_context", last.get("context"));
            order.add("logistics_time", last.get("time"));
            order.addProperty("logistics_state", state(o) >= 4 ? 3 : 1);
        }
        JsonObject wrap = new JsonObject();
        wrap.add("order", order);
        wrap.add("spec_detail", o.get("spec_detail"));
        return wrap;
    }

    /** An unpaid order cancelled by the buyer with a reason: its stock and coupon come back. */
    static StubServer.Reply cancel(StubServer s, JsonObject o, String reason) {
        if (reason == null || reason.isEmpty()) {
            return StubServer.fail(400, "请选择取消原因");
        }
        if (state(o) != 1) {
            return StubServer.fail(400, "订单状态已变化");
        }
        release(s, o);
        o.addProperty("cancel_reason", reason);
        return move(o, new int[]{1}, -2, o.get("id"));
    }

    /** Moves the order from one of the states to another, answering data; else refuses. */
    private static StubServer.Reply move(JsonObject o, int[] from, int to, JsonElement data) {
        for (int state : from) {
            if (state(o) == state) {
                o.addProperty("state", to);
                return StubServer.ok(data);
            }
        }
        return StubServer.fail(400, "订单状态已变化");
    }

    /** Puts the order's goods into the user's cart again (within the stock, goods on sale); answers the cart count. */
    static StubServer.Reply again(StubServer s, JsonObject user, JsonObject o) {
        int added = 0;
        for (JsonElement e : o.getAsJsonArray("spec_detail")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject[] found = ProductRoutes.spec(s, line.get("spec_id").getAsLong());
            if (found == null || found[0].get("is_on").getAsInt() != 1 || found[1].get("stock").getAsInt() < 1) {
                continue;
            }
            JsonObject row = null;
            for (JsonElement c : s.data.getAsJsonArray("carts")) {
                JsonObject l = c.getAsJsonObject();
                if (l.get("user").equals(user.get("id")) && l.get("spec_id").getAsLong() == found[1].get("id").getAsLong()) {
                    row = l;
                }
            }
            if (row == null) {
                row = new JsonObject();
                int id = s.data.get("next_cart_id").getAsInt();
                s.data.addProperty("next_cart_id", id + 1);
                row.addProperty("id", id);
                row.add("user", user.get("id"));
                row.add("spec_id", found[1].get("id"));
                row.addProperty("num", 0);
                s.data.getAsJsonArray("carts").add(row);
            }
            row.addProperty("num", Math.min(row.get("num").getAsInt() + line.get("num").getAsInt(), found[1].get("stock").getAsInt()));
            added++;
        }
        return added == 0 ? StubServer.fail(400, "商品已下架或售罄") : StubServer.ok(ProductRoutes.cartCount(s, user));
    }

    /**
     * A refund asked for in one of the states: refund_reason needed; photos (refund_img[]) must be
     * files of the upload bucket. The order waits for the shop's review (state 6), answered.
     */
    static StubServer.Reply refund(StubServer s, JsonObject o, StubServer.Request r, int[] from) {
        String reason = r.param("refund_reason");
        if (reason == null || reason.trim().isEmpty()) {
            return StubServer.fail(400, "请选择退款原因");
        }
        JsonArray photos = new JsonArray();
        for (String url : r.params("refund_img[]")) {
            String host = s.baseUrl() + "/oss/";
            if (!url.startsWith(host) || !s.data.getAsJsonObject("oss_objects").has(url.substring(host.length()))) {
                return StubServer.fail(400, "凭证图片无效");
            }
            photos.add(url);
        }
        if (photos.size() > 3) {
            return StubServer.fail(400, "最多上传3张凭证");
        }
        StubServer.Reply moved = move(o, from, 6, null);
        if (moved.code == 200) {
            o.addProperty("refund_reason", reason);
            o.addProperty("refund_desc", r.param("refund_desc") == null ? "" : r.param("refund_desc"));
            o.add("refund_img", photos);
        }
        return moved.code == 200 ? StubServer.ok(6) : moved;
    }

    /** The return's express company and number, for a return the shop approved (7) or one sent (8, changed). */
    static StubServer.Reply returnSent(StubServer s, JsonObject o, String company, String number) {
        if (company == null || company.isEmpty() || number == null || number.trim().isEmpty()) {
            return StubServer.fail(400, "请填写快递公司和单号");
        }
        if (!contains(s.data.getAsJsonArray("express_companies"), company)) {
            return StubServer.fail(400, "快递公司错误");
        }
        StubServer.Reply moved = move(o, new int[]{7, 8}, 8, new com.google.gson.JsonPrimitive(8));
        if (moved.code == 200) {
            o.addProperty("refund_company", company);
            o.addProperty("refund_num", number.trim());
        }
        return moved;
    }

    /** The shipment's company, number and trace (newest first); none before it was shipped. */
    static StubServer.Reply logistics(JsonObject o) {
        if (!o.has("dispatch_num")) {
            return StubServer.fail(400, "暂无物流信息");
        }
        JsonArray trace = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("logistics")) {
            trace.add(e.deepCopy());
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = trace.size() - 1; i >= 0; i--) {
            newestFirst.add(trace.get(i));
        }
        JsonObject wrap = new JsonObject();
        wrap.add("dispatch_company", o.get("dispatch_company"));
        wrap.add("dispatch_num", o.get("dispatch_num"));
        wrap.add("dispatch_state", newestFirst);
        return StubServer.ok(wrap);
    }

    /** The nearest shop within 20 km of the point, or none. */
    static StubServer.Reply nearest(StubServer s, double[] at) {
        List<JsonObject> shops = at == null ? new ArrayList<>() : ShopRoutes.shops(s, at);
        return StubServer.ok(!shops.isEmpty() && km(shops.get(0), at) <= PICKUP_KM ? shops.get(0) : null);
    }

    /**
     * Pickup shops for an order: with a point, those within 20 km, nearest first (has_shop 1), else
     * all; the shops of the user's earlier pickups first, marked is_usual 1, and the nearest other
     * one is_usual 2.
     */
    static StubServer.Reply pickupShops(StubServer s, JsonObject user, double[] at) {
        Set<Long> usual = new HashSet<>();
        if (user != null) {
            for (JsonObject o : orders(s, user)) {
                if (o.has("shop_id")) {
                    usual.add(o.get("shop_id").getAsLong());
                }
            }
        }
        List<JsonObject> near = new ArrayList<>(), all = ShopRoutes.shops(s, at);
        for (JsonObject shop : all) {
            if (at != null && km(shop, at) <= PICKUP_KM) {
                near.add(shop);
            }
        }
        List<JsonObject> shown = near.isEmpty() ? all : near, ordered = new ArrayList<>();
        boolean nearestMarked = near.isEmpty();
        for (JsonObject shop : shown) {
            boolean isUsual = usual.contains(shop.get("id").getAsLong());
            shop.addProperty("is_usual", isUsual ? 1 : nearestMarked ? 0 : 2);
            nearestMarked |= !isUsual;
            if (isUsual) {
                ordered.add(0, shop);
            } else {
                ordered.add(shop);
            }
        }
        JsonArray out = new JsonArray();
        ordered.forEach(out::add);
        JsonObject wrap = new JsonObject();
        wrap.add("shop", out);
        wrap.addProperty("has_shop", near.isEmpty() ? 0 : 1);
        return StubServer.ok(wrap);
    }

    // ---- helpers ----

    /** Reads goods_info into order lines; a spec unknown, off sale or short of stock refuses with 202. */
    private static StubServer.Reply lines(StubServer s, StubServer.Request r, JsonArray into) {
        JsonElement goods = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("goods_info") : null;
        if (goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0) {
            return StubServer.fail(400, "请选择商品");
        }
        for (JsonElement e : goods.getAsJsonArray()) {
            long specId = e.getAsJsonObject().get("spec_id").getAsLong();
            int num = e.getAsJsonObject().get("num").getAsInt();
            JsonObject[] found = ProductRoutes.spec(s, specId);
            if (found == null || found[0].get("is_on").getAsInt() != 1) {
                return StubServer.fail(202, "商品已下架");
            }
            if (num < 1 || num > found[1].get("stock").getAsInt()) {
                return StubServer.fail(202, "库存不足");
            }
            JsonObject line = new JsonObject();
            line.addProperty("spec_id", specId);
            line.add("goods_title", found[0].get("title"));
            line.add("spec_title", found[1].get("title"));
            line.add("thumb", found[1].get("thumb"));
            line.add("price", found[1].get("price"));
            line.addProperty("coupon_price", CouponRoutes.couponPrice(s, specId));
            line.addProperty("num", num);
            into.add(line);
        }
        return null;
    }

    private static double total(JsonArray lines, String price) {
        double total = 0;
        for (JsonElement e : lines) {
            total += e.getAsJsonObject().get(price).getAsDouble() * e.getAsJsonObject().get("num").getAsInt();
        }
        return Math.round(total * 100) / 100.0;
    }

    /** The user's valid goods coupon of the highest value that the total reaches, as the app reads a coupon; or null. */
    private static JsonObject bestCoupon(StubServer s, JsonObject user, double eligible) {
        JsonObject best = null;
        for (JsonElement e : s.data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user").equals(user.get("id")) && c.get("cate").getAsInt() == 2 && CouponRoutes.valid(c) && reaches(c, eligible)
                    && (best == null || c.get("price").getAsDouble() > best.get("price").getAsDouble())) {
                best = c;
            }
        }
        if (best == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "price", "full", "type", "cate"}) {
            out.add(key, best.get(key));
        }
        out.addProperty("status", 1);
        return out;
    }

    private static boolean reaches(JsonObject coupon, double eligible) {
        return eligible > 0 && (coupon.get("type").getAsInt() == 2 || coupon.get("full").getAsDouble() <= eligible);
    }

    private static JsonObject userCoupon(StubServer s, JsonObject user, int id) {
        for (JsonElement e : s.data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id && c.get("user").equals(user.get("id")) && c.get("cate").getAsInt() == 2) {
                return c;
            }
        }
        return null;
    }

    /** An unpaid order given up: its goods go back to stock and its coupon can be used again. */
    private static void release(StubServer s, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("spec_detail")) {
            JsonObject[] found = ProductRoutes.spec(s, e.getAsJsonObject().get("spec_id").getAsLong());
            if (found != null) {
                found[1].addProperty("stock", found[1].get("stock").getAsInt() + e.getAsJsonObject().get("num").getAsInt());
            }
        }
        JsonObject user = new JsonObject();
        user.add("id", o.get("user"));
        JsonObject coupon = userCoupon(s, user, o.get("coupon_id").getAsInt());
        if (coupon != null) {
            coupon.addProperty("used", false);
        }
    }

    private static void removeCartRows(StubServer s, JsonObject user, StubServer.Request r) {
        Set<Long> ordered = new HashSet<>();
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("goods_info")) {
            JsonElement cart = e.getAsJsonObject().get("cart_id");
            if (cart != null && cart.getAsLong() > 0) {
                ordered.add(cart.getAsLong());
            }
        }
        JsonArray carts = s.data.getAsJsonArray("carts");
        for (int i = carts.size() - 1; i >= 0; i--) {
            JsonObject l = carts.get(i).getAsJsonObject();
            if (l.get("user").equals(user.get("id")) && ordered.contains(l.get("id").getAsLong())) {
                carts.remove(i);
            }
        }
    }

    private static JsonElement defaultAddress(StubServer s, JsonObject user) {
        JsonArray list = (JsonArray) AddressRoutes.list(s, user).data;
        return list.size() == 0 ? null : list.get(0);
    }

    private static JsonObject address(StubServer s, JsonObject user, int id) {
        for (JsonElement e : s.data.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id && a.get("user").equals(user.get("id"))) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject shop(StubServer s, long id) {
        for (JsonElement e : s.data.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double km(JsonObject shop, double[] at) {
        return ShopRoutes.distance(at[0], at[1], shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble()) / 1000;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int state(JsonObject o) {
        return o.get("state").getAsInt();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }
}
