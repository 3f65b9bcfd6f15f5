package co.valmera.app.ui.student.batchdetails;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds no screen state. Its only logic is the feature check in isResourceManagementEnabled.
 */
public class StudentBatchDetailsPresenterImpl<V extends StudentBatchDetailsView> extends BasePresenter<V> implements StudentBatchDetailsPresenter<V> {

    @Inject
    public StudentBatchDetailsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void retryRequest(Bundle data, String tag) {

    }

    // True when the organization has the resources feature enabled.
    @Override
    public boolean isResourceManagementEnabled() {
        // Missing organization details count as "feature off", so the resources tab is left out.
        final OrganizationDetails organizationDetails = getOrganizationDetails();
        return organizationDetails != null && organizationDetails.getIsResourcesFeature() ==
                AppConstants.YesNo.YES.getValue();
    }
}
