/*
 * A plain Gson mapping of the organization block in a sign-in response: identity, integer feature
 * switches, an app URL and the list of drawer entries. It has no logic of its own. The
 * UserLoginDetails parsers build it with Gson and store it on each role's details.
 */
package co.valmera.app.data.model.login_signup_otp;

import co.valmera.app.data.model.drawer.DrawerOptionsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrganizationDetails {

    @SerializedName("id")
    @Expose
    private int orgId;

    @SerializedName("code")
    @Expose
    private String orgCode;

    @SerializedName("name")
    @Expose
    private String orgName;

    /**
     * These switches are ints, not booleans. When the key is absent Gson leaves the field at 0.
     */
    @SerializedName("resources")
    @Expose
    private int isResourcesFeature;

    @SerializedName("customTest")
    @Expose
    private int isCustomTestFeature;

    @SerializedName("isPromotionalNotificationsOn")
    @Expose
    private int isPromotionalNotificationsOn;

    @SerializedName("appUrl")
    @Expose
    private String appUrl;

    /**
     * Gson fills this with DrawerOptionsModel elements because of the generic field type. It is
     * null, not empty, when "drawer" is absent.
     */
    @SerializedName("drawer")
    @Expose
    private ArrayList<DrawerOptionsModel> drawerOptions;

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getIsResourcesFeature() {
        return isResourcesFeature;
    }

    public void setIsResourcesFeature(int isResourcesFeature) {
        this.isResourcesFeature = isResourcesFeature;
    }

    public int getIsCustomTestFeature() {
        return isCustomTestFeature;
    }

    public void setIsCustomTestFeature(int isCustomTestFeature) {
        this.isCustomTestFeature = isCustomTestFeature;
    }

    public int getIsPromotionalNotificationsOn() {
        return isPromotionalNotificationsOn;
    }

    public void setIsPromotionalNotificationsOn(int isPromotionalNotificationsOn) {
        this.isPromotionalNotificationsOn = isPromotionalNotificationsOn;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public ArrayList<DrawerOptionsModel> getDrawerOptions() {
        return drawerOptions;
    }

    public void setDrawerOptions(ArrayList<DrawerOptionsModel> drawerOptions) {
        this.drawerOptions = drawerOptions;
    }
}
