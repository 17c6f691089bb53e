/*
 * Turns the first element of a Cordova argument array into an AnalyticsEvent, for example the JSON
 * string {"event_type":"screen_view","event_data":{"screen_name":"home"}}. The event type and each
 * data key pass through small lookup tables, which return a name unchanged when it has no entry.
 * The result is null when the array is empty, the string is not a JSON object, or event_type is
 * missing or empty.
 */
package it.priteza.lotto.firebaseanalytics;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FirebaseEventHelper {

    public static AnalyticsEvent parseEvent(JSONArray jsonArray) {

        AnalyticsEvent event = new AnalyticsEvent();

        String rawEvent = null;
        JSONObject ev = null;
        if(jsonArray != null && jsonArray.length() > 0) {
            rawEvent = jsonArray.optString(0);
        }

        // rawEvent is null only for a null or empty array. A parse failure is logged and leaves ev
        // null, which ends in a null result below.
        if(rawEvent != null) {
            try {
                ev = new JSONObject(rawEvent);
            } catch (JSONException e) {
                Log.d("FirebaseAnalyticstEventHelper", "Unable to parse event object");
            }
        }

        String eventType = null;
        if(ev != null) {
            // optString gives an empty string for a missing event_type, and mapEventType turns
            // that into null.
            eventType = EventTypeMapper.mapEventType(ev.optString("event_type"));
        }

        // One null check covers every failure above, so the caller cannot tell which one happened.
        if(eventType == null) return null;

        event.setEventName(eventType);
        JSONObject eventData = ev.optJSONObject("event_data");
        Map params = event.getParams();
        // An event without event_data is sent with no params.
        for (Iterator it = eventData != null ? eventData.keys() : Collections.emptyIterator(); it.hasNext(); ) {
            String key = (String)it.next();
            // optString turns numbers or nested objects into their string form, so every param
            // value is a String.
            String value = eventData.optString(key);
            // An empty key becomes "unknown". If two keys map to the same name, the later one
            // overwrites the earlier value.
            params.put(ParamNameMapper.mapParamName(key),value);
        }

        return event;
    }

    private static abstract class EventTypeMapper {
        private static final Map mappings = Collections.unmodifiableMap(new HashMap() {{
            put("screen_view","screen_view");
        }});

        public static String mapEventType(String key) {
            // An empty type means no event. Unmapped types pass through unchanged, so "purchase"
            // stays "purchase".
            if(key.length() == 0) return null;
            Object value = mappings.get(key);
            if(value != null) {
                return (String)value;
            } else {
                return key;
            }
        }
    }

    private static abstract class ParamNameMapper {
        private static final Map mappings = Collections.unmodifiableMap(new HashMap() {{
            put("screen_name","screen_name");
            put("screen_class","screen_class");
        }});

        public static String mapParamName(String key) {
            if(key.length() == 0)
                return "unknown";
            Object value = mappings.get(key);
            if(value != null) {
                return (String)value;
            } else {
                return key;
            }
        }
    }
}
