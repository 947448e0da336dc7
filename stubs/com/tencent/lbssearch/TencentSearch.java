// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service.
// Place search and reverse geocoding ask the stub server (the system property "lbs.base.url",
// which StubServer.start() sets) at the service's paths; a driving route is worked out from the
// two points: the straight line between them, driven at 30 km/h. Answers arrive on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Server answers with a code other than 200 go to onFailure with that code and message; a missing
 * base address or any read or parse error fails with -1, and every listener call is posted to the
 * main looper.
 */
public class TencentSearch {
    public static final String BASE_URL_PROPERTY = "lbs.base.url";

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<? super SearchResultObject> listener) {
        if (!param.checkParams()) {
            main(() -> listener.onFailure(-1, "bad search parameters", null));
            return;
        }
        get("/ws/place/v1/search?" + param.toQuery(), SearchResultObject.class, "data", listener);
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<? super Geo2AddressResultObject> listener) {
        get("/ws/geocoder/v1?" + param.toQuery(), Geo2AddressResultObject.class, "result", listener);
    }

    public void getRoutePlan(DrivingParam param, HttpResponseListener<? super DrivingResultObject> listener) {
        float[] metres = new float[1];
        Location.distanceBetween(param.from.getLatitude(), param.from.getLongitude(), param.to.getLatitude(), param.to.getLongitude(), metres);
        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.distance = metres[0];
        // Unlike the real service, which plans along roads, this takes the straight-line distance
        // at 500 metres a minute (30 km/h), so 1500 m gives 3 minutes.
        route.duration = metres[0] / 500f;
        DrivingResultObject answer = new DrivingResultObject();
        answer.result = new DrivingResultObject.DrivingResult();
        answer.result.routes = Collections.singletonList(route);
        answer.message = "query ok";
        main(() -> listener.onSuccess(0, answer));
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Asks the server and puts its data under field of a new answer of type. */
    private <T> void get(String path, Class<T> type, String field, HttpResponseListener<? super T> listener) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        new Thread(() -> {
            try {
                if (base == null) {
                    throw new IOException("no lbs server");
                }
                HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
                JsonObject envelope;
                try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    envelope = JsonParser.parseReader(in).getAsJsonObject();
                }
                int code = envelope.get("code").getAsInt();
                String message = envelope.get("message").getAsString();
                if (code != 200) {
                    main(() -> listener.onFailure(code, message, null));
                    return;
                }
                JsonObject body = new JsonObject();
                body.add(field, envelope.get("data"));
                body.addProperty("message", message);
                T answer = new Gson().fromJson(body, type);
                main(() -> listener.onSuccess(0, answer));
            } catch (IOException | RuntimeException e) {
                main(() -> listener.onFailure(-1, String.valueOf(e.getMessage()), e));
            }
        }, "lbs-search").start();
    }
}
