/*
 * Holds one navigation drawer entry as Gson maps it from JSON: a display label, an action string
 * and its value, an icon URL and an int highlight setting, read from the name, value, action,
 * iconUrl and highlightOption keys. The localIcon and type fields carry no Gson annotations and
 * are set only through the constructor or setters. Apart from the constructor, every member is a
 * plain getter or setter.
 */
package co.valmera.app.data.model.drawer;

import co.valmera.app.utils.AppConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrawerOptionsModel {

    @Expose
    @SerializedName("name")
    private String displayName;

    @Expose
    @SerializedName("value")
    private String drawerActionValue;

    @Expose
    @SerializedName("action")
    private String drawerAction;

    @Expose
    @SerializedName("iconUrl")
    private String drawerIconUrl;

    /**
     * Kept as an int, exactly as it arrives under the highlightOption key; callers decide what
     * each value means.
     */
    @Expose
    @SerializedName("highlightOption")
    private int drawerActionHighlight;

    /**
     * Defaults to -1, but the constructor replaces it with whatever value it is given.
     */
    private int localIcon = -1;

    /**
     * The AppConstants.DrawerOptionType of this entry, which is not part of the JSON mapping.
     */
    private AppConstants.DrawerOptionType type;

    /**
     * Takes every field, including the two that have no JSON mapping.
     */
    public DrawerOptionsModel(String displayName, String drawerActionValue, String drawerAction, String drawerIconUrl, int drawerActionHighlight, int localIcon, AppConstants.DrawerOptionType type) {
        this.displayName = displayName;
        this.drawerActionValue = drawerActionValue;
        this.drawerAction = drawerAction;
        this.drawerIconUrl = drawerIconUrl;
        this.drawerActionHighlight = drawerActionHighlight;
        this.localIcon = localIcon;
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDrawerActionValue() {
        return drawerActionValue;
    }

    public void setDrawerActionValue(String drawerActionValue) {
        this.drawerActionValue = drawerActionValue;
    }

    public String getDrawerAction() {
        return drawerAction;
    }

    public void setDrawerAction(String drawerAction) {
        this.drawerAction = drawerAction;
    }

    public String getDrawerIconUrl() {
        return drawerIconUrl;
    }

    public void setDrawerIconUrl(String drawerIconUrl) {
        this.drawerIconUrl = drawerIconUrl;
    }

    public int getDrawerActionHighlight() {
        return drawerActionHighlight;
    }

    public void setDrawerActionHighlight(int drawerActionHighlight) {
        this.drawerActionHighlight = drawerActionHighlight;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public AppConstants.DrawerOptionType getType() {
        return type;
    }

    public void setType(AppConstants.DrawerOptionType type) {
        this.type = type;
    }
}
