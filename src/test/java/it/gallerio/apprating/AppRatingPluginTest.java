/*
 * Robolectric tests that launch MainActivity through App, fetch the plugin that Cordova registered
 * as "AppRatingPlugin", and run its actions with App.execute. Each test checks the handled flag,
 * the last PluginResult and the visible side effect, which is a log line or the started intent.
 */
package it.gallerio.apprating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import it.gallerio.verificavincite.App;
import it.gallerio.verificavincite.MainActivity;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppRatingPluginTest {
    private MainActivity activity;
    private CordovaPlugin plugin;

    @Before
    public void start() throws Exception {
        activity = App.launch();
        // Looks the plugin up by the name Cordova registered it under, so the name has to match
        // the app's plugin configuration.
        plugin = App.plugin(activity, "AppRatingPlugin");
    }

    @Test
    public void showPromptRunsTheReviewFlowOnTheActivity() throws Exception {
        App.Callback callback = App.execute(plugin, "showPrompt", "[]");

        assertTrue(callback.handled);
        assertEquals(PluginResult.Status.OK.ordinal(), callback.last().getStatus());
        // The review flow is verified through the line logged under the "ReviewManager" tag that
        // names the activity, because the test has no review UI to inspect.
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").stream()
                .anyMatch(l -> l.msg.equals("review flow launched on " + activity.getLocalClassName())));
    }

    @Test
    public void browseOpensTheStorePageOfTheApp() throws Exception {
        App.Callback callback = App.execute(plugin, "browse", "[]");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=it.gallerio.verificavincite", intent.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        // The mask checks that these three bits are set and allows other flags to be set as well.
        assertEquals(flags, intent.getFlags() & flags);
        assertEquals(PluginResult.Status.OK.ordinal(), callback.last().getStatus());
        // Checks that execute returns false for "rate", an action the plugin does not handle.
        assertFalse(App.execute(plugin, "rate", "[]").handled);
    }
}
