/*
 * Declares what a homework detail screen asks of its presenter: load one homework, delete it, and
 * set a status for selected students.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface HomeworkDetailMvpPresenter<V extends HomeworkDetailView> extends MvpPresenter<V> {
    void deleteHomework(int hwId);

    void fetchHomeworkDetail(int hwId, String batchCode);

    void changeStudentStatus(ArrayList<Integer> studentIds, int statusGiven, boolean sendSMS);
}
