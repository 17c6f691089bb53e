/*
 * Robolectric tests of the scanning screen BarcodeActivity with its BarcodeReader fragment, plus
 * the button and banner behaviour it shares with FallbackActivity. screen builds the intent with a
 * model from BarcodeGuiModelHelper, and scanner starts the activity and fires surfaceCreated
 * itself so that the fragment opens the shadow camera. frame draws codes made by ZXing writers
 * into a synthetic NV21 image, which is fed through the camera shadow's preview callback so that
 * real ZXing decoding runs. Each outcome is read from the activity's result code, result intent or
 * log.
 */
package it.gallerio.verificavincite.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import it.gallerio.verificavincite.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {
    /**
     * The frame must match the preview size that BarcodeReader reads from the camera parameters,
     * because it takes width×height luminance bytes from each frame.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    static Intent screen(Class<? extends Activity> screen, String json) {
        Context context = RuntimeEnvironment.getApplication();
        // A null json passes a null array, so the model keeps its resource defaults.
        JSONArray modelArray = json == null ? null : new JSONArray().put(json);
        return new Intent(context, screen).putExtra("model", BarcodeGuiModelHelper.createModel(context, modelArray));
    }

    private static BarcodeActivity scanner(String json, boolean cameraGranted, String... types) {
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = screen(BarcodeActivity.class, json)
                .putStringArrayListExtra("barcodeType", new ArrayList<>(Arrays.asList(types)));
        BarcodeActivity activity = Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();
        // Android tells the preview's holder callbacks once its surface exists
        ShadowSurfaceView.FakeSurfaceHolder holder =
                ((ShadowSurfaceView) Shadow.extract(activity.findViewById(R.id.barcode_scanner))).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that changes the holder's registrations
        // cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    private static Camera camera(BarcodeActivity activity) throws Exception {
        // The camera is a private field of the fragment, so reflection reads it from the fragment
        // found by the barcode_scanner id.
        Field camera = BarcodeReader.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(activity.getSupportFragmentManager().findFragmentById(R.id.barcode_scanner));
    }

    /** An NV21 preview frame holding the given codes side by side on white. */
    private static byte[] frame(BitMatrix... codes) {
        // NV21 holds a full-size luminance plane followed by chroma at a quarter of the size, so
        // 640×480×3/2 gives 460800 bytes.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        // From byte 307200 onward, a value of 128 means no colour, so the image stays grey-scale.
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        int left = 20;
        for (BitMatrix code : codes) {
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Each dark module becomes luminance 0 at row 40+y and column left+x.
                        nv21[(40 + y) * WIDTH + left + x] = 0;
                    }
                }
            }
            // Leaves a 40-pixel gap between codes. For example, two 260-wide QR codes start at
            // x=20 and x=320 and end at 580, inside 640, with rows 40 to 300 inside 480.
            left += code.getWidth() + 40;
        }
        return nv21;
    }

    private static BitMatrix qr(String text) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 260, 260);
    }

    private static BitMatrix ean13(String digits) throws Exception {
        return new EAN13Writer().encode(digits, BarcodeFormat.EAN_13, 300, 120);
    }

    @Test
    public void scanningABarcodeReturnsItsTextFormatAndAudioStatus() throws Exception {
        // Asks for QR codes only and turns audio on in the header, which must come back as
        // AUDIO_STATUS.
        BarcodeActivity activity = scanner("{\"header\":{\"title\":\"Scan\",\"audioEnabled\":true}}", true, "QRCODE");
        assertEquals("Scan", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        Camera camera = camera(activity);
        // Checks that surfaceCreated, fired by scanner, has started the preview.
        assertTrue(shadowOf(camera).isPreviewing());

        // The shadow calls onPreviewFrame synchronously, so the result can be checked straight
        // after this line.
        shadowOf(camera).invokePreviewCallback(frame(qr("TICKET-0042")));

        assertTrue(activity.isFinishing());
        // 4 is the result code for a scan result.
        assertEquals(4, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("TICKET-0042", result.getStringExtra("SCAN_RESULT"));
        assertEquals("QRCODE", result.getStringExtra("SCAN_RESULT_FORMAT"));
        assertTrue(result.getBooleanExtra("AUDIO_STATUS", false));
        // Finishing the activity must also release the camera.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void onlyTheFormatsAskedForAreReported() throws Exception {
        BarcodeActivity qrOnly = scanner(null, true, "QRCODE");
        // With only QR codes allowed, the EAN-13 frame decodes to nothing and the activity stays
        // open.
        shadowOf(camera(qrOnly)).invokePreviewCallback(frame(ean13("5901234123457")));
        assertFalse(qrOnly.isFinishing());

        BarcodeActivity eanOnly = scanner(null, true, "EAN13");
        shadowOf(camera(eanOnly)).invokePreviewCallback(frame(ean13("5901234123457")));
        assertEquals("5901234123457", shadowOf(eanOnly).getResultIntent().getStringExtra("SCAN_RESULT"));
        assertEquals("EAN13", shadowOf(eanOnly).getResultIntent().getStringExtra("SCAN_RESULT_FORMAT"));
    }

    @Test
    public void severalBarcodesInAFrameGoToOnScannedMultiple() throws Exception {
        BarcodeActivity activity = scanner(null, true, "QRCODE");

        // Two QR codes in one frame go to onScannedMultiple, which logs its name and does not
        // finish the activity.
        shadowOf(camera(activity)).invokePreviewCallback(frame(qr("A-1"), qr("B-2")));

        assertFalse(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("BarcodeActivity").stream().anyMatch(l -> l.msg.equals("onScannedMultiple")));
    }

    @Test
    public void withoutCameraPermissionTheListenerIsToldAndNoCameraOpens() throws Exception {
        BarcodeActivity activity = scanner(null, false, "QRCODE");

        // Without the permission, the camera field stays null and the denial is logged.
        assertNull(camera(activity));
        assertTrue(ShadowLog.getLogsForTag("BarcodeActivity").stream().anyMatch(l -> l.msg.equals("onCameraPermissionDenied")));
    }

    /** Each button, on a new screen with audio turned on, and the back key, with audio off, answer their code. */
    static void assertButtons(Supplier<Activity> start, int backCode, int[]... buttons) {
        // Starts each button on a new activity and turns audio on first, so AUDIO_STATUS must be
        // true. The back key is tested last on a screen where audio was not turned on.
        for (int[] button : buttons) {
            Activity activity = start.get();
            activity.findViewById(R.id.button_audio).performClick();
            assertTrue(activity.findViewById(R.id.button_audio).isSelected());
            assertFalse(activity.isFinishing());

            activity.findViewById(button[0]).performClick();

            assertTrue(activity.isFinishing());
            assertEquals(button[1], shadowOf(activity).getResultCode());
            // The default false is the opposite of the expected value, so a missing extra makes
            // the assertion fail.
            assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("AUDIO_STATUS", false));
        }
        Activity activity = start.get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(backCode, shadowOf(activity).getResultCode());
        // The default true makes a missing extra fail here as well.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("AUDIO_STATUS", true));
    }

    @Test
    public void buttonsAnswerTheirResultCodesWithTheAudioStatus() {
        // The left button answers 1, the right button 2, and both the back area and the back key
        // answer 0.
        assertButtons(() -> scanner(null, true, "QRCODE"), 0,
                new int[] {R.id.button_left, 1}, new int[] {R.id.button_right, 2}, new int[] {R.id.back_area, 0});
    }

    /** Both screens: the banner takes taps only once its image has loaded, and then answers 3. */
    @Test
    public void bannerIsTappableOnlyAfterItsImageLoads() throws Exception {
        // An 8×4 image, black because its pixels are left unset, served as the banner PNG.
        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        try (MockWebServer server = new MockWebServer()) {
            // Binds to loopback, and port 0 lets the system pick a free port.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            for (Class<? extends Activity> type : Arrays.asList(BarcodeActivity.class, FallbackActivity.class)) {
                // Without model JSON there is no banner link, so the banner must stay disabled.
                Activity invalid = Robolectric.buildActivity(type, screen(type, null)).setup().get();
                assertFalse(invalid.findViewById(R.id.footer_banner).isEnabled());

                // One response is queued for each screen type, before that activity starts its
                // download.
                server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
                String json = "{\"footerBanner\":{\"linkImage\":\"" + server.url("/banner.png") + "\"}}";
                Activity activity = Robolectric.buildActivity(type, screen(type, json)).setup().get();
                View banner = activity.findViewById(R.id.footer_banner);
                // The download runs on a background thread. This polls up to 250 times with 20 ms
                // pauses, about 5 seconds in total, and idles the main looper each time so the
                // step that enables the banner can run.
                for (int i = 0; i < 250 && !banner.isEnabled(); i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertTrue(banner.isEnabled());

                // checkedPerformClick refuses a view that is not enabled, so the click only
                // succeeds once the image has loaded.
                shadowOf(banner).checkedPerformClick();

                assertEquals(3, shadowOf(activity).getResultCode());
            }
        }
    }
}
