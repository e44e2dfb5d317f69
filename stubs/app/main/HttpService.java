package app.main;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the QQ open SDK's HTTP service interface, which the SDK's OkHttp service
 * (MultiModeHandler type 20) implements.
 */
public interface HttpService {
    HttpResponse get(String params) throws IOException;

    HttpResponse post(String url, Map params) throws IOException;

    void setTimeout(long connectTimeout, long readTimeout);
}
