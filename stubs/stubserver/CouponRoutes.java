package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The user's coupons and service cards of coupon.json: the lists by category (valid and invalid,
 * with what is excluded marked), the coupons usable for an order's goods, the shareable ones and
 * what a share of one carries. A coupon lasts valid_days from now (below 0: expired); used ones
 * and expired ones are invalid. cate 1 is shop service coupons, 2 goods coupons; only cate 1 has
 * service cards.
 */
class CouponRoutes {

    static void register(StubServer s) {
        s.seed("coupon.json");
        s.route("/api/app/getMyCoupon3", r -> LoginRoutes.withUser(s, r, user -> available(s, user, r)));
        s.route("/api/app/getMyCoupon", r -> LoginRoutes.withUser(s, r, user -> forGoods(s, user, r)));
        s.route("/api/app/getShareCoupon", r -> LoginRoutes.withUser(s, r, user -> shareable(s, user, r.intParam("cate", 0))));
        s.route("/api/app/getCouponShareDetail", r -> LoginRoutes.withUser(s, r, user -> shareDetail(s, user, r.intParam("id", 0))));
    }

    /**
     * shop_id above 0 keeps what can be used at that shop (its own and those of every shop).
     * excluded_id: [{id, type, num}], type 1 a coupon already taken (marked is_excluded), type 2
     * a service card with num uses already booked.
     */
    static StubServer.Reply available(StubServer s, JsonObject user, StubServer.Request r) {
        int cate = r.intParam("cate", 0);
        long shop = r.intParam("shop_id", 0);
        Set<Integer> excluded = new HashSet<>();
        JsonObject booked = new JsonObject();
        JsonElement list = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("excluded_id") : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("type").getAsInt() == 2) {
                    booked.add(x.get("id").getAsString(), x.get("num"));
                } else {
                    excluded.add(x.get("id").getAsInt());
                }
            }
        }
        JsonObject wrap = new JsonObject();
        JsonArray valid = new JsonArray(), invalid = new JsonArray(), validCards = new JsonArray(), invalidCards = new JsonArray();
        int shareable = 0;
        for (JsonObject c : coupons(s, user, cate)) {
            if (shop > 0 && c.get("shop_id").getAsLong() != 0 && c.get("shop_id").getAsLong() != shop) {
                continue;
            }
            c.addProperty("is_excluded", excluded.contains(c.get("id").getAsInt()) ? 1 : 0);
            (valid(c) ? valid : invalid).add(answer(c));
            if (valid(c) && c.get("share").getAsBoolean()) {
                shareable++;
            }
        }
        if (cate == 1) {
            for (JsonElement e : s.data.getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                if (!card.get("user").equals(user.get("id")) || (shop > 0 && card.get("shop_id").getAsLong() != shop)) {
                    continue;
                }
                int left = card.get("num").getAsInt() - card.get("used_num").getAsInt();
                card.addProperty("type", 3);
                card.addProperty("cate", 1);
                card.addProperty("num", left);
                card.addProperty("bookNum", booked.has(card.get("id").getAsString()) ? booked.get(card.get("id").getAsString()).getAsInt() : 0);
                boolean ok = left > 0 && card.get("valid_days").getAsInt() >= 0;
                (ok ? validCards : invalidCards).add(answer(card));
            }
        }
        wrap.add("valid_coupon", valid);
        wrap.add("invalid_coupon", invalid);
        wrap.add("valid_card", validCards);
        wrap.add("invalid_card", invalidCards);
        wrap.addProperty("has_share_coupon", shareable);
        return StubServer.ok(wrap);
    }

    /**
     * goods_info: [{spec_id, num}] (specs of product.json); valid_coupon holds what the total of the
     * goods that take coupons reaches (a free-order
     * coupon always), invalid_coupon the rest, expired and used ones included. Coupons whose id is
     * in excluded_id (taken elsewhere in the order) are marked is_excluded.
     */
    static StubServer.Reply forGoods(StubServer s, JsonObject user, StubServer.Request r) {
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        double total = 0;
        if (body.has("goods_info") && body.get("goods_info").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("goods_info")) {
                JsonObject sku = e.getAsJsonObject();
                Double price = couponPrice(s, sku.get("spec_id").getAsLong());
                if (price == null) {
                    return StubServer.fail(400, "商品不存在");
                }
                total += price * sku.get("num").getAsInt();
            }
        }
        Set<Integer> excluded = new HashSet<>();
        if (body.has("excluded_id") && body.get("excluded_id").isJsonArray()) {
            body.getAsJsonArray("excluded_id").forEach(e -> excluded.add(e.getAsInt()));
        }
        JsonArray valid = new JsonArray(), invalid = new JsonArray();
        for (JsonObject c : coupons(s, user, r.intParam("cate", 0))) {
            c.addProperty("is_excluded", excluded.contains(c.get("id").getAsInt()) ? 1 : 0);
            boolean reaches = c.get("type").getAsInt() == 2 || c.get("full").getAsDouble() <= total;
            (valid(c) && reaches ? valid : invalid).add(answer(c));
        }
        JsonObject wrap = new JsonObject();
        wrap.add("valid_coupon", valid);
        wrap.add("invalid_coupon", invalid);
        return StubServer.ok(wrap);
    }

    /** The user's valid coupons of the category that may be given to others. */
    static StubServer.Reply shareable(StubServer s, JsonObject user, int cate) {
        JsonArray out = new JsonArray();
        for (JsonObject c : coupons(s, user, cate)) {
            if (valid(c) && c.get("share").getAsBoolean()) {
                out.add(answer(c));
            }
        }
        return StubServer.ok(out);
    }

    /** What a share of one of the user's shareable coupons carries: a mini program page that receives it. */
    static StubServer.Reply shareDetail(StubServer s, JsonObject user, int id) {
        for (JsonElement e : s.data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() != id || !c.get("user").equals(user.get("id"))) {
                continue;
            }
            if (!valid(c) || !c.get("share").getAsBoolean()) {
                return StubServer.fail(400, "该优惠券不可分享");
            }
            JsonObject media = new JsonObject();
            media.addProperty("webpageUrl", "https://app.example/coupon/receive?id=" + id);
            media.addProperty("userName", "gh_coupon_mini");
            media.addProperty("path", "pages/coupon/receive?id=" + id + "&from=" + user.get("id").getAsString());
            media.addProperty("hdImageData", "https://img.example/coupon/share.png");
            media.addProperty("withShareTicket", true);
            media.addProperty("miniprogramType", 0);
            JsonObject info = new JsonObject();
            info.addProperty("title", "送你一张「" + c.get("name").getAsString() + "」");
            info.addProperty("description", "领取后" + c.get("valid_days").getAsInt() + "天内有效");
            info.addProperty("thumbData", "https://img.example/coupon/thumb.png");
            info.addProperty("url", "https://app.example/coupon/receive?id=" + id);
            info.add("mediaObject", media);
            return StubServer.ok(info);
        }
        return StubServer.fail(404, "优惠券不存在");
    }

    static java.util.List<JsonObject> coupons(StubServer s, JsonObject user, int cate) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user").equals(user.get("id")) && c.get("cate").getAsInt() == cate) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    /** The spec's price (product.json) where its goods take coupons (use_coupon 1), else 0; null for no such spec. */
    static Double couponPrice(StubServer s, long specId) {
        for (JsonElement g : s.data.getAsJsonArray("goods")) {
            for (JsonElement spec : g.getAsJsonObject().getAsJsonArray("spec")) {
                if (spec.getAsJsonObject().get("id").getAsLong() == specId) {
                    return g.getAsJsonObject().get("use_coupon").getAsInt() == 1 ? spec.getAsJsonObject().get("price").getAsDouble() : 0;
                }
            }
        }
        return null;
    }

    static boolean valid(JsonObject c) {
        return c.get("valid_days").getAsInt() >= 0 && !(c.has("used") && c.get("used").getAsBoolean());
    }

    /** The coupon as the app reads it: expiry in epoch seconds and the time left. */
    static JsonObject answer(JsonObject c) {
        JsonObject out = c.deepCopy();
        int days = c.get("valid_days").getAsInt();
        out.addProperty("status", valid(c) ? 1 : 2);
        out.addProperty("expired_timestamp", System.currentTimeMillis() / 1000 + days * 86400L);
        out.addProperty("countdown_time", Math.max(days, 0));
        out.addProperty("countdown_name", days < 0 ? "已过期" : c.has("used") && c.get("used").getAsBoolean() ? "已使用" : "剩余" + days + "天");
        for (String key : new String[]{"user", "valid_days", "used", "share", "used_num"}) {
            out.remove(key);
        }
        return out;
    }
}
