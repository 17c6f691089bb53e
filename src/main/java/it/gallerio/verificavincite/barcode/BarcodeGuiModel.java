/*
 * Holds every text, flag and action string that the barcode screen and its fallback screen display
 * or report. The constructor fills each field with a built-in Italian default, so a fresh instance
 * is usable without further setup. BarcodeGuiModelHelper then overwrites fields with resource
 * strings and JSON values. Fields are public and also reachable through matching setters and
 * getters; FallbackActivity reads linkImage straight from the field. Being Serializable lets the
 * whole model travel as the "model" extra of the Intent that starts FallbackActivity.
 */
package it.gallerio.verificavincite.barcode;

import java.io.Serializable;

public class BarcodeGuiModel implements Serializable {
    // Testi
    public String title;
    public String description;
    public String info;

    // Audio
    public boolean audioEnabled;

    // Azioni in base al contesto
    public String backAction;

    // NoCamera
    public String noCameraTitle;
    public String noCameraDescription;

    /**
     * A true value marks the left button as hidden; both hidden flags start false, so both buttons
     * count as shown unless a caller sets them.
     */
    public boolean buttonLeftHidden;
    public String buttonLeftTitle;
    public String buttonLeftAction;

    public boolean buttonRightHidden;
    public String buttonRightTitle;
    public String buttonRightAction;

    // Scan Result
    public String scanResultAction;

    // Footer banner
    public String linkImage;
    /**
     * Action strings are plain tokens: each defaults to a fixed upper-case name and can be
     * replaced from the matching JSON "actionMessage" key.
     */
    public String footerBannerAction;

    /**
     * Defaults set here survive any later step that has no value for a field. createDefaultModel
     * replaces the texts with resource strings but never touches buttonLeftHidden, so that flag
     * keeps the false set here.
     */
    public BarcodeGuiModel() {

        // Default attribute values
        title = "Verifica vincite";
        description = "Inquadra il codice presente sul biglietto o sullo scontrino per verificare se hai vinto.";
        backAction = "BACK_ACTION";
        info = "Suggerimento: assicurarsi che lo scontrino sia ben illuminato ed evita i riflessi.";

        noCameraTitle = "Accesso alla fotocamera disabilitato.";
        noCameraDescription = "Abilita l’uso della fotocamera dalle impostazioni del dispositivo.";

        // Audio starts off; FallbackActivity copies this flag into its own toggle state and
        // reports the toggled value back to its caller.
        audioEnabled = false;

        buttonLeftTitle = "Come funziona";
        buttonLeftAction = "HOWITWORKS_ACTION";
        buttonLeftHidden = false;

        buttonRightTitle = "Digita il codice";
        buttonRightAction = "ENTERCODE_ACTION";
        buttonRightHidden = false;

        // Scan Result
        scanResultAction = "SCANRESULT_ACTION";

        // This value has no URL scheme, so URLUtil.isValidUrl rejects it and FallbackActivity
        // starts no banner download until setLinkImage supplies a real URL.
        linkImage = "xxxxxxx-??????";
        footerBannerAction = "FOOTERBANNER_ACTION";
    }

    //*** Setters methods

    public void setBackAction(String backAction) {
        this.backAction = backAction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScanResultAction(String scanResultAction) {
        this.scanResultAction = scanResultAction;
    }

    //*** Getters methods


    public boolean getAudioEnabled() {
        return audioEnabled;
    }

    public String getButtonLeftAction() {
        return buttonLeftAction;
    }

    public boolean getButtonLeftHidden() {
        return buttonLeftHidden;
    }

    public String getButtonLeftTitle() {
        return buttonLeftTitle;
    }

    public String getButtonRightAction() {
        return buttonRightAction;
    }

    public boolean getButtonRightHidden() {
        return buttonRightHidden;
    }

    public String getButtonRightTitle() {
        return buttonRightTitle;
    }

    public String getNoCameraDescription() {
        return noCameraDescription;
    }

    public String getNoCameraTitle() {
        return noCameraTitle;
    }

    public String getFooterBannerAction() {
        return footerBannerAction;
    }

    public String getBackAction() {
        return backAction;
    }


    public String getDescription() {
        return description;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getScanResultAction() {
        return scanResultAction;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setButtonLeftAction(String buttonLeftAction) {
        this.buttonLeftAction = buttonLeftAction;
    }

    public void setButtonLeftHidden(boolean buttonLeftHidden) {
        this.buttonLeftHidden = buttonLeftHidden;
    }

    public void setButtonLeftTitle(String buttonLeftTitle) {
        this.buttonLeftTitle = buttonLeftTitle;
    }

    public void setButtonRightAction(String buttonRightAction) {
        this.buttonRightAction = buttonRightAction;
    }

    public void setButtonRightHidden(boolean buttonRightHidden) {
        this.buttonRightHidden = buttonRightHidden;
    }

    public void setButtonRightTitle(String buttonRightTitle) {
        this.buttonRightTitle = buttonRightTitle;
    }

    public void setNoCameraDescription(String noCameraDescription) {
        this.noCameraDescription = noCameraDescription;
    }

    public void setNoCameraTitle(String noCameraTitle) {
        this.noCameraTitle = noCameraTitle;
    }

    public void setFooterBannerAction(String footerBannerAction) {
        this.footerBannerAction = footerBannerAction;
    }


    /**
     * linkImage has a setter but no getter, so readers use the public field.
     */
    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }
}
