/*
 * Describes one student's fee record as parsed by Gson: structure id, name, tax and discount
 * settings, instalment count, joining date, the instalments and discounted totals, plus a
 * selection flag and a localStudents list. As a Selectable it shows its name as the item name and
 * its numeric id as a string item id. It is also written to and read from a Parcel, and the
 * constructor and writeToParcel must keep exactly the same field order and presence bytes.
 */
package co.valmera.app.data.model.payments.feerecord;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeeRecord implements Selectable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("student")
    private StudentBaseModel student;

    @Expose
    @SerializedName("structureId")
    private int structureId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("taxType")
    private int taxType;

    @Expose
    @SerializedName("discount")
    private int discount;

    @Expose
    @SerializedName("numberOfInstalments")
    private int numberOfInstalments;

    @Expose
    @SerializedName("dateOfJoining")
    private String dateOfJoining;

    @Expose
    @SerializedName("instalments")
    private ArrayList<FeeRecordInstalment> instalments;

    @Expose
    @SerializedName("discountedAmount")
    private double discountedAmount;

    @Expose
    @SerializedName("discountedAmountPaid")
    private double discountedAmountPaid;

    /**
     * The -1 starting value survives parsing when the "gstinType" key is absent, because Gson
     * builds the object through the public no-arg constructor; a fresh FeeRecord also holds -1
     * until setGstType is called.
     */
    @Expose
    @SerializedName("gstinType")
    private int gstType = -1;

    @Expose
    @SerializedName("handlingFeePayerType")
    private int handlingFeePayerType;

    private boolean isSelected;

    private ArrayList<StudentBaseModel> localStudents;

    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public String getItemId() {
        // The int id becomes its decimal text, e.g. id 42 gives "42", which setItemId turns back
        // into 42.
        return String.valueOf(getId());
    }

    public void setItemId(String id) {
        // Integer.parseInt throws NumberFormatException for text such as "abc" or for numbers
        // outside the int range, so the argument must be a decimal integer string like the one
        // getItemId returns.
        setId(Integer.parseInt(id));
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public StudentBaseModel getStudent() {
        return student;
    }

    public void setStudent(StudentBaseModel student) {
        this.student = student;
    }

    public int getStructureId() {
        return structureId;
    }

    public void setStructureId(int structureId) {
        this.structureId = structureId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getNumberOfInstalments() {
        return numberOfInstalments;
    }

    public void setNumberOfInstalments(int numberOfInstalments) {
        this.numberOfInstalments = numberOfInstalments;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public ArrayList<FeeRecordInstalment> getInstalments() {
        return instalments;
    }

    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) {
        this.instalments = instalments;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public double getDiscountedAmountPaid() {
        return discountedAmountPaid;
    }

    public void setDiscountedAmountPaid(double discountedAmountPaid) {
        this.discountedAmountPaid = discountedAmountPaid;
    }

    public int getGstType() {
        return gstType;
    }

    public void setGstType(int gstType) {
        this.gstType = gstType;
    }

    public int getHandlingFeePayerType() {
        return handlingFeePayerType;
    }

    public void setHandlingFeePayerType(int handlingFeePayerType) {
        this.handlingFeePayerType = handlingFeePayerType;
    }

    public ArrayList<StudentBaseModel> getLocalStudents() {
        return localStudents;
    }

    public void setLocalStudents(ArrayList<StudentBaseModel> localStudents) {
        this.localStudents = localStudents;
    }

    public FeeRecord() {
    }

    public static final Parcelable.Creator<FeeRecord> CREATOR = new Parcelable.Creator<FeeRecord>() {
        @Override
        public FeeRecord createFromParcel(Parcel source) {
            return new FeeRecord(source);
        }

        @Override
        public FeeRecord[] newArray(int size) {
            return new FeeRecord[size];
        }
    };

    /**
     * Every read must match writeToParcel in order and type; one field read out of place misaligns
     * every later value.
     */
    protected FeeRecord(Parcel in) {
        this.id = in.readInt();
        // readValue returns Object, hence the cast; the class loader lets the Parcel rebuild the
        // StudentBaseModel written by writeValue.
        this.student = (StudentBaseModel) in.readValue(StudentBaseModel.class.getClassLoader());
        this.structureId = in.readInt();
        this.name = in.readString();
        this.taxType = in.readInt();
        this.discount = in.readInt();
        this.numberOfInstalments = in.readInt();
        this.dateOfJoining = in.readString();
        // A leading byte of 1 means a list follows and is read into a fresh ArrayList; any other
        // value leaves instalments null, so null comes back as null and an empty list as empty.
        if (in.readByte() == 0x01) {
            this.instalments = new ArrayList<>();
            in.readList(this.instalments, FeeRecordInstalment.class.getClassLoader());
        } else
            this.instalments = null;
        // isSelected sits between the instalments block and the amounts in the stream, so it is
        // read here; any non-zero byte counts as true.
        this.isSelected = in.readByte() != 0x00;
        this.discountedAmount = in.readDouble();
        this.discountedAmountPaid = in.readDouble();
        this.gstType = in.readInt();
        this.handlingFeePayerType = in.readInt();
        // Same presence byte scheme as instalments: 1 means the localStudents list follows.
        if (in.readByte() == 0x01) {
            localStudents = new ArrayList<>();
            in.readList(this.localStudents, StudentBaseModel.class.getClassLoader());
        } else
            localStudents = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeValue(this.student);
        dest.writeInt(this.structureId);
        dest.writeString(this.name);
        dest.writeInt(this.taxType);
        dest.writeInt(this.discount);
        dest.writeInt(this.numberOfInstalments);
        dest.writeString(this.dateOfJoining);
        // The marker byte records null as 0 or present as 1 before the list, which the constructor
        // checks before calling readList.
        if (this.instalments == null)
            dest.writeByte((byte) 0x00);
        else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.instalments);
        }
        // The boolean goes in as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.isSelected ? 0x01 : 0x00));
        dest.writeDouble(this.discountedAmount);
        dest.writeDouble(this.discountedAmountPaid);
        dest.writeInt(this.gstType);
        dest.writeInt(this.handlingFeePayerType);
        if (this.localStudents == null)
            dest.writeByte((byte) 0x00);
        else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.localStudents);
        }
    }
}
