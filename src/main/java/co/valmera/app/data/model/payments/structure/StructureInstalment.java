/*
 * One instalment of a fee structure: an amount with a trigger string and trigger value, tied to a
 * structure id, mapped from JSON by Gson and passed through Parcels. Two copy paths, a copy
 * constructor and updateStructure, transfer all five fields from another instance. The Parcel
 * constructor reads the fields back in the order writeToParcel writes them.
 */
package co.valmera.app.data.model.payments.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StructureInstalment implements Parcelable {

    /**
     * Both ids are boxed so that absent JSON values stay null; their getters turn null into 0.
     */
    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "structureId")
    private Integer structureId;
    /**
     * The Java names differ from the JSON keys, so only SerializedName links amount to
     * "instalmentAmount", trigger to "triggerDate" and triggerValue to "triggerDateValue";
     * renaming a key must happen there.
     */
    @Expose
    @SerializedName(value = "instalmentAmount")
    private double amount;
    @Expose
    @SerializedName(value = "triggerDate")
    private String trigger;
    @Expose
    @SerializedName(value = "triggerDateValue")
    private int triggerValue;

    public int getId() {
        return id != null ? id : 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStructureId() {
        return structureId != null ? structureId : 0;
    }

    public void setStructureId(int structureId) {
        this.structureId = structureId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public int getTriggerValue() {
        return triggerValue;
    }

    public void setTriggerValue(int triggerValue) {
        this.triggerValue = triggerValue;
    }

    public StructureInstalment() {
    }

    /**
     * Copies field by field and keeps a null id as null rather than 0; String and Integer are
     * immutable, so the copy shares no mutable state with the source.
     */
    public StructureInstalment(StructureInstalment structureInstalmentPostModel) {
        this.id = structureInstalmentPostModel.id;
        this.structureId = structureInstalmentPostModel.structureId;
        this.amount = structureInstalmentPostModel.amount;
        this.trigger = structureInstalmentPostModel.trigger;
        this.triggerValue = structureInstalmentPostModel.triggerValue;
    }

    /**
     * Overwrites every field in place, including id, so after copying from a source with a null id
     * this object reports 0 from getId.
     */
    public void updateStructure(StructureInstalment structureInstalmentPostModel) {
        this.id = structureInstalmentPostModel.id;
        this.structureId = structureInstalmentPostModel.structureId;
        this.amount = structureInstalmentPostModel.amount;
        this.trigger = structureInstalmentPostModel.trigger;
        this.triggerValue = structureInstalmentPostModel.triggerValue;
    }

    protected StructureInstalment(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        structureId = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = in.readDouble();
        trigger = in.readString();
        triggerValue = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so a null id or structureId survives the
        // round trip.
        dest.writeValue(id);
        dest.writeValue(structureId);
        dest.writeDouble(amount);
        dest.writeString(trigger);
        dest.writeInt(triggerValue);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StructureInstalment> CREATOR = new Parcelable.Creator<StructureInstalment>() {
        @Override
        public StructureInstalment createFromParcel(Parcel in) {
            return new StructureInstalment(in);
        }

        @Override
        public StructureInstalment[] newArray(int size) {
            return new StructureInstalment[size];
        }
    };
}
