/*
 * Holds a payments summary parsed by Gson: one PaymentsType for all time, one for the current
 * month, and the list of month strings sent under the "months" key.
 */
package co.valmera.app.data.model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentsOverview {

    @Expose
    @SerializedName("allTime")
    private PaymentsType allTime;

    @Expose
    @SerializedName("currentMonth")
    private PaymentsType currentMonth;

    /**
     * Bound to the JSON key "months" by the annotation, so the Java name can change freely but the
     * key string must match the JSON.
     */
    @Expose
    @SerializedName("months")
    private ArrayList<String> paymentMonths;

    public PaymentsType getAllTime() {
        return allTime;
    }

    public void setAllTime(PaymentsType allTime) {
        this.allTime = allTime;
    }

    public PaymentsType getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(PaymentsType currentMonth) {
        this.currentMonth = currentMonth;
    }

    public ArrayList<String> getPaymentMonths() {
        return paymentMonths;
    }

    public void setPaymentMonths(ArrayList<String> paymentMonths) {
        this.paymentMonths = paymentMonths;
    }
}
