/*
 * Cordova plugin that takes analytics events from two sources and passes them to EventDispatcher
 * and EncryptedEventStore. The JavaScript logEvent action dispatches its batch. While a flag in
 * private preferences is unset, logEvent also sets the flag and stores one payload. A local
 * broadcast with action "analytics" dispatches its extras and stores every non-empty payload,
 * keyed by the extra's name. initialize must run first: it builds the store and dispatcher that
 * both paths use and registers the receiver that onDestroy unregisters.
 */
package it.priteza.lotto.lottoanalytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class LottoAnalytics extends CordovaPlugin {

    private EncryptedEventStore store;
    private EventDispatcher dispatcher;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();

            // Dispatch runs over all extras before any payload is stored.
            dispatcher.handleBundle(cordova, data);

            if(data != null) {
                for (String key : data.keySet()) {
                    Map payload = (Map)data.getSerializable(key);
                    Object val = payload.get("payload");
                    if(val != null && val.toString().length() > 0) {
                        // The extra's name is the event id, so it selects the encrypted
                        // preferences file and key.
                        store.store(context,val.toString(),key);
                    }
                }
            }
        }
    };

    private void logEvent(JSONArray jsonArray, CallbackContext callbackContext) {
        dispatcher.handleEvents(cordova, jsonArray);

        // on first launch, store the first event payload found
        if(readFirstLaunch(cordova.getContext()).isEmpty()) {
            markFirstLaunch(cordova.getContext());

            try {
                Map data = JsonMapConverter.toMap(jsonArray.getJSONObject(0));

                for (Object key : data.keySet()) {
                    Map payload = (Map)data.get(key);
                    Object val = payload.get("payload");
                    // Unlike the broadcast path, an empty payload is accepted here, and the loop
                    // stops at the first payload found. For
                    // {"a":{"message_id":"1"},"b":{"payload":"x"}}, "x" is stored under id "b".
                    if(val != null) {
                        store.store(cordova.getContext(), val.toString(), (String)key);
                        break;
                    }
                }
            } catch (JSONException e) {
                Log.d("LottoAnalytics", "logEvent: unable to parse params");
            }
        }

        // The result depends only on the array being non-empty, not on whether dispatch or storage
        // succeeded.
        if(jsonArray.length() > 0) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, "The log event has been sent to Firebase"));
        } else {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "The log event has returned ERROR"));
        }
    }

    private String readFirstLaunch(Context context) {
        SharedPreferences settings = context.getSharedPreferences("LottoAnalytics", Context.MODE_PRIVATE);
        // An empty string means the flag has never been written.
        return settings.getString("FirstLaunch", "");
    }

    private void markFirstLaunch(Context context) {
        SharedPreferences settings = context.getSharedPreferences("LottoAnalytics", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("FirstLaunch", "FirstLaunchExecuted");
        editor.apply();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {

        Log.d("LottoAnalytics", "execute: ");
        if (action.equals("logEvent")) {
            logEvent(args, callbackContext);
            return true;
        }
        // Any other action returns false with no result sent.
        return  false;
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        store = new EncryptedEventStore(cordova);
        dispatcher = new EventDispatcher(cordova.getContext());

        // LocalBroadcastManager delivers only broadcasts sent within this app process.
        LocalBroadcastManager.getInstance(cordova.getContext()).registerReceiver(receiver, new IntentFilter("analytics"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(cordova.getContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
