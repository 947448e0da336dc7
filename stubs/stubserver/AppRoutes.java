package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * App-wide endpoints: the version check (the ads are in AdRoutes).
 */
class AppRoutes {

    static void register(StubServer s) {
        s.route("/api/app/checkAppVersion", r -> checkVersion(s, r.param("version_code")));
    }

    /**
     * update_type 0 when the app's version is the newest release, 2 when it is older than the
     * lowest version still allowed (or the release is forced), else 1.
     */
    static StubServer.Reply checkVersion(StubServer s, String current) {
        if (current == null || current.isEmpty()) {
            return StubServer.fail(400, "version_code is required");
        }
        JsonObject release = s.data.getAsJsonObject("app_version");
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"name", "remark", "url"}) {
            answer.add(key, release.get(key));
        }
        int type = 0;
        if (compare(current, release.get("name").getAsString()) < 0) {
            JsonElement min = release.get("min_version");
            boolean forced = release.get("forced").getAsBoolean()
                    || (min != null && !min.isJsonNull() && compare(current, min.getAsString()) < 0);
            type = forced ? 2 : 1;
        }
        answer.addProperty("update_type", type);
        return StubServer.ok(answer);
    }

    /** Compares dotted version names part by part as numbers: "1.10.0" is after "1.9.2". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
