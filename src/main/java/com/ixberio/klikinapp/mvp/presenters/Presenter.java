/*
 * Lifecycle calls an activity forwards to its presenter, plus attachView to hand over the screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

public interface Presenter {
    void onCreate();
    void onPause();
    void onResume();
    void attachView(View v);
}
