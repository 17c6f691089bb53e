/*
 * Posts a message id as the JSON {"id": ...} to a given URL with OkHttp and records the outcome as
 * a Firebase Performance trace attribute. The call is enqueued, so sendEvent returns at once. The
 * trace is written later from OkHttp's callback: the HTTP status code on a response, or the
 * exception's text on failure.
 */
package it.priteza.lotto.lottoanalytics;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteEventSender {
    private final TraceRegistry tracer = new TraceRegistry ();

    private String buildPayload(String messageId) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id",messageId);

            return obj.toString();
        } catch (JSONException e) {
            // A null payload makes sendEvent skip the request entirely.
            return null;
        }
    }

    private void traceStatus(String statusDescription) {
        // The trace starts and stops at once, so it carries the status attribute rather than a
        // meaningful duration.
        tracer.startTrace("infoDevice:logEvent:remote");
        tracer.putAttribute("infoDevice:logEvent:remote", "status", statusDescription);
        tracer.stopTrace("infoDevice:logEvent:remote");
    }

    public void sendEvent(String endpoint_url, String messageId) {
        final MediaType JSON = MediaType.parse("application/json");

        String payload = buildPayload(messageId);

        if(payload != null) {
            RequestBody body = RequestBody.create(JSON, payload);
            Request request = new Request.Builder()
                    .url(endpoint_url)
                    .post(body)
                    .build();

            // A new client is built for every send.
            OkHttpClient client = new OkHttpClient();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException ioException) {
                    traceStatus(String.valueOf(ioException));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    traceStatus(String.valueOf(response.code()));
                    // The response is closed after its code is read, which releases the
                    // connection.
                    response.close();
                }
            });
        }
    }
}
