package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Sign-in endpoints: SMS codes, login by code, one-key login (the carrier's token), WeChat login
 * (an authorization code), the user's own info and the IM signature. Data in login.json: users,
 * the codes sent (sms_codes, by phone), sessions (token to user id and expiry, epoch seconds),
 * and what the carrier and WeChat would answer for their tokens and codes (carrier_tokens,
 * wechat_codes; each usable once).
 *
 * An account gets a token once it has both a phone and a WeChat union id; until then the login
 * answers without one and the app asks for the missing part. A request whose token names an
 * expired session gets code 301, except at the sign-in endpoints, which need no session; the
 * user's own endpoints need a live session.
 */
class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long SESSION_SECONDS = 30L * 24 * 3600;
    private static final long SIGN_SECONDS = 7L * 24 * 3600;

    static void register(StubServer s) {
        s.seed("login.json");
        s.route("/api/app/getCode", r -> sendCode(s, r.param("phone"), r.intParam("type", 0)));
        s.route("/api/app/login", r -> login(s, r.param("phone"), r.param("code"), r.param("unionid")));
        s.route("/api/app/jPushFreeLogin", r -> oneKeyLogin(s, r.param("loginToken"), r.param("unionid")));
        s.route("/api/app/getAppUnionid", r -> weChatLogin(s, r.param("code"), r.param("phone"), sessionUser(s, r)));
        route(s, "/api/app/getMyInfo", r -> withUser(s, r, user -> StubServer.ok(user)));
        route(s, "/api/app/getTimSign", r -> withUser(s, r, user -> timSign(user)));
    }

    /** Registers a route that first refuses a request carrying an expired session's token. */
    private static void route(StubServer s, String path, StubServer.Route route) {
        s.route(path, r -> expired(s, r.headers.get("token")) ? loginExpired() : route.handle(r));
    }

    /** The user of the request's session, or null when it has no live session. */
    static JsonObject sessionUser(StubServer s, StubServer.Request r) {
        String token = r.headers.get("token");
        JsonObject session = token == null ? null : s.data.getAsJsonObject("sessions").getAsJsonObject(token);
        if (session == null || expired(s, token)) {
            return null;
        }
        return find(s, "id", session.get("user").getAsString());
    }

    static StubServer.Reply withUser(StubServer s, StubServer.Request r, java.util.function.Function<JsonObject, StubServer.Reply> then) {
        JsonObject user = sessionUser(s, r);
        return user == null ? loginExpired() : then.apply(user);
    }

    static StubServer.Reply loginExpired() {
        return StubServer.fail(301, "登录已过期，请重新登录");
    }

    private static boolean expired(StubServer s, String token) {
        JsonObject session = token == null ? null : s.data.getAsJsonObject("sessions").getAsJsonObject(token);
        return session != null && session.get("expires").getAsLong() < System.currentTimeMillis() / 1000;
    }

    /** Makes a six-digit code for the phone and keeps it (a new one replaces the last). */
    private static StubServer.Reply sendCode(StubServer s, String phone, int type) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return StubServer.fail(400, "请输入正确的手机号");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        sent.addProperty("type", type);
        s.data.getAsJsonObject("sms_codes").add(phone, sent);
        return StubServer.ok(1);
    }

    /** Checks the login code sent to the phone (each code logs in once). */
    private static StubServer.Reply login(StubServer s, String phone, String code, String unionId) {
        JsonObject sent = phone == null ? null : s.data.getAsJsonObject("sms_codes").getAsJsonObject(phone);
        if (sent == null || sent.get("type").getAsInt() != 0 || !sent.get("code").getAsString().equals(code)) {
            return StubServer.fail(400, "验证码错误");
        }
        s.data.getAsJsonObject("sms_codes").remove(phone);
        return signIn(s, phone, unionId);
    }

    /** The carrier tells the phone number behind a one-key login token. */
    private static StubServer.Reply oneKeyLogin(StubServer s, String loginToken, String unionId) {
        JsonElement phone = loginToken == null ? null : s.data.getAsJsonObject("carrier_tokens").remove(loginToken);
        if (phone == null) {
            return StubServer.fail(400, "一键登录失败，请使用其他方式登录");
        }
        return signIn(s, phone.getAsString(), unionId);
    }

    /**
     * WeChat tells the union id behind an authorization code; a phone given, else the phone of the
     * caller's live session, binds it there.
     */
    private static StubServer.Reply weChatLogin(StubServer s, String code, String phone, JsonObject caller) {
        JsonElement unionId = code == null ? null : s.data.getAsJsonObject("wechat_codes").remove(code);
        if (unionId == null) {
            return StubServer.fail(400, "微信授权失败");
        }
        if ((phone == null || phone.isEmpty()) && caller != null && has(caller, "phone")) {
            phone = caller.get("phone").getAsString();
        }
        if (phone != null && !phone.isEmpty()) {
            return signIn(s, phone, unionId.getAsString());
        }
        JsonObject user = find(s, "unionid", unionId.getAsString());
        if (user == null) {
            user = newUser(s, null, unionId.getAsString());
        }
        return answer(s, user);
    }

    /**
     * The account of the phone: made if new, and bound to the union id if it has none yet (an
     * account made by WeChat alone takes the phone instead).
     */
    private static StubServer.Reply signIn(StubServer s, String phone, String unionId) {
        boolean withUnion = unionId != null && !unionId.isEmpty();
        JsonObject user = find(s, "phone", phone);
        JsonObject weChatOnly = withUnion ? find(s, "unionid", unionId) : null;
        if (user == null && weChatOnly != null && !has(weChatOnly, "phone")) {
            user = weChatOnly;
            user.addProperty("phone", phone);
        } else if (user == null) {
            user = newUser(s, phone, null);
        }
        if (withUnion && !has(user, "unionid")) {
            if (weChatOnly != null && weChatOnly != user) {
                return StubServer.fail(400, "该微信已绑定其他账号");
            }
            user.addProperty("unionid", unionId);
        }
        return answer(s, user);
    }

    /** token (only for an account with phone and union id), unionid and phone. */
    private static StubServer.Reply answer(StubServer s, JsonObject user) {
        JsonObject login = new JsonObject();
        if (has(user, "phone") && has(user, "unionid")) {
            String token = UUID.randomUUID().toString();
            JsonObject session = new JsonObject();
            session.add("user", user.get("id"));
            session.addProperty("expires", System.currentTimeMillis() / 1000 + SESSION_SECONDS);
            s.data.getAsJsonObject("sessions").add(token, session);
            login.addProperty("token", token);
        }
        login.add("unionid", user.get("unionid"));
        login.add("phone", user.get("phone"));
        return StubServer.ok(login);
    }

    private static StubServer.Reply timSign(JsonObject user) {
        JsonObject sign = new JsonObject();
        sign.addProperty("tim_id", "user_" + user.get("id").getAsString());
        sign.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
        sign.addProperty("expire_timestamp", System.currentTimeMillis() / 1000 + SIGN_SECONDS);
        return StubServer.ok(sign);
    }

    private static JsonObject newUser(StubServer s, String phone, String unionId) {
        JsonArray users = s.data.getAsJsonArray("users");
        int id = 1;
        for (JsonElement u : users) {
            id = Math.max(id, u.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("unionid", unionId);
        user.addProperty("nickname", "用户" + (phone != null ? phone.substring(7) : id));
        user.addProperty("level", 1);
        users.add(user);
        return user;
    }

    static JsonObject find(StubServer s, String field, String value) {
        for (JsonElement u : s.data.getAsJsonArray("users")) {
            JsonElement v = u.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean has(JsonObject user, String field) {
        JsonElement v = user.get(field);
        return v != null && !v.isJsonNull() && !v.getAsString().isEmpty();
    }
}
