/*
 * Declares the batch screen's presenter calls: an ownership check, the resources feature flag that
 * decides the extra tab, and building timings from a day selection.
 */
package co.valmera.app.ui.tutor.batchdetails;

import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface BatchDetailsMvpPresenter<V extends BatchDetailsMvpView> extends MvpPresenter<V> {

    boolean isBatchOwner(int ownerId);
    boolean isResourceManagementEnabled();
    ArrayList<Timing> buildTimings(ArrayList<Day> daysList);
}
