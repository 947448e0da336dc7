package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop detail endpoints over shop.json's shops and shop_detail.json (each shop's extras, its
 * services and its users' comments): the shop's page with its services, cards and first comments,
 * its intro and its environment / service pages, a service's detail, the comments paged, and what
 * to share of a shop, product or service. A shop with is_on 0 is delisted; a service is then
 * answered with is_on 2, and a service of its own is_on 0 with 3.
 */
class ShopDetailRoutes {
    static final int COMMENT_PAGE = 10;
    static final int DETAIL_COMMENTS = 3;

    static void register(StubServer s) {
        s.seed("shop_detail.json");
        s.route("/api/app/getNewShopInfo", r -> shopInfo(s, r));
        s.route("/api/app/getShopInfoDetail", r -> intro(s, r));
        s.route("/api/app/getShopEnvironmentAndService", r -> environment(s, r));
        s.route("/api/app/getServiceComment", r -> comments(s, r));
        s.route("/api/app/getNewDetailService", r -> service(s, r));
        s.route("/api/app/getSharePromote", r -> share(s, r));
    }

    static StubServer.Reply shopInfo(StubServer s, StubServer.Request r) {
        JsonObject shop = shop(s, r.intParam("id", 0));
        if (shop == null) {
            return StubServer.fail(404, "店铺不存在");
        }
        JsonObject extra = extra(s, shop);
        JsonObject out = new JsonObject();
        out.add("shop", shop);
        out.add("servicecate", array(extra, "servicecate"));
        JsonArray services = services(s, shop.get("id").getAsInt());
        out.add("service", list(services, services.size()));
        out.getAsJsonObject("service").addProperty("refund_time", extra.has("refund_time") ? extra.get("refund_time").getAsInt() : 0);
        JsonArray cards = array(extra, "cards");
        out.add("card", list(cards, cards.size()));
        List<JsonObject> comments = comments(s, shop.get("id").getAsInt());
        JsonArray first = new JsonArray();
        comments.stream().limit(DETAIL_COMMENTS).forEach(first::add);
        out.add("comment", list(first, comments.size()));
        return StubServer.ok(out);
    }

    static StubServer.Reply intro(StubServer s, StubServer.Request r) {
        JsonObject shop = shop(s, r.intParam("shop_id", 0));
        return shop == null ? StubServer.fail(404, "店铺不存在") : StubServer.ok(shop);
    }

    /** type 0: the environment page, 1: the service page (HTML). */
    static StubServer.Reply environment(StubServer s, StubServer.Request r) {
        JsonObject shop = shop(s, r.intParam("shop_id", 0));
        int type = r.intParam("type", -1);
        if (shop == null || type < 0 || type > 1) {
            return StubServer.fail(404, "没有内容");
        }
        JsonElement html = shop.get(type == 0 ? "environment" : "service");
        return StubServer.ok(html == null ? "" : html.getAsString());
    }

    /** The shop's (id) comments, newest first, paged by page (from 1). */
    static StubServer.Reply comments(StubServer s, StubServer.Request r) {
        int page = r.intParam("page", 1);
        if (page < 1) {
            return StubServer.fail(400, "bad page");
        }
        JsonArray out = new JsonArray();
        comments(s, r.intParam("id", 0)).stream().skip((long) (page - 1) * COMMENT_PAGE).limit(COMMENT_PAGE).forEach(out::add);
        return StubServer.ok(out);
    }

    static StubServer.Reply service(StubServer s, StubServer.Request r) {
        JsonObject service = null;
        for (JsonElement e : s.data.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.intParam("id", 0)) {
                service = e.getAsJsonObject().deepCopy();
            }
        }
        if (service == null) {
            return StubServer.fail(404, "服务不存在");
        }
        JsonObject shop = shop(s, service.get("shop_id").getAsInt());
        service.addProperty("shop_name", shop.get("name").getAsString());
        int on = shop.get("is_on").getAsInt() == 0 ? 2 : service.get("is_on").getAsInt() == 0 ? 3 : 1;
        service.addProperty("is_on", on);
        service.addProperty("coupon_name", couponName(service.get("use_coupon_card").getAsInt()));
        return StubServer.ok(service);
    }

    /**
     * Share info for a shop (from 1), a product (2, product.json's goods) or a service (3): a
     * WeChat mini-program page.
     */
    static StubServer.Reply share(StubServer s, StubServer.Request r) {
        int from = r.intParam("from", 0), id = r.intParam("id", 0);
        JsonObject target = null;
        String path = null;
        if (from == 1) {
            target = shop(s, id);
            path = "pages/shop/detail?id=" + id;
        } else if (from == 2) {
            for (JsonElement e : s.data.getAsJsonArray("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (goods.get("id").getAsInt() == id) {
                    target = new JsonObject();
                    target.add("name", goods.get("title"));
                    target.add("desc", goods.get("service_desc"));
                    target.add("img", goods.get("img"));
                }
            }
            path = "pages/goods/detail?id=" + id;
        } else if (from == 3) {
            StubServer.Reply reply = service(s, r);
            target = reply.code == 200 ? (JsonObject) reply.data : null;
            path = "pages/service/detail?id=" + id;
        }
        if (target == null) {
            return StubServer.fail(404, "分享内容不存在");
        }
        JsonObject config = s.data.getAsJsonObject("share");
        JsonObject media = new JsonObject();
        media.addProperty("webpageUrl", config.get("web").getAsString() + "/" + path);
        media.addProperty("userName", config.get("mini_program").getAsString());
        media.addProperty("path", path);
        media.addProperty("hdImageData", first(target));
        media.addProperty("withShareTicket", true);
        media.addProperty("miniprogramType", 0);
        JsonObject out = new JsonObject();
        out.addProperty("title", target.get("name").getAsString());
        out.addProperty("description", target.has("address") ? target.get("address").getAsString() : target.get("desc").getAsString());
        out.addProperty("url", media.get("webpageUrl").getAsString());
        out.addProperty("thumbData", first(target));
        out.add("mediaObject", media);
        return StubServer.ok(out);
    }

    /** A copy of the shop with its extras (is_on 1 unless set), or null. */
    static JsonObject shop(StubServer s, int id) {
        for (JsonElement e : s.data.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject shop = e.getAsJsonObject().deepCopy();
                shop.addProperty("is_on", 1);
                extra(s, shop).entrySet().forEach(x -> shop.add(x.getKey(), x.getValue()));
                return shop;
            }
        }
        return null;
    }

    private static JsonObject extra(StubServer s, JsonObject shop) {
        JsonObject extras = s.data.getAsJsonObject("shop_details");
        String id = shop.get("id").getAsString();
        return extras.has(id) ? extras.getAsJsonObject(id) : new JsonObject();
    }

    private static JsonArray services(StubServer s, int shopId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("shop_id").getAsInt() == shopId) {
                out.add(e);
            }
        }
        return out;
    }

    private static List<JsonObject> comments(StubServer s, int shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("shop_id").getAsInt() == shopId) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return out;
    }

    private static JsonObject list(JsonArray detail, int total) {
        JsonObject o = new JsonObject();
        o.add("detail", detail);
        o.addProperty("total", total);
        return o;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String first(JsonObject target) {
        JsonArray img = target.has("shopimg") ? target.getAsJsonArray("shopimg") : target.has("img") ? target.getAsJsonArray("img") : new JsonArray();
        if (img.size() == 0) {
            return "";
        }
        JsonElement e = img.get(0);
        return e.isJsonObject() ? e.getAsJsonObject().get("img").getAsString() : e.getAsString();
    }

    private static String couponName(int useCoupon) {
        switch (useCoupon) {
            case 1:
                return "可用券";
            case 2:
                return "可用卡";
            case 3:
                return "可用卡券";
            default:
                return "";
        }
    }
}
