/*
 * View contract that receives the fetched tutor dashboard model for display.
 */
package co.valmera.app.ui.tutor.home.dashboard;

import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.ui.base.MvpView;

public interface DashboardView extends MvpView {
    void showDashboard(TutorDashboardModel tutorDashboardModel);
}
