package it.priteza.lotto.lottoanalytics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSONObject into a Map in the object's key order; nested objects become Maps too.
 */
public abstract class JsonMapConverter {

    public static Map toMap(JSONObject object) throws JSONException {
        Map map = new LinkedHashMap();
        for (Iterator it = object.keys(); it.hasNext(); ) {
            String key = (String)it.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                value = toMap((JSONObject)value);
            }
            map.put(key, value);
        }
        return map;
    }
}
