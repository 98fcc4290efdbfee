/*
 * Runs the splash start-up chain that decides which screen to show first. With a stored token, it
 * refreshes the token, loads the customer, checks the published app version and loads the
 * franchise's commerces, each step starting the next from its success callback. Token, id,
 * customer and the payment-card flag go into the IxberioSession singleton, and later steps read
 * what earlier ones put there. Any failure before the commerces step sends the user to login,
 * while an outdated version stops the chain at an update message. Pausing cancels the commerces
 * request, and resuming restarts the chain from the token check if a step was still running.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.mvp.views.SplashView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Inject;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import rx.Subscription;

public class SplashPresenter extends BasePresenter {

    private static final String PATH_MASTERPASS_PAYMENT_OK = "/masterpass/ok";
    private static final String PATH_MASTERPASS_PAYMENT_KO = "/masterpass/error";

    private SplashView mView;
    private CredentialsPreference mCredentialsPreference;
    private Subscription mCommercesSubscription;
    /**
     * Whether an earlier step of the chain was still in progress when the presenter paused, read
     * back in onResume.
     */
    private boolean mChainPaused;

    private final RefreshTokenUsecase mRefreshTokenUsecase;
    private final GetCustomerUsecase mGetCustomerUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;

    @Inject
    public SplashPresenter(
            CredentialsPreference credentialsPreference,
            RefreshTokenUsecase refreshTokenUsecase,
            GetCustomerUsecase getCustomerUsecase,
            GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
            GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
        mCredentialsPreference = credentialsPreference;
        mRefreshTokenUsecase = refreshTokenUsecase;
        mGetCustomerUsecase = getCustomerUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getToken();
        mView.hideProgress();
    }

    @Override
    public void onPause() {
        // Read before super.onPause() runs, so it records the state of mSubscription as it stood
        // when the pause began.
        mChainPaused = mSubscription != null && !mSubscription.isUnsubscribed();
        super.onPause();
        // This stays null until getCommerces runs; the earlier steps are held in mSubscription.
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        // The chain restarts from the token check, not from the interrupted step.
        if (mChainPaused) {
            getToken();
        }
    }

    @Override
    public void attachView(View v) {
        mView = (SplashView) v;
    }

    /**
     * Si tenemos token seguimos el proceso
     * Si no lanzamos la pantalla de login
     */
    public void getToken() {
        // An empty stored token goes straight to login. Any other value starts the chain.
        if (mCredentialsPreference.getToken().equals("")) {
            launchLoginScreen();
        } else {
            refreshToken();
        }
    }

    /**
     * Pintamos la pantalla de login
     */
    private void launchLoginScreen() {
        mView.showLoginScreen();
    }

    /**
     * Refrescamos el token en el backend
     * Con la respuesta, almacenamos tanto el id como el token
     * Continuamos el proceso obteniendo los datos del cliente
     */
    private void refreshToken() {
        // The session holds the stored token before the refresh request is made.
        IxberioSession.getInstance().setToken(mCredentialsPreference.getToken());
        // Each step overwrites mSubscription with its own request, so the field always tracks the
        // latest step before the commerces one.
        mSubscription = mRefreshTokenUsecase.execute().subscribe(response -> {
            // Almacenamos los valores
            mCredentialsPreference.setId(response.getId());
            // The new id and token are saved both in preferences, for later launches, and in the
            // session, for the rest of this chain.
            mCredentialsPreference.setToken(response.getToken());

            IxberioSession.getInstance().setToken(response.getToken());
            IxberioSession.getInstance().setId(response.getId());

            // Continuamos con el proceso
            getCustomer();
        }, error -> {
            // Mostramos pantalla de login
            launchLoginScreen();
        });
    }

    /**
     * Obtenemos los datos de cliente
     * Con la respuesta, almacenamos los datos relevantes del cliente
     * Continuamos el proceso con la comprobación de la versión
     */
    private void getCustomer() {
        // Uses the id that refreshToken put in the session, so this must run after a successful
        // refresh.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId()).subscribe(response -> {
            IxberioSession.getInstance().setCustomer(response);

            // Continuamos con el proceso
            checkAppVersion();
        }, error -> {
            // Mostramos pantalla de login
            launchLoginScreen();
        });
    }

    private void checkAppVersion() {
        // The fixed group id must match the one getCommerces uses.
        mSubscription = mGetWhiteLabelGroupConfigUsecase.execute("5cb84110e5bdcd0005f50fa9").subscribe(response -> {
            if (isCurrentVersion(response)) {
                // Continuamos con el proceso
                getCommerces();
            } else {
                // The chain ends here for an outdated app, so the commerces step never runs.
                mView.showUpdateAvailableMessage(response.getAndroidConfig().getStoreUrl());
            }
        }, error -> {
            // Mostramos pantalla de login
            launchLoginScreen();
        });
    }

    /**
     * A missing config, Android config or published version, or an empty version string, counts as
     * current, so the chain continues. For example, local 10.5.0 against a published "10.4.2"
     * gives compareTo >= 0 and true, while against "10.6" it gives false.
     */
    private Boolean isCurrentVersion(WhiteLabelGroupConfigDTO whiteLabelConfig) {
        if ((whiteLabelConfig != null) && (whiteLabelConfig.getAndroidConfig() != null) && (whiteLabelConfig.getAndroidConfig().getPublishedVersion() != null)
                && (!whiteLabelConfig.getAndroidConfig().getPublishedVersion().isEmpty())) {
            DefaultArtifactVersion localVersion = new DefaultArtifactVersion("10.5.0");
            DefaultArtifactVersion remoteVersion = new DefaultArtifactVersion(whiteLabelConfig.getAndroidConfig().getPublishedVersion());
            return localVersion.compareTo(remoteVersion) >= 0;
        }
        return true;
    }

    /**
     * Obtenemos los comercios adheridos a la franquicia
     */
    private void getCommerces() {
        // Reads the customer that getCustomer put in the session. The request goes in its own
        // field so onPause can cancel it separately.
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute("5cb84110e5bdcd0005f50fa9", IxberioSession.getInstance().getCustomer().getId(), true).subscribe(response -> {
            // Almacenamos si debemos mostrar el apartado de tarjetas
            boolean showPaymentCards = Stream.of(response)
                    .anyMatch(commerce -> (commerce.getPaymentsConfig() != null) && commerce.getPaymentsConfig().getHasCardManagement());
            IxberioSession.getInstance().setShowPaymentCards(showPaymentCards);

            // Abrimos home
            if (response.size() == 1) {
                mView.showSingleHomeScreen(response.get(0).getId());
            } else {
                mView.showHomeScreen();
            }
        }, error -> {
            mView.showErrorDialog("");
        });
    }
}
