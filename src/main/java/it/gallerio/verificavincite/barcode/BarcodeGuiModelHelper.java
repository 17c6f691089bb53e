/*
 * Builds BarcodeGuiModel instances in two layers. createDefaultModel fills the texts from the
 * app's string resources and sets the fixed action tokens. createModel then overlays values read
 * from a JSON configuration passed as a JSONArray. The overlay replaces a field only when its key
 * is present, so a missing section or key keeps the first layer's value. Parse failures are logged
 * and swallowed, leaving a fully default model rather than an error.
 */
package it.gallerio.verificavincite.barcode;

import android.content.Context;
import android.util.Log;

import it.gallerio.verificavincite.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BarcodeGuiModelHelper {

    /**
     * Needs the Context only to resolve string resources; buttonLeftHidden is not set here and
     * keeps the constructor's false.
     */
    public static BarcodeGuiModel createDefaultModel(Context context) {
        BarcodeGuiModel model = new BarcodeGuiModel();

        model.title = context.getString(R.string.header_title);
        model.description = context.getString(R.string.header_descr);
        model.info = context.getString(R.string.headerInfo);
        model.audioEnabled = false;

        model.noCameraTitle = context.getString(R.string.fallback_title);
        model.noCameraDescription = context.getString(R.string.fallback_descr);

        model.buttonLeftTitle = context.getString(R.string.buttonLeftTitle);
        model.buttonRightTitle = context.getString(R.string.buttonRightTitle);
        model.buttonRightHidden = false;

        model.backAction = "BACK_ACTION";
        model.buttonLeftAction = "HOWITWORKS_ACTION";
        model.buttonRightAction = "ENTERCODE_ACTION";
        model.scanResultAction = "SCANRESULT_ACTION";

        model.linkImage = "xxxxxxx-??????";
        model.footerBannerAction = "FOOTERBANNER_ACTION";

        return model;
    }

    /**
     * Defaults are built first so populateFromJson only has to write the keys it finds; a null or
     * empty array returns the defaults unchanged.
     */
    public static BarcodeGuiModel createModel(Context context, JSONArray modelArray) {
        BarcodeGuiModel model = createDefaultModel(context);
        populateFromJson(model, modelArray);
        return model;
    }

    private static void populateFromJson(BarcodeGuiModel model, JSONArray modelArray) {
        String modelString = null;
        JSONObject jsonModel = null;
        // Only element 0 is read and any further elements are ignored. optString turns the element
        // into text, which is parsed below. Example: ["{\"header\":{\"title\":\"Scan\"}}"] yields
        // title "Scan" with every other field at its default.
        if (modelArray != null && modelArray.length() > 0) {
            modelString = modelArray.optString(0);
        }

        if (modelString != null) {
            try {
                jsonModel = new JSONObject(modelString);
            } catch (JSONException e) {
                Log.d("BarcodeGUIModelHelper", "Unable to parse model");
            }
        }

        if (jsonModel != null) {
            // Header
            JSONObject header = jsonModel.optJSONObject("header");
            if (header != null) {

                // The null fallback tells a missing key apart from a present one, so only keys
                // found in the JSON replace defaults.
                String title = header.optString("title", null);
                if (title != null) {
                    model.setTitle(title);
                }

                String description = header.optString("description", null);
                if (description != null) {
                    model.setDescription(description);
                }

                // Back Action
                String actionMessage = header.optString("actionMessage", null);
                if (actionMessage != null) {
                    model.setBackAction(actionMessage);
                }

                String info = header.optString("info", null);
                if (info != null) {
                    model.setInfo(info);
                }

                // Unlike the texts, audioEnabled is written whenever a header object exists: a
                // header without the key sets it to false, which matches the default.
                boolean audioEnabled = header.optBoolean("audioEnabled", false);
                model.setAudioEnabled(audioEnabled);

            }

            // No Camera
            JSONObject noCamera = jsonModel.optJSONObject("noCamera");
            if (noCamera != null) {

                String title = noCamera.optString("title", null);
                if (title != null) {
                    model.setNoCameraTitle(title);
                }

                String description = noCamera.optString("description", null);
                if (description != null) {
                    model.setNoCameraDescription(description);
                }

            }

            // Button Left
            JSONObject buttonLeft = jsonModel.optJSONObject("buttonLeft");
            if (buttonLeft != null) {
                String title = buttonLeft.optString("title", null);
                if (title != null) {
                    model.setButtonLeftTitle(title);
                }

                String actionMessage = buttonLeft.optString("actionMessage", null);
                if (actionMessage != null) {
                    model.setButtonLeftAction(actionMessage);
                }

                // hidden is applied only when true, so the JSON can hide a button but cannot make
                // it visible again. For example, {"buttonLeft":{"hidden":true}} hides the left
                // button while its title and action keep their defaults.
                boolean hidden = buttonLeft.optBoolean("hidden");
                if (hidden) {
                    model.setButtonLeftHidden(hidden);
                }

            }

            // Button Right
            JSONObject buttonRight = jsonModel.optJSONObject("buttonRight");
            if (buttonRight != null) {
                String title = buttonRight.optString("title", null);
                if (title != null) {
                    model.setButtonRightTitle(title);
                }

                String actionMessage = buttonRight.optString("actionMessage", null);
                if (actionMessage != null) {
                    model.setButtonRightAction(actionMessage);
                }

                // Same one-way rule as the left button: an absent or false value leaves
                // buttonRightHidden unchanged.
                boolean hidden = buttonRight.optBoolean("hidden");
                if (hidden) {
                    model.setButtonRightHidden(hidden);
                }

            }

            // Scan Result
            JSONObject scanResult = jsonModel.optJSONObject("scanResult");
            if (scanResult != null) {
                String actionMessage = scanResult.optString("actionMessage", null);
                if (actionMessage != null) {
                    model.setScanResultAction(actionMessage);
                }

            }

            // Footer
            JSONObject footerBanner = jsonModel.optJSONObject("footerBanner");
            if (footerBanner != null) {

                // A linkImage value replaces the placeholder; FallbackActivity loads it only if
                // URLUtil accepts it as a URL.
                String linkImage = footerBanner.optString("linkImage", null);
                if (linkImage != null) {
                    model.setLinkImage(linkImage);
                }

                String actionMessage = footerBanner.optString("actionMessage", null);
                if (actionMessage != null) {
                    model.setFooterBannerAction(actionMessage);
                }

            }

        }

    }
}
