/*
 * Splash screen: builds the network stack and the splash presenter, shows a spinner, and carries
 * out the presenter's navigation and dialog requests. initInjector makes one Retrofit instance
 * whose calls run on the io scheduler and whose JSON Gson reads, and creates the four use cases
 * from it; each use case then moves its results to the main thread. Every navigation goes through
 * launch, which also closes the splash.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.views.SplashView;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter mPresenter;

    @Override
    void initUi() {
        setContentView(new ProgressBar(this));
    }
    @Override
    void initPresenter() {
        mPresenter.attachView(this);
    }
    @Override
    Presenter getPresenter() {
        return mPresenter;
    }
    @Override
    void initInjector() {
        // Relative paths in the use case annotations resolve against the base_url string resource.
        Retrofit api = new Retrofit.Builder().baseUrl(getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())).build();
        mPresenter = new SplashPresenter(new CredentialsPreference(this), api.create(RefreshTokenUsecase.class), api.create(GetCustomerUsecase.class),
                api.create(GetCommercesByFranchiseUsecase.class), api.create(GetWhiteLabelGroupConfigUsecase.class));
    }

    @Override
    public void hideProgress() {
        // The content container holds only the spinner, so hiding it blanks the whole screen.
        findViewById(android.R.id.content).setVisibility(ProgressBar.GONE);
    }

    @Override
    public void showLoginScreen() {
        launch(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showHomeScreen() {
        // A null commerceId still puts the extra, so the home screen reads null for it.
        showSingleHomeScreen(null);
    }

    @Override
    public void showSingleHomeScreen(String commerceId) {
        launch(new Intent(this, HomeActivity.class).putExtra("commerceId", commerceId));
    }

    @Override
    public void showUpdateAvailableMessage(String storeUrl) {
        // The only button opens storeUrl in whichever app handles that link and closes the splash.
        new AlertDialog.Builder(this).setMessage(R.string.splash_update_available).setPositiveButton(R.string.splash_update,
                (dialog, which) -> launch(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))).show();
    }

    @Override
    public void showErrorDialog(String message) {
        // No buttons are set, so the splash stays open behind the error.
        new AlertDialog.Builder(this).setTitle(R.string.splash_error).setMessage(message).show();
    }

    private void launch(Intent intent) {
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // here.
        startActivity(intent);
        finish();
    }
}
