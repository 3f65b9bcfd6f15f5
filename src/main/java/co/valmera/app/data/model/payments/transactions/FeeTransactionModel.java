/*
 * Wraps the list of FeeTransaction objects from the JSON "data" array in the common response type.
 * The getter returns the stored list itself, so changes made through it affect this model.
 */
package co.valmera.app.data.model.payments.transactions;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeeTransactionModel extends BaseResponseModel {
    @Expose
    @SerializedName(value = "data")
    private ArrayList<FeeTransaction> transactionList;

    public ArrayList<FeeTransaction> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(ArrayList<FeeTransaction> transactionList) {
        this.transactionList = transactionList;
    }
}
