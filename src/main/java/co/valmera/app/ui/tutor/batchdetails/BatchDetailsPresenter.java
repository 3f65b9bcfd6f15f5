/*
 * Answers the batch screen's questions from stored data. Ownership compares an owner id with the
 * current tutor id from the data manager, the resources flag reads the organization details, and
 * timings come from the selected days. It declares no fields of its own, and retryRequest does
 * nothing.
 */
package co.valmera.app.ui.tutor.batchdetails;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

public class BatchDetailsPresenter<V extends BatchDetailsMvpView> extends BasePresenter<V>
        implements BatchDetailsMvpPresenter<V> {

    /**
     * Injection constructor
     * @param dataManager {@link DataManager}
     * @param schedulerProvider {@link SchedulerProvider}
     */
    @Inject
    public BatchDetailsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void retryRequest(Bundle retryData, String apiTag) {

    }

    @Override
    public ArrayList<Timing> buildTimings(ArrayList<Day> daysList) {
        ArrayList<Timing> list = new ArrayList<>();
        // Only selected days become timings, in list order, so with none selected the list is
        // empty. For example, Monday and Thursday selected out of seven days give two Timing
        // entries, each carrying that day's number, start time and end time.
        if (Day.getSelectedDaysCount(daysList) > 0) {
            for (Day day : daysList) {
                if (day.isSelected()){
                    list.add(new Timing(day.getDayNumber(),day.getDayStartTime(),day.getDayEndTime()));
                }
            }
        }
        return list;
    }


    @Override
    public boolean isBatchOwner(int ownerId) {
        //true if current user is owner of this batch
        return ownerId == getDataManager().getCurrentTutorId();
    }

    @Override
    public boolean isResourceManagementEnabled() {
        //true if the organization has the resources feature
        OrganizationDetails organizationDetails = getOrganizationDetails();
        // Missing organization details count as the feature being off, so the resources tab is not
        // added.
        return organizationDetails != null && organizationDetails.getIsResourcesFeature() == AppConstants.YesNo.YES.getValue();
    }
}
