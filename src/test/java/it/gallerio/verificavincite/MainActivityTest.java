/*
 * Robolectric tests of how MainActivity starts. A plain launch loads the start page with the
 * plugins it registers and stays in front. The "cdvStartInBackground" extra moves the task to the
 * back. A "click_action" extra starts the activity it names, or falls back to FCMPluginActivity.
 * In both cases the other extras are copied over, and the tests cover the launch intent as well as
 * later intents delivered through newIntent.
 */
package it.gallerio.verificavincite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.gae.scaffolder.plugin.FCMPluginActivity;

import it.gallerio.apprating.AppRatingPlugin;
import it.gallerio.verificavincite.barcode.BarcodeActivity;
import it.priteza.lotto.firebaseanalytics.FirebaseAnalyticsPlugin;
import it.priteza.lotto.lottoanalytics.LottoAnalytics;
import it.priteza.securekeymanager.SecureKeyManager;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * An explicit intent to MainActivity that each test extends with its own extras.
     */
    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    @Test
    public void launchLoadsTheStartPageWithThePluginsOfConfigXml() throws Exception {
        MainActivity activity = App.launch();
        CordovaWebView webView = App.webView(activity);

        // Reads the last URL that the WebView behind Cordova's view was asked to load.
        assertEquals("https://localhost/index.html", shadowOf((WebView) webView.getView()).getLastLoadedUrl());
        assertTrue(App.plugin(activity, "AppRatingPlugin") instanceof AppRatingPlugin);
        assertTrue(App.plugin(activity, "FirebaseAnalyticsPlugin") instanceof FirebaseAnalyticsPlugin);
        assertTrue(App.plugin(activity, "LottoAnalytics") instanceof LottoAnalytics);
        assertTrue(App.plugin(activity, "SecureKeyManager") instanceof SecureKeyManager);
        // A plain launch neither moves the task back nor starts another activity.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startInBackgroundMovesTheTaskToTheBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                intent().putExtra("cdvStartInBackground", true)).setup().get();

        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void clickActionStartsTheExportedActivityItNamesWithTheExtras() {
        // Names MainActivity itself as the target and adds a "ticket" extra, so the test can check
        // that both the target and the extras reach the started intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                intent().putExtra("click_action", MainActivity.class.getName()).putExtra("ticket", "42"))
                .setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("ticket"));
    }

    @Test
    public void newIntentWithAnUnexportedOrUnknownClickActionFallsBackToTheFcmActivity() {
        // setup() runs before any click_action is set, so the extra arrives through newIntent
        // rather than through the launch intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // The first name belongs to an activity of the app that, as the test's name says, is not
        // exported, and the second matches no activity. Both must fall back to the same activity.
        for (String action : new String[] {BarcodeActivity.class.getName(), "no.such.Activity"}) {
            controller.newIntent(intent().putExtra("click_action", action).putExtra("ticket", "7"));

            // Each pass takes the next started intent, so every iteration checks only the intent
            // its own newIntent produced.
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(FCMPluginActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("7", started.getStringExtra("ticket"));
        }
    }
}
