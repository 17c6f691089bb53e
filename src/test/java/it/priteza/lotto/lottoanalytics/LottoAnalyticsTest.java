/*
 * Runs the LottoAnalytics plugin end to end against a MockWebServer bound to the host and port
 * named in the app's lotto-analytics-services.json asset, so the plugin's real HTTP posts land in
 * the test. Events come in either through the logEvent action or through a local "analytics"
 * broadcast. Each event is expected as a POST whose JSON body carries its message_id, and as
 * traces logged under the tag FirebasePerformance. Non-empty payloads must appear encrypted in
 * shared preferences. The later logEvent call and the post-destroy broadcast must leave that
 * stored set unchanged.
 */
package it.priteza.lotto.lottoanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.QueuedWork;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.gallerio.verificavincite.App;
import it.gallerio.verificavincite.MainActivity;
import it.priteza.lotto.cryptographyservice.Cryptography;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LottoAnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private ActivityController<MainActivity> controller;
    private CordovaPlugin plugin;

    @Before
    public void start() throws Exception {
        // a new process has no LocalBroadcastManager yet, and so no receiver of an earlier test
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // Setting the static field to null makes the next getInstance build a fresh manager for
        // this test's application.
        instance.setAccessible(true);
        instance.set(null, null);

        // the server listens where the app's setting points
        try (InputStream in = app.getAssets().open("lotto-analytics-services.json")) {
            String url = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("endpoint_service_url");
            // The server must be listening before the activity is built, so the plugin's first
            // post finds it.
            server.start(InetAddress.getByName(HttpUrl.get(url).host()), HttpUrl.get(url).port());
        }
        // Responses are served in queue order; eight covers the most any test posts (three in the
        // first test).
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setResponseCode(200));
        }
        // setup takes the activity through create, start and resume; the broadcast test keeps the
        // controller to destroy it later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        plugin = App.plugin(controller.get(), "LottoAnalytics");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Set<String> posted(int count) throws Exception {
        // Idling the main looper first runs any work posted there before waiting up to five
        // seconds for each request.
        shadowOf(Looper.getMainLooper()).idle();
        // A set is used because the posts for one call may arrive in any order.
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < count; i++) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            ids.add(new JSONObject(request.getBody().readUtf8()).getString("id"));
        }
        return ids;
    }

    /** What the app stored apart from its first-launch flag and its key, once the writes are done. */
    private List<String> stored() {
        shadowOf(Looper.getMainLooper()).idle();
        // waitToFinish blocks until queued preference writes are on disk, so the file listing
        // below sees them.
        QueuedWork.waitToFinish();
        List<String> values = new ArrayList<>();
        for (File file : new File(app.getDataDir(), "shared_prefs").listFiles()) {
            String name = file.getName().replace(".xml", "");
            if (!name.equals("LottoAnalytics") && !name.equals("Cryptography")) {
                for (Object value : app.getSharedPreferences(name, 0).getAll().values()) {
                    // The cast assumes every remaining preference value is a String.
                    values.add((String) value);
                }
            }
        }
        return values;
    }

    private static boolean traced(String line) throws Exception {
        // Polls up to 250 times at 20 ms, about five seconds, because a trace is logged only when
        // stopped. startsWith skips the trailing duration.
        for (int i = 0; i < 250; i++) {
            if (ShadowLog.getLogsForTag("FirebasePerformance").stream().anyMatch(l -> l.msg.startsWith(line))) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static void assertEncrypted(String text, String stored) {
        assertNotEquals(text, stored);
        // The decoded bytes must be at least 28 longer than the text; for "p1" that is at least 30
        // bytes.
        assertTrue(Base64.decode(stored, Base64.NO_WRAP).length >= 12 + text.length() + 16);
    }

    @Test
    public void logEventPostsEachMessageIdAndStoresTheFirstPayloadOnFirstLaunchOnly() throws Exception {
        // One call carries two events in one object; e2 has no payload, so only p1 can be stored.
        App.Callback callback = App.execute(plugin, "logEvent",
                "[{\"e1\":{\"message_id\":\"42\",\"payload\":\"p1\"},\"e2\":{\"message_id\":\"43\"}}]");

        assertEquals(PluginResult.Status.OK.ordinal(), callback.last().getStatus());
        assertEquals(Set.of("42", "43"), posted(2));
        assertTrue(traced("trace infoDevice:logEvent {status=received}"));
        assertTrue(traced("trace infoDevice:logEvent:remote {status=200}"));
        List<String> first = stored();
        assertEquals(1, first.size());
        assertEncrypted("p1", first.get(0));

        // On this second call id 44 is still posted, but p3 is not stored, so the stored values
        // must match the first set.
        App.execute(plugin, "logEvent", "[{\"e3\":{\"message_id\":\"44\",\"payload\":\"p3\"}}]");
        assertEquals(Set.of("44"), posted(1));
        assertEquals(first, stored());
    }

    @Test
    public void logEventWithoutArgumentsAnswersAnError() throws Exception {
        App.Callback callback = App.execute(plugin, "logEvent", "[]");

        assertEquals(PluginResult.Status.ERROR.ordinal(), callback.last().getStatus());
        assertEquals("The log event has returned ERROR", callback.last().getStrMessage());
        // No request within 300 ms shows the error path posts nothing.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void analyticsBroadcastsArePostedAndTheirPayloadsStoredUntilDestroy() throws Exception {
        HashMap<String, String> event = new HashMap<>();
        event.put("message_id", "7");
        event.put("payload", "p7");
        HashMap<String, String> empty = new HashMap<>();
        empty.put("message_id", "8");
        // An empty payload is still posted, as id 8, but is not stored, which is why exactly one
        // value is expected.
        empty.put("payload", "");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);

        broadcasts.sendBroadcast(new Intent("analytics").putExtra("e1", event).putExtra("e2", empty));

        assertEquals(Set.of("7", "8"), posted(2));
        List<String> values = stored();
        assertEquals(1, values.size());
        assertEncrypted("p7", values.get(0));

        // After destroy, a further broadcast must neither store p9 nor be posted.
        controller.pause().stop().destroy();
        event.put("payload", "p9");
        broadcasts.sendBroadcast(new Intent("analytics").putExtra("e9", event));
        assertEquals(values, stored());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void encryptionHidesTheTextAndDiffersBetweenCalls() throws Exception {
        Cryptography cryptography = new Cryptography();
        cryptography.initialize(app);

        String once = cryptography.encrypt("payload");
        assertEncrypted("payload", once);
        // Encrypting the same text twice gives different output, so each call's ciphertext is
        // randomized.
        assertNotEquals(once, cryptography.encrypt("payload"));
    }
}
