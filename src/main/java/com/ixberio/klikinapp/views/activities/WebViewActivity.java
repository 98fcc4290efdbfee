/*
 * Shows one web page: newIntent packs the url and title extras, and initUi reads the same keys to
 * set the title and load the page. With no presenter, BaseActivity forwards no lifecycle events.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

public class WebViewActivity extends BaseActivity {

    @Override
    void initUi() {
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public static Intent newIntent(Context context, String url, String title) {
        return new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title);
    }
}
