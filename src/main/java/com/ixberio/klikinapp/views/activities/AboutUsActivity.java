package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;

import org.joda.time.LocalDate;

/**
 * Actividad que muestra la información acerca de la aplicación
 */
public class AboutUsActivity extends BaseActivity {

    // Referencias a la UI.
    @BindView(R.id.copyrightDateTextView)
    protected AppCompatTextView copyrightDateTextView;
    @BindView(R.id.versionTextView)
    protected AppCompatTextView versionTextView;

    // Inicializaciones
    @Override
    void initUi() {
        // Inicializamos la pantalla
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getDarkBackground(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView so that the annotated views exist in the layout.
        ButterKnife.bind(this);

        // Cargamos los datos dinámicos
        copyrightDateTextView.setText(getString(R.string.about_screen_copyright_date, LocalDate.now().getYear(), getString(R.string.app_name)));
        // This is the same literal that SplashPresenter uses as the local version. Nothing links
        // the two, so each must be changed on its own.
        versionTextView.setText("v10.5.0");
    }
    @Override
    void initPresenter() {}
    @Override
    Presenter getPresenter() {
        // No presenter backs this screen, which is why initPresenter and initInjector are empty.
        return null;
    }
    @Override
    void initInjector() {}

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are consumed here even when they are
        // not the up arrow.
        return true;
    }

    // Factory method para obtener el Intent
    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @OnClick(R.id.termsAndConditionsButton)
    protected void onTermsAndConditionsButtonClicked() {
        String THIRD_PARTY_ID = "5cb84083a5733f000678c61e";
        // A blank id falls back to the general terms page. Any other id builds that id's own terms
        // URL.
        if (THIRD_PARTY_ID.trim().length() == 0) {
            startActivity(WebViewActivity.newIntent(this, "https://vendor.example/terms-conditions/", getString(R.string.about_screen_terms_and_conditions_button)));
        } else {
            startActivity(WebViewActivity.newIntent(this, "https://www.vendor.example/thirdparty/" + THIRD_PARTY_ID + "/terms-conditions", getString(R.string.about_screen_terms_and_conditions_button)));
        }
    }
}
