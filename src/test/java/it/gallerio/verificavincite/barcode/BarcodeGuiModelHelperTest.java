/*
 * Tests BarcodeGuiModelHelper.createModel, which reads a JSON string from the first array element
 * into a BarcodeGuiModel. The JSON is grouped in the sections header, noCamera, buttonLeft,
 * buttonRight, scanResult and footerBanner. Any key that is absent, and any array that is null or
 * holds unparsable text, leaves the defaults in place: string resources for texts, fixed action
 * names, audio off and both buttons shown.
 */
package it.gallerio.verificavincite.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import it.gallerio.verificavincite.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeGuiModelHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Texts come from string resources, actions are fixed constant names, and every flag is false.
     */
    private void assertDefaults(BarcodeGuiModel model) {
        assertEquals(context.getString(R.string.header_title), model.getTitle());
        assertEquals(context.getString(R.string.header_descr), model.getDescription());
        assertEquals(context.getString(R.string.headerInfo), model.getInfo());
        assertEquals(context.getString(R.string.fallback_title), model.getNoCameraTitle());
        assertEquals(context.getString(R.string.fallback_descr), model.getNoCameraDescription());
        assertEquals(context.getString(R.string.buttonLeftTitle), model.getButtonLeftTitle());
        assertEquals(context.getString(R.string.buttonRightTitle), model.getButtonRightTitle());
        assertEquals("BACK_ACTION", model.getBackAction());
        assertEquals("HOWITWORKS_ACTION", model.getButtonLeftAction());
        assertEquals("ENTERCODE_ACTION", model.getButtonRightAction());
        assertEquals("SCANRESULT_ACTION", model.getScanResultAction());
        assertEquals("FOOTERBANNER_ACTION", model.getFooterBannerAction());
        assertFalse(model.getAudioEnabled());
        assertFalse(model.getButtonLeftHidden());
        assertFalse(model.getButtonRightHidden());
    }

    @Test
    public void eachJsonSectionOverridesItsDefaults() {
        // Every key gets a distinct short value, so a value read from the wrong key would show up.
        // buttonRight's hidden is false, the same as the default, so that case only shows an
        // explicit false is accepted.
        String json = "{\"header\":{\"title\":\"T\",\"description\":\"D\",\"info\":\"I\",\"actionMessage\":\"B\",\"audioEnabled\":true},"
                + "\"noCamera\":{\"title\":\"NT\",\"description\":\"ND\"},"
                + "\"buttonLeft\":{\"title\":\"L\",\"actionMessage\":\"LA\",\"hidden\":true},"
                + "\"buttonRight\":{\"title\":\"R\",\"actionMessage\":\"RA\",\"hidden\":false},"
                + "\"scanResult\":{\"actionMessage\":\"S\"},"
                + "\"footerBanner\":{\"linkImage\":\"https://example.org/b.png\",\"actionMessage\":\"F\"}}";

        // The JSON is passed as a string in the array's first element, not as a nested JSONObject.
        BarcodeGuiModel model = BarcodeGuiModelHelper.createModel(context, new JSONArray().put(json));

        assertEquals("T", model.getTitle());
        assertEquals("D", model.getDescription());
        assertEquals("I", model.getInfo());
        // The header's actionMessage becomes the back action, not a header action.
        assertEquals("B", model.getBackAction());
        assertTrue(model.getAudioEnabled());
        assertEquals("NT", model.getNoCameraTitle());
        assertEquals("ND", model.getNoCameraDescription());
        assertEquals("L", model.getButtonLeftTitle());
        assertEquals("LA", model.getButtonLeftAction());
        assertTrue(model.getButtonLeftHidden());
        assertEquals("R", model.getButtonRightTitle());
        assertEquals("RA", model.getButtonRightAction());
        assertFalse(model.getButtonRightHidden());
        assertEquals("S", model.getScanResultAction());
        // linkImage is read as a field because the model has no getter for it in this test.
        assertEquals("https://example.org/b.png", model.linkImage);
        assertEquals("F", model.getFooterBannerAction());
    }

    @Test
    public void missingKeysOrUnparsableJsonKeepTheResourceDefaults() {
        assertDefaults(BarcodeGuiModelHelper.createModel(context, null));
        // Text that cannot be parsed must not throw, and all defaults are kept.
        assertDefaults(BarcodeGuiModelHelper.createModel(context, new JSONArray().put("{not json")));
        // Sections that are present but empty still leave every key at its default.
        assertDefaults(BarcodeGuiModelHelper.createModel(context, new JSONArray().put(
                "{\"header\":{},\"noCamera\":{},\"buttonLeft\":{},\"buttonRight\":{},\"scanResult\":{},\"footerBanner\":{}}")));
    }
}
