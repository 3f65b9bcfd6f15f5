/*
 * Represents one instalment of a fee record: amount, due date, paid state, payment mode, receipt
 * details, remarks, number, tax and active state, parsed by Gson and passed between components
 * through a Parcel. A few JSON keys differ from the Java names, and excludeDiscount carries no
 * Gson annotation. clone gives a field-by-field copy; since every field is a primitive or a
 * String, changing the copy leaves the original unchanged.
 */
package co.valmera.app.data.model.payments.feerecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeRecordInstalment implements Parcelable, Cloneable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("userFeeId")
    private int userFeeId;

    /**
     * The JSON key "instalmentAmount" fills a field named discountedAmount; the getter and setter
     * use the Java name.
     */
    @Expose
    @SerializedName("instalmentAmount")
    private double discountedAmount;

    @Expose
    @SerializedName("dueDate")
    private String dueDate;

    /**
     * isPaid is kept as the raw int from the JSON; nothing here converts it to a boolean.
     */
    @Expose
    @SerializedName("isPaid")
    private int isPaid;

    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    @Expose
    @SerializedName("receiptUrl")
    private String receiptUrl;

    @Expose
    @SerializedName("receiptDate")
    private String receiptDate;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("instalmentNumber")
    private int instalmentNumber;

    /**
     * Read from the "tax" key into a float, while the amount above is a double.
     */
    @Expose
    @SerializedName("tax")
    private float taxValue;

    /**
     * Starts at 1, and because Gson builds instances through the no-arg constructor, an instalment
     * whose JSON has no "isActive" key keeps 1; a plain new FeeRecordInstalment() also starts at
     * 1.
     */
    @Expose
    @SerializedName("isActive")
    private int isActive = 1;

    private boolean excludeDiscount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserFeeId() {
        return userFeeId;
    }

    public void setUserFeeId(int userFeeId) {
        this.userFeeId = userFeeId;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public void setDiscountedAmount(double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getInstalmentNumber() {
        return instalmentNumber;
    }

    public void setInstalmentNumber(int instalmentNumber) {
        this.instalmentNumber = instalmentNumber;
    }

    public float getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(float taxValue) {
        this.taxValue = taxValue;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public boolean isExcludeDiscount() {
        return excludeDiscount;
    }

    public void setExcludeDiscount(boolean excludeDiscount) {
        this.excludeDiscount = excludeDiscount;
    }

    public FeeRecordInstalment() {
    }

    public static final Parcelable.Creator<FeeRecordInstalment> CREATOR = new Parcelable.Creator<FeeRecordInstalment>() {
        @Override
        public FeeRecordInstalment createFromParcel(Parcel source) {
            return new FeeRecordInstalment(source);
        }

        @Override
        public FeeRecordInstalment[] newArray(int size) {
            return new FeeRecordInstalment[size];
        }
    };

    /**
     * Each read mirrors writeToParcel in order and type: int, int, double, string, int, four
     * strings, int, float, int, byte. Moving or adding a field on one side only misaligns every
     * value after it.
     */
    protected FeeRecordInstalment(Parcel in) {
        this.id = in.readInt();
        this.userFeeId = in.readInt();
        this.discountedAmount = in.readDouble();
        this.dueDate = in.readString();
        this.isPaid = in.readInt();
        this.paymentMode = in.readString();
        this.receiptUrl = in.readString();
        this.receiptDate = in.readString();
        this.remarks = in.readString();
        this.instalmentNumber = in.readInt();
        this.taxValue = in.readFloat();
        this.isActive = in.readInt();
        // Any non-zero byte is read as true; writeToParcel writes only 1 or 0.
        this.excludeDiscount = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userFeeId);
        dest.writeDouble(this.discountedAmount);
        dest.writeString(this.dueDate);
        dest.writeInt(this.isPaid);
        dest.writeString(this.paymentMode);
        dest.writeString(this.receiptUrl);
        dest.writeString(this.receiptDate);
        dest.writeString(this.remarks);
        dest.writeInt(this.instalmentNumber);
        dest.writeFloat(this.taxValue);
        dest.writeInt(this.isActive);
        dest.writeByte(this.excludeDiscount ? (byte) 1 : (byte) 0);
    }

    /**
     * Widens Object.clone to public; because the class implements Cloneable, super.clone returns a
     * shallow copy of all fields, and callers must cast the Object result to FeeRecordInstalment.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
