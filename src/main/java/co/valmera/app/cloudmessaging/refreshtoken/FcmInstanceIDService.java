/*
 * Receives Firebase token-refresh callbacks and passes them to an injected FcmTokenPresenter. The
 * presenter unregisters the stored token and then calls back registerToken, which stores the
 * current token and registers it along with the organization code.
 */
package co.valmera.app.cloudmessaging.refreshtoken;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.component.DaggerServiceComponent;
import co.valmera.app.di.module.ServiceModule;
import co.valmera.zenith.R;

import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

public class FcmInstanceIDService extends FirebaseInstanceIdService {

    @Inject
    FcmTokenPresenter tokenPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before setService, because tokenPresenter stays null until then.
        injectDependencies();
        tokenPresenter.setService(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        tokenPresenter.refreshToken();
    }

    private void injectDependencies() {
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .build().inject(this);
    }

    public void registerToken() {
        tokenPresenter.clearFcmToken();
        // Clearing first resets the sent flag, so it only becomes true again once the new
        // registration succeeds.
        tokenPresenter.subscribeToTopics(getString(R.string.valmera_org_code));
    }
}
