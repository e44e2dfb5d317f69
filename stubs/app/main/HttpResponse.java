package app.main;

/**
 * Stand-in for the QQ open SDK's HTTP response type, what HttpService's calls return.
 */
public interface HttpResponse {
}
