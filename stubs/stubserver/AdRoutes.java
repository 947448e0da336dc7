package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The ads: the splash advertisement, the popup activity shown after the start, and the record of
 * popup clicks. Data in ad.json: "splash_ads" and "popup_ads", each ad with an "online" flag; an
 * image path "/files/..." is served by this server.
 */
class AdRoutes {

    static void register(StubServer s) {
        s.seed("ad.json");
        s.route("/api/app/getAdvertisement", r -> splash(s, r.intParam("width", 0), r.intParam("height", 0)));
        s.route("/api/app/getPopupActivity", r -> StubServer.ok(online(s, "popup_ads", "image")));
        s.route("/api/app/addActivityFinish", r -> finish(s, r.intParam("activity", 0)));
    }

    /** The first splash ad online, for a screen of the size given. */
    static StubServer.Reply splash(StubServer s, int width, int height) {
        if (width <= 0 || height <= 0) {
            return StubServer.fail(400, "width and height are required");
        }
        return StubServer.ok(online(s, "splash_ads", "url"));
    }

    /** A copy of the first ad online in the list, its image path made a full address; or null. */
    static JsonObject online(StubServer s, String list, String imageField) {
        for (JsonElement e : s.data.getAsJsonArray(list)) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("online").getAsBoolean()) {
                JsonObject copy = ad.deepCopy();
                copy.remove("online");
                copy.remove("finished");
                String image = copy.get(imageField).getAsString();
                if (image.startsWith("/")) {
                    copy.addProperty(imageField, s.baseUrl() + image);
                }
                return copy;
            }
        }
        return null;
    }

    /** Counts one finish (a click) of the popup activity; answers the activity's count so far. */
    static StubServer.Reply finish(StubServer s, int id) {
        for (JsonElement e : s.data.getAsJsonArray("popup_ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("id").getAsInt() == id) {
                int count = ad.get("finished").getAsInt() + 1;
                ad.addProperty("finished", count);
                return StubServer.ok(count);
            }
        }
        return StubServer.fail(404, "no such activity");
    }
}
