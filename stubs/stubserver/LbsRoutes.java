package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Tencent's location web service (lbssearch's place search and reverse geocoding) over the places
 * of lbs.json.
 */
class LbsRoutes {

    static void register(StubServer s) {
        s.seed("lbs.json");
        s.route("/ws/place/v1/search", r -> search(s, r));
        s.route("/ws/geocoder/v1", r -> geocode(s, r));
    }

    /**
     * boundary=nearby(lat,lng,radius,autoExtend): the places within radius metres, nearest first;
     * with autoExtend and none within it, all places. filter=category=a,b keeps those categories.
     */
    static StubServer.Reply search(StubServer s, StubServer.Request r) {
        // The key parameter that Tencent's web service requires on every request is never read in
        // this stub, so a search without a key still gets places.
        String b = r.param("boundary");
        if (b == null || !b.startsWith("nearby(") || !b.endsWith(")")) {
            return StubServer.fail(400, "boundary is required");
        }
        String[] p = b.substring(7, b.length() - 1).split(",");
        double lat = Double.parseDouble(p[0]), lng = Double.parseDouble(p[1]), radius = Double.parseDouble(p[2]);
        boolean extend = p.length > 3 && "1".equals(p[3].trim());
        String filter = r.param("filter");
        List<String> categories = filter == null ? null : Arrays.asList(filter.replaceFirst("^category=", "").split(","));
        List<JsonObject> near = new ArrayList<>(), all = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            if (categories != null && !categories.contains(place.get("category").getAsString())) {
                continue;
            }
            (distance(place, lat, lng) <= radius ? near : all).add(place);
        }
        List<JsonObject> found = near.isEmpty() && extend ? all : near;
        found.sort(Comparator.comparingDouble(o -> distance(o, lat, lng)));
        int size = r.intParam("page_size", 10), page = r.intParam("page_index", 1);
        JsonArray out = new JsonArray();
        found.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).forEach(out::add);
        return StubServer.ok(out);
    }

    /** location=lat,lng: the address and administrative area of the nearest place. */
    static StubServer.Reply geocode(StubServer s, StubServer.Request r) {
        String[] p = String.valueOf(r.param("location")).split(",");
        if (p.length != 2) {
            return StubServer.fail(400, "location is required");
        }
        double lat = Double.parseDouble(p[0]), lng = Double.parseDouble(p[1]);
        JsonObject nearest = null;
        for (JsonElement e : s.data.getAsJsonArray("places")) {
            if (nearest == null || distance(e.getAsJsonObject(), lat, lng) < distance(nearest, lat, lng)) {
                nearest = e.getAsJsonObject();
            }
        }
        if (nearest == null) {
            return StubServer.fail(404, "no address here");
        }
        JsonObject result = new JsonObject();
        result.add("address", nearest.get("address"));
        result.add("ad_info", nearest.get("ad_info"));
        return StubServer.ok(result);
    }

    private static double distance(JsonObject place, double lat, double lng) {
        JsonObject at = place.getAsJsonObject("location");
        return ShopRoutes.distance(lat, lng, at.get("lat").getAsDouble(), at.get("lng").getAsDouble());
    }
}
