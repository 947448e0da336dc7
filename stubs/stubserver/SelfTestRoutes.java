package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The tongue self-test. Photo analysis can't be had here, so the test is worked out plainly from
 * what the user hands in: a tongue photo is recognised when the uploaded file is a picture; each
 * photo skipped (under the tongue, face) is replaced by the inquiry questions about what it would
 * show, and a "是" to one of those asks its follow-up; the constitution of the report is the one
 * most "是" answers point to (平和质 when none). Each check answers 202 (still working) once
 * before its result. A test taken from a popup activity (tongue_activities) offers that
 * activity's coupon in its report, which the user collects once after sharing the test (it then
 * stands among the user's coupons of coupon.json). Data in selftest.json: constitutions,
 * questions, the records.
 */
class SelfTestRoutes {
    private static final String NAME = "[a-zA-Z0-9\u4E00-\u9FA5]{1,24}";

    static void register(StubServer s) {
        s.seed("selftest.json");
        s.route("/api/app/getPhysiqueList", r -> StubServer.ok(physiques(s)));
        s.route("/api/app/tonguePreSubmit", r -> LoginRoutes.withUser(s, r, user -> preSubmit(s, user, r)));
        s.route("/api/app/checkTonguePreSubmit", r -> withRecord(s, r, (user, rec) -> check(rec)));
        s.route("/api/app/tongueConfirmSubmit", r -> withRecord(s, r, (user, rec) -> confirm(s, user, rec, r.json.getAsJsonObject())));
        s.route("/api/app/getInquiryQuestion", r -> withRecord(s, r, (user, rec) -> questions(s, rec)));
        s.route("/api/app/confirmInquiryQuestion", r -> withRecord(s, r, (user, rec) -> answer(s, rec, r.json.getAsJsonObject().get("inquiry_answers"))));
        s.route("/api/app/getTongueReportList", r -> LoginRoutes.withUser(s, r, user -> reports(s, user)));
        s.route("/api/app/getTongueReportDetail", r -> withRecord(s, r, (user, rec) -> detail(s, rec)));
        s.route("/api/app/getShare", r -> LoginRoutes.withUser(s, r, user -> share(s, user, r.intParam("from", 0))));
        s.route("/api/app/doActivityCouponCollect", r -> LoginRoutes.withUser(s, r, user -> collect(s, user, r)));
    }

    private interface RecordRoute {
        StubServer.Reply handle(JsonObject user, JsonObject record);
    }

    /** The signed-in user's own record named by out_id. */
    private static StubServer.Reply withRecord(StubServer s, StubServer.Request r, RecordRoute then) {
        return LoginRoutes.withUser(s, r, user -> {
            for (JsonElement e : s.data.getAsJsonArray("tongue_records")) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.get("out_id").getAsString().equals(r.param("out_id")) && rec.get("user").equals(user.get("id"))) {
                    return then.handle(user, rec);
                }
            }
            return StubServer.fail(400, "检测记录不存在");
        });
    }

    private static JsonArray physiques(StubServer s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("physiques")) {
            JsonObject p = new JsonObject();
            p.add("title", e.getAsJsonObject().get("title"));
            p.add("content", e.getAsJsonObject().get("content"));
            list.add(p);
        }
        return list;
    }

    /** A tongue photo the user uploaded (images: its location) starts a record. */
    private static StubServer.Reply preSubmit(StubServer s, JsonObject user, StubServer.Request r) {
        JsonObject photo = upload(s, user, r.param("images"));
        if (photo == null) {
            return StubServer.fail(400, "请先上传舌面照");
        }
        int id = s.data.get("tongue_next_id").getAsInt();
        s.data.addProperty("tongue_next_id", id + 1);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        rec.addProperty("out_id", "T" + (100000 + id));
        rec.add("user", user.get("id"));
        rec.addProperty("image", r.param("images"));
        rec.addProperty("recognised", photo.has("picture") && photo.get("picture").getAsBoolean());
        rec.addProperty("activity", r.intParam("activity", 0));
        rec.addProperty("checks", 0);
        rec.addProperty("confirmed", false);
        rec.add("answers", new JsonObject());
        rec.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.data.getAsJsonArray("tongue_records").add(rec);
        return StubServer.ok(rec.get("out_id").getAsString());
    }

    /** The uploaded object at a location the storage handed out for this user, or null. */
    private static JsonObject upload(StubServer s, JsonObject user, String location) {
        int at = location == null ? -1 : location.indexOf("/oss/");
        String key = at < 0 ? "" : location.substring(at + 5);
        return key.startsWith("user/" + user.get("id").getAsString() + "/") ? s.data.getAsJsonObject("oss_objects").getAsJsonObject(key) : null;
    }

    /** A first poll of a check finds it still working (202). */
    private static boolean working(JsonObject rec, String counter) {
        int polls = rec.has(counter) ? rec.get(counter).getAsInt() : 0;
        rec.addProperty(counter, polls + 1);
        return polls == 0;
    }

    private static StubServer.Reply check(JsonObject rec) {
        if (working(rec, "checks")) {
            return StubServer.fail(202, "正在识别");
        }
        if (!rec.get("recognised").getAsBoolean()) {
            return StubServer.fail(201, "舌面照无法识别");
        }
        JsonObject photo = new JsonObject();
        photo.add("image", rec.get("image"));
        photo.add("out_id", rec.get("out_id"));
        photo.addProperty("status", 1);
        return StubServer.ok(photo);
    }

    /**
     * Takes the other photos (either may be skipped) and the person: name, sex ("1" or "2") and
     * birth as sent, or without a name those of the user's health file; 201 (with out_id) asks
     * for them when neither has them.
     */
    private static StubServer.Reply confirm(StubServer s, JsonObject user, JsonObject rec, JsonObject body) {
        if (!rec.get("recognised").getAsBoolean() || rec.get("confirmed").getAsBoolean()) {
            return StubServer.fail(400, "检测状态不正确");
        }
        for (String photo : new String[]{"back_images", "face_images"}) {
            String location = text(body, photo);
            if (!location.isEmpty() && upload(s, user, location) == null) {
                return StubServer.fail(400, "图片不存在");
            }
            rec.addProperty(photo, location);
        }
        String name = text(body, "name"), sex = text(body, "sex"), birth = text(body, "birth");
        if (name.isEmpty()) {
            JsonObject file = s.data.getAsJsonObject("health_files").getAsJsonObject(user.get("id").getAsString());
            name = file == null ? "" : text(file, "realname");
            sex = file == null ? "" : text(file, "sex");
            birth = file == null ? "" : text(file, "birth");
            if (name.isEmpty() || birth.isEmpty()) {
                return new StubServer.Reply(201, "请完善个人信息", rec.get("out_id").getAsString());
            }
        }
        if (!name.matches(NAME) || !sex.matches("[12]") || age(birth) < 0) {
            return StubServer.fail(400, "个人信息不正确");
        }
        rec.addProperty("name", name);
        rec.addProperty("sex", Integer.parseInt(sex));
        rec.addProperty("age", age(birth));
        rec.addProperty("confirmed", true);
        return StubServer.ok(rec.get("out_id").getAsString());
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    /** Whole years since a yyyy-MM-dd birth date; -1 for a date that isn't one or lies ahead. */
    private static int age(String birth) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            Calendar born = Calendar.getInstance(), now = Calendar.getInstance();
            born.setTime(format.parse(birth));
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return born.after(now) ? -1 : age;
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * The questions still to answer: those standing in for a skipped photo, then the follow-ups
     * of the constitutions answered "是".
     */
    private static List<JsonObject> pending(StubServer s, JsonObject rec) {
        JsonObject answers = rec.getAsJsonObject("answers");
        List<JsonObject> first = new ArrayList<>(), follow = new ArrayList<>();
        List<String> yes = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("inquiry_questions")) {
            JsonObject q = e.getAsJsonObject();
            String index = q.get("questionIndex").getAsString();
            if (q.has("instead_of")) {
                if (text(rec, q.get("instead_of").getAsString() + "_images").isEmpty()) {
                    if (!answers.has(index)) {
                        first.add(q);
                    } else if ("是".equals(answers.get(index).getAsString())) {
                        yes.add(q.get("physique").getAsString());
                    }
                }
            } else if (!answers.has(index)) {
                follow.add(q);
            }
        }
        if (!first.isEmpty()) {
            return first;
        }
        follow.removeIf(q -> !yes.contains(q.get("physique").getAsString()));
        return follow;
    }

    private static StubServer.Reply questions(StubServer s, JsonObject rec) {
        if (!rec.get("confirmed").getAsBoolean()) {
            return StubServer.fail(400, "检测状态不正确");
        }
        if (working(rec, "inquiry_polls")) {
            return StubServer.fail(202, "正在分析");
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : pending(s, rec)) {
            JsonObject question = q.deepCopy();
            question.remove("physique");
            question.remove("instead_of");
            list.add(question);
        }
        return StubServer.ok(list);
    }

    /** Answers to every pending question, each one of its options. */
    private static StubServer.Reply answer(StubServer s, JsonObject rec, JsonElement sent) {
        List<JsonObject> pending = pending(s, rec);
        JsonObject given = new JsonObject();
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            given.add(e.getAsJsonObject().get("questionIndex").getAsString(), e.getAsJsonObject().get("answerCode"));
        }
        if (pending.isEmpty() || !rec.get("confirmed").getAsBoolean()) {
            return StubServer.fail(400, "没有待回答的问题");
        }
        for (JsonObject q : pending) {
            JsonElement code = given.get(q.get("questionIndex").getAsString());
            if (code == null || !List.of(q.get("answerOptions").getAsString().split(",")).contains(code.getAsString())) {
                return StubServer.fail(400, "请根据问题选择答案");
            }
            rec.getAsJsonObject("answers").add(q.get("questionIndex").getAsString(), code);
        }
        return StubServer.ok("提交成功");
    }

    /** The constitution most "是" answers point to; the first such in the list on a tie; else the balanced one. */
    private static JsonObject physique(StubServer s, JsonObject rec) {
        JsonObject answers = rec.getAsJsonObject("answers");
        JsonObject best = s.data.getAsJsonArray("physiques").get(0).getAsJsonObject();
        int bestScore = 0;
        for (JsonElement p : s.data.getAsJsonArray("physiques")) {
            int score = 0;
            for (JsonElement q : s.data.getAsJsonArray("inquiry_questions")) {
                String index = q.getAsJsonObject().get("questionIndex").getAsString();
                if (q.getAsJsonObject().get("physique").equals(p.getAsJsonObject().get("title"))
                        && answers.has(index) && "是".equals(answers.get(index).getAsString())) {
                    score++;
                }
            }
            if (score > bestScore) {
                best = p.getAsJsonObject();
                bestScore = score;
            }
        }
        return best;
    }

    /** A record is a report once confirmed with no question left. */
    private static boolean done(StubServer s, JsonObject rec) {
        return rec.get("confirmed").getAsBoolean() && pending(s, rec).isEmpty();
    }

    static StubServer.Reply reports(StubServer s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("tongue_records")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("user").equals(user.get("id")) && done(s, rec)) {
                JsonObject report = new JsonObject();
                report.add("create_time", rec.get("create_time"));
                report.add("out_id", rec.get("out_id"));
                report.add("result_desc", physique(s, rec).get("title"));
                report.addProperty("type_desc", "舌象自测报告");
                list.add(report);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return StubServer.ok(newestFirst);
    }

    private static StubServer.Reply detail(StubServer s, JsonObject rec) {
        if (!done(s, rec)) {
            return StubServer.fail(202, "报告生成中");
        }
        JsonObject p = physique(s, rec);
        JsonObject d = s.data.getAsJsonObject("tongue_introduce").deepCopy();
        d.addProperty("introduce_image", s.baseUrl() + d.get("introduce_image").getAsString());
        d.add("id", rec.get("id"));
        d.add("out_id", rec.get("out_id"));
        d.add("name", rec.get("name"));
        d.add("sex", rec.get("sex"));
        d.add("age", rec.get("age"));
        d.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(rec.get("create_time").getAsLong() * 1000)));
        d.add("result_desc", p.get("title"));
        JsonArray performance = new JsonArray();
        for (JsonElement m : p.getAsJsonArray("performance")) {
            JsonObject message = new JsonObject();
            message.add("message", m);
            performance.add(message);
        }
        d.add("main_performance", performance);
        d.add("therapy_way", p.get("therapy"));
        JsonArray results = new JsonArray();
        JsonArray care = p.getAsJsonArray("care");
        for (int i = 0; i < care.size(); i++) {
            JsonObject result = care.get(i).getAsJsonObject().deepCopy();
            result.addProperty("id", i + 1);
            result.addProperty("url", "https://care.example/physique/" + p.get("title").getAsString() + "/" + (i + 1));
            result.addProperty("last", i == care.size() - 1);
            results.add(result);
        }
        d.add("result_list", results);
        JsonObject activity = s.data.getAsJsonObject("tongue_activities").getAsJsonObject(rec.get("activity").getAsString());
        JsonObject shop = s.data.getAsJsonArray("shops").get(0).getAsJsonObject();
        if (activity != null) {
            for (JsonElement e : s.data.getAsJsonArray("shops")) {
                if (e.getAsJsonObject().get("id").equals(activity.get("shop_id"))) {
                    shop = e.getAsJsonObject();
                }
            }
            d.add("shop_id", activity.get("shop_id"));
            d.add("coupon_id", rec.has("coupon") ? rec.get("coupon") : activity.get("coupon_id"));
            d.add("price", activity.get("price"));
            d.addProperty("is_collected", rec.has("coupon") ? 2 : 1);
        }
        d.add("introduce_shop_name", shop.get("name"));
        d.add("introduce_shop_address", shop.get("address"));
        d.add("introduce_shop_lng", shop.get("longitude"));
        d.add("introduce_shop_lat", shop.get("latitude"));
        return StubServer.ok(d);
    }

    /** The self-test's mini-program page (from 3), shared by the user. */
    private static StubServer.Reply share(StubServer s, JsonObject user, int from) {
        if (from == 2) {
            return LevelRoutes.cardShare(s, user);
        }
        if (from != 3) {
            return StubServer.fail(404, "分享内容不存在");
        }
        String path = "pages/selftest/index?inviter=" + user.get("id").getAsString();
        String image = s.baseUrl() + s.data.getAsJsonObject("tongue_introduce").get("introduce_image").getAsString();
        JsonObject media = new JsonObject();
        media.addProperty("webpageUrl", s.data.getAsJsonObject("share").get("web").getAsString() + "/" + path);
        media.addProperty("userName", s.data.getAsJsonObject("share").get("mini_program").getAsString());
        media.addProperty("path", path);
        media.addProperty("hdImageData", image);
        media.addProperty("withShareTicket", true);
        media.addProperty("miniprogramType", 0);
        JsonObject out = new JsonObject();
        out.addProperty("title", "舌象自测，看看你是什么体质");
        out.addProperty("description", "拍一张舌头照片，了解身体状况");
        out.add("url", media.get("webpageUrl"));
        out.addProperty("thumbData", image);
        out.add("mediaObject", media);
        return StubServer.ok(out);
    }

    /** The activity coupon of the user's report (tongue: its id), once: it joins the user's coupons. */
    private static StubServer.Reply collect(StubServer s, JsonObject user, StubServer.Request r) {
        if (!user.get("unionid").equals(s.gson.toJsonTree(r.param("unionid")))) {
            return StubServer.fail(400, "用户不一致");
        }
        for (JsonElement e : s.data.getAsJsonArray("tongue_records")) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject activity = s.data.getAsJsonObject("tongue_activities").getAsJsonObject(text(rec, "activity"));
            if (!text(rec, "id").equals(r.param("tongue")) || !rec.get("user").equals(user.get("id")) || !done(s, rec)) {
                continue;
            }
            if (activity == null || rec.has("coupon")) {
                return StubServer.fail(400, activity == null ? "该报告没有可领取的优惠券" : "优惠券已领取");
            }
            JsonArray coupons = s.data.getAsJsonArray("coupons");
            int id = 1;
            for (JsonElement c : coupons) {
                id = Math.max(id, c.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", id);
            coupon.add("user", user.get("id"));
            coupon.add("name", activity.get("coupon_name"));
            coupon.addProperty("type", 1);
            coupon.addProperty("cate", 1);
            coupon.addProperty("full", 0);
            coupon.add("price", activity.get("price"));
            coupon.addProperty("use_times", 0);
            coupon.add("shop_id", activity.get("shop_id"));
            for (JsonElement shop : s.data.getAsJsonArray("shops")) {
                if (shop.getAsJsonObject().get("id").equals(activity.get("shop_id"))) {
                    coupon.add("shop_name", shop.getAsJsonObject().get("name"));
                }
            }
            coupon.addProperty("valid_days", 30);
            coupon.addProperty("used", false);
            coupon.addProperty("share", false);
            coupons.add(coupon);
            rec.addProperty("coupon", id);
            return StubServer.ok(id);
        }
        return StubServer.fail(400, "检测记录不存在");
    }
}
