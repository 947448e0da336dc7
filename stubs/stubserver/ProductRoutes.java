package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Goods and cart endpoints over product.json: the goods page (banners, categories, goods with
 * their lowest spec price), a goods detail, and each user's cart (rows of spec and quantity, kept
 * in "carts"). The cart endpoints need a live session (code 301 without one); a cart count is the
 * number of the user's rows. A row whose goods is off sale or whose spec has run out is in state 2.
 */
class ProductRoutes {

    static void register(StubServer s) {
        s.seed("product.json");
        s.route("/api/app/getGoodsInfo", r -> goodsPage(s, r));
        s.route("/api/app/getGoodsDetial", r -> detail(s, r));
        s.route("/api/app/getCartList", r -> LoginRoutes.withUser(s, r, user -> cartList(s, user)));
        s.route("/api/app/addCart", r -> LoginRoutes.withUser(s, r, user -> addCart(s, user, r)));
        s.route("/api/app/deleteCart", r -> LoginRoutes.withUser(s, r, user -> deleteCart(s, user, r.param("cart_ids[]"))));
    }

    static StubServer.Reply goodsPage(StubServer s, StubServer.Request r) {
        JsonObject page = s.data.getAsJsonObject("goods_page").deepCopy();
        JsonArray goods = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject(), item = new JsonObject();
            for (String key : new String[]{"id", "title", "thumb", "cate_id", "total_buy"}) {
                item.add(key, g.get(key));
            }
            item.addProperty("min_price", minPrice(g));
            goods.add(item);
        }
        page.add("goods", goods);
        page.addProperty("cart_num", cartCount(s, LoginRoutes.sessionUser(s, r)));
        return StubServer.ok(page);
    }

    static StubServer.Reply detail(StubServer s, StubServer.Request r) {
        JsonObject goods = goods(s, r.intParam("id", 0));
        if (goods == null) {
            return StubServer.fail(404, "商品不存在");
        }
        JsonObject detail = goods.deepCopy();
        detail.addProperty("min_price", minPrice(goods));
        detail.addProperty("cart_num", cartCount(s, LoginRoutes.sessionUser(s, r)));
        return StubServer.ok(detail);
    }

    static StubServer.Reply cartList(StubServer s, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("user").getAsInt() != user.get("id").getAsInt()) {
                continue;
            }
            JsonObject[] found = spec(s, line.get("spec_id").getAsLong());
            JsonObject goods = found[0], spec = found[1], row = new JsonObject();
            row.add("id", line.get("id"));
            row.add("spec_id", spec.get("id"));
            row.add("spec_title", spec.get("title"));
            row.add("goods_title", goods.get("title"));
            row.add("thumb", spec.get("thumb"));
            row.add("price", spec.get("price"));
            row.add("num", line.get("num"));
            row.add("stock", spec.get("stock"));
            boolean onSale = goods.get("is_on").getAsInt() == 1 && spec.get("stock").getAsInt() > 0;
            row.addProperty("state", onSale ? 1 : 2);
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    /** Adds num (negative: takes off) to the user's row of the spec, making the row if needed. */
    static StubServer.Reply addCart(StubServer s, JsonObject user, StubServer.Request r) {
        JsonObject[] found = spec(s, r.intParam("spec_id", 0));
        int num = r.intParam("num", 0);
        if (found == null || num == 0) {
            return StubServer.fail(400, "参数错误");
        }
        if (found[0].get("is_on").getAsInt() != 1) {
            return StubServer.fail(400, "该商品已下架");
        }
        JsonObject line = null;
        for (JsonElement e : s.data.getAsJsonArray("carts")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("user").getAsInt() == user.get("id").getAsInt() && l.get("spec_id").getAsLong() == found[1].get("id").getAsLong()) {
                line = l;
            }
        }
        int qty = (line == null ? 0 : line.get("num").getAsInt()) + num;
        if (qty < 1) {
            return StubServer.fail(400, "数量不能少于1件");
        }
        if (qty > found[1].get("stock").getAsInt()) {
            return StubServer.fail(400, "库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            int id = s.data.get("next_cart_id").getAsInt();
            s.data.addProperty("next_cart_id", id + 1);
            line.addProperty("id", id);
            line.add("user", user.get("id"));
            line.add("spec_id", found[1].get("id"));
            s.data.getAsJsonArray("carts").add(line);
        }
        line.addProperty("num", qty);
        return StubServer.ok(cartCount(s, user));
    }

    /** Removes the user's rows named in ids (comma separated); other users' rows stay. */
    static StubServer.Reply deleteCart(StubServer s, JsonObject user, String ids) {
        if (ids == null || ids.isEmpty()) {
            return StubServer.fail(400, "请选择商品");
        }
        java.util.List<String> remove = java.util.Arrays.asList(ids.split(","));
        JsonArray carts = s.data.getAsJsonArray("carts");
        for (int i = carts.size() - 1; i >= 0; i--) {
            JsonObject l = carts.get(i).getAsJsonObject();
            if (l.get("user").getAsInt() == user.get("id").getAsInt() && remove.contains(l.get("id").getAsString())) {
                carts.remove(i);
            }
        }
        return StubServer.ok(cartCount(s, user));
    }

    static int cartCount(StubServer s, JsonObject user) {
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray("carts")) {
            if (user != null && e.getAsJsonObject().get("user").getAsInt() == user.get("id").getAsInt()) {
                n++;
            }
        }
        return n;
    }

    private static double minPrice(JsonObject goods) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : goods.getAsJsonArray("spec")) {
            min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
        }
        return min == Double.MAX_VALUE ? 0 : min;
    }

    private static JsonObject goods(StubServer s, long id) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods and the spec of a spec id, or null. */
    static JsonObject[] spec(StubServer s, long specId) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            for (JsonElement spec : e.getAsJsonObject().getAsJsonArray("spec")) {
                if (spec.getAsJsonObject().get("id").getAsLong() == specId) {
                    return new JsonObject[]{e.getAsJsonObject(), spec.getAsJsonObject()};
                }
            }
        }
        return null;
    }
}
