/*
 * Builds and caches Retrofit service proxies, one for each pair of API interface and base URL,
 * behind a lazily created singleton. On a cache miss, createService builds a new OkHttp client and
 * Retrofit instance for that base URL. The client passes each request through RequestInterceptor,
 * then through a rewrite that can point map web-service calls at another host.
 */
package app.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.network.interceptor.RequestInterceptor;
import app.serialization.FormatConverterFactory;

public class ApiClient {

    /**
     * One service instance per API interface and base URL, built on first use.
     */
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    private Retrofit buildRetrofit(String baseUrl) {
        // Each build creates its own client with 5-second connect, read and write timeouts;
        // interceptors run in the order they are added.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(chain -> chain.proceed(toTencentHost(chain.request())))
                .retryOnConnectionFailure(true)
                .build();

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(FormatConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Calls to Tencent's web service (the district lookups' absolute URLs) go to the host the
     * system property lbs.base.url names, when it is set.
     */
    private static Request toTencentHost(Request request) {
        String host = System.getProperty("lbs.base.url");
        // A request changes only when the property is set and the request host matches exactly;
        // HttpUrl.get throws IllegalArgumentException if the property is not a valid http or https
        // URL.
        if (host == null || !"apis.map.qq.com".equals(request.url().host())) {
            return request;
        }
        HttpUrl to = HttpUrl.get(host);
        // Only scheme, host and port are replaced and the path and query are kept, so a property
        // naming a local host on port 8080 sends the same path and query there.
        return request.newBuilder().url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
    }

    public static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    <T> T createService(Class<T> api, String baseUrl) {
        Object s;
        // The key joins the interface's binary name and the base URL, so one interface used at two
        // URLs gets two cached proxies.
        String key = api.getName() + "|" + baseUrl;
        if (services.containsKey(key)) {
            s = services.get(key);
            if (s == null) {
                s = buildRetrofit(baseUrl).create(api);
                services.put(key, s);
            }
        } else {
            s = buildRetrofit(baseUrl).create(api);
            services.put(key, s);
        }
        return (T) s;
    }

    private static class Holder {
        /**
         * The JVM creates this once, thread-safely, when Holder is first loaded on the first
         * getInstance call.
         */
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
    }
}
