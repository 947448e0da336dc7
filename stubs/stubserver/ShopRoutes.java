package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Shop endpoints over the shops of shop.json: nearby shops by distance from a point (paged) and
 * search by name or address.
 */
class ShopRoutes {

    static void register(StubServer s) {
        s.seed("shop.json");
        s.route("/api/app/getShop", r -> nearby(s, r));
        s.route("/api/app/searchShop", r -> search(s, r));
    }

    /**
     * With a point (long and lat above 0) the shops come nearest first, each with its distance in
     * desc, and the nearest marked is_default 1; without one, in the data's order. Paged by page
     * (from 1) and page_size (default 20).
     */
    static StubServer.Reply nearby(StubServer s, StubServer.Request r) {
        double[] at = point(r);
        List<JsonObject> shops = shops(s, at);
        if (at != null && !shops.isEmpty()) {
            shops.get(0).addProperty("is_default", 1);
        }
        int size = r.intParam("page_size", 20), page = r.intParam("page", 1);
        if (size < 1 || page < 1) {
            return StubServer.fail(400, "bad page");
        }
        JsonArray out = new JsonArray();
        shops.stream().skip((long) (page - 1) * size).limit(size).forEach(out::add);
        return StubServer.ok(out);
    }

    /** Shops whose name or address holds the keyword (name), nearest first when a point is given. */
    static StubServer.Reply search(StubServer s, StubServer.Request r) {
        String name = r.param("name");
        if (name == null || name.trim().isEmpty()) {
            return StubServer.fail(400, "name is required");
        }
        String key = name.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject shop : shops(s, point(r))) {
            if (text(shop, "name").contains(key) || text(shop, "address").contains(key)) {
                out.add(shop);
            }
        }
        return StubServer.ok(out);
    }

    /** Copies of the shops, with distance text and nearest first when at is given. */
    static List<JsonObject> shops(StubServer s, double[] at) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject().deepCopy();
            shop.addProperty("is_default", 0);
            if (at != null) {
                double m = distance(at[0], at[1], shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble());
                shop.addProperty("distance", m);
                shop.addProperty("desc", m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000));
            }
            list.add(shop);
        }
        if (at != null) {
            list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            list.forEach(o -> o.remove("distance"));
        }
        return list;
    }

    static double[] point(StubServer.Request r) {
        try {
            double lng = Double.parseDouble(r.param("long")), lat = Double.parseDouble(r.param("lat"));
            return lng > 0 && lat > 0 ? new double[]{lat, lng} : null;
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().toLowerCase(Locale.ROOT);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
