/*
 * Shows a screen built from a BarcodeGuiModel's header and no-camera texts, taken from the
 * launching Intent, and wires every clickable view to this activity's onClick. The audio toggle
 * lives in audioStatus, which starts from the model and is flipped locally. Every exit path
 * (either button, the back area, the footer banner or the system back key) returns the toggle
 * under "AUDIO_STATUS". It comes with a result code telling the caller which control closed the
 * screen.
 */
package it.gallerio.verificavincite.barcode;

import android.app.Activity;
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

import it.gallerio.verificavincite.R;
import it.gallerio.verificavincite.barcode.utils.FooterBannerLoadTask;

public class FallbackActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Current audio toggle, seeded in configureGUI and put into every result Intent.
     */
    private boolean audioStatus;

    String packageName = "it.gallerio.verificavincite.barcode";

    protected void configureGUI(BarcodeGuiModel model) {
        Log.d("FallbackActivity", "configureGUI");

        TextView title = findViewById(R.id.header_title);
        TextView description = findViewById(R.id.header_descr);
        TextView info = findViewById(R.id.header_info);
        TextView fallbackTitle = findViewById(R.id.fallback_title);
        TextView fallbackDescr = findViewById(R.id.fallback_descr);
        View buttonClose = findViewById(R.id.back_area);
        TextView buttonLeft = findViewById(R.id.button_left);
        Button buttonRight = findViewById(R.id.button_right);
        Button buttonAudio = findViewById(R.id.button_audio);
        ImageView footerBanner = findViewById(R.id.footer_banner);
        // A disabled view fires no clicks, so banner taps do nothing while it stays disabled, even
        // with the listener set below.
        footerBanner.setEnabled(false);

        // Each text is set only when the model value is non-null; otherwise the layout's own text
        // stays.
        if (model.getTitle() != null) {
            title.setText(model.getTitle());
        }
        if (model.getDescription() != null) {
            description.setText(model.getDescription());
        }
        if (model.getInfo() != null) {
            info.setText(model.getInfo());
        }
        audioStatus = model.getAudioEnabled();
        buttonAudio.setSelected(audioStatus);
        if (model.getNoCameraTitle() != null) {
            fallbackTitle.setText(model.getNoCameraTitle());
        }
        if (model.getNoCameraDescription() != null) {
            fallbackDescr.setText(model.getNoCameraDescription());
        }
        if (model.getButtonLeftTitle() != null) {
            // The underline covers the whole title, from 0 to its length.
            SpannableString content = new SpannableString(model.getButtonLeftTitle());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            buttonLeft.setText(content);
        }
        if (model.getButtonRightTitle() != null) {
            buttonRight.setText(model.getButtonRightTitle());
        }

        String downloadURLImage = model.linkImage;
        // The download runs as an asynchronous task, and only for a string URLUtil recognises as a
        // URL.
        if (downloadURLImage != null && URLUtil.isValidUrl(downloadURLImage)) {
            new FooterBannerLoadTask(footerBanner).execute(downloadURLImage);
        }

        buttonClose.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonAudio.setOnClickListener(this);
        footerBanner.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        Log.d("FallbackActivity", "onBackPressed");
        // The result is set before super.onBackPressed, which finishes the activity. The back key
        // reports the same RESULT_CANCELED and audio state as the back area.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("AUDIO_STATUS", this.audioStatus);
        this.setResult(Activity.RESULT_CANCELED, returnIntent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        Log.d("FallbackActivity", "onClick");

        // Built before the switch so each finishing branch returns the current audio state.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("AUDIO_STATUS", this.audioStatus);

        switch (v.getId()) {
            case R.id.button_left: // open "how it works"
                this.setResult(BarcodeActivity.RESULT_CODE_BUTTON_LEFT, returnIntent);
                this.finish();
                break;
            case R.id.button_right: // manual input
                this.setResult(BarcodeActivity.RESULT_CODE_BUTTON_RIGHT, returnIntent);
                this.finish();
                break;
            case R.id.back_area: // back button
                this.setResult(Activity.RESULT_CANCELED, returnIntent);
                this.finish();
                break;
            case R.id.button_audio: // audio
                // Only flips the state and the button's selected look; the activity stays open.
                this.audioStatus = !this.audioStatus;
                v.setSelected(this.audioStatus);
                break;
            case R.id.footer_banner:
                this.setResult(BarcodeActivity.RESULT_CODE_FOOTER_BANNER, returnIntent);
                this.finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("FallbackActivity", "onCreate");
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // The layout must be in place before configureGUI, whose findViewById calls depend on it.
        this.setContentView(R.layout.activity_fallback);

        // The Intent must carry a BarcodeGuiModel under "model", because configureGUI reads it
        // without a null check.
        BarcodeGuiModel model = (BarcodeGuiModel) intent.getSerializableExtra("model");
        this.configureGUI(model);
    }
}
