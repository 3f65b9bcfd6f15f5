/*
 * A fee structure with a name, amount, tax type, payment type, its instalments and the batches it
 * links to, decoded by Gson and also sent through Android Parcels. It also serves as a Selectable
 * list item, exposing its name and id as strings and keeping a selection flag. The Parcel form
 * writes each nullable member behind a one-byte presence marker, so the constructor that reads a
 * Parcel must consume bytes in the same order writeToParcel produced them.
 */
package co.valmera.app.data.model.payments.structure;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeeStructure extends BaseResponseModel implements Selectable {

    /**
     * Boxed so that JSON without an id leaves it null; writeValue and readValue carry that null
     * through a Parcel.
     */
    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "amount")
    private double amount;
    @Expose
    @SerializedName(value = "taxType")
    private int taxType;
    @Expose
    @SerializedName(value = "instalments")
    private ArrayList<StructureInstalment> instalments;
    @Expose
    @SerializedName(value = "autoStructure")
    private int autoStructure;
    @Expose
    @SerializedName(value = "batchIds")
    private ArrayList<BatchBaseModel> batchIds;
    /**
     * Boxed for the same reason; the Parcel form marks its presence with a byte.
     */
    @Expose
    @SerializedName(value = "paymentType")
    private Integer paymentType;

    /**
     * Not annotated, so it stays out of JSON only when Gson skips unexposed fields; it is still
     * written to the Parcel, so a selection survives parceling.
     */
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public ArrayList<StructureInstalment> getInstalments() {
        return instalments;
    }

    public void setInstalments(ArrayList<StructureInstalment> instalments) {
        this.instalments = instalments;
    }

    public int getAutoStructure() {
        return autoStructure;
    }

    public void setAutoStructure(int autoStructure) {
        this.autoStructure = autoStructure;
    }

    public ArrayList<BatchBaseModel> getBatchIds() {
        return batchIds;
    }

    public void setBatchIds(ArrayList<BatchBaseModel> batchIds) {
        this.batchIds = batchIds;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    //Selectable
    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public String getItemId() {
        // String.valueOf on an Integer gives "null" when id is unset, otherwise the decimal text,
        // such as "42" for 42.
        return String.valueOf(id);
    }

    public void setItemId(String s) {
        // Integer.parseInt throws NumberFormatException on text that is not a decimal integer,
        // including "null".
        setId(Integer.parseInt(s));
    }

    @Override
    public void setSelected(boolean b) {
        isSelected = b;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public FeeStructure() {
    }

    protected FeeStructure(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        amount = in.readDouble();
        taxType = in.readInt();
        // A 0x01 marker means a list follows, while 0x00 restores null, which keeps a null list
        // distinct from an empty one.
        if (in.readByte() == 0x01) {
            instalments = new ArrayList<StructureInstalment>();
            in.readList(instalments, StructureInstalment.class.getClassLoader());
        } else {
            instalments = null;
        }
        autoStructure = in.readInt();
        if (in.readByte() == 0x01) {
            batchIds = new ArrayList<BatchBaseModel>();
            in.readList(batchIds, BatchBaseModel.class.getClassLoader());
        } else {
            batchIds = null;
        }
        // The int is read only after a 0x01 marker; for a null paymentType the writer emitted just
        // 0x00, so reading an int here would shift every later field.
        paymentType = in.readByte() == 0x00 ? null : in.readInt();
        isSelected = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields declared in this class are written, and this order is the contract the
        // Parcel constructor reads back.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeDouble(amount);
        dest.writeInt(taxType);
        if (instalments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(instalments);
        }
        dest.writeInt(autoStructure);
        if (batchIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(batchIds);
        }
        // Example: paymentType 2 writes 0x01 then the int 2; null writes only 0x00.
        if (paymentType == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(paymentType);
        }
        dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
    }

    public static final Parcelable.Creator<FeeStructure> CREATOR = new Parcelable.Creator<FeeStructure>() {
        @Override
        public FeeStructure createFromParcel(Parcel in) {
            return new FeeStructure(in);
        }

        @Override
        public FeeStructure[] newArray(int size) {
            return new FeeStructure[size];
        }
    };
}
