/*
 * Answers the app's delivery-address calls for the signed-in user from address.json, and serves
 * the Tencent district service from that file's "districts" list, where each region names its
 * parent's id and top-level regions have an empty parent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The user's delivery addresses (list, add or update, delete; one default per user) and Tencent's
 * district web service (the regions of address.json, found through lbs.base.url like the other
 * Tencent web service paths), which answers in its own shape: {status, message, result}.
 */
class AddressRoutes {

    static void register(StubServer s) {
        s.seed("address.json");
        s.route("/api/app/getUserAddress", r -> LoginRoutes.withUser(s, r, user -> list(s, user)));
        s.route("/api/app/addUserAddress", r -> LoginRoutes.withUser(s, r, user -> save(s, user, r)));
        s.route("/api/app/deleteAddress", r -> LoginRoutes.withUser(s, r, user -> delete(s, user, r.intParam("address_id", 0))));
        s.route("/ws/district/v1/list", r -> districts(s, r, null));
        // Without an id this route passes null and so answers every level, unlike the real
        // getchildren, which then gives only the top level.
        s.route("/ws/district/v1/getchildren", r -> districts(s, r, r.param("id")));
    }

    /** The user's addresses, the default first, then oldest first. */
    static StubServer.Reply list(StubServer s, JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("user").equals(user.get("id"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparingInt((JsonObject a) -> -a.get("is_default").getAsInt()).thenComparingInt(a -> a.get("id").getAsInt()));
        JsonArray out = new JsonArray();
        mine.forEach(out::add);
        return StubServer.ok(out);
    }

    /** id 0 adds, another id updates that address of the user; answers the address id. */
    static StubServer.Reply save(StubServer s, JsonObject user, StubServer.Request r) {
        String name = r.param("username"), tel = r.param("tel"), province = r.param("province"), detail = r.param("detail_address");
        if (name == null || name.trim().isEmpty() || province == null || province.isEmpty() || detail == null || detail.trim().isEmpty()) {
            return StubServer.fail(400, "请填写完整的收货信息");
        }
        if (tel == null || !tel.matches("1\\d{10}")) {
            return StubServer.fail(400, "请输入正确的手机号");
        }
        int id = r.intParam("id", 0);
        JsonObject address = id > 0 ? find(s, user, id) : new JsonObject();
        if (address == null) {
            return StubServer.fail(404, "地址不存在");
        }
        if (id == 0) {
            id = s.data.get("next_address_id").getAsInt();
            s.data.addProperty("next_address_id", id + 1);
            address.addProperty("id", id);
            address.add("user", user.get("id"));
            s.data.getAsJsonArray("addresses").add(address);
        }
        boolean isDefault = r.intParam("is_default", 0) == 1;
        if (isDefault) {
            for (JsonElement e : s.data.getAsJsonArray("addresses")) {
                if (e.getAsJsonObject().get("user").equals(user.get("id"))) {
                    e.getAsJsonObject().addProperty("is_default", 0);
                }
            }
        }
        address.addProperty("username", name.trim());
        address.addProperty("tel", tel);
        address.addProperty("province", province);
        address.addProperty("city", r.param("city"));
        address.addProperty("district", r.param("district"));
        address.addProperty("detail_address", detail.trim());
        address.addProperty("is_default", isDefault ? 1 : 0);
        address.addProperty("sex", r.intParam("sex", 0));
        return StubServer.ok(id);
    }

    static StubServer.Reply delete(StubServer s, JsonObject user, int id) {
        JsonObject address = find(s, user, id);
        if (address == null) {
            return StubServer.fail(404, "地址不存在");
        }
        s.data.getAsJsonArray("addresses").remove(address);
        return StubServer.ok(null);
    }

    private static JsonObject find(StubServer s, JsonObject user, int id) {
        for (JsonElement e : s.data.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id && a.get("user").equals(user.get("id"))) {
                return a;
            }
        }
        return null;
    }

    /**
     * Without a parent: every level, provinces first (result[0] provinces, [1] cities, [2]
     * counties). With one: its children in result[0], empty for a region with no lower level.
     * A request without a key, or for an id that names no region, is refused as the service does.
     */
    static StubServer.Reply districts(StubServer s, StubServer.Request r, String parent) {
        JsonObject answer = new JsonObject();
        // Any non-empty key is accepted here, unlike the real service, which checks that the key
        // itself is valid.
        if (r.param("key") == null || r.param("key").isEmpty()) {
            answer.addProperty("status", 311);
            answer.addProperty("message", "key格式错误");
            return StubServer.raw(answer);
        }
        JsonArray result = new JsonArray();
        if (parent == null) {
            List<String> level = new ArrayList<>();
            level.add("");
            while (true) {
                JsonArray regions = children(s, level);
                if (regions.size() == 0) {
                    break;
                }
                result.add(regions);
                level.clear();
                regions.forEach(e -> level.add(e.getAsJsonObject().get("id").getAsString()));
            }
        } else if (region(s, parent) == null) {
            answer.addProperty("status", 363);
            answer.addProperty("message", "错误的id");
            return StubServer.raw(answer);
        } else {
            List<String> one = new ArrayList<>();
            one.add(parent);
            result.add(children(s, one));
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "query ok");
        answer.add("result", result);
        return StubServer.raw(answer);
    }

    private static JsonArray children(StubServer s, List<String> parents) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("districts")) {
            if (parents.contains(e.getAsJsonObject().get("parent").getAsString())) {
                JsonObject region = e.getAsJsonObject().deepCopy();
                region.remove("parent");
                out.add(region);
            }
        }
        return out;
    }

    private static JsonObject region(StubServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("districts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
