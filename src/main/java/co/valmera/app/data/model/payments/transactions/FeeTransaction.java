/*
 * Models one fee transaction as an instalment record extended with a name, tax and handling-fee
 * settings, a student and tutor, and invoice and SMS flags. Gson fills it from JSON keys, and it
 * moves between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * move fields in the same order, with the superclass part first, so any new field has to be added
 * at the same position in both. It also implements Selectable: the transaction name serves as the
 * item label and the id as the item id, and a selection flag backs list screens.
 */
package co.valmera.app.data.model.payments.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.TutorBaseModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeTransaction extends FeeRecordInstalment implements Selectable {
    @Expose
    @SerializedName(value = "name")
    private String transactionName;

    @Expose
    @SerializedName(value = "taxType")
    private int taxType;

    @Expose
    @SerializedName(value = "student")
    private StudentBaseModel student;

    @Expose
    @SerializedName(value = "tutor")
    private TutorBaseModel tutor;

    @Expose
    @SerializedName(value = "handlingFeePercentage")
    private float handlingFeePercentage;

    @Expose
    @SerializedName(value = "handlingFeePayerType")
    private int handlingFeePayerType;

    @Expose
    @SerializedName(value = "sendInvoice")
    private boolean sendInvoice;

    @Expose
    @SerializedName(value = "sendSMS")
    private boolean sendSMS;

    /**
     * Has no Gson annotations, so it is not read from a JSON key. It holds selection state for
     * Selectable and is still written into the parcel, so it survives parcelling.
     */
    private boolean isSelected;

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public StudentBaseModel getStudent() {
        return student;
    }

    public void setStudent(StudentBaseModel student) {
        this.student = student;
    }

    public TutorBaseModel getTutor() {
        return tutor;
    }

    public void setTutor(TutorBaseModel tutor) {
        this.tutor = tutor;
    }

    public int getHandlingFeePayerType() {
        return handlingFeePayerType;
    }

    public void setHandlingFeePayerType(int handlingFeePayerType) {
        this.handlingFeePayerType = handlingFeePayerType;
    }

    public float getHandlingFeePercentage() {
        return handlingFeePercentage;
    }

    public void setHandlingFeePercentage(float handlingFeePercentage) {
        this.handlingFeePercentage = handlingFeePercentage;
    }

    public FeeTransaction() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, after the superclass has
     * consumed its own part. A mismatch would shift every later read onto the wrong bytes.
     */
    protected FeeTransaction(Parcel in) {
        super(in);
        taxType = in.readInt();
        transactionName = in.readString();
        // Each nested model is read with its own type's class loader so its Parcelable creator can
        // be found.
        student = in.readParcelable(StudentBaseModel.class.getClassLoader());
        tutor = in.readParcelable(TutorBaseModel.class.getClassLoader());
        handlingFeePayerType = in.readInt();
        handlingFeePercentage = in.readFloat();
        // Each boolean comes back from one byte, where any nonzero value reads as true.
        isSelected = in.readByte() != 0;
        sendInvoice = in.readByte() != 0;
        sendSMS = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(taxType);
        dest.writeString(transactionName);
        dest.writeParcelable(student, flags);
        dest.writeParcelable(tutor, flags);
        dest.writeInt(handlingFeePayerType);
        dest.writeFloat(handlingFeePercentage);
        // Booleans go out as a single byte, 1 for true and 0 for false, which the != 0 test on
        // read turns back into the same value.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (sendInvoice ? 1 : 0));
        dest.writeByte((byte) (sendSMS ? 1 : 0));
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, and newArray gives a typed array whose entries start as null.
     */
    public static final Parcelable.Creator<FeeTransaction> CREATOR = new Parcelable.Creator<FeeTransaction>() {
        @Override
        public FeeTransaction createFromParcel(Parcel in) {
            return new FeeTransaction(in);
        }

        @Override
        public FeeTransaction[] newArray(int size) {
            return new FeeTransaction[size];
        }
    };

    @Override
    public String getItemName() {
        return getTransactionName();
    }

    @Override
    public String getItemId() {
        // Turns the inherited id into text for the Selectable interface.
        return String.valueOf(getId());
    }

    public void setItemId(String id) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
        // "12a", while "42" sets the id to 42.
        setId(Integer.parseInt(id));
    }

    @Override
    public void setSelected(boolean b) {
        isSelected = b;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public boolean getSendSMS() {
        return sendSMS;
    }

    public void setSendSMS(boolean sendSms) {
        sendSMS = sendSms;
    }

    public boolean getSendInvoice() {
        return sendInvoice;
    }

    public void setSendInvoice(boolean sendInvoice) {
        this.sendInvoice = sendInvoice;
    }
}
