/*
 * Robolectric tests driving the app's screens against a local mock HTTP server. start stores a
 * token, queues canned JSON replies that are served in order, launches the splash through the
 * launcher intent, and returns whatever screen it opened.
 */
package com.ixberio.klikinapp.views.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import okhttp3.mockwebserver.*;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    @Rule
    public final MockWebServer mServer = new MockWebServer();

    public AppTest() throws Exception {
        mServer.start(8000);
    }

    private Intent start(String token, String... bodies) throws Exception {
        for (String body : bodies) {
            // Single quotes in the bodies become double quotes, so tests can write JSON inside
            // Java strings without escaping.
            mServer.enqueue(new MockResponse().setBody(body.replace('\'', '"')));
        }
        new CredentialsPreference(mApp).setToken(token);
        Robolectric.buildActivity(SplashActivity.class, mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName())).setup();
        // Network calls run on the io scheduler and their results are posted to the main looper,
        // which Robolectric runs only when idled; the loop idles it every 10 ms for at most 500
        // rounds, about 5 seconds, until a screen starts or a dialog appears.
        for (int i = 0; i < 500 && shadowOf(mApp).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when a dialog rather than a screen ended the wait.
        return shadowOf(mApp).getNextStartedActivity();
    }

    @Test
    public void aboutScreenShowsItsTextsOpensTheTermsAndClosesOnUp() {
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals("© " + LocalDate.now().getYear() + " Franchise Club", about.copyrightDateTextView.getText().toString());
        assertEquals("v10.5.0", about.versionTextView.getText().toString());
        about.findViewById(R.id.termsAndConditionsButton).performClick();
        WebViewActivity terms = Robolectric.buildActivity(WebViewActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("Terms and conditions", terms.getTitle());
        WebView page = (WebView) ((ViewGroup) terms.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.vendor.example/thirdparty/5cb84083a5733f000678c61e/terms-conditions", shadowOf(page).getLastLoadedUrl());
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void storedTokenReachesTheSingleCommerceHome() throws Exception {
        // The replies answer, in order, the token refresh, the customer, the white-label config
        // and the commerce list; a single commerce, m1, must lead to its own home screen.
        assertEquals("m1", start("t1", "{'id':'c1','token':'t2'}", "{'id':'c1'}", "{}", "[{'id':'m1'}]").getStringExtra("commerceId"));
        // The first request, the refresh, must carry the stored token unchanged.
        assertEquals("t1", mServer.takeRequest().getHeader("Authorization"));
        assertEquals("t2", new CredentialsPreference(mApp).getToken());
    }

    @Test
    public void noTokenOpensLoginAndANewerVersionTheUpdateMessage() throws Exception {
        assertEquals(LoginActivity.class.getName(), start("").getComponent().getClassName());
        // A newer published version must show a dialog instead of a screen; measured against the
        // v10.5.0 the about screen shows, the ordering must be by numeric parts, since as plain
        // strings 10.10.0 sorts below 10.5.0.
        assertNull(start("t1", "{'id':'c1'}", "{'id':'c1'}", "{'androidConfig':{'publishedVersion':'10.10.0'}}"));
        // The count spans both starts: the empty token made no request, and the update case
        // stopped after the refresh, customer and config calls.
        assertEquals(3, mServer.getRequestCount());
    }
}
