/*
 * Wraps a response whose JSON data object Gson maps onto the inner BatchSettings. BatchSettings
 * groups two lists of BatchOwner entries, from the owners and coowners keys, with a
 * BatchCoownerSettings object from the settings key. Callers reach these through
 * getBatchSettings() and then the inner getters, and any of them is null when its key is absent
 * from the JSON.
 */
package co.valmera.app.data.model.batch.settings;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchSettingsModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private BatchSettings batchSettings;


    public BatchSettings getBatchSettings() {
        return batchSettings;
    }

    public void setBatchSettings(BatchSettings batchSettings) {
        this.batchSettings = batchSettings;
    }

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing
     * BatchSettingsModel instance.
     */
    public class BatchSettings{

        @Expose
        @SerializedName("owners")
        private ArrayList<BatchOwner> owner;

        @Expose
        @SerializedName("coowners")
        private ArrayList<BatchOwner> cowners;

        @Expose
        @SerializedName("settings")
        private BatchCoownerSettings batchCoownerSettings;


        public ArrayList<BatchOwner> getOwner() {
            return owner;
        }

        public void setOwner(ArrayList<BatchOwner> owner) {
            this.owner = owner;
        }

        public ArrayList<BatchOwner> getCowners() {
            return cowners;
        }

        public void setCowners(ArrayList<BatchOwner> cowners) {
            this.cowners = cowners;
        }

        public BatchCoownerSettings getBatchCoownerSettings() {
            return batchCoownerSettings;
        }

        public void setBatchCoownerSettings(BatchCoownerSettings batchCoownerSettings) {
            this.batchCoownerSettings = batchCoownerSettings;
        }
    }
}
