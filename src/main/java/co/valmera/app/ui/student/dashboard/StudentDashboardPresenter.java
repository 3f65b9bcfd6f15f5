/*
 * Contract for loading the dashboard and one batch's tests, and for turning date strings into
 * display text.
 */
package co.valmera.app.ui.student.dashboard;

import co.valmera.app.ui.base.MvpPresenter;

public interface StudentDashboardPresenter<V extends StudentDashboardView> extends MvpPresenter<V> {

    void loadDashboard();

    void loadBatchTests(String batchCode);

    String formatTime(String date);
    String formatDateTime(String date);
}
