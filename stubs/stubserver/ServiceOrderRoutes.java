package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shop service orders after booking (BookingRoutes keeps them in "service_orders", its
 * getOrderDetail shows one; service_order.json holds the cancel reasons): the order list by tab, paged, with the
 * unpaid count, cancelling an unpaid order with a reason (getReason type 4), and a refund of a paid
 * order while its refund time lasts (the shop's refund_time minutes before the first slot).
 *
 * States: 1 unpaid (15 minutes, then -1), 2 paid and to be used, 4 used, -1 cancelled, -3 refund
 * asked, -4 refunded, -5 refund refused. The shop reviews a refund within REVIEW_SECONDS, else it
 * is refunded; a test's own call plays the shop's review ({@link #review}).
 */
public class ServiceOrderRoutes {
    static final long REVIEW_SECONDS = 72 * 3600;
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        s.seed("service_order.json");
        s.route("/api/app/getServerOrder", r -> LoginRoutes.withUser(s, r, user -> list(s, user, r.intParam("type", 0), r.intParam("page", 1))));
        s.route("/api/app/getReason", r -> StubServer.ok(s.data.getAsJsonObject("reasons").get(String.valueOf(r.intParam("type", 0)))));
        s.route("/api/app/cancelSubscribeOrder", r -> LoginRoutes.withUser(s, r, user -> cancel(order(s, user, r), r.param("cancel_reason"))));
        s.route("/api/app/applyOrderRefund", r -> LoginRoutes.withUser(s, r, user -> refund(s, order(s, user, r), r.intParam("type", 0))));
    }

    /** Tab type 0 all, 1 unpaid, 2 to be used, -3 refunds; newest first, PAGE_SIZE a page. */
    static StubServer.Reply list(StubServer s, JsonObject user, int type, int page) {
        List<JsonObject> mine = new ArrayList<>();
        int unpaid = 0;
        for (JsonElement e : s.data.getAsJsonArray("service_orders")) {
            JsonObject o = BookingRoutes.order(s, user, "service_orders", e.getAsJsonObject().get("id").getAsInt());
            int state = o == null ? 0 : o.get("state").getAsInt();
            unpaid += state == 1 ? 1 : 0;
            if (o != null && (type == 0 || state == type || (type == -3 && state <= -3))) {
                mine.add(0, o);
            }
        }
        JsonArray orders = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            orders.add(BookingRoutes.view(s, mine.get(i)));
        }
        JsonObject wrap = new JsonObject();
        wrap.add("orderList", orders);
        wrap.addProperty("unpayNum", unpaid);
        return StubServer.ok(wrap);
    }

    static StubServer.Reply cancel(JsonObject order, String reason) {
        if (order == null) {
            return StubServer.fail(404, "订单不存在");
        }
        if (reason == null || reason.isEmpty()) {
            return StubServer.fail(400, "请选择取消原因");
        }
        if (order.get("state").getAsInt() != 1) {
            return StubServer.fail(400, "订单状态已变更");
        }
        order.addProperty("state", -1);
        order.addProperty("cancel_reason", reason);
        return StubServer.ok(order.get("id").getAsLong());
    }

    /** A paid order is refunded on the shop's review; type is the reason (1-3). */
    static StubServer.Reply refund(StubServer s, JsonObject order, int type) {
        if (order == null) {
            return StubServer.fail(404, "订单不存在");
        }
        if (type < 1 || type > 3) {
            return StubServer.fail(400, "请选择退款原因");
        }
        if (order.get("state").getAsInt() != 2) {
            return StubServer.fail(400, "订单状态已变更");
        }
        long first = Long.MAX_VALUE;
        for (JsonElement p : order.getAsJsonArray("people")) {
            first = Math.min(first, p.getAsJsonObject().get("subscribe_timestamp").getAsLong());
        }
        JsonObject shop = ShopDetailRoutes.shop(s, order.get("shop_id").getAsInt());
        if (now() > first - 60L * (shop.has("refund_time") ? shop.get("refund_time").getAsInt() : 0)) {
            return StubServer.fail(400, "已超过退订时间，不可退款");
        }
        order.addProperty("state", -3);
        order.addProperty("refund_type", type);
        order.addProperty("refund_apply_timestamp", now());
        return StubServer.ok("退款申请已提交");
    }

    /** The shop's review of an order's refund request: refunded now, or refused. */
    public static void review(StubServer s, long id, boolean approve) {
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("service_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsLong() == id && o.get("state").getAsInt() == -3) {
                    o.addProperty("state", approve ? -4 : -5);
                    o.addProperty("refund_timestamp", approve ? now() : 0);
                }
            }
        }
    }

    /** When a refund was made (s): as the shop approved it, or once its review time ran out; else 0. */
    static long refunded(JsonObject order) {
        if (order.has("refund_timestamp")) {
            return order.get("refund_timestamp").getAsLong();
        }
        long due = order.has("refund_apply_timestamp") ? order.get("refund_apply_timestamp").getAsLong() + REVIEW_SECONDS : 0;
        return due > 0 && due < now() ? due : 0;
    }

    private static JsonObject order(StubServer s, JsonObject user, StubServer.Request r) {
        return BookingRoutes.order(s, user, "service_orders", r.intParam("order_id", 0));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
