package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Membership and promotion: the user's level with what keeps or raises it, the inviter and the
 * team (the users whose "inviter" is the user, in login.json), and the promoter's income: its
 * records by period, withdrawals to a bound Alipay account once the identity is signed, and gold
 * spent on coupons. Data in level.json: the amount a level 1 user must spend to apply
 * (access_money), the amount a promoter must reach by the end of the term to keep the level
 * (reserve_money), each promoter's term (level_terms by user id), the income records, the
 * withdrawals and the coupons gold buys. Balances are the user's valid_gold (withdrawable),
 * ice_gold (not yet paid in) and gold (all earned). The invite QR codes that myQrcode and the
 * posters name are drawn (ZXing) from the type and the member's invite code they carry.
 */
class LevelRoutes {

    static void register(StubServer s) {
        s.seed("level.json");
        s.route("/api/app/getMyLevel", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(level(s, user))));
        s.route("/api/app/myInviter", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(inviter(s, user))));
        s.route("/api/app/getTeamNumberPromoterList", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(team(s, user))));
        s.route("/api/app/getMyGoldList", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(mine(s, "incomes", user, r.param("time")))));
        s.route("/api/app/getMyWithdrawList", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(mine(s, "withdrawals", user, ""))));
        s.route("/api/app/checkWithdrawSign", r -> LoginRoutes.withUser(s, r, LevelRoutes::withdrawSign));
        s.route("/api/app/withdrawSign", r -> LoginRoutes.withUser(s, r, user -> sign(s, user, r.param("realname"), r.param("idcard"))));
        s.route("/api/app/esign", r -> esign(s, r));
        s.route("/api/app/bindAccount", r -> LoginRoutes.withUser(s, r, user -> bindAccount(s, user, r)));
        s.route("/api/app/withdraw", r -> LoginRoutes.withUser(s, r, user -> withdraw(s, user, r.param("price"))));
        s.route("/api/app/getValidCouponList", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(s.data.getAsJsonArray("exchange_coupons"))));
        s.route("/api/app/getPosterList", r -> LoginRoutes.withUser(s, r, user -> posters(s, user)));
        s.route("/api/app/getMyCard", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(card(s, user))));
        s.route("/api/app/modifyMyCard", r -> LoginRoutes.withUser(s, r, user -> modifyCard(s, user, r)));
        s.route("/api/app/myQrcode", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(s.baseUrl() + "/files/qrcode.png?type="
                + r.intParam("type", 0) + "&invite=" + user.get("member_id").getAsString())));
        s.route("/files/qrcode.png", r -> qrcode(s, r));
        s.route("/api/app/applyQuestion", r -> StubServer.ok(s.data.getAsJsonArray("apply_questions")));
        s.route("/api/app/applyPromoter", r -> LoginRoutes.withUser(s, r, user -> apply(s, user, r)));
        s.route("/api/app/couponExchangeFromGold", r -> LoginRoutes.withUser(s, r, user -> exchange(s, user, r.intParam("coupon_id", 0))));
    }

    /** Level 1 counts the user's own spending against access_money; promoters their term's spending against reserve_money. */
    private static JsonObject level(StubServer s, JsonObject user) {
        JsonObject rules = s.data.getAsJsonObject("level_rules");
        JsonObject level = new JsonObject();
        int n = user.get("level").getAsInt();
        level.addProperty("level", n);
        level.add("name", user.get("level_name"));
        level.add("img", user.get("img"));
        level.add("access_money", rules.get("access_money"));
        level.add("reserve_money", rules.get("reserve_money"));
        JsonObject term = s.data.getAsJsonObject("level_terms").getAsJsonObject(user.get("id").getAsString());
        if (n == 1 || term == null) {
            level.addProperty("expire_time", "0");
            level.addProperty("achievement_money", number(user, "my_achievement"));
        } else {
            level.add("expire_time", term.get("expire_time"));
            level.add("achievement_money", term.get("achievement_money"));
        }
        return level;
    }

    /** The user who invited this one, with the time of the invitation; have_inviter 0 when none. */
    private static JsonObject inviter(StubServer s, JsonObject user) {
        JsonObject answer = new JsonObject();
        JsonElement id = user.get("inviter");
        JsonObject inviter = id == null || id.isJsonNull() ? null : LoginRoutes.find(s, "id", id.getAsString());
        answer.addProperty("have_inviter", inviter == null ? 0 : 1);
        if (inviter != null) {
            answer.add("id", inviter.get("member_id"));
            answer.add("name", inviter.get("name"));
            answer.add("level", inviter.get("level"));
            answer.add("img", inviter.get("img"));
            answer.add("create_time", user.get("invite_time"));
        }
        return answer;
    }

    /** The users this one invited, newest first. */
    private static JsonArray team(StubServer s, JsonObject user) {
        java.util.List<JsonObject> members = new java.util.ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("inviter") && u.get("inviter").getAsString().equals(user.get("id").getAsString())) {
                JsonObject member = new JsonObject();
                for (String f : new String[]{"id", "name", "img", "level"}) {
                    member.add(f, u.get(f));
                }
                member.add("create_time", u.get("invite_time"));
                members.add(member);
            }
        }
        members.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray team = new JsonArray();
        members.forEach(team::add);
        return team;
    }

    /**
     * The user's records of a list, newest first; time "thismonth" or "lastmonth" keeps those of
     * that calendar month.
     */
    private static JsonArray mine(StubServer s, String list, JsonObject user, String time) {
        java.time.YearMonth month = "thismonth".equals(time) ? java.time.YearMonth.now()
                : "lastmonth".equals(time) ? java.time.YearMonth.now().minusMonths(1) : null;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            long at = o.get("create_time").getAsLong();
            if (o.get("user").equals(user.get("id")) && (month == null
                    || java.time.YearMonth.from(java.time.Instant.ofEpochSecond(at).atZone(java.time.ZoneId.systemDefault())).equals(month))) {
                found.add(o);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /** The user's card (name, phone and avatar of the user until edited) with the company's and its products' pages. */
    private static JsonObject card(StubServer s, JsonObject user) {
        JsonObject saved = s.data.getAsJsonObject("business_cards").getAsJsonObject(user.get("id").getAsString());
        JsonObject card = saved != null ? saved.deepCopy() : new JsonObject();
        if (saved == null) {
            for (String f : new String[]{"name", "phone", "img"}) {
                card.add(f, user.get(f));
            }
        }
        JsonObject shared = s.data.getAsJsonObject("card_company").deepCopy();
        for (String part : new String[]{"company", "produce"}) {
            for (String f : new String[]{"image", "video"}) {
                JsonObject o = shared.getAsJsonObject(part);
                if (o.has(f)) {
                    o.addProperty(f, s.baseUrl() + o.get(f).getAsString());
                }
            }
            card.add(part, shared.get(part));
        }
        return card;
    }

    /** Keeps the card: a name, an 11 digit phone and an avatar; WeChat id and email of at least 6 characters when given. */
    private static StubServer.Reply modifyCard(StubServer s, JsonObject user, StubServer.Request r) {
        String name = r.param("name"), phone = r.param("phone"), img = r.param("img"), wechat = r.param("wechat"), email = r.param("email");
        if (name == null || name.isEmpty() || phone == null || !phone.matches("\\d{11}") || img == null || img.isEmpty()
                || (wechat != null && !wechat.isEmpty() && wechat.length() < 6) || (email != null && !email.isEmpty() && email.length() < 6)) {
            return StubServer.fail(400, "请完整填写名片信息");
        }
        JsonObject card = new JsonObject();
        for (String f : new String[]{"name", "phone", "img", "email", "wechat", "wechat_img"}) {
            card.addProperty(f, r.param(f));
        }
        s.data.getAsJsonObject("business_cards").add(user.get("id").getAsString(), card);
        return StubServer.ok(1);
    }

    /** What a share of the user's card carries (getShare from 2): the card page of the mini program. */
    static StubServer.Reply cardShare(StubServer s, JsonObject user) {
        String path = "pages/card/index?user=" + user.get("id").getAsString();
        JsonObject media = new JsonObject();
        media.addProperty("webpageUrl", s.data.getAsJsonObject("share").get("web").getAsString() + "/" + path);
        media.addProperty("userName", s.data.getAsJsonObject("share").get("mini_program").getAsString());
        media.addProperty("path", path);
        media.addProperty("withShareTicket", true);
        media.addProperty("miniprogramType", 0);
        JsonObject out = new JsonObject();
        out.addProperty("title", card(s, user).get("name").getAsString() + "的名片");
        out.addProperty("description", "艾家人推广名片");
        out.add("url", media.get("webpageUrl"));
        out.add("mediaObject", media);
        return StubServer.ok(out);
    }

    /** The invite posters (image addresses made absolute) and the user's invite QR code, which carries the member id. */
    private static StubServer.Reply posters(StubServer s, JsonObject user) {
        JsonArray content = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("posters")) {
            JsonObject poster = e.getAsJsonObject().deepCopy();
            poster.addProperty("image", s.baseUrl() + poster.get("image").getAsString());
            content.add(poster);
        }
        JsonObject wrap = new JsonObject();
        wrap.addProperty("code_qrcode", s.baseUrl() + "/files/qrcode.png?invite=" + user.get("member_id").getAsString());
        wrap.add("content", content);
        return StubServer.ok(wrap);
    }

    /** A PNG of the QR code of the invite page for the member's invite code (and the type) asked for. */
    private static StubServer.Reply qrcode(StubServer s, StubServer.Request r) {
        String invite = r.param("invite");
        if (invite == null || LoginRoutes.find(s, "member_id", invite) == null) {
            return StubServer.raw(404, "text/plain", "no such member");
        }
        String text = s.data.getAsJsonObject("share").get("web").getAsString() + "/pages/invite/index?invite=" + invite
                + (r.param("type") == null ? "" : "&type=" + r.intParam("type", 0));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return StubServer.file("image/png", png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(text, e);
        }
    }

    /**
     * A level 1 user who has spent access_money applies with a contact (name, sex 1 or 2, phone,
     * address) and an answer to each required question (its name and the ids of the options
     * chosen, one for a single choice); the user becomes a level 2 promoter.
     */
    private static StubServer.Reply apply(StubServer s, JsonObject user, StubServer.Request r) {
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        if (user.get("level").getAsInt() != 1 || number(user, "my_achievement") < s.data.getAsJsonObject("level_rules").get("access_money").getAsDouble()) {
            return StubServer.fail(400, "未达到申请条件");
        }
        if (r.param("name") == null || r.param("name").trim().isEmpty() || !String.valueOf(r.param("sex")).matches("[12]")
                || !String.valueOf(r.param("phone")).matches("1\\d{10}") || r.param("address") == null || r.param("address").isEmpty()
                || r.intParam("level", 0) != 2) {
            return StubServer.fail(400, "请填写正确的个人信息");
        }
        JsonObject answers = new JsonObject();
        if (body.has("answer")) {
            for (JsonElement e : body.getAsJsonArray("answer")) {
                answers.add(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().getAsJsonArray("content"));
            }
        }
        for (JsonElement e : s.data.getAsJsonArray("apply_questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray chosen = answers.getAsJsonArray(q.get("name").getAsString());
            int n = chosen == null ? 0 : chosen.size();
            if (q.get("required").getAsInt() == 1 && (n == 0 || (q.get("choice").getAsInt() == 1 && n > 1))) {
                return StubServer.fail(400, "请回答：" + q.get("title").getAsString());
            }
        }
        body.add("user", user.get("id"));
        s.data.getAsJsonArray("applications").add(body);
        user.addProperty("level", 2);
        user.addProperty("level_name", "银卡会员");
        return StubServer.ok(1);
    }

    /** Whether the user may withdraw: identity signed, Alipay account bound, and the balance. */
    private static StubServer.Reply withdrawSign(JsonObject user) {
        JsonObject sign = new JsonObject();
        sign.add("realname", user.get("realname"));
        sign.add("idcard", user.get("idcard"));
        sign.add("account", user.get("alipay_account"));
        sign.addProperty("is_signed", user.has("signed") && user.get("signed").getAsBoolean() ? 1 : 0);
        sign.addProperty("is_bind", user.has("alipay_account") ? 1 : 0);
        sign.addProperty("valid_gold", number(user, "valid_gold"));
        return StubServer.ok(sign);
    }

    /** Keeps the identity and answers the address of the signing page for it. */
    private static StubServer.Reply sign(StubServer s, JsonObject user, String name, String idCard) {
        if (name == null || name.trim().isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return StubServer.fail(400, "请填写正确的姓名和身份证号");
        }
        user.addProperty("realname", name.trim());
        user.addProperty("idcard", idCard);
        return StubServer.ok(s.baseUrl() + "/api/app/esign?user=" + user.get("id").getAsString());
    }

    /** The signing page: a GET shows the form for the identity photo, a POST signs. */
    private static StubServer.Reply esign(StubServer s, StubServer.Request r) {
        JsonObject user = LoginRoutes.find(s, "id", String.valueOf(r.param("user")));
        if (user == null || !user.has("idcard")) {
            return StubServer.raw(404, "text/html; charset=utf-8", "<html><body>无此签约</body></html>");
        }
        if ("POST".equals(r.method)) {
            user.addProperty("signed", true);
            return StubServer.raw(200, "text/html; charset=utf-8", "<html><head><title>签约完成</title></head><body>签约完成</body></html>");
        }
        return StubServer.raw(200, "text/html; charset=utf-8", "<html><head><title>电子签约</title></head><body><form method=\"post\" enctype=\"multipart/form-data\">"
                + user.get("realname").getAsString() + "<input type=\"file\" name=\"photo\" accept=\"image/*\"><button>签约</button></form></body></html>");
    }

    /** Binds an Alipay account (type 2) with the type 2 code sent to the user's phone; each code works once, a wrong one answers 201. */
    private static StubServer.Reply bindAccount(StubServer s, JsonObject user, StubServer.Request r) {
        String account = r.param("account"), code = r.param("code");
        JsonObject sent = s.data.getAsJsonObject("sms_codes").getAsJsonObject(user.get("phone").getAsString());
        if (sent == null || sent.get("type").getAsInt() != 2 || !sent.get("code").getAsString().equals(code)) {
            return StubServer.fail(201, "验证码错误");
        }
        if (account == null || account.trim().isEmpty() || r.intParam("type", 0) != 2) {
            return StubServer.fail(400, "请输入支付宝账号");
        }
        s.data.getAsJsonObject("sms_codes").remove(user.get("phone").getAsString());
        user.addProperty("alipay_account", account.trim());
        return StubServer.ok(account.trim());
    }

    /** Moves an amount (above 0, at most two decimals, within valid_gold) to the bound account; answers the new balance. */
    private static StubServer.Reply withdraw(StubServer s, JsonObject user, String price) {
        java.math.BigDecimal amount;
        try {
            amount = new java.math.BigDecimal(price);
        } catch (RuntimeException e) {
            return StubServer.fail(400, "请输入正确的金额");
        }
        java.math.BigDecimal balance = java.math.BigDecimal.valueOf(number(user, "valid_gold"));
        if (!user.has("signed") || !user.has("alipay_account")) {
            return StubServer.fail(400, "请先完成签约并绑定支付宝");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2 || amount.compareTo(balance) > 0) {
            return StubServer.fail(400, "提现金额不正确");
        }
        double left = balance.subtract(amount).doubleValue();
        user.addProperty("valid_gold", left);
        JsonObject record = new JsonObject();
        record.add("user", user.get("id"));
        record.addProperty("title", "提现到支付宝");
        record.addProperty("price", amount.doubleValue());
        record.addProperty("status", 0);
        record.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.data.getAsJsonArray("withdrawals").add(record);
        return new StubServer.Reply(200, "提现申请已提交", left);
    }

    /** Buys one of the exchange coupons with valid_gold; the coupon joins the user's coupons. Answers the new balance. */
    private static StubServer.Reply exchange(StubServer s, JsonObject user, int id) {
        JsonObject offer = null;
        for (JsonElement e : s.data.getAsJsonArray("exchange_coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                offer = e.getAsJsonObject();
            }
        }
        if (offer == null) {
            return StubServer.fail(400, "卡券不存在");
        }
        double price = offer.get("exchange_price").getAsDouble(), balance = number(user, "valid_gold");
        if (price > balance) {
            return StubServer.fail(400, "可用收入不足");
        }
        user.addProperty("valid_gold", balance - price);
        JsonArray coupons = s.data.getAsJsonArray("coupons");
        int next = 1;
        for (JsonElement e : coupons) {
            next = Math.max(next, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", next);
        coupon.add("user", user.get("id"));
        for (String f : new String[]{"name", "type", "full", "price", "shop_id", "shop_name"}) {
            coupon.add(f, offer.get(f));
        }
        coupon.addProperty("cate", 1);
        coupon.addProperty("use_times", 0);
        coupon.add("valid_days", offer.get("expired_at"));
        coupon.addProperty("used", false);
        coupon.addProperty("share", false);
        coupons.add(coupon);
        return StubServer.ok(balance - price);
    }

    static double number(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }
}
