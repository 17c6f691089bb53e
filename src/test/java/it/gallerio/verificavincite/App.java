/*
 * Lets the tests start MainActivity through its full Robolectric lifecycle and reach its Cordova
 * web view and plugins. webView reads the private appView field through reflection, plugin looks a
 * plugin up by name through that view's plugin manager, and execute runs one action with a
 * recording Callback. The tests call launch first, because plugin and execute need the activity it
 * returns.
 */
package it.gallerio.verificavincite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;

/** Starts the app as Android does and runs its plug-ins as Cordova does. */
public final class App {
    private App() {
    }

    public static MainActivity launch() {
        // setup() drives the activity through create, start, resume and visible, so Cordova has
        // loaded its plugins before the activity is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static CordovaWebView webView(CordovaActivity activity) throws Exception {
        // The field is looked up on CordovaActivity.class because getDeclaredField does not find
        // fields that subclasses inherit.
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        return (CordovaWebView) appView.get(activity);
    }

    public static CordovaPlugin plugin(CordovaActivity activity, String name) throws Exception {
        return webView(activity).getPluginManager().getPlugin(name);
    }

    /** Runs one action, idles the main looper (Tasks call back there) and returns what it answered. */
    public static Callback execute(CordovaPlugin plugin, String action, String args) throws Exception {
        Callback callback = new Callback();
        callback.handled = plugin.execute(action, new JSONArray(args), callback);
        // Idling the main looper runs the work that actions post there, so results sent later are
        // already recorded when execute returns.
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    public static class Callback extends CallbackContext {
        public final List<PluginResult> results = new ArrayList<>();
        public boolean handled;

        public Callback() {
            // The web view is null, so results would have nowhere to go, and sendPluginResult is
            // overridden to record them instead.
            super("test", null);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            results.add(pluginResult);
        }

        public PluginResult last() {
            // Throws IndexOutOfBoundsException when the action never sent a result.
            return results.get(results.size() - 1);
        }
    }
}
