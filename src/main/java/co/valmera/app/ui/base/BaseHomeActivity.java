/*
 * Base screen for the home activities. After the user model is loaded, loadUserDetails sends the
 * user's identity and role-specific ids to Crashlytics, Freshchat and CleverTap, installs the
 * toolbar, gives the drawer views to initDrawer, runs the subclass hooks and wires up the search
 * view. Search typing forwards the current tab title and query to filterListener, which subclasses
 * set. Each onResume refreshes user details through the drawer presenter. While
 * ValmeraApplication.updateCheckPending is true, onResume also builds the update dialog once and
 * requests a force-update check, and setUpdateDialogVisible then either shows that dialog or
 * clears the pending flag.
 */
package co.valmera.app.ui.base;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.ui.common.drawer.DrawerBaseActivity;
import co.valmera.app.ui.common.utils.adapter.TabPagerAdapter;
import co.valmera.app.ui.tutor.home.HomeResultCallback;
import co.valmera.app.utils.ApiKeys;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import com.crashlytics.android.Crashlytics;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply setupOptions, openEditProfile and openSearchStudent. They must also assign
 * pagerAdapter before any search text change reaches a non-null filterListener, because the query
 * handler reads the current tab title through it.
 */
public abstract class BaseHomeActivity extends DrawerBaseActivity {

    @BindView(R.id.tab_layout_home)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager_home)
    public ViewPager viewPager;
    @BindView(R.id.toolbar_home)
    public Toolbar toolbar;
    @BindView(R.id.search_view_home)
    public SearchView searchView;

    @BindView(R.id.tv_search_home)
    public TextView tv_search_home;

    @BindView(R.id.fab_home)
    public FloatingActionButton fab_home;

    @BindView(R.id.ll_common_drawer)
    public LinearLayout ll_common_drawer;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer_layout;

    /**
     * Only read here to get the title of the page at viewPager's current index when the search
     * query changes.
     */
    public TabPagerAdapter pagerAdapter;

    /**
     * Stays null until the first resume that finds an update check pending, and is built at most
     * once per activity instance after that.
     */
    private AlertDialog updateDialog;
    /**
     * When this is null, search text changes are reported to the SearchView as unhandled.
     */
    public HomeResultCallback filterListener;

    public void setFilterListener(HomeResultCallback filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Cancelled with interruption in onDestroy when non-null.
     */
    private io.fabric.sdk.android.services.concurrency.AsyncTask<Void, Void, Void> backgroundTask;

    /**
     * Order matters. openSupport installs the toolbar as the action bar before initDrawer receives
     * it, and every step that reads getUserModel() needs a loaded user model; a null model makes
     * the first of them fail.
     */
    public void loadUserDetails() {
        openEnquiries();
        openCounselling();
        openFaqs();
        openSupport();
        initDrawer(drawer_layout, toolbar, ll_common_drawer);
        openEditProfile();
        openSearchStudent();
        openReferEarn();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // A pending update check builds the update dialog and asks for the latest version
        if (ValmeraApplication.updateCheckPending) {
            // The null check keeps one dialog across resumes, so later pending checks reuse it
            // instead of stacking new dialogs.
            if (updateDialog == null) {
                openFreeResources();
            }
            getDrawerPresenter().checkForceUpdate(getString(R.string.valmera_org_code), "1.0.48.1");
        }

        // Runs on every resume, whether or not an update check is pending.
        getDrawerPresenter().fetchUserDetails();
    }

    /**
     * Only builds the dialog; setUpdateDialogVisible(true) shows it. Because it is not cancelable,
     * back presses and outside taps leave it open, and the Update button is the only control that
     * reacts.
     */
    private void openFreeResources() {
        updateDialog = new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Update now to get the latest app features")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    openAppStore();
                }).create();
    }

    private void openCounselling() {

        // The SDK is initialised with this config before getUser() is read from the same instance.
        FreshchatConfig freshchatConfig = new FreshchatConfig(ApiKeys.getUuidOne(), ApiKeys.getUuidTwo());
        freshchatConfig.setCameraCaptureEnabled(true);
        freshchatConfig.setGallerySelectionEnabled(true);
        Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);

        FreshchatUser freshchatUser = Freshchat.getInstance(getApplicationContext()).getUser();
        UserBaseModel user = getDrawerPresenter().getUserModel();
        freshchatUser.setFirstName(user.getName());
        freshchatUser.setEmail(user.getEmail());
        // The country code is fixed to "+91" and the first two characters of the stored mobile are
        // dropped. For "919876543210" the phone becomes "9876543210". A mobile shorter than two
        // characters makes substring throw.
        freshchatUser.setPhone("+91", user.getMobile().substring(2));

        Freshchat.getInstance(getApplicationContext()).setUser(freshchatUser);
        Map<String, String> customParams = new HashMap<>();
        customParams.put("userId", String.valueOf(user.getId()));
        // A missing image URL is sent as an empty string so the property is always present.
        customParams.put("userImageUrl", user.getImageUrl() == null ? "" : user.getImageUrl());
        customParams.put("userType", String.valueOf(user.getType()));

        // Only the branch matching the user type adds its extra id. A type matching none of the
        // three adds nothing beyond userId, userImageUrl and userType.
        if (user.getType() == AppConstants.UserType.TUTOR.getValue()) {
            customParams.put("tutorId", String.valueOf(getDrawerPresenter().getTutorLoginDetails().getTutorId()));
            customParams.put("isTutorPremium", String.valueOf(getDrawerPresenter().getTutorLoginDetails().getPremiumStatus()));
        } else if (user.getType() == AppConstants.UserType.STUDENT.getValue()) {
            customParams.put("studentId", String.valueOf(getDrawerPresenter().getStudentLoginDetails().getStudentId()));
        } else if (user.getType() == AppConstants.UserType.PARENT.getValue()) {
            customParams.put("parentId", String.valueOf(getDrawerPresenter().getParentLoginDetails().getParentId()));
        }
        Freshchat.getInstance(getApplicationContext()).setUserProperties(customParams);

        FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig()
                .setNotificationSoundEnabled(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(R.drawable.ic_notification)
                .setPriority(Notification.PRIORITY_HIGH);

        Freshchat.getInstance(getApplicationContext()).setNotificationConfig(freshchatNotificationConfig);

        // The presenter's access token is registered for push only when it is non-empty.
        if (!TextUtils.isEmpty(getDrawerPresenter().getAccessToken())) {

            Freshchat.getInstance(this).setPushRegistrationToken(getDrawerPresenter().getAccessToken());
        }

    }

    private void openFaqs() {

        // Builds one CleverTap profile map with the same role-based extra ids as the Freshchat
        // properties. Organization code and id are added only when organization details exist.
        HashMap<String, Object> cleverTabProperties = new HashMap<>();
        UserBaseModel userBaseModel = getDrawerPresenter().getUserModel();

        cleverTabProperties.put("Name", userBaseModel.getName());
        cleverTabProperties.put("Email", userBaseModel.getEmail());
        cleverTabProperties.put("Phone", userBaseModel.getMobile());
        cleverTabProperties.put("Identity", String.valueOf(userBaseModel.getId()));
        cleverTabProperties.put("Photo", userBaseModel.getImageUrl() == null ? "" : userBaseModel.getImageUrl());
        if (getDrawerPresenter().getOrganizationDetails() != null) {
            cleverTabProperties.put("Org Code", getDrawerPresenter().getOrganizationDetails().getOrgCode());
            cleverTabProperties.put("Org Id", getDrawerPresenter().getOrganizationDetails().getOrgId());
        }
        cleverTabProperties.put("User Id", String.valueOf(userBaseModel.getId()));
        cleverTabProperties.put("User Type", String.valueOf(userBaseModel.getType()));

        if (userBaseModel.getType() == AppConstants.UserType.TUTOR.getValue()) {
            cleverTabProperties.put("Tutor Id", String.valueOf(getDrawerPresenter().getTutorLoginDetails().getTutorId()));
            cleverTabProperties.put("isTutorPremium", String.valueOf(getDrawerPresenter().getTutorLoginDetails().getPremiumStatus()));
        } else if (userBaseModel.getType() == AppConstants.UserType.STUDENT.getValue()) {
            cleverTabProperties.put("Student Id", String.valueOf(getDrawerPresenter().getStudentLoginDetails().getStudentId()));
        } else if (userBaseModel.getType() == AppConstants.UserType.PARENT.getValue()) {
            cleverTabProperties.put("Parent Id", String.valueOf(getDrawerPresenter().getParentLoginDetails().getParentId()));
        }
        // Without a CleverTap instance, both the profile push and the token push are skipped
        // silently.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).pushProfile(cleverTabProperties);
        }

        if (!TextUtils.isEmpty(getDrawerPresenter().getAccessToken()) && CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).data.pushFcmRegistrationId(getDrawerPresenter().getAccessToken(), true);
        }

    }

    public abstract void openSearchStudent();

    public abstract void setupOptions();

    public abstract void openEditProfile();

    /**
     * Sets the Crashlytics user identity from the user model. Any exception, for example when
     * Crashlytics is not initialised, is logged and swallowed so home setup continues.
     */
    private void openEnquiries() {
        try {
            UserBaseModel userBaseModel = getDrawerPresenter().getUserModel();
            Crashlytics.setUserIdentifier(userBaseModel.getMobile());
            Crashlytics.setUserName(userBaseModel.getName());
            Crashlytics.setUserEmail(userBaseModel.getEmail());
            Crashlytics.setInt("User Id", userBaseModel.getId());
        } catch (Exception e) {
            Logger.logError("Crashlytics not initialized !!");
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for non-tutor users. For tutors it identifies the user to Intercom by user id,
     * attaches contact details and custom attributes, and sends the access token when it is
     * non-empty.
     */
    public void setupToggle() {
        if (getDrawerPresenter().getUserModel().getType() == AppConstants.UserType.TUTOR.getValue()) {
            TutorLoginDetails tutorLoginDetails = getDrawerPresenter().getTutorLoginDetails();
            HashMap<String, Object> customData = new HashMap<>();
            customData.put("Image", tutorLoginDetails.getUser().getImageUrl() == null ? "" : tutorLoginDetails.getUser().getImageUrl());

            if (getDrawerPresenter().getOrganizationDetails() != null) {
                customData.put("Org Code", getDrawerPresenter().getOrganizationDetails().getOrgCode());
                customData.put("Org Id", getDrawerPresenter().getOrganizationDetails().getOrgId());

            }
            customData.put("User Type", String.valueOf(tutorLoginDetails.getUser().getType()));
            customData.put("Tutor Id", String.valueOf(getDrawerPresenter().getTutorLoginDetails().getTutorId()));
            customData.put("isTutorPremium", String.valueOf(getDrawerPresenter().getTutorLoginDetails().getPremiumStatus()));

            UserAttributes intercomUser = new UserAttributes.Builder()
                    .withUserId(String.valueOf(tutorLoginDetails.getUser().getId()))
                    .withEmail(tutorLoginDetails.getUser().getEmail())
                    .withName(tutorLoginDetails.getUser().getName())
                    .withPhone(tutorLoginDetails.getUser().getMobile())
                    .withCustomAttributes(customData)
                    .build();
            // The identified user is registered before updateUser, so the attributes apply to that
            // registered identity.
            final Registration registration = Registration.create().withUserId(String.valueOf(tutorLoginDetails.getUser().getId()));
            Intercom.client().registerIdentifiedUser(registration);

            Intercom.client().updateUser(intercomUser);

            if (!TextUtils.isEmpty(getDrawerPresenter().getAccessToken())) {
                new IntercomPushClient().sendTokenToIntercom(getApplication(), getDrawerPresenter().getAccessToken());
            }
        }
    }

    private void openSupport() {
        setSupportActionBar(toolbar);
    }

    private void openReferEarn() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Reports the change as handled only when a listener exists. Example: with page 2
                // titled "Tutors" selected and "ma" typed, onResult("Tutors", "ma") is called.
                if (filterListener != null) {
                    String selectedTab = String.valueOf(pagerAdapter.getPageTitle(viewPager.getCurrentItem()));
                    filterListener.onResult(selectedTab, newText);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Restores the hint text view when the search view closes. Returning false lets SearchView
        // carry on with its own close behaviour.
        searchView.setOnCloseListener(() -> {
            tv_search_home.setVisibility(View.VISIBLE);
            return false;
        });

        searchView.setOnSearchClickListener(v -> {
            // Hides the hint only once the search view has actually expanded.
            if (!searchView.isIconified()) {
                tv_search_home.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the query without submitting it, drops focus and collapses the search view back to
     * its icon.
     */
    public void trackShareClick() {
        searchView.setQuery("", false);
        searchView.clearFocus();
        searchView.setIconified(true);
    }

    /**
     * true shows the prebuilt dialog, and any exception from show(), including a dialog that was
     * never built, is printed and ignored. false clears the pending flag so later resumes skip the
     * update check.
     */
    public void setUpdateDialogVisible(boolean value) {
        if (value) {
            try {
                updateDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ValmeraApplication.updateCheckPending = false;
        }
    }

    private void openAppStore() {
        // The store URI is the app_link_header string followed by this package name. The
        // resolveActivity check means nothing is started when no installed app can open it.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_link_header) + getPackageName()));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then returns from any later tab to tab 0, and only on
        // tab 0 with the drawer closed does it leave. If any step throws, it falls back to the
        // default back behaviour.
        try {
            if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawers();
            } else if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @OnClick(R.id.fab_home)
    public void onFabClicked() {
        setupOptions();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is torn down, when a presenter exists.
        if (getDrawerPresenter() != null) {
            getDrawerPresenter().onDetach();
        }

        if(backgroundTask!=null) backgroundTask.cancel(true);

        super.onDestroy();
    }
}
