/*
 * Actions the splash presenter can ask of its screen: go to login, home or one commerce's home,
 * offer an update, or show an error.
 */
package com.ixberio.klikinapp.mvp.views;

public interface SplashView extends View {
    void hideProgress();
    void showLoginScreen();
    void showHomeScreen();
    void showSingleHomeScreen(String commerceId);
    void showUpdateAvailableMessage(String storeUrl);
    void showErrorDialog(String message);
}
