package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The health file, per user: the main page's summary, the profile (kept with the mine pages' health
 * files), blood pressure and blood sugar readings judged against their reference ranges, care
 * records and health question records; the self-test reports come from SelfTestRoutes. Data in
 * health.json: each user's lists, the questions, the advice per result, and the next record id.
 */
class HealthRoutes {
    private static final String[] PROFILE = {"realname", "sex", "birth", "height", "weight", "blood"};

    static void register(StubServer s) {
        s.seed("health.json");
        s.route("/api/app/getHealthRecord", r -> withFile(s, r, (u, f) -> healthRecord(s, u, f)));
        s.route("/api/app/saveUserInfoFromHealth", r -> LoginRoutes.withUser(s, r, u -> saveProfile(s, u, r)));
        s.route("/api/app/getBloodpressureList", r -> withFile(s, r, (u, f) -> StubServer.ok(f.get("bloodpressure"))));
        s.route("/api/app/getBloodpressureDetail", r -> withFile(s, r, (u, f) -> detail(f, "bloodpressure", r)));
        s.route("/api/app/saveBloodpressure", r -> withFile(s, r, (u, f) -> saveBloodPressure(s, f, r)));
        s.route("/api/app/getBloodsugarList", r -> withFile(s, r, (u, f) -> StubServer.ok(f.get("bloodsugar"))));
        s.route("/api/app/getBloodsugarDetail", r -> withFile(s, r, (u, f) -> detail(f, "bloodsugar", r)));
        s.route("/api/app/saveBloodsugar", r -> withFile(s, r, (u, f) -> saveBloodSugar(s, f, r)));
        s.route("/api/app/getCureList", r -> withFile(s, r, (u, f) -> StubServer.ok(f.get("cure"))));
        s.route("/api/app/getCureDetail", r -> withFile(s, r, (u, f) -> detail(f, "cure", r)));
        s.route("/api/app/saveCure", r -> withFile(s, r, (u, f) -> saveCure(s, f, r)));
        s.route("/api/app/getHealthQuestion", r -> LoginRoutes.withUser(s, r, u -> StubServer.ok(s.data.get("health_questions"))));
        s.route("/api/app/saveHealthQuestion", r -> withFile(s, r, (u, f) -> saveAnswers(s, f, r)));
        s.route("/api/app/getHealthQuestionList", r -> withFile(s, r, (u, f) -> questionRecords(f)));
        s.route("/api/app/getHealthQuestionDetail", r -> withFile(s, r, (u, f) -> answeredQuestions(s, f, r)));
    }

    /** Runs the route with the signed-in user and their health lists (made empty on first use). */
    private static StubServer.Reply withFile(StubServer s, StubServer.Request r, java.util.function.BiFunction<JsonObject, JsonObject, StubServer.Reply> then) {
        return LoginRoutes.withUser(s, r, user -> {
            JsonObject all = s.data.getAsJsonObject("health");
            String id = user.get("id").getAsString();
            if (!all.has(id)) {
                JsonObject file = new JsonObject();
                for (String list : new String[]{"bloodpressure", "bloodsugar", "cure", "question_records"}) {
                    file.add(list, new JsonArray());
                }
                all.add(id, file);
            }
            return then.apply(user, all.getAsJsonObject(id));
        });
    }

    /** The main page: name and avatar, how complete the profile is (percent), the latest of each record. */
    private static StubServer.Reply healthRecord(StubServer s, JsonObject user, JsonObject file) {
        JsonObject profile = s.data.getAsJsonObject("health_files").getAsJsonObject(user.get("id").getAsString());
        JsonObject out = new JsonObject();
        out.add("uid", user.get("id"));
        out.addProperty("img", text(user.get("img")));
        out.addProperty("realname", text(profile != null && profile.has("realname") ? profile.get("realname") : user.get("name")));
        int filled = 0;
        for (String field : PROFILE) {
            // empty or any zero ("0", "0.0") is unset
            filled += text(profile == null ? null : profile.get(field)).matches("0*\\.?0*") ? 0 : 1;
        }
        out.addProperty("perfect", filled * 100 / PROFILE.length);
        out.add("bloodpressure_record", latest(file, "bloodpressure"));
        out.add("bloodsugar_record", latest(file, "bloodsugar"));
        out.add("cure_record", latest(file, "cure"));
        JsonObject question = latest(file, "question_records");
        JsonObject state = new JsonObject();
        if (question.has("id")) {
            state.add("id", question.get("id"));
            state.add("record_time", question.get("record_time"));
        }
        out.add("state_record", state);
        out.add("tongue_record", (JsonElement) SelfTestRoutes.reports(s, user).data);
        return StubServer.ok(out);
    }

    /** A field as the app's models take it: "" when unset, never null. */
    static String text(JsonElement v) {
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The newest entry of a list, or an empty object when there is none. */
    private static JsonObject latest(JsonObject file, String list) {
        JsonArray items = file.getAsJsonArray(list);
        return items.size() == 0 ? new JsonObject() : items.get(0).getAsJsonObject();
    }

    /** Keeps the profile fields sent; a name must be given. */
    private static StubServer.Reply saveProfile(StubServer s, JsonObject user, StubServer.Request r) {
        String name = r.param("realname");
        if (name == null || name.trim().isEmpty() || r.intParam("sex", 0) < 1) {
            return StubServer.fail(400, "请完善基本信息");
        }
        JsonObject files = s.data.getAsJsonObject("health_files");
        String id = user.get("id").getAsString();
        JsonObject profile = files.has(id) ? files.getAsJsonObject(id) : new JsonObject();
        for (String field : PROFILE) {
            if (r.param(field) != null) {
                profile.addProperty(field, r.param(field));
            }
        }
        profile.addProperty("sex", r.intParam("sex", 0));
        files.add(id, profile);
        return StubServer.ok(1);
    }

    private static StubServer.Reply detail(JsonObject file, String list, StubServer.Request r) {
        int id = r.intParam("id", 0);
        for (JsonElement e : file.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return StubServer.ok(e);
            }
        }
        return StubServer.fail(404, "记录不存在");
    }

    /** A reading against 90~139 / 60~89 mmHg: 1 high, 2 low, 0 normal, with its advice. */
    private static StubServer.Reply saveBloodPressure(StubServer s, JsonObject file, StubServer.Request r) {
        int relax = r.intParam("relax_pressure", 0), shrink = r.intParam("shrink_pressure", 0);
        if (shrink < 60 || shrink > 240 || relax < 40 || relax > 130) {
            return StubServer.fail(400, "血压值不正确");
        }
        int result = shrink >= 140 || relax >= 90 ? 1 : shrink < 90 || relax < 60 ? 2 : 0;
        JsonObject item = record(s, r);
        item.addProperty("relax_pressure", relax);
        item.addProperty("shrink_pressure", shrink);
        item.addProperty("result", result);
        item.addProperty("cure_suggest", advice(s, "bloodpressure", result));
        return add(file, "bloodpressure", item);
    }

    /** Type 1 fasting (3.9~6.1 mmol/L) or 2 two hours after a meal (3.9~7.8 mmol/L); 0.1 to 20.1. */
    private static StubServer.Reply saveBloodSugar(StubServer s, JsonObject file, StubServer.Request r) {
        int type = r.intParam("type", 0);
        double sugar;
        try {
            sugar = Double.parseDouble(r.param("sugar"));
        } catch (RuntimeException e) {
            sugar = -1;
        }
        if (type < 1 || type > 2 || sugar < 0.1 || sugar > 20.1) {
            return StubServer.fail(400, "血糖值不正确");
        }
        int result = sugar > (type == 1 ? 6.1 : 7.8) ? 1 : sugar < 3.9 ? 2 : 0;
        JsonObject item = record(s, r);
        item.addProperty("type", type);
        item.addProperty("sugar", sugar);
        item.addProperty("result", result);
        item.addProperty("cure_suggest", advice(s, "bloodsugar", result));
        return add(file, "bloodsugar", item);
    }

    /** Description, diagnosis and plan (each 1 to 200 characters), a visit time, a type 1 to 5, up to 5 images. */
    private static StubServer.Reply saveCure(StubServer s, JsonObject file, StubServer.Request r) {
        JsonObject item = record(s, r);
        for (String field : new String[]{"desc", "cure", "plan"}) {
            String v = r.param(field);
            if (v == null || v.trim().isEmpty() || v.length() > 200) {
                return StubServer.fail(400, "请完整填写康养记录");
            }
            item.addProperty(field, v);
        }
        JsonElement images = r.json.getAsJsonObject().get("image");
        int type = r.intParam("type", 0);
        if (type < 1 || type > 5 || item.get("record_time").getAsLong() <= 0 || images == null || images.getAsJsonArray().size() > 5) {
            return StubServer.fail(400, "请完整填写康养记录");
        }
        item.addProperty("type", type);
        item.add("image", images);
        return add(file, "cure", item);
    }

    /** One answer (a code, several joined by commas) for each question. */
    private static StubServer.Reply saveAnswers(StubServer s, JsonObject file, StubServer.Request r) {
        JsonObject answers = new JsonObject();
        JsonElement sent = r.json == null ? null : r.json.getAsJsonObject().get("health_answers");
        for (JsonElement e : sent == null ? new JsonArray() : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            answers.add(a.get("questionIndex").getAsString(), a.get("answerCode"));
        }
        for (JsonElement q : s.data.getAsJsonArray("health_questions")) {
            if (!answers.has(q.getAsJsonObject().get("questionIndex").getAsString())) {
                return StubServer.fail(400, "请完成题目再保存");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId(s));
        item.addProperty("record_time", System.currentTimeMillis() / 1000);
        item.add("answers", answers);
        return add(file, "question_records", item);
    }

    private static StubServer.Reply questionRecords(JsonObject file) {
        JsonArray out = new JsonArray();
        for (JsonElement e : file.getAsJsonArray("question_records")) {
            JsonObject item = new JsonObject();
            item.add("id", e.getAsJsonObject().get("id"));
            item.add("record_time", e.getAsJsonObject().get("record_time"));
            out.add(item);
        }
        return StubServer.ok(out);
    }

    /** The questions with the record's answers as their chosen options. */
    private static StubServer.Reply answeredQuestions(StubServer s, JsonObject file, StubServer.Request r) {
        StubServer.Reply found = detail(file, "question_records", r);
        if (!(found.data instanceof JsonObject)) {
            return found;
        }
        JsonObject answers = ((JsonObject) found.data).getAsJsonObject("answers");
        JsonArray out = new JsonArray();
        for (JsonElement q : s.data.getAsJsonArray("health_questions")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            JsonElement answer = answers.get(question.get("questionIndex").getAsString());
            question.addProperty("defaultOption", answer == null ? "" : answer.getAsString());
            out.add(question);
        }
        return StubServer.ok(out);
    }

    private static JsonObject record(StubServer s, StubServer.Request r) {
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId(s));
        String time = r.param("record_time");
        item.addProperty("record_time", time == null ? 0 : (long) Double.parseDouble(time));
        return item;
    }

    /** Adds the record, newest (by record time) first, and answers its id. */
    private static StubServer.Reply add(JsonObject file, String list, JsonObject item) {
        JsonArray items = file.getAsJsonArray(list);
        JsonArray sorted = new JsonArray();
        boolean placed = false;
        for (JsonElement e : items) {
            if (!placed && e.getAsJsonObject().get("record_time").getAsLong() <= item.get("record_time").getAsLong()) {
                sorted.add(item);
                placed = true;
            }
            sorted.add(e);
        }
        if (!placed) {
            sorted.add(item);
        }
        file.add(list, sorted);
        return StubServer.ok(item.get("id").getAsInt());
    }

    private static int nextId(StubServer s) {
        int id = s.data.get("health_next_id").getAsInt();
        s.data.addProperty("health_next_id", id + 1);
        return id;
    }

    private static String advice(StubServer s, String kind, int result) {
        return s.data.getAsJsonObject("health_advice").getAsJsonArray(kind).get(result).getAsString();
    }
}
