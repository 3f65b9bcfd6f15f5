/*
 * Holds the counters and coin figures Gson reads from the "data" object of TutorDashboardModel.
 * Each value is stored as received and returned unchanged by its getter, with nothing summed,
 * converted or checked.
 */
package co.valmera.app.data.model.tutordashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TutorDashboard {

    /**
     * Counts are ints, so a missing key leaves 0, the same as a true zero, and a key holding a
     * fraction such as 3.5 makes Gson's read fail.
     */
    @Expose
    @SerializedName(value = "batches")
    private int batches;

    @Expose
    @SerializedName(value = "students")
    private int students;

    @Expose
    @SerializedName(value = "signedUpStudents")
    private int signedUpStudents;

    @Expose
    @SerializedName(value = "classes")
    private int classes;

    @Expose
    @SerializedName(value = "attendances")
    private int attendances;

    @Expose
    @SerializedName(value = "tests")
    private int tests;

    @Expose
    @SerializedName(value = "sms")
    private int sms;

    @Expose
    @SerializedName(value = "media")
    private int media;

    /**
     * Total and last-month coins arrive as strings while projectedCoins is a double, so comparing,
     * say, "120" with 150.0 needs the string parsed first.
     */
    @Expose
    @SerializedName(value = "totalCoins")
    private String totalCoins;

    @Expose
    @SerializedName(value = "lastMonthCoins")
    private String lastMonthCoins;

    /**
     * A double keeps a fraction such as 42.5 that the int fields could not hold.
     */
    @Expose
    @SerializedName(value = "projectedCoins")
    private double projectedCoins;

    /**
     * Kept as the int sent; nothing here interprets its value.
     */
    @Expose
    @SerializedName(value = "projectedTrend")
    private int projectedTrend;

    public int getBatches() {
        return batches;
    }

    public void setBatches(int batches) {
        this.batches = batches;
    }

    public int getStudents() {
        return students;
    }

    public void setStudents(int students) {
        this.students = students;
    }

    public int getSignedUpStudents() {
        return signedUpStudents;
    }

    public void setSignedUpStudents(int signedUpStudents) {
        this.signedUpStudents = signedUpStudents;
    }

    public int getClasses() {
        return classes;
    }

    public void setClasses(int classes) {
        this.classes = classes;
    }

    public int getAttendances() {
        return attendances;
    }

    public void setAttendances(int attendances) {
        this.attendances = attendances;
    }

    public int getTests() {
        return tests;
    }

    public void setTests(int tests) {
        this.tests = tests;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public int getMedia() {
        return media;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(String totalCoins) {
        this.totalCoins = totalCoins;
    }

    public String getLastMonthCoins() {
        return lastMonthCoins;
    }

    public void setLastMonthCoins(String lastMonthCoins) {
        this.lastMonthCoins = lastMonthCoins;
    }

    public double getProjectedCoins() {
        return projectedCoins;
    }

    public void setProjectedCoins(double projectedCoins) {
        this.projectedCoins = projectedCoins;
    }

    public int getProjectedTrend() {
        return projectedTrend;
    }

    public void setProjectedTrend(int projectedTrend) {
        this.projectedTrend = projectedTrend;
    }

}
