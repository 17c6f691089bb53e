/*
 * Keeps Firebase Performance traces open by name between start and stop. startTrace reuses an open
 * trace of the same name or creates a new one. putAttribute and stopTrace act only on an open
 * trace, and stopTrace forgets it so the next start makes a fresh one. Errors are printed and
 * swallowed, and the map has no locking of its own.
 */
package it.priteza.lotto.lottoanalytics;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;

public class TraceRegistry {
    private final HashMap traces = new HashMap();

    public void putAttribute(String traceName, String key, String value) {
        try {
            Trace trace = (Trace)traces.get(traceName);
            if(trace != null) trace.putAttribute(key,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTrace(String traceName) {
        try {
            Trace trace = (Trace)traces.get(traceName);
            if(trace == null) {
                trace = FirebasePerformance.getInstance().newTrace(traceName);
                traces.put(traceName, trace);
            }
            // Starting a name twice without a stop calls start again on the same trace object.
            trace.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopTrace(String traceName) {
        try {
            Trace trace = (Trace)traces.get(traceName);
            if(trace != null) {
                trace.stop();
                // Removal after stop means a later putAttribute for this name does nothing until
                // the trace is started again.
                traces.remove(traceName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
