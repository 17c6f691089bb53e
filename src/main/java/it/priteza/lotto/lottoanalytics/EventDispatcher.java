/*
 * Forwards the message ids of incoming analytics events to a remote endpoint and records a
 * performance trace for each one. The endpoint URL is read once, at construction, from a JSON
 * asset. When the URL is missing or unreadable, sending is skipped but the traces are still
 * recorded. Both entry points walk a map of event entries, each entry itself a map, and act only
 * on entries whose message_id is non-empty.
 */
package it.priteza.lotto.lottoanalytics;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcher {
    private final TraceRegistry traces = new TraceRegistry();
    private final String endpointUrl;

    public EventDispatcher(Context context) {
        // Read once here; the value is null when the asset or its endpoint_service_url key is
        // missing.
        this.endpointUrl = readEndpointUrl(context);
    }

    private String readEndpointUrl(Context context) {

        String url = null;
        try{
            InputStream is = context.getAssets().open("lotto-analytics-services.json");

            int size = is.available();
            byte [] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json= new String(buffer, StandardCharsets.UTF_8);
            JSONObject obj = new JSONObject(json);

            url = obj.getString("endpoint_service_url");

        } catch (IOException | JSONException ex) {
            // Any read or parse failure yields null, which sendToEndpoint treats as having no
            // endpoint.
            return null;
        }

        return url;
    }

    private void sendToEndpoint(String messageId) {
        if(endpointUrl != null && endpointUrl.length() > 0) {
            // A new sender is made for each message. Its request is enqueued, so this returns
            // before the POST completes.
            RemoteEventSender sender = new RemoteEventSender();
            sender.sendEvent(endpointUrl, messageId);
        }
    }

    private void traceReceived(CordovaInterface cordova) {
        // The trace is recorded on Cordova's thread pool, off the calling thread; the runnables of
        // one batch take turns on the shared registry.
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (traces) {
                    traces.startTrace("infoDevice:logEvent");
                    traces.putAttribute("infoDevice:logEvent","status","received");
                    traces.stopTrace("infoDevice:logEvent");
                }
            }
        });
    }

    public void handleEvents(CordovaInterface cordova, JSONArray jsonArray) {
        try {
            // Only the first array element is used. For {"e1":{"message_id":"42"}}, "42" is sent
            // and one trace is recorded.
            Map data = JsonMapConverter.toMap(jsonArray.getJSONObject(0));

            for (Object eventKey : data.keySet()) {
                Object val = ((Map)data.get(eventKey)).get("message_id");
                if(val != null && val.toString().length() > 0) {
                    sendToEndpoint(val.toString());
                    traceReceived(cordova);
                }
            }
        } catch (JSONException e) {
        }
    }

    public void handleBundle(CordovaInterface cordova, Bundle data) {
        if(data != null) {
            for (String key : data.keySet()) {
                // Each bundle extra must be a Serializable Map, the same shape as one JSON event
                // entry.
                Object val = ((Map)data.getSerializable(key)).get("message_id");
                if(val != null && val.toString().length() > 0) {
                    sendToEndpoint(val.toString());
                    traceReceived(cordova);
                }
            }
        }
    }
}
