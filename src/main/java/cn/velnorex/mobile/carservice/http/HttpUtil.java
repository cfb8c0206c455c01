/*
 * Wraps one shared asynchronous HTTP client for GET requests and turns its text response handler
 * into a two-method listener. success receives the response body; failed receives only the error.
 */
package cn.velnorex.mobile.carservice.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 网络请求：回调在主线程，2xx 为成功，其余（含网络错误）为失败
 */
public class HttpUtil {

    public interface RequestListener {
        void success(String response);

        void failed(Throwable error);
    }

    /**
     * One client serves every call, so a proxy set once stays on it for later requests too.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, final RequestListener listener) {
        // 设置了 http.proxyHost / http.proxyPort 时经代理发送
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        if (proxyHost != null && proxyPort != null) {
            // A non-numeric port makes parseInt throw here, before any request is sent.
            client.setProxy(proxyHost, Integer.parseInt(proxyPort));
        }
        client.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                listener.success(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The status code and any error body are dropped, so callers see only the
                // Throwable.
                listener.failed(throwable);
            }
        });
    }
}
