/*
 * Declares what the attendance screen asks of its presenter: loading dates and one date's
 * attendance, marking or updating attendance and topics by batch code and date string, and
 * checking batch ownership by owner id.
 */
package co.valmera.app.ui.tutor.attendance;

import co.valmera.app.ui.base.MvpPresenter;

import com.google.gson.JsonArray;

public interface AttendancePresenter<V extends AttendanceView> extends MvpPresenter<V> {
    void loadAttendance(String batchCode, String date);

    void markAttendance(String batchCode, String date, JsonArray attendanceJson, boolean sendSms);

    void updateAttendance(String batchCode, String date, JsonArray attendanceJson, boolean sendSms);

    void addTopic(String batchCode, String date, String topic);

    void updateTopic(String batchCode, String date, String topic);

    boolean isBatchOwner(int ownerId);

    void loadAttendanceDates(String batchCode);
}
