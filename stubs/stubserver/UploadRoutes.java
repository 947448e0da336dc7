package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Picture uploads as the app makes them: getOssSignData hands out a signed upload policy for the
 * user's folder, and the storage bucket at /oss/ (the policy's host) takes a multipart form post
 * with that policy, keeps the file under its key and answers in XML with the file's Location, as
 * a storage service does; a GET of that Location answers the file with its content type. Data in
 * upload.json: the policies handed out and the files kept.
 */
class UploadRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long POLICY_SECONDS = 1800;

    static void register(StubServer s) {
        s.seed("upload.json");
        s.route("/api/app/getOssSignData", r -> LoginRoutes.withUser(s, r, user -> sign(s, user)));
        s.route("/oss/", r -> upload(s, r));
    }

    private static StubServer.Reply sign(StubServer s, JsonObject user) {
        JsonObject sign = new JsonObject();
        sign.addProperty("accessid", "stub-access-id");
        sign.addProperty("host", s.baseUrl() + "/oss/");
        sign.addProperty("policy", token());
        sign.addProperty("signature", token());
        sign.addProperty("expire", System.currentTimeMillis() / 1000 + POLICY_SECONDS);
        sign.addProperty("dir", "user/" + user.get("id").getAsString());
        s.data.getAsJsonObject("oss_policies").add(sign.get("policy").getAsString(), sign);
        return StubServer.ok(sign);
    }

    /** Stores the form's file when the policy is one handed out, unexpired, signed as given and the key in its folder. */
    private static StubServer.Reply upload(StubServer s, StubServer.Request r) {
        if (r.method.equals("GET")) {
            JsonObject kept = s.data.getAsJsonObject("oss_objects").getAsJsonObject(r.path.substring("/oss/".length()));
            return kept == null ? StubServer.raw(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>")
                    : StubServer.file(kept.get("type").getAsString(), Base64.getDecoder().decode(kept.get("content").getAsString()));
        }
        Map<String, String> form = new HashMap<>();
        byte[] file = multipart(r, form);
        String policy = form.get("policy"), key = form.get("key");
        JsonObject sign = policy == null ? null : s.data.getAsJsonObject("oss_policies").getAsJsonObject(policy);
        if (sign == null || !sign.get("signature").getAsString().equals(form.get("Signature"))
                || !sign.get("accessid").getAsString().equals(form.get("OSSAccessKeyId"))
                || sign.get("expire").getAsLong() < System.currentTimeMillis() / 1000
                || key == null || !key.startsWith(sign.get("dir").getAsString() + "/") || file == null) {
            return StubServer.raw(403, "application/xml", "<Error><Code>AccessDenied</Code></Error>");
        }
        JsonObject object = new JsonObject();
        object.addProperty("size", file.length);
        object.addProperty("picture", picture(file));
        object.addProperty("type", form.getOrDefault("Content-Type", "application/octet-stream"));
        object.addProperty("content", Base64.getEncoder().encodeToString(file));
        s.data.getAsJsonObject("oss_objects").add(key, object);
        String location = sign.get("host").getAsString() + key;
        int status = "201".equals(form.get("success_action_status")) ? 201 : 204;
        return StubServer.raw(status, "application/xml", "<PostResponse><Bucket>stub</Bucket><Location>" + location
                + "</Location><Key>" + key + "</Key></PostResponse>");
    }

    /** Reads a multipart/form-data body: text fields into form (the file part's type as Content-Type unless sent), and returns the file part's bytes. */
    private static byte[] multipart(StubServer.Request r, Map<String, String> form) {
        String type = r.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher partType = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                if (partType.find()) {
                    form.putIfAbsent("Content-Type", partType.group(1));
                }
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** Whether the bytes are a PNG or JPEG picture (by their signature). */
    private static boolean picture(byte[] file) {
        return file.length > 3 && ((file[0] & 0xff) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G'
                || (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8 && (file[2] & 0xff) == 0xff);
    }

    private static String token() {
        byte[] bytes = new byte[18];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
