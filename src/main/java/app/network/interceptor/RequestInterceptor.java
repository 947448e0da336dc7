package app.network.interceptor;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Token;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored login token (MMKV "TOKEN") to every request as the "token" header; requests made
 * before login go out without it.
 */
public class RequestInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Token token = MMKV.defaultMMKV().decodeParcelable("TOKEN", Token.class);
        if (token != null && token.getToken() != null) {
            request = request.newBuilder().header("token", token.getToken()).build();
        }
        return chain.proceed(request);
    }
}
