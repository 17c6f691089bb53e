/*
 * Full-screen barcode scanner that returns a single scan, or the user's choice, to the calling
 * activity. onCreate inflates the layout, applies the BarcodeGuiModel from the "model" extra
 * through configureGui, and passes the "barcodeType" list to the BarcodeReader fragment. Every
 * exit, whether a scan, a button, the back area or the back key, sets a result code and finishes.
 * Its intent always carries the audio toggle as "AUDIO_STATUS", and a scan adds the raw value and
 * a format name.
 */
package it.gallerio.verificavincite.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.barcode.Barcode;

import it.gallerio.verificavincite.R;
import it.gallerio.verificavincite.barcode.utils.FooterBannerLoadTask;

import java.util.ArrayList;
import java.util.List;

public class BarcodeActivity extends AppCompatActivity
        implements BarcodeReader.ScanListener, View.OnClickListener {

    // Result codes returned to the caller
    private static final int RESULT_CODE_BACK = 0;
    static final int RESULT_CODE_BUTTON_LEFT = 1;
    static final int RESULT_CODE_BUTTON_RIGHT = 2;
    static final int RESULT_CODE_FOOTER_BANNER = 3;
    /**
     * Each exit path has its own code, 0 to 4, so the caller can tell a scan from each button or a
     * back press by the result code.
     */
    private static final int RESULT_CODE_SCANNED = 4;

    String logTag = "it.gallerio.verificavincite.barcode";

    /**
     * Audio on/off state, returned to the caller
     */
    private boolean audioEnabled;

    /** The barcode reader */
    private BarcodeReader barcodeReader;

    /**
     * Maps a Google Vision format constant to the name sent as "SCAN_RESULT_FORMAT"; any format
     * not listed yields an empty string rather than null.
     */
    private String barcodeFormatName(int f)
    {
        switch (f) {
            case Barcode.CODE_128:
                return "CODE128";
            case Barcode.CODE_39:
                return "CODE39";
            case Barcode.CODE_93:
                return "CODE93";
            case Barcode.CODABAR:
                return "CODABAR";
            case Barcode.EAN_13:
                return "EAN13";
            case Barcode.EAN_8:
                return "EAN8";
            case Barcode.ITF:
                return "ITF";
            case Barcode.QR_CODE:
                return "QRCODE";
            case Barcode.UPC_A:
                return "UPCA";
            case Barcode.UPC_E:
                return "UPCE";
            case Barcode.PDF417:
                return "PDF417";
            case Barcode.AZTEC:
                return "AZTEC";
            case Barcode.DATA_MATRIX:
                return "DATAMATRIX";
            default:
                return "";
        }
    }

    /**
     * Configure the user interface according to given configuration
     */

    protected void configureGui(BarcodeGuiModel model) {
        Log.d("BarcodeActivity","configureGUI");
        TextView header_title = findViewById(R.id.header_title);
        TextView header_descr = findViewById(R.id.header_descr);
        TextView header_info = findViewById(R.id.header_info);
        View back_area = findViewById(R.id.back_area);
        TextView button_left = findViewById(R.id.button_left);
        Button button_right = findViewById(R.id.button_right);
        Button button_audio = findViewById(R.id.button_audio);
        ImageView footer_banner = findViewById(R.id.footer_banner);
        // The banner starts disabled, and a disabled view does not pass clicks to onClick, so the
        // footer result code is only reachable once something enables it.
        footer_banner.setEnabled(false);

        // Null model fields leave the text already in the layout untouched.
        if (model.getTitle() != null) header_title.setText(model.getTitle());
        if (model.getDescription() != null) header_descr.setText(model.getDescription());
        if (model.getInfo() != null) header_info.setText(model.getInfo());
        // Seeds the toggle from the model; the button's selected state mirrors it so its look
        // matches the value later returned.
        audioEnabled = model.getAudioEnabled();
        button_audio.setSelected(audioEnabled);

        if (model.getButtonLeftTitle() != null) {
            SpannableString content = new SpannableString(model.getButtonLeftTitle());
            // The underline spans the whole title, e.g. "Help" gets a span from 0 to 4.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            button_left.setText(content);
        }
        if (model.getButtonLeftHidden()) {
            // INVISIBLE keeps the button's space in the layout, so hiding it does not shift the
            // other views.
            button_left.setVisibility(View.INVISIBLE);
        }
        else {
            button_left.setVisibility(View.VISIBLE);
        }


        if (model.getButtonRightTitle() != null) {
            button_right.setText(model.getButtonRightTitle());
        }
        if (model.getButtonRightHidden()) {
            button_right.setVisibility(View.INVISIBLE);
        }
        else {
            button_right.setVisibility(View.VISIBLE);
        }

        String linkImage =  model.linkImage;
        // The banner image is fetched only for a non-null string that URLUtil accepts as a URL;
        // otherwise the banner keeps whatever the layout shows.
        if(linkImage != null && URLUtil.isValidUrl(linkImage)) {
            FooterBannerLoadTask task = new FooterBannerLoadTask(footer_banner);
            task.execute(linkImage);
        }

        // The activity is the one click listener for all five views, and onClick tells them apart
        // by view id.
        back_area.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_audio.setOnClickListener(this);
        footer_banner.setOnClickListener(this);

    }


    // ScanListener callbacks

    @Override
    public void onCameraPermissionDenied() {
        Log.d("BarcodeActivity","onCameraPermissionDenied");
    }

    @Override
    public void onScannedMultiple(List barcodes) {
        Log.d("BarcodeActivity","onScannedMultiple");
    }

    @Override
    public void onScanned(Barcode barcode) {
        Log.d("BarcodeActivity","onScanned");
        // Stopping first keeps later detections from reaching this method and setting a second
        // result before finish takes effect.
        barcodeReader.stopScanning(); // stop scanning: only one barcode is managed
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", barcode.rawValue);
        // For example, a format of Barcode.EAN_13 is sent as "EAN13".
        intent.putExtra("SCAN_RESULT_FORMAT", barcodeFormatName(barcode.format));
        intent.putExtra("AUDIO_STATUS", audioEnabled);
        setResult(RESULT_CODE_SCANNED, intent);
        finish();
    }

    // Back and button handling

    @Override
    public void onBackPressed() {
        Log.d("BarcodeActivity","onBackPressed");
        Intent intent = new Intent();
        intent.putExtra("AUDIO_STATUS", audioEnabled);
        // setResult has to come before super.onBackPressed, which finishes the activity; a result
        // set afterwards would not reach the caller.
        setResult(RESULT_CODE_BACK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        Log.d("BarcodeActivity","onClick");
        Intent intent = new Intent();
        // Every finishing branch returns the current audio state, so the caller can keep the
        // toggle between scans.
        intent.putExtra("AUDIO_STATUS", audioEnabled);
        switch (view.getId()) {
            case R.id.button_left:
                setResult(RESULT_CODE_BUTTON_LEFT, intent);
                finish();
                break;
            case R.id.button_right:
                setResult(RESULT_CODE_BUTTON_RIGHT, intent);
                finish();
                break;
            case R.id.button_audio:
                // The audio button only flips the state and its selected look; it is the one
                // branch that does not finish the activity.
                audioEnabled = !audioEnabled;
                view.setSelected(audioEnabled);
                break;
            case R.id.back_area:
                setResult(RESULT_CODE_BACK, intent);
                finish();
                break;
            case R.id.footer_banner:
                setResult(RESULT_CODE_FOOTER_BANNER, intent);
                finish();
                break;
            default:
                break;
        }
    }

    // Activity implementation

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("BarcodeActivity","onCreate");
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // The layout must be set before configureGui, because its findViewById calls need the
        // inflated views.
        setContentView(R.layout.activity_barcode);

        // Configure the UI
        BarcodeGuiModel model = (BarcodeGuiModel) intent.getSerializableExtra("model");
        configureGui(model);

        ArrayList<String> barcodeTypes = intent.getStringArrayListExtra("barcodeType");

        // Now setup the barcode reader with only the given barcode types
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("barcodeTypes", barcodeTypes);
        // The reader is looked up in the fragment manager after setContentView and receives the
        // requested barcode types as a new argument bundle.
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_scanner);
        barcodeReader.updateArguments(bundle);
    }
}
