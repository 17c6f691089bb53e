/*
 * Bridges two Cordova actions to Firebase Analytics: logging an event parsed from JSON, and
 * setting a user property. Cordova calls initialize first, and it keeps the CordovaInterface in a
 * static field. Each execute call then stores its CallbackContext in another static field before
 * dispatching. The static handlers read both fields to get the Firebase instance and to report a
 * result, so a result always goes to the most recently stored callback.
 */
package it.priteza.lotto.firebaseanalytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class FirebaseAnalyticsPlugin extends CordovaPlugin {

    private static CallbackContext callbackContext;
    private static CordovaInterface cordovaInterface;

    public static void logEvent(JSONArray jsonArray) {
        PluginResult result;

        AnalyticsEvent event = FirebaseEventHelper.parseEvent(jsonArray);
        if (event != null) {

            Bundle params = new Bundle();
            Map rawParams = event.getParams();
            for (Object key : rawParams.keySet()) {
                // Every key and value is cast to String, which holds because the parser puts
                // String values under String keys, so Firebase receives only string params.
                params.putString((String)key,(String)rawParams.get(key));
            }

            // The context comes from the interface saved in initialize, so logging before
            // initialize has run would fail here.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(cordovaInterface.getContext());
            mFirebaseAnalytics.logEvent(event.eventName, params);
            result = new PluginResult(PluginResult.Status.OK, "The log event has been sent to Firebase");
        } else {
            result = new PluginResult(PluginResult.Status.ERROR, "Unable to parse the incoming event");
        }
        callbackContext.sendPluginResult(result);
    }

    public static void setUserProperty(JSONArray jsonArray) {
        PluginResult result;

        // At least two elements are needed. An empty key is rejected below, but an empty value is
        // passed on to Firebase as it is.
        if (jsonArray.length() > 1) {
            String key = jsonArray.optString(0);
            String value = jsonArray.optString(1);

            if (key.length() == 0) {
                result = new PluginResult(PluginResult.Status.ERROR, "The property key is not valid or missing");
            } else {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(cordovaInterface.getContext());
                mFirebaseAnalytics.setUserProperty(key, value);
                result = new PluginResult(PluginResult.Status.OK, "The user property has been sent to Firebase");
            }
        } else {
            result = new PluginResult(PluginResult.Status.ERROR, "The property (k,v) are not valid or missing");
        }

        callbackContext.sendPluginResult(result);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        // This is stored before dispatching because both handlers report only through this static
        // field.
        FirebaseAnalyticsPlugin.callbackContext = callbackContext;
        switch (action) {
            case "logEvent":
                logEvent(args);
                return true;
            case "setUserProperty":
                setUserProperty(args);
                return true;
        }
        // Unknown actions return false and send no result, which lets Cordova report the action as
        // invalid.
        return false;
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        FirebaseAnalyticsPlugin.cordovaInterface = cordova;
    }
}
