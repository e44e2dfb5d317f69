package app.main;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the QQ open SDK's OkHttp interceptor: kind 0 sends every request with the given
 * User-Agent.
 */
public final class HeaderInterceptor implements Interceptor {
    public final int kind;
    public final String userAgent;

    public HeaderInterceptor(int kind, String userAgent) {
        this.kind = kind;
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
