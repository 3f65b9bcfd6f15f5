/*
 * Maps the force-update check. Gson fills message from the base class and the nested ForceUpdate
 * from data, and callers read the flag through getForceUpdate().getForceUpdate().
 */
package co.valmera.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response telling whether this app version must be updated: "data.forceUpdate" is a YesNo value.
 */
public class ForceUpdateModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ForceUpdate forceUpdate;

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdate forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public class ForceUpdate {
        @Expose
        @SerializedName("forceUpdate")
        private int forceUpdate;

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
