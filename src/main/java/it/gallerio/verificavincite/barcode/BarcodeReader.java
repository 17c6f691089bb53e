/*
 * Shows a camera preview in a SurfaceView, decodes every preview frame with ZXing and passes the
 * codes it finds to the hosting activity through ScanListener. When the surface is created and the
 * CAMERA permission is held, surfaceCreated opens the camera, records its preview size and
 * registers this fragment for frames. onPreviewFrame then reads each frame's luminance, decodes it
 * with the hints set by updateArguments, and maps each result to a vision Barcode whose format
 * comes from FORMATS. One code goes to onScanned, and any other count goes to onScannedMultiple.
 * onAttach must run before the surface exists, because the permission and scan paths both call the
 * listener, and stopScanning releases the camera when the surface is destroyed or the start fails.
 */
package it.gallerio.verificavincite.barcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Camera preview fragment that decodes each preview frame with ZXing and reports what it finds to
 * the hosting activity, which must implement ScanListener. The camera runs while the preview
 * surface exists, and only when the CAMERA permission is granted.
 */
public class BarcodeReader extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The host activity implements this, and onAttach casts the context to it, so a host that does
     * not implement it fails with a ClassCastException.
     */
    public interface ScanListener {
        /**
         * Receives the result when a frame yields exactly one code.
         */
        void onScanned(Barcode barcode);

        /**
         * Receives every decoded list whose size is not one, because a frame with no code returns
         * early through NotFoundException.
         */
        void onScannedMultiple(List<Barcode> barcodes);

        /**
         * Called from surfaceCreated each time the surface appears without the permission, and in
         * that case no camera is opened.
         */
        void onCameraPermissionDenied();
    }

    /** ZXing formats with their Barcode constants; names drop the '_', as barcodeFormatName gives them */
    private static final Map<BarcodeFormat, Integer> FORMATS = new EnumMap<>(BarcodeFormat.class);

    static {
        // Only these thirteen ZXing formats can be chosen by name in updateArguments. Other ZXing
        // formats are reported with format 0 if they are decoded.
        FORMATS.put(BarcodeFormat.CODE_128, Barcode.CODE_128);
        FORMATS.put(BarcodeFormat.CODE_39, Barcode.CODE_39);
        FORMATS.put(BarcodeFormat.CODE_93, Barcode.CODE_93);
        FORMATS.put(BarcodeFormat.CODABAR, Barcode.CODABAR);
        FORMATS.put(BarcodeFormat.EAN_13, Barcode.EAN_13);
        FORMATS.put(BarcodeFormat.EAN_8, Barcode.EAN_8);
        FORMATS.put(BarcodeFormat.ITF, Barcode.ITF);
        FORMATS.put(BarcodeFormat.QR_CODE, Barcode.QR_CODE);
        FORMATS.put(BarcodeFormat.UPC_A, Barcode.UPC_A);
        FORMATS.put(BarcodeFormat.UPC_E, Barcode.UPC_E);
        // The name that selects this entry is "PDF417", because updateArguments strips the
        // underscore from PDF_417.
        FORMATS.put(BarcodeFormat.PDF_417, Barcode.PDF417);
        FORMATS.put(BarcodeFormat.AZTEC, Barcode.AZTEC);
        FORMATS.put(BarcodeFormat.DATA_MATRIX, Barcode.DATA_MATRIX);
    }

    /**
     * Wraps MultiFormatReader so that several codes can be found in one image, and this one
     * instance is reused for every frame.
     */
    private final GenericMultipleBarcodeReader reader = new GenericMultipleBarcodeReader(new MultiFormatReader());
    /**
     * A null value leaves the choice of formats to ZXing, and only updateArguments replaces it.
     */
    private Map<DecodeHintType, Object> hints;
    private ScanListener listener;
    private Camera camera;
    /**
     * Read once when the camera starts, and onPreviewFrame assumes every frame has this size.
     */
    private Camera.Size previewSize;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ScanListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(inflater.getContext());
        // Registering as the holder callback ties the camera's lifetime to the surface: it opens
        // on surfaceCreated and is released on surfaceDestroyed.
        preview.getHolder().addCallback(this);
        return preview;
    }

    /**
     * Limits decoding to the formats named in "barcodeTypes"; without names every format is read.
     */
    public void updateArguments(Bundle arguments) {
        List<String> names = arguments.getStringArrayList("barcodeTypes");
        // Reset first, so that a call without names removes a restriction set by an earlier call.
        hints = null;
        if (names != null && !names.isEmpty()) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (BarcodeFormat format : FORMATS.keySet()) {
                // Matching is exact and case-sensitive on the name without underscores. For
                // example, "EAN13" selects EAN_13, while "EAN_13" and "qrcode" select nothing.
                if (names.contains(format.name().replace("_", ""))) {
                    formats.add(format);
                }
            }
            hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The permission is checked before each open, so a denied start leaves camera null and
        // reports the denial to the listener.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            listener.onCameraPermissionDenied();
            return;
        }
        try {
            // Camera.open() returns null on a device with no back-facing camera. The next call
            // then throws a NullPointerException, which the catch below handles.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // The size is stored before the callback is registered, so onPreviewFrame never runs
            // with previewSize still null.
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.d("BarcodeReader", "Unable to start the camera: " + e);
            // Releases a camera that opened before the failure. When none opened, this does
            // nothing.
            stopScanning();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here means the camera is not held while the preview cannot be seen. A new
        // surface opens a fresh camera.
        stopScanning();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Uses only the first width×height bytes as the luminance plane, with no crop and no
        // mirroring. A 640×480 frame uses 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
                previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
        Result[] results;
        try {
            // decodeMultiple throws NotFoundException when nothing is found, so such a frame is
            // dropped and the next frame is tried.
            results = reader.decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return;
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            // Both values get the decoded text, and every other Barcode field keeps its default.
            barcode.displayValue = result.getText();
            Integer format = FORMATS.get(result.getBarcodeFormat());
            // A ZXing format that is missing from FORMATS is stored as 0.
            barcode.format = format == null ? 0 : format;
            barcodes.add(barcode);
        }
        if (barcodes.size() == 1) {
            listener.onScanned(barcodes.get(0));
        } else {
            listener.onScannedMultiple(barcodes);
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void stopScanning() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame is delivered for a camera that
            // is about to be released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Setting camera to null makes a second call do nothing and lets the next
            // surfaceCreated open a new camera.
            camera = null;
        }
    }
}
