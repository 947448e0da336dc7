package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The signed-in user's own pages: profile changes, a new phone (by an SMS code of type 1 from
 * getCode), the health file check and feedback. Data in mine.json: health files by user id and
 * the feedback received.
 */
class MineRoutes {
    private static final String NAME = "[a-zA-Z0-9\u4E00-\u9FA5]{1,24}";

    static void register(StubServer s) {
        s.seed("mine.json");
        s.route("/api/app/modifyUserBaseInfo", r -> LoginRoutes.withUser(s, r, user -> modifyProfile(user, r)));
        s.route("/api/app/modifyUserPhone", r -> LoginRoutes.withUser(s, r, user -> modifyPhone(s, user, r.param("phone"), r.param("code"))));
        s.route("/api/app/getUserInfoFromHealth", r -> LoginRoutes.withUser(s, r, user -> healthInfo(s, user)));
        s.route("/api/app/submitFeedback", r -> LoginRoutes.withUser(s, r, user -> feedback(s, user, r)));
    }

    /** Changes the fields sent (name, img, sex, birth, province, city); a name must fit the form's rule. */
    private static StubServer.Reply modifyProfile(JsonObject user, StubServer.Request r) {
        String name = r.param("name");
        if (name != null && !name.matches(NAME)) {
            return StubServer.fail(400, "姓名格式不正确");
        }
        String sex = r.param("sex");
        if (sex != null && !sex.matches("[12]")) {
            return StubServer.fail(400, "性别不正确");
        }
        for (String field : new String[]{"name", "img", "birth", "province", "city"}) {
            if (r.param(field) != null) {
                user.addProperty(field, r.param(field));
            }
        }
        if (sex != null) {
            user.addProperty("sex", Integer.parseInt(sex));
        }
        return StubServer.ok(1);
    }

    /** Moves the account to a new phone once the code sent there (type 1) matches; each code works once. */
    private static StubServer.Reply modifyPhone(StubServer s, JsonObject user, String phone, String code) {
        JsonObject sent = phone == null ? null : s.data.getAsJsonObject("sms_codes").getAsJsonObject(phone);
        if (sent == null || sent.get("type").getAsInt() != 1 || !sent.get("code").getAsString().equals(code)) {
            return StubServer.fail(400, "验证码错误");
        }
        JsonObject owner = LoginRoutes.find(s, "phone", phone);
        if (owner != null && owner != user) {
            return StubServer.fail(400, "该手机号已绑定其他账号");
        }
        s.data.getAsJsonObject("sms_codes").remove(phone);
        user.addProperty("phone", phone);
        return StubServer.ok(1);
    }

    /** The user's health file; is_perfect is 1 once name, sex, birth, height, weight and blood type are all filled. */
    private static StubServer.Reply healthInfo(StubServer s, JsonObject user) {
        JsonObject file = s.data.getAsJsonObject("health_files").getAsJsonObject(user.get("id").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("realname", HealthRoutes.text(file != null ? file.get("realname") : user.get("name")));
        info.add("sex", file != null ? file.get("sex") : user.get("sex"));
        info.add("phone", user.get("phone"));
        boolean perfect = file != null;
        for (String field : new String[]{"birth", "height", "weight", "blood"}) {
            String v = HealthRoutes.text(file != null ? file.get(field) : null);
            // an unset field as the app's HealthInfo takes it: its default "0" for height and weight, else ""
            info.addProperty(field, v.isEmpty() && (field.equals("height") || field.equals("weight")) ? "0" : v);
            perfect &= !v.matches("0*\\.?0*"); // as HealthRoutes counts it: empty or any zero is unset
        }
        info.addProperty("is_perfect", perfect ? 1 : 0);
        return StubServer.ok(info);
    }

    /** Keeps the feedback: a type 1 to 5, a description of at least six characters and a contact. */
    private static StubServer.Reply feedback(StubServer s, JsonObject user, StubServer.Request r) {
        int type = r.intParam("type", 0);
        String content = r.param("content"), contact = r.param("contact");
        if (type < 1 || type > 5 || content == null || content.trim().length() < 6 || contact == null || contact.isEmpty()) {
            return StubServer.fail(400, "请完整填写反馈内容");
        }
        JsonObject item = new JsonObject();
        item.add("user", user.get("id"));
        item.addProperty("type", type);
        item.addProperty("content", content);
        item.addProperty("contact", contact);
        JsonArray images = new JsonArray();
        r.params("img[]").forEach(images::add);
        item.add("img", images);
        s.data.getAsJsonArray("feedback").add(item);
        return StubServer.ok(1);
    }
}
