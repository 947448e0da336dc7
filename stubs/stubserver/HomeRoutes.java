package stubserver;

import com.google.gson.JsonObject;

/**
 * Home tab endpoint: getHomeInfo answers the home page's banners ("slider") and latest news
 * ("fresh") from the server's data (home.json).
 */
class HomeRoutes {

    static void register(StubServer s) {
        s.seed("home.json");
        s.route("/api/app/getHomeInfo", r -> homeInfo(s));
    }

    static StubServer.Reply homeInfo(StubServer s) {
        JsonObject home = s.data.getAsJsonObject("home");
        JsonObject answer = new JsonObject();
        answer.add("slider", home.getAsJsonArray("slider"));
        answer.add("fresh", home.getAsJsonArray("fresh"));
        return StubServer.ok(answer);
    }
}
