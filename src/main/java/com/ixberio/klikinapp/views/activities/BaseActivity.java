/*
 * Base activity that builds its collaborators, sets up its screen and forwards lifecycle events to
 * an optional presenter.
 */
package com.ixberio.klikinapp.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixberio.klikinapp.mvp.presenters.Presenter;

public abstract class BaseActivity extends AppCompatActivity {

    abstract void initUi();
    void initPresenter() {}
    /**
     * Activities without a presenter, such as WebViewActivity, keep this null, and every lifecycle
     * forward below is skipped.
     */
    Presenter getPresenter() {
        return null;
    }
    void initInjector() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initInjector creates the presenter that initPresenter attaches the view
        // to, so SplashActivity would throw a NullPointerException if they were swapped; the UI is
        // built before the presenter's onCreate runs.
        initInjector();
        initPresenter();
        initUi();
        if (getPresenter() != null) {
            getPresenter().onCreate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }
}
