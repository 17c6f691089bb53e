/*
 * Drives FirebaseAnalyticsPlugin through App's launch and execute helpers and checks two things
 * per call: the PluginResult status and message, and what reached the FirebaseAnalytics class.
 * That class writes each logEvent and setUserProperty call to the log under the tag
 * FirebaseAnalytics. Valid input must answer OK and leave an exact matching log line. Malformed
 * input must answer ERROR and leave the tag's log empty.
 */
package it.priteza.lotto.firebaseanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.gallerio.verificavincite.App;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsPluginTest {
    private CordovaPlugin plugin;

    @Before
    public void start() throws Exception {
        plugin = App.plugin(App.launch(), "FirebaseAnalyticsPlugin");
    }

    /**
     * Fails the test unless the action was reported as handled, then returns only the most recent
     * result the callback received.
     */
    private PluginResult run(String action, String args) throws Exception {
        App.Callback callback = App.execute(plugin, action, args);
        assertTrue(callback.handled);
        return callback.last();
    }

    private static boolean logged(String line) {
        // Compares the whole message exactly. logEvent copies its Bundle into a TreeMap, so keys
        // print sorted, which is why n comes before screen_name below.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals(line));
    }

    private static void assertResult(PluginResult.Status status, String message, PluginResult result) {
        // getStatus returns an int, so the expected enum is compared by its ordinal.
        assertEquals(status.ordinal(), result.getStatus());
        assertEquals(message, result.getStrMessage());
    }

    @Test
    public void logEventSendsTheMappedEventToFirebase() throws Exception {
        // The single array element is a string holding the event JSON, hence the double escaping;
        // event_data's fields become the logged parameters.
        PluginResult result = run("logEvent",
                "[\"{\\\"event_type\\\":\\\"screen_view\\\",\\\"event_data\\\":{\\\"screen_name\\\":\\\"home\\\",\\\"n\\\":3}}\"]");

        assertResult(PluginResult.Status.OK, "The log event has been sent to Firebase", result);
        assertTrue(logged("logEvent screen_view {n=3, screen_name=home}"));

        // An event with no event_data still succeeds and is logged with an empty parameter map.
        assertResult(PluginResult.Status.OK, "The log event has been sent to Firebase",
                run("logEvent", "[\"{\\\"event_type\\\":\\\"app_open\\\"}\"]"));
        assertTrue(logged("logEvent app_open {}"));
    }

    @Test
    public void logEventRejectsUnparsableTextAndAnEmptyEventType() throws Exception {
        // Three failure shapes give the same message: text that is not JSON, an empty event_type,
        // and no argument at all.
        for (String args : new String[] {"[\"{not json\"]", "[\"{\\\"event_type\\\":\\\"\\\",\\\"event_data\\\":{}}\"]", "[]"}) {
            assertResult(PluginResult.Status.ERROR, "Unable to parse the incoming event", run("logEvent", args));
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }

    @Test
    public void setUserPropertySendsThePairToFirebase() throws Exception {
        assertResult(PluginResult.Status.OK, "The user property has been sent to Firebase",
                run("setUserProperty", "[\"plan\",\"gold\"]"));
        assertTrue(logged("setUserProperty plan=gold"));
    }

    @Test
    public void setUserPropertyRejectsAMissingPairOrAnEmptyKey() throws Exception {
        // A one-element array has a key but no value, and gets a different message from the
        // empty-key case below.
        assertResult(PluginResult.Status.ERROR, "The property (k,v) are not valid or missing",
                run("setUserProperty", "[\"plan\"]"));
        assertResult(PluginResult.Status.ERROR, "The property key is not valid or missing",
                run("setUserProperty", "[\"\",\"x\"]"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        // An unknown action is reported as not handled rather than answered with an error result.
        assertEquals(false, App.execute(plugin, "unknown", "[]").handled);
    }
}
