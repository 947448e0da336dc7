package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Booking a shop's service and buying a service card, and paying for both (booking.json): a
 * service's time slots of a day (every shop spacing minutes within the business hours, slot_capacity
 * people each, night slots at the service's max price), the best coupon for a slot and the user's
 * coupons and cards for it, the service order (one person per slot; its amount is the slots' prices
 * less each person's coupon or card), its detail, and the card orders. An order is unpaid for 15
 * minutes, then cancelled. Paying with WeChat or Alipay hands out a pay sign whose trade number the
 * payment service confirms to this server ({@link #confirmPayment}); an order of amount 0 is paid
 * by free pay. A paid card order gives the user the card (coupon.json's cards).
 */
public class BookingRoutes {
    static final long PAY_SECONDS = 15 * 60;
    static final int NIGHT_HOUR = 18;

    static void register(StubServer s) {
        s.seed("booking.json");
        s.route("/api/app/getNewShopTime", r -> times(s, r));
        s.route("/api/app/chooseNewBestCoupon", r -> LoginRoutes.withUser(s, r, user -> bestCoupon(s, user, r)));
        s.route("/api/app/getMyNewCoupon", r -> LoginRoutes.withUser(s, r, user -> coupons(s, user, r)));
        s.route("/api/app/createNewServiceOrder", r -> LoginRoutes.withUser(s, r, user -> createOrder(s, user, r)));
        s.route("/api/app/getOrderDetail", r -> LoginRoutes.withUser(s, r, user -> orderDetail(s, user, r.intParam("order_id", 0))));
        s.route("/api/app/paySubscribeOrder", r -> LoginRoutes.withUser(s, r, user -> pay(s, user, "service_orders", r)));
        s.route("/api/app/createCardOrder", r -> LoginRoutes.withUser(s, r, user -> createCardOrder(s, user, r.intParam("id", 0))));
        s.route("/api/app/payCardOrder", r -> LoginRoutes.withUser(s, r, user -> pay(s, user, "card_orders", r)));
    }

    /** The day's slots of the service (id) in its morning, afternoon and night, the first one that has a free slot active. */
    static StubServer.Reply times(StubServer s, StubServer.Request r) {
        JsonObject service = service(s, r.intParam("id", 0));
        LocalDate date = date(r.param("date"));
        if (service == null || date == null) {
            return StubServer.fail(404, "服务不存在");
        }
        Map<String, Integer> excluded = new HashMap<>();
        for (JsonElement e : array(r, "excluded_id")) {
            JsonObject x = e.getAsJsonObject();
            excluded.merge(x.get("date").getAsString() + "/" + x.get("id").getAsInt(), x.get("num").getAsInt(), Integer::sum);
        }
        JsonArray[] parts = {new JsonArray(), new JsonArray(), new JsonArray()};
        double min = 0;
        int active = -1;
        for (JsonObject slot : slots(s, service, date)) {
            int taken = excluded.getOrDefault(date + "/" + slot.get("id").getAsInt(), 0);
            if (slot.get("can_buy").getAsInt() == 1 && slot.get("left").getAsInt() <= taken) {
                slot.addProperty("can_buy", 0);
            }
            int hour = slot.remove("hour").getAsInt();
            slot.remove("left");
            int part = hour < 12 ? 0 : hour < NIGHT_HOUR ? 1 : 2;
            parts[part].add(slot);
            if (slot.get("can_buy").getAsInt() == 1) {
                double price = slot.get("price").getAsDouble();
                min = min == 0 ? price : Math.min(min, price);
                active = active < 0 ? part : active;
            }
        }
        JsonObject wrap = new JsonObject();
        String[] names = {"morning", "afternoon", "night"};
        for (int i = 0; i < names.length; i++) {
            JsonObject group = new JsonObject();
            group.add("detail", parts[i]);
            wrap.add(names[i], group);
        }
        wrap.add("use_coupon_card", service.get("use_coupon_card"));
        wrap.addProperty("min_price", min);
        wrap.addProperty("active_tab", Math.max(active, 0));
        wrap.add("service_name", service.get("name"));
        return StubServer.ok(wrap);
    }

    /**
     * The coupon or card that takes most off the slot (time_id on date) of the service (id):
     * coupon_id or card_id when given and usable. excluded_id: [{id, type, num}], type 1 a coupon
     * taken by another person of the booking, type 2 a card with num uses taken. No "item" when none.
     */
    static StubServer.Reply bestCoupon(StubServer s, JsonObject user, StubServer.Request r) {
        JsonObject service = service(s, r.intParam("id", 0));
        JsonObject slot = service == null ? null : slot(s, service, date(r.param("date")), r.intParam("time_id", 0));
        if (slot == null) {
            return StubServer.fail(404, "时段不存在");
        }
        double price = slot.get("price").getAsDouble();
        List<Integer> taken = new ArrayList<>();
        Map<Integer, Integer> booked = new HashMap<>();
        for (JsonElement e : array(r, "excluded_id")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("type").getAsInt() == 2) {
                booked.merge(x.get("id").getAsInt(), x.get("num").getAsInt(), Integer::sum);
            } else {
                taken.add(x.get("id").getAsInt());
            }
        }
        JsonObject best = null;
        double most = 0;
        for (JsonObject c : usableCoupons(s, user, service, price)) {
            int id = c.get("id").getAsInt();
            double off = c.get("type").getAsInt() == 1 ? Math.min(price, c.get("price").getAsDouble()) : price;
            if (!taken.contains(id) && (off > most || id == r.intParam("coupon_id", -1))) {
                best = CouponRoutes.answer(c);
                most = id == r.intParam("coupon_id", -1) ? Double.MAX_VALUE : off;
            }
        }
        for (JsonObject card : usableCards(s, user, service)) {
            int id = card.get("id").getAsInt();
            int left = card.get("num").getAsInt() - card.get("used_num").getAsInt() - booked.getOrDefault(id, 0);
            if (left > 0 && (price > most || id == r.intParam("card_id", -1))) {
                best = CouponRoutes.answer(card);
                best.add("name", card.get("card_name"));
                best.addProperty("type", 3);
                best.addProperty("num", left);
                most = id == r.intParam("card_id", -1) ? Double.MAX_VALUE : price;
            }
        }
        JsonObject out = new JsonObject();
        if (best != null) {
            out.add("item", best);
        }
        return StubServer.ok(out);
    }

    /**
     * The user's coupons and cards for the slot (time_id on date) of the service (id) at the shop
     * (shop_id), as getMyCoupon3 lists them; those the service or the slot's price doesn't take are
     * invalid.
     */
    static StubServer.Reply coupons(StubServer s, JsonObject user, StubServer.Request r) {
        JsonObject service = service(s, r.intParam("id", 0));
        JsonObject slot = service == null ? null : slot(s, service, date(r.param("date")), r.intParam("time_id", 0));
        if (slot == null) {
            return StubServer.fail(404, "时段不存在");
        }
        StubServer.Reply reply = CouponRoutes.available(s, user, r);
        JsonObject wrap = (JsonObject) reply.data;
        List<Integer> usable = new ArrayList<>();
        usableCoupons(s, user, service, slot.get("price").getAsDouble()).forEach(c -> usable.add(c.get("id").getAsInt()));
        List<Integer> cards = new ArrayList<>();
        usableCards(s, user, service).forEach(c -> cards.add(c.get("id").getAsInt()));
        move(wrap, "valid_coupon", "invalid_coupon", usable);
        move(wrap, "valid_card", "invalid_card", cards);
        return reply;
    }

    /** Moves the entries of from whose id is not in keep to the front of to, marked invalid (status 2). */
    private static void move(JsonObject wrap, String from, String to, List<Integer> keep) {
        JsonArray stay = new JsonArray(), out = new JsonArray();
        for (JsonElement e : wrap.getAsJsonArray(from)) {
            (keep.contains(e.getAsJsonObject().get("id").getAsInt()) ? stay : out).add(e);
        }
        out.forEach(e -> e.getAsJsonObject().addProperty("status", 2));
        out.addAll(wrap.getAsJsonArray(to));
        wrap.add(from, stay);
        wrap.add(to, out);
    }

    /**
     * The order of the service (id) for each person of order: [{name, phone, remark, time_id, date,
     * coupon_id, card_id}]; each person takes a place in a free slot, and a coupon or card of theirs.
     */
    static StubServer.Reply createOrder(StubServer s, JsonObject user, StubServer.Request r) {
        JsonObject service = service(s, r.intParam("id", 0));
        JsonObject shop = service == null ? null : ShopDetailRoutes.shop(s, service.get("shop_id").getAsInt());
        JsonArray people = array(r, "order");
        if (shop == null || service.get("is_on").getAsInt() == 0 || shop.get("is_on").getAsInt() == 0) {
            return StubServer.fail(400, "服务已下架");
        }
        if (people.size() == 0) {
            return StubServer.fail(400, "请填写预订信息");
        }
        JsonArray booked = new JsonArray();
        Map<String, Integer> inOrder = new HashMap<>();
        List<JsonObject> coupons = new ArrayList<>(), cards = new ArrayList<>();
        double total = 0, original = 0;
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            String name = text(p, "name"), phone = text(p, "phone");
            if (name.isEmpty() || !phone.matches("\\d{11}")) {
                return StubServer.fail(400, "预订人信息不完整");
            }
            LocalDate date = date(text(p, "date"));
            int timeId = p.has("time_id") ? p.get("time_id").getAsInt() : 0;
            JsonObject slot = slot(s, service, date, timeId);
            String key = date + "/" + timeId;
            if (slot == null || slot.get("can_buy").getAsInt() != 1 || slot.get("left").getAsInt() <= inOrder.getOrDefault(key, 0)) {
                return StubServer.fail(400, "该时段已约满");
            }
            inOrder.merge(key, 1, Integer::sum);
            double price = slot.get("price").getAsDouble(), off = 0;
            int couponType = 0;
            int couponId = p.has("coupon_id") ? p.get("coupon_id").getAsInt() : 0, cardId = p.has("card_id") ? p.get("card_id").getAsInt() : 0;
            if (couponId > 0) {
                JsonObject c = find(usableCoupons(s, user, service, price), couponId);
                if (c == null || coupons.stream().anyMatch(x -> x.get("id").getAsInt() == couponId)) {
                    return StubServer.fail(400, "优惠券不可用");
                }
                coupons.add(c);
                off = c.get("type").getAsInt() == 1 ? Math.min(price, c.get("price").getAsDouble()) : price;
                couponType = 1;
            } else if (cardId > 0) {
                JsonObject card = find(usableCards(s, user, service), cardId);
                long uses = cards.stream().filter(x -> x.get("id").getAsInt() == cardId).count();
                if (card == null || card.get("num").getAsInt() - card.get("used_num").getAsInt() <= uses) {
                    return StubServer.fail(400, "次卡不可用");
                }
                cards.add(card);
                off = price;
                couponType = 2;
            }
            JsonObject person = new JsonObject();
            person.addProperty("name", name);
            person.addProperty("phone", phone);
            person.addProperty("remark", text(p, "remark"));
            person.addProperty("date", date.toString());
            person.addProperty("time_id", timeId);
            person.add("subscribe_timestamp", slot.get("timestamp"));
            person.addProperty("original_price", price);
            person.addProperty("discount_price", off);
            person.addProperty("price", price - off);
            person.addProperty("coupon_type", couponType);
            booked.add(person);
            total += price - off;
            original += price;
        }
        coupons.forEach(c -> c.addProperty("used", true));
        cards.forEach(c -> c.addProperty("used_num", c.get("used_num").getAsInt() + 1));
        JsonObject order = newOrder(s, user, "service_orders", total);
        order.add("shop_id", shop.get("id"));
        order.add("service_id", service.get("id"));
        order.addProperty("original_price", original);
        order.addProperty("discount_price", original - total);
        order.add("people", booked);
        JsonObject out = new JsonObject();
        out.add("order_id", order.get("id"));
        out.addProperty("is_finished", 0);
        return StubServer.ok(out);
    }

    /** The user's service order with one entry per booked person. */
    static StubServer.Reply orderDetail(StubServer s, JsonObject user, int id) {
        JsonObject order = order(s, user, "service_orders", id);
        if (order == null) {
            return StubServer.fail(404, "订单不存在");
        }
        JsonObject service = service(s, order.get("service_id").getAsInt());
        JsonArray services = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("people")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.add("service_name", service.get("name"));
            p.add("total_time", service.get("total_time"));
            services.add(p);
        }
        JsonObject wrap = new JsonObject();
        wrap.add("order", view(s, order));
        wrap.add("service", services);
        return StubServer.ok(wrap);
    }

    /** The service order as the app reads it (model Order): its shop, service picture and first person. */
    static JsonObject view(StubServer s, JsonObject order) {
        JsonObject service = service(s, order.get("service_id").getAsInt());
        JsonObject shop = ShopDetailRoutes.shop(s, order.get("shop_id").getAsInt());
        JsonArray people = order.getAsJsonArray("people");
        JsonObject first = people.get(0).getAsJsonObject();
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "state", "price", "original_price", "discount_price", "create_timestamp", "pay_type", "shop_id"}) {
            o.add(key, order.get(key));
        }
        o.addProperty("thumb", service.getAsJsonArray("img").size() > 0 ? service.getAsJsonArray("img").get(0).getAsString() : "");
        o.add("shop_name", shop.get("name"));
        o.add("spacing", shop.get("spacing"));
        o.add("phone", shop.get("phone"));
        o.addProperty("num", people.size());
        o.add("refund_time", shop.has("refund_time") ? shop.get("refund_time") : null);
        o.add("subscribe_timestamp", first.get("subscribe_timestamp"));
        o.add("customer_name", first.get("name"));
        o.addProperty("refund_timestamp", ServiceOrderRoutes.refunded(order));
        o.addProperty("order_detail_num", String.format("S%08d", order.get("id").getAsInt()));
        return o;
    }

    /** A card order for the card (id) of a shop, at its real price. */
    static StubServer.Reply createCardOrder(StubServer s, JsonObject user, int id) {
        for (Map.Entry<String, JsonElement> shop : s.data.getAsJsonObject("shop_details").entrySet()) {
            for (JsonElement e : array(shop.getValue().getAsJsonObject(), "cards")) {
                JsonObject card = e.getAsJsonObject();
                if (card.get("id").getAsInt() == id) {
                    JsonObject order = newOrder(s, user, "card_orders", card.get("real_price").getAsDouble());
                    order.addProperty("shop_id", Integer.parseInt(shop.getKey()));
                    order.add("card", card);
                    return StubServer.ok(order.get("id").getAsLong());
                }
            }
        }
        return StubServer.fail(404, "次卡不存在");
    }

    /**
     * Pays the user's unpaid order (order_id) of the kind (service_orders or card_orders) with
     * pay_type "wechat" or "ali": the pay sign of a new trade; an empty pay_type pays a service order
     * of amount 0 at once.
     */
    static StubServer.Reply pay(StubServer s, JsonObject user, String kind, StubServer.Request r) {
        JsonObject order = order(s, user, kind, r.intParam("order_id", 0));
        String type = r.param("pay_type") == null ? "" : r.param("pay_type");
        if (order == null) {
            return StubServer.fail(404, "订单不存在");
        }
        if (order.get("state").getAsInt() != 1) {
            return StubServer.fail(400, order.get("state").getAsInt() == -1 ? "订单已超时" : "订单已支付");
        }
        double price = order.get("price").getAsDouble();
        JsonObject sign = new JsonObject();
        sign.add("order_id", order.get("id"));
        if (type.isEmpty() && price == 0 && kind.equals("service_orders")) {
            paid(s, order, kind, 0);
            return StubServer.ok(sign);
        }
        if (price == 0 || !(type.equals("wechat") || type.equals("ali"))) {
            return StubServer.fail(400, price == 0 ? "订单无需支付" : "请选择支付方式");
        }
        JsonObject payments = s.data.getAsJsonObject("payments");
        String trade = (type.equals("wechat") ? "wx" : "ali") + order.get("id").getAsString() + "n" + (payments.size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("kind", kind);
        payment.add("order_id", order.get("id"));
        payment.addProperty("pay_type", type.equals("wechat") ? 1 : 2);
        payment.addProperty("amount", price);
        payments.add(trade, payment);
        if (type.equals("wechat")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("mch_id", "1900000109");
            wx.addProperty("prepay_id", trade);
            wx.addProperty("nonce_str", Integer.toHexString(trade.hashCode()));
            wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
            wx.addProperty("sign", Integer.toHexString((trade + price).hashCode()).toUpperCase());
            sign.add("wechat_data", wx);
        } else {
            sign.addProperty("ali_data", String.format("app_id=2021000000000001&biz_content={\"out_trade_no\":\"%s\",\"total_amount\":\"%.2f\"}&method=alipay.trade.app.pay", trade, price));
        }
        return StubServer.ok(sign);
    }

    /**
     * What the payment service (WeChat Pay or Alipay) tells this server once the user has paid the
     * trade: its order is paid, unless it has been paid or timed out since. True when it was paid now.
     */
    public static boolean confirmPayment(StubServer s, String trade) {
        synchronized (s) {
            JsonObject payment = s.data.getAsJsonObject("payments").getAsJsonObject(trade);
            if (payment == null) {
                return false;
            }
            String kind = payment.get("kind").getAsString();
            for (JsonElement e : s.data.getAsJsonArray(kind)) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("id").equals(payment.get("order_id")) && state(order) == 1) {
                    paid(s, order, kind, payment.get("pay_type").getAsInt());
                    return true;
                }
            }
            return false;
        }
    }

    /** Marks the order paid; a card order gives its user the card. */
    private static void paid(StubServer s, JsonObject order, String kind, int payType) {
        order.addProperty("state", 2);
        order.addProperty("pay_type", payType);
        if (kind.equals("card_orders")) {
            JsonObject card = order.getAsJsonObject("card");
            JsonObject shop = ShopDetailRoutes.shop(s, order.get("shop_id").getAsInt());
            JsonArray cards = s.data.getAsJsonArray("cards");
            JsonObject own = new JsonObject();
            own.addProperty("id", cards.size() == 0 ? 1 : cards.get(cards.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
            own.add("user", order.get("user"));
            own.add("card_name", card.get("name"));
            own.add("num", card.get("num"));
            own.addProperty("used_num", 0);
            own.add("shop_id", order.get("shop_id"));
            own.add("shop_name", shop.get("name"));
            own.add("valid_days", card.get("expired_at"));
            cards.add(own);
        }
    }

    private static JsonObject newOrder(StubServer s, JsonObject user, String kind, double price) {
        JsonObject order = new JsonObject();
        order.addProperty("id", s.data.get("next_order_id").getAsInt());
        s.data.addProperty("next_order_id", order.get("id").getAsInt() + 1);
        order.add("user", user.get("id"));
        order.addProperty("state", 1);
        order.addProperty("price", price);
        order.addProperty("pay_type", 0);
        order.addProperty("create_timestamp", System.currentTimeMillis() / 1000);
        s.data.getAsJsonArray(kind).add(order);
        return order;
    }

    /** The user's order of the kind, its state brought up to date, or null. */
    static JsonObject order(StubServer s, JsonObject user, String kind, int id) {
        for (JsonElement e : s.data.getAsJsonArray(kind)) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("id").getAsInt() == id && order.get("user").equals(user.get("id"))) {
                order.addProperty("state", state(order));
                return order;
            }
        }
        return null;
    }

    /**
     * An unpaid order is cancelled (-1) once its 15 minutes are over; a refund the shop has not
     * reviewed is refunded (-4) after ServiceOrderRoutes.REVIEW_SECONDS.
     */
    private static int state(JsonObject order) {
        int state = order.get("state").getAsInt();
        boolean over = System.currentTimeMillis() / 1000 > order.get("create_timestamp").getAsLong() + PAY_SECONDS;
        return state == 1 && over ? -1 : state == -3 && ServiceOrderRoutes.refunded(order) > 0 ? -4 : state;
    }

    /**
     * The service's slots of the day: id (from 1), timestamp (s), price, can_buy (1 while it is to
     * come and has a place left), use_coupon, coupon_name, and hour and left (places) for this class.
     */
    static List<JsonObject> slots(StubServer s, JsonObject service, LocalDate date) {
        JsonObject shop = ShopDetailRoutes.shop(s, service.get("shop_id").getAsInt());
        int capacity = s.data.get("slot_capacity").getAsInt();
        Map<Integer, Integer> taken = new HashMap<>();
        for (JsonElement e : s.data.getAsJsonArray("service_orders")) {
            JsonObject order = e.getAsJsonObject();
            int state = state(order);
            if (order.get("service_id").equals(service.get("id")) && (state == 1 || state == 2)) {
                for (JsonElement p : order.getAsJsonArray("people")) {
                    if (p.getAsJsonObject().get("date").getAsString().equals(date.toString())) {
                        taken.merge(p.getAsJsonObject().get("time_id").getAsInt(), 1, Integer::sum);
                    }
                }
            }
        }
        LocalTime start = LocalTime.parse(shop.get("business_start").getAsString());
        LocalTime last = LocalTime.parse(shop.get("business_end").getAsString()).minusMinutes(service.get("total_time").getAsInt());
        int use = service.get("use_coupon_card").getAsInt();
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        int id = 1;
        for (LocalTime t = start; !t.isAfter(last) && !t.isBefore(start); t = t.plusMinutes(shop.get("spacing").getAsInt()), id++) {
            JsonObject slot = new JsonObject();
            long at = date.atTime(t).atZone(ZoneId.systemDefault()).toEpochSecond();
            int left = capacity - taken.getOrDefault(id, 0);
            slot.addProperty("id", id);
            slot.addProperty("timestamp", at);
            slot.add("price", service.get(t.getHour() < NIGHT_HOUR ? "min_price" : "max_price"));
            slot.addProperty("can_buy", at > now && left > 0 ? 1 : 0);
            slot.addProperty("use_coupon", use == 0 ? 0 : 1);
            slot.addProperty("coupon_name", use == 1 ? "可用券" : use == 2 ? "可用卡" : use == 3 ? "可用卡券" : "");
            slot.addProperty("hour", t.getHour());
            slot.addProperty("left", left);
            out.add(slot);
        }
        return out;
    }

    private static JsonObject slot(StubServer s, JsonObject service, LocalDate date, int id) {
        return date == null ? null : find(slots(s, service, date), id);
    }

    /** The user's valid coupons (cate 1) that the service takes at its shop and the price reaches. */
    private static List<JsonObject> usableCoupons(StubServer s, JsonObject user, JsonObject service, double price) {
        List<JsonObject> out = new ArrayList<>();
        int use = service.get("use_coupon_card").getAsInt();
        for (JsonObject copy : CouponRoutes.coupons(s, user, 1)) {
            long shop = copy.get("shop_id").getAsLong();
            boolean fits = shop == 0 || shop == service.get("shop_id").getAsLong();
            if ((use == 1 || use == 3) && fits && CouponRoutes.valid(copy) && (copy.get("type").getAsInt() == 2 || copy.get("full").getAsDouble() <= price)) {
                out.add(find(s.data.getAsJsonArray("coupons"), copy.get("id").getAsInt()));
            }
        }
        return out;
    }

    /** The user's cards of the service's shop with uses left and time to run, where the service takes cards. */
    private static List<JsonObject> usableCards(StubServer s, JsonObject user, JsonObject service) {
        List<JsonObject> out = new ArrayList<>();
        int use = service.get("use_coupon_card").getAsInt();
        for (JsonElement e : s.data.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if ((use == 2 || use == 3) && card.get("user").equals(user.get("id")) && card.get("shop_id").equals(service.get("shop_id"))
                    && card.get("num").getAsInt() > card.get("used_num").getAsInt() && card.get("valid_days").getAsInt() >= 0) {
                out.add(card);
            }
        }
        return out;
    }

    private static JsonObject service(StubServer s, int id) {
        return find(s.data.getAsJsonArray("services"), id);
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static JsonArray array(StubServer.Request r, String key) {
        return r.json != null && r.json.isJsonObject() ? array(r.json.getAsJsonObject(), key) : new JsonArray();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
