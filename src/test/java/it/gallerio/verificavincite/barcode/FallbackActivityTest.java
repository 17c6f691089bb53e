/*
 * Robolectric test of FallbackActivity, the screen shown without a camera. It is started with the
 * same model intent that BarcodeActivityTest.screen builds. The test checks that the header,
 * noCamera and button titles come from the JSON, then reuses assertButtons for each button's
 * result code and audio status.
 */
package it.gallerio.verificavincite.barcode;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import it.gallerio.verificavincite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackActivityTest {
    private static final String JSON = "{\"header\":{\"title\":\"Scan\"},"
            + "\"noCamera\":{\"title\":\"No camera\",\"description\":\"Allow it\"},"
            + "\"buttonLeft\":{\"title\":\"How\"},\"buttonRight\":{\"title\":\"Type\"}}";

    /**
     * Builds a fresh activity on each call, because assertButtons needs a new screen for every
     * button and for the back key.
     */
    private static FallbackActivity start() {
        return Robolectric.buildActivity(FallbackActivity.class,
                BarcodeActivityTest.screen(FallbackActivity.class, JSON)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheModelAndAnswersEachButtonWithTheAudioStatus() {
        FallbackActivity shown = start();
        assertEquals("Scan", text(shown, R.id.header_title));
        assertEquals("No camera", text(shown, R.id.fallback_title));
        assertEquals("Allow it", text(shown, R.id.fallback_descr));
        assertEquals("How", text(shown, R.id.button_left));
        assertEquals("Type", text(shown, R.id.button_right));

        // The back key and the back area both answer RESULT_CANCELED, the left button answers 1
        // and the right button answers 2.
        BarcodeActivityTest.assertButtons(FallbackActivityTest::start, Activity.RESULT_CANCELED,
                new int[] {R.id.button_left, 1}, new int[] {R.id.button_right, 2},
                new int[] {R.id.back_area, Activity.RESULT_CANCELED});
    }
}
