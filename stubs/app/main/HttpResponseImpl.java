package app.main;

import okhttp3.Response;

/**
 * Stand-in for the QQ open SDK's OkHttp response: the response and the size of the request sent.
 */
public final class HttpResponseImpl implements HttpResponse {
    public final Response response;
    public final int requestSize;

    public HttpResponseImpl(Response response, int requestSize) {
        this.response = response;
        this.requestSize = requestSize;
    }
}
