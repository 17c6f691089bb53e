/*
 * Holds one parsed analytics event: its name and a raw map of parameter names to values, which the
 * parser fills.
 */
package it.priteza.lotto.firebaseanalytics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent implements Serializable {
    public String eventName = null;
    public Map params = new HashMap();

    public Map getParams() {
        return params;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

}
