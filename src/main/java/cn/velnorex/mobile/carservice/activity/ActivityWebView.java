/*
 * Shows a web page full-screen in a WebView built in code, taking the activity title from the
 * "title" extra and the address from "desc_url".
 */
package cn.velnorex.mobile.carservice.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * 网页详情：标题取 title，地址取 desc_url
 */
public class ActivityWebView extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because no layout file is used, the WebView fills the whole content area.
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("desc_url"));
    }
}
