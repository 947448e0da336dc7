package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Membership and promotion: the user's level with what keeps or raises it, the inviter and the
 * team (the users whose "inviter" is the user, in login.json). Data in level.json: the amount a
 * level 1 user must spend to apply (access_money), the amount a promoter must reach by the end of
 * the term to keep the level (reserve_money), and each promoter's term (level_terms by user id).
 */
class LevelRoutes {

    static void register(StubServer s) {
        s.seed("level.json");
        s.route("/api/app/getMyLevel", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(level(s, user))));
        s.route("/api/app/myInviter", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(inviter(s, user))));
        s.route("/api/app/getTeamNumberPromoterList", r -> LoginRoutes.withUser(s, r, user -> StubServer.ok(team(s, user))));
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

    static double number(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }
}
