package it.gallerio.verificavincite.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        int[][] buttons = {{R.id.button_left, 1}, {R.id.button_right, 2}, {R.id.back_area, Activity.RESULT_CANCELED}};
        for (int[] button : buttons) {
            FallbackActivity activity = start();
            activity.findViewById(R.id.button_audio).performClick();
            assertTrue(activity.findViewById(R.id.button_audio).isSelected());
            assertFalse(activity.isFinishing());

            activity.findViewById(button[0]).performClick();

            assertTrue(activity.isFinishing());
            assertEquals(button[1], shadowOf(activity).getResultCode());
            assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("AUDIO_STATUS", false));
        }
        FallbackActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("AUDIO_STATUS", true));
    }
}
