package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.ixberio.klikinapp.mvp.presenters.Presenter;

public class WebViewActivity extends BaseActivity {

    @Override
    void initUi() {
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
    @Override
    void initPresenter() {}
    @Override
    Presenter getPresenter() {
        return null;
    }
    @Override
    void initInjector() {}

    public static Intent newIntent(Context context, String url, String title) {
        return new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title);
    }
}
