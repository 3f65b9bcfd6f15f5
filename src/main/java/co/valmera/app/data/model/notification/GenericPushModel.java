/*
 * Plain Gson model of a push payload: a type string, title and content text, a picture URL, an
 * action button label, a URL to open, and integer flags for showing the picture, showing the
 * action button, opening the link externally and marking the push promotional. It has no logic;
 * each field is a direct getter and setter pair over the JSON key of the same name.
 */
package co.valmera.app.data.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With only the implicit no-arg constructor, keys missing from the JSON leave the String fields
 * null and the int flags at 0.
 */
public class GenericPushModel {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("titleText")
    private String titleText;

    @Expose
    @SerializedName("contentText")
    private String contentText;

    /**
     * showPicture and the other int flags keep the raw number sent; nothing here turns them into
     * booleans, so callers decide which values count as on.
     */
    @Expose
    @SerializedName("showPicture")
    private int showPicture;

    @Expose
    @SerializedName("pictureUrl")
    private String pictureUrl;

    @Expose
    @SerializedName("showActionButton")
    private int showActionButton;

    @Expose
    @SerializedName("actionButtonText")
    private String actionButtonText;

    /**
     * openUrl and pictureUrl are plain strings; no URL parsing or checking happens in this class.
     */
    @Expose
    @SerializedName("openUrl")
    private String openUrl;

    @Expose
    @SerializedName("openLinkExternally")
    private int openLinkExternally;

    @Expose
    @SerializedName("isPromotional")
    private int isPromotional;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getShowPicture() {
        return showPicture;
    }

    public void setShowPicture(int showPicture) {
        this.showPicture = showPicture;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getShowActionButton() {
        return showActionButton;
    }

    public void setShowActionButton(int showActionButton) {
        this.showActionButton = showActionButton;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public int getOpenLinkExternally() {
        return openLinkExternally;
    }

    public void setOpenLinkExternally(int openLinkExternally) {
        this.openLinkExternally = openLinkExternally;
    }

    public int getIsPromotional() {
        return isPromotional;
    }

    public void setIsPromotional(int isPromotional) {
        this.isPromotional = isPromotional;
    }
}
