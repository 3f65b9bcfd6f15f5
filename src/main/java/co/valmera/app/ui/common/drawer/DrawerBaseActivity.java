/*
 * Builds and drives the side navigation drawer shared by the tutor, student and parent home
 * screens: a subclass supplies a presenter and calls initDrawer with its drawer layout, toolbar
 * and drawer view. Login data flows one way, from the presenter into the userType and per-type
 * details fields via loadUserDetails, then into the header views via bindUserInfo, while
 * setupOptions hands the presenter to a fresh options adapter. Every onResume repeats those three
 * steps through refresh, so the header and option list are rebuilt each time the screen returns.
 * Taps on header rows and options go to tracking calls, other activities, a child picker or the
 * Intercom and Freshchat chat screens, and each option tap ends by closing the drawer.
 */
package co.valmera.app.ui.common.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.drawer.DrawerOptionsModel;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.home.HomeMvpPresenter;
import co.valmera.app.ui.tutor.home.HomeView;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.github.siyamed.shapeimageview.CircularImageView;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;

public abstract class DrawerBaseActivity extends BaseActivity {

    /**
     * Set only by initDrawer; the click handlers that close the drawer read it, so they rely on
     * initDrawer having run with a non-null layout.
     */
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private View drawerView;

    @BindView(R.id.civ_dp)
    CircularImageView civ_dp;
    @BindView(R.id.ll_change_student)
    LinearLayout ll_change_student;
    @BindView(R.id.civ_student_dp)
    CircularImageView civ_student_dp;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_pro)
    LinearLayout ll_pro;
    @BindView(R.id.tv_about_user)
    TextView tv_about_user;
    @BindView(R.id.rv_drawer_options)
    RecyclerView rv_drawer_options;
    @BindView(R.id.ll_tutor_pro_info)
    LinearLayout ll_tutor_pro_info;
    @BindView(R.id.tv_renew_date)
    TextView tv_renew_date;
    @BindView(R.id.rl_purchase_premium)
    RelativeLayout rl_purchase_premium;
    @BindView(R.id.rl_share_on_fb)
    RelativeLayout rl_share_on_fb;

    /**
     * Null until loadUserDetails finds a matching type value; while null, bindUserInfo leaves the
     * header untouched and the tracking helpers fall into their non-tutor branches.
     */
    private AppConstants.UserType userType;
    /**
     * Only the details field matching userType is filled; the other two keep whatever an earlier
     * load stored, and bindUserInfo reads only the one that matches.
     */
    private TutorLoginDetails tutorDetails;
    private StudentLoginDetails studentDetails;
    private ParentLoginDetails parentDetails;

    private DrawerOptionsAdapter optionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    private void setDrawerView(View drawerView) {
        this.drawerView = drawerView;
    }

    /**
     * Each drawer step queries this presenter afresh rather than caching it: user type, login
     * details, selected child, user model and organization details all come from it.
     */
    public abstract HomeMvpPresenter<HomeView> getDrawerPresenter();

    /**
     * A null drawerView shows a toast and returns before any field is set, leaving the drawer
     * unconfigured; drawerLayout and toolbar are not checked. The fields must be stored before
     * setupToggle uses them, and loadUserDetails must run before bindUserInfo because the header
     * branches on userType. fetchUserDetails is requested last, after the header has been filled
     * from the presenter's current details.
     */
    public void initDrawer(DrawerLayout drawerLayout, Toolbar toolbar, View drawerView) {
        if (drawerView == null) {
            showToast("Error setting drawer !!");
            return;
        }
        setDrawerLayout(drawerLayout);
        setToolbar(toolbar);
        setDrawerView(drawerView);
        loadUserDetails();
        setupToggle();
        bindUserInfo();
        setupOptions();
        getDrawerPresenter().fetchUserDetails();
    }

    /**
     * Maps the presenter's integer user type onto the enum by comparing it with each constant's
     * getValue(), then stores that type's login details. A value matching none of the three leaves
     * userType and the details fields as they were.
     */
    private void loadUserDetails() {
        if (getDrawerPresenter().getUserType() == AppConstants.UserType.TUTOR.getValue()) {
            userType = AppConstants.UserType.TUTOR;
            tutorDetails = getDrawerPresenter().getTutorLoginDetails();
        } else if (getDrawerPresenter().getUserType() == AppConstants.UserType.STUDENT.getValue()) {
            userType = AppConstants.UserType.STUDENT;
            studentDetails = getDrawerPresenter().getStudentLoginDetails();
        } else if (getDrawerPresenter().getUserType() == AppConstants.UserType.PARENT.getValue()) {
            userType = AppConstants.UserType.PARENT;
            parentDetails = getDrawerPresenter().getParentLoginDetails();
        }
    }

    private void setupToggle() {
        // The toggle links the toolbar's navigation button to the drawer; on every open and close
        // it asks for the options menu to be rebuilt and re-syncs the indicator icon.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
                syncState();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
                syncState();
            }
        };

        drawerLayout.addDrawerListener(toggle);
        // Syncing right after registration makes the indicator match the drawer's current open or
        // closed state instead of waiting for the first drawer event.
        toggle.syncState();

        // With nested scrolling off, the options list does not pass nested scroll events on to an
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(rv_drawer_options, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Repeats the data steps of initDrawer but neither setupToggle nor fetchUserDetails, so
     * details changed while another screen was in front, such as an edited profile or a newly
     * chosen child, appear without another fetch call.
     */
    public void refresh() {
        loadUserDetails();
        bindUserInfo();
        setupOptions();
    }

    /**
     * Fills the drawer header for the cached userType. Tutors see name, picture and bio (bio
     * hidden when null or empty), plus either the pro badge with a renewal date when
     * getPremiumStatus() is 1 or the purchase-premium row otherwise. Students get the same name,
     * picture and bio with all premium and child views hidden. Parents get the change-student row
     * and, in place of a bio, the selected child's picture and a "Currently viewing" line.
     */
    public void bindUserInfo() {
        if (userType == AppConstants.UserType.TUTOR) {
            UserBaseModel baseModel = tutorDetails.getUser();
            tv_name.setText(baseModel.getName());
            ImageLoaderUtils.loadCircularImage(civ_dp, baseModel.getImageUrl(), baseModel.getName());
            ll_change_student.setVisibility(View.GONE);

            if (TextUtils.isEmpty(baseModel.getBio())) {
                tv_about_user.setVisibility(View.GONE);
            } else {
                tv_about_user.setVisibility(View.VISIBLE);
                tv_about_user.setText(baseModel.getBio());
            }

            if (tutorDetails.getPremiumStatus() == 1) {
                ll_pro.setVisibility(View.VISIBLE);
                ll_tutor_pro_info.setVisibility(View.VISIBLE);
                tv_renew_date.setText(CommonUtils.convertToIst(tutorDetails.getPremiumExpiry(), getString(R.string.date_format_Z_gmt),
                        getString(R.string.date_format_month_full)));
                rl_purchase_premium.setVisibility(View.GONE);
            } else {
                ll_pro.setVisibility(View.GONE);
                ll_tutor_pro_info.setVisibility(View.GONE);
                rl_purchase_premium.setVisibility(View.VISIBLE);
            }
        } else if (userType == AppConstants.UserType.STUDENT) {

            UserBaseModel baseModel = studentDetails.getUser();
            tv_name.setText(baseModel.getName());
            ImageLoaderUtils.loadCircularImage(civ_dp, baseModel.getImageUrl(), baseModel.getName());
            ll_change_student.setVisibility(View.GONE);
            ll_pro.setVisibility(View.GONE);

            if (TextUtils.isEmpty(baseModel.getBio())) {
                tv_about_user.setVisibility(View.GONE);
            } else {
                tv_about_user.setVisibility(View.VISIBLE);
                tv_about_user.setText(baseModel.getBio());
            }

            ll_tutor_pro_info.setVisibility(View.GONE);
            rl_purchase_premium.setVisibility(View.GONE);
        } else if (userType == AppConstants.UserType.PARENT) {

            UserBaseModel baseModel = parentDetails.getUser();
            tv_name.setText(baseModel.getName());
            ImageLoaderUtils.loadCircularImage(civ_dp, baseModel.getImageUrl(), baseModel.getName());
            ll_change_student.setVisibility(View.VISIBLE);
            ll_pro.setVisibility(View.GONE);
            ll_tutor_pro_info.setVisibility(View.GONE);
            rl_purchase_premium.setVisibility(View.GONE);

            // Children come straight from the presenter's parent details rather than the cached
            // parentDetails field. When no child matches, the student picture and tv_about_user
            // keep whatever they showed before, and this branch never changes tv_about_user's
            // visibility.
            StudentBaseModel childModel = findSelectedChild(getDrawerPresenter().getParentLoginDetails().getChildren());
            if (childModel != null) {
                ImageLoaderUtils.loadCircularImage(civ_student_dp, childModel.getImageUrl(), childModel.getName());
                tv_about_user.setText("Currently viewing ".concat(childModel.getName()));
            }
        }
    }

    /**
     * Linear search for the child whose student id equals the presenter's getSelectedBatchId();
     * returns the first match, or null when nothing is selected or no id matches. For example,
     * with children ids 5 and 9 and a selected value of 9 the second child is returned; with 7,
     * null.
     */
    private StudentBaseModel findSelectedChild(ArrayList<StudentBaseModel> children) {
        // -1 means that no child is selected
        if (getDrawerPresenter().getSelectedBatchId() != -1) {
            for (StudentBaseModel model : children) {
                if (model.getStudentId() == getDrawerPresenter().getSelectedBatchId()) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Logs the click first, then shares the organization's app URL; when that URL is null or empty
     * it shares a store listing URL built from this app's package name instead.
     */
    @OnClick(R.id.rl_share_on_fb)
    public void onShareToFbClicked() {
        trackShareClick();
        String facebookUrl = getDrawerPresenter().getOrganizationDetails().getAppUrl();

        if (TextUtils.isEmpty(facebookUrl)) {
            String defaultApppLink = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            CommonUtils.shareToFacebook(this, defaultApppLink);
        } else {
            CommonUtils.shareToFacebook(this, facebookUrl);
        }
    }

    /**
     * Every share is sent to AppConstants.trackEvent; the CleverTap push happens only when
     * getCleverTapInstance returns an instance. Any user type other than tutor, including an unset
     * one, is logged under the student/parent event name.
     */
    private void trackShareClick() {
        if (userType == AppConstants.UserType.TUTOR) {
            if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
                CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Share FB Tutor Click");
            }
            AppConstants.trackEvent("Share FB Tutor Click");
        } else {
            if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
                CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Share FB Student/Parent Click");
            }
            AppConstants.trackEvent("Share FB Student/Parent Click");
        }
    }

    @OnClick(R.id.ll_change_student)
    public void onChangeChildClicked() {
        // Every child is marked signed up (1) before the list is handed to the picker.
        ArrayList<StudentBaseModel> children = getDrawerPresenter().getParentLoginDetails().getChildren();
        for (StudentBaseModel child : children) {
            child.setSignedUp(1);
        }

        DrawerChildrenFragment fragment = new DrawerChildrenFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param_list", children);
        fragment.setArguments(args);
        // The first listener handles picking a child. A child other than the one selected is
        // passed to setViewingStudentId, and then CheckUserActivity starts. Picking the selected child
        // only closes the picker. The second listener closes the picker and opens student search.
        fragment.setListeners(child -> {
            // The current child is identified by getSelectedBatchId(), the same value
            // findSelectedChild matches against student ids; the picker is not dismissed before
            // CheckUserActivity starts.
            if (getDrawerPresenter().getSelectedBatchId() != child.getStudentId()) {
                getDrawerPresenter().setViewingStudentId(child.getStudentId());
                Intent intent = CheckUserActivity.getStartIntent(this);
                startActivity(intent);
            } else {
                fragment.dismiss();
            }
        }, () -> {
            fragment.dismiss();
            openSearchStudent();
        });
        fragment.show(getSupportFragmentManager(), DrawerChildrenFragment.TAG);
    }

    /**
     * Reached from the picker's second listener, after the picker has been dismissed.
     */
    private void openSearchStudent() {
        Intent intent = new Intent(this, SearchStudentActivity.class);
        intent.putExtra("param_can_go_back", true);
        startActivity(intent);
    }

    /**
     * Instead of a purchase screen, opens the Intercom message composer prefilled with the
     * str_get_premium_text string, then closes the drawer.
     */
    @OnClick(R.id.rl_purchase_premium)
    public void onUpgradeProClicked() {
        Intercom.client().displayMessageComposer(getString(R.string.str_get_premium_text));
        drawerLayout.closeDrawers();
    }

    /**
     * Runs on init and on every refresh, each time creating a new adapter from the presenter's
     * user type, so the option list is rebuilt rather than updated.
     */
    private void setupOptions() {
        rv_drawer_options.setHasFixedSize(true);
        rv_drawer_options.setLayoutManager(new LinearLayoutManager(this));
        optionsAdapter = new DrawerOptionsAdapter(this, getDrawerPresenter().getUserType(), getDrawerPresenter());
        optionsAdapter.setOptionClickListener(new DrawerOptionsAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(DrawerOptionsModel option) {
                // Options with a type are built-in screens dispatched by DrawerOptionType; options
                // without one carry an action string plus a value, matched against the
                // DrawerActionType values.
                if (option.getType() != null) {
                    if (option.getType() == AppConstants.DrawerOptionType.EDIT_PROFILE) {
                        openEditProfile();
                    } else if (option.getType() == AppConstants.DrawerOptionType.PAYMENTS) {
                        openPayments();
                    } else if (option.getType() == AppConstants.DrawerOptionType.ENQUIRY) {
                        openEnquiries();
                    } else if (option.getType() == AppConstants.DrawerOptionType.COINS) {
                        openCoins();
                    } else if (option.getType() == AppConstants.DrawerOptionType.SETTINGS) {
                        Intent intent = new Intent(DrawerBaseActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    } else if (option.getType() == AppConstants.DrawerOptionType.HELP_SUPPORT) {
                        openSupport();
                    } else if (option.getType() == AppConstants.DrawerOptionType.FAQS) {
                        openFaqs();
                    } else if (option.getType() == AppConstants.DrawerOptionType.SIGN_UPS) {
                        openSignUps();
                    } else if (option.getType() == AppConstants.DrawerOptionType.STUDY_MATERIAL) {
                        openFreeResources();
                    } else if (option.getType() == AppConstants.DrawerOptionType.REFER_EARN) {
                        openReferEarn();
                    }
                } else {
                    // Call, webview, email and YouTube actions do nothing when their value is null
                    // or empty; counselling ignores the value.
                    if (option.getDrawerAction().equals(AppConstants.DrawerActionType.CALL.getValue())) {
                        if (!TextUtils.isEmpty(option.getDrawerActionValue())) {
                            makeCall(option.getDrawerActionValue());
                        }
                    } else if (option.getDrawerAction().equals(AppConstants.DrawerActionType.OPEN_WEBVIEW.getValue())) {
                        if (!TextUtils.isEmpty(option.getDrawerActionValue())) {
                            openWebview(option.getDrawerActionValue());
                        }
                    } else if (option.getDrawerAction().equals(AppConstants.DrawerActionType.EMAIL.getValue())) {
                        if (!TextUtils.isEmpty(option.getDrawerActionValue())) {
                            sendEmail(option.getDrawerActionValue());
                        }
                    } else if (option.getDrawerAction().equals(AppConstants.DrawerActionType.YOUTUBE_VIDEO.getValue())) {
                        if (!TextUtils.isEmpty(option.getDrawerActionValue())) {
                            // Only the id extracted by CommonUtils.extractYoutubeId is passed on;
                            // a value from which no id comes back is ignored.
                            String videId = CommonUtils.extractYoutubeId(option.getDrawerActionValue());
                            if (!TextUtils.isEmpty(videId))
                                openVideo(videId);
                        }
                    } else if (option.getDrawerAction().equals(AppConstants.DrawerActionType.COUNSELLING.getValue())) {
                        openCounselling();
                    }
                }
                // Reached after every click, whether or not any branch matched, so even an unknown
                // action or a non-tutor refer-and-earn tap closes the drawer.
                drawerLayout.closeDrawers();
            }
        });
        rv_drawer_options.setAdapter(optionsAdapter);
    }

    /**
     * Protected, unlike the other screen helpers here, so subclasses may override it; logs through
     * both trackEvent overloads before starting SignUpsActivity.
     */
    protected void openSignUps() {
        AppConstants.trackEvent(this, "App downloads Click");
        AppConstants.trackEvent("App downloads Click");
        startActivity(new Intent(this, SignUpsActivity.class)
                .putExtra("PARAM_VIEW_TYPE", 69));
    }

    /**
     * Tutors are logged through both trackEvent overloads; students, parents and an unset type
     * only through the Context one. The edit screen opens for everyone.
     */
    private void openEditProfile() {
        if (userType == AppConstants.UserType.TUTOR) {
            AppConstants.trackEvent("Edit profile Tutor click");
            AppConstants.trackEvent(this, "Edit profile Tutor click");
        } else {
            AppConstants.trackEvent(this, "Edit profile student/parent click");
        }
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    private void openCoins() {
        AppConstants.trackEvent("Coins click");
        AppConstants.trackEvent(this, "Coins click");
        startActivity(new Intent(this, CreditManagementActivity.class));
    }

    /**
     * Tutors reach the resources screen only when getPremiumStatus() equals YesNo.YES's value;
     * otherwise the upgrade sheet is shown and the drawer closed. Students and parents get the
     * screen without any premium check.
     */
    private void openFreeResources() {
        if (userType == AppConstants.UserType.TUTOR) {
            if (tutorDetails.getPremiumStatus() == AppConstants.YesNo.YES.getValue()) {
                startActivity(new Intent(this, FreeResourcesActivity.class));
                AppConstants.trackEvent(this, "Free Resources Tutor Click");
                AppConstants.trackEvent("Free Resources Tutor Click");
            } else {
                new UpgradeProTutorFragment().show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
                drawerLayout.closeDrawers();
            }
        } else {
            startActivity(new Intent(this, FreeResourcesActivity.class));
            AppConstants.trackEvent(this, "Free Resources Student/Parent Click");
        }
    }

    /**
     * Same tracking split as openEditProfile; the counselling screen opens for every user type.
     */
    private void openCounselling() {
        if (userType == AppConstants.UserType.TUTOR) {
            AppConstants.trackEvent("Learn from champions tutor click");
            AppConstants.trackEvent(this, "Learn from champions tutor click");
        } else {
            AppConstants.trackEvent(this, "Learn from champions students/parents click");
        }
        startActivity(new Intent(this, CounsellingActivity.class));
    }

    private void openWebview(String url) {
        CommonUtils.openWebView(this, url);
    }

    private void sendEmail(String emailId) {
        CommonUtils.sendEmail(this, emailId);
    }

    private void makeCall(String phone) {
        CommonUtils.dialPhone(this, phone);
    }

    /**
     * Takes an already extracted video id, not a full URL, under the param_video_id extra.
     */
    private void openVideo(String videoId) {
        Intent intent = new Intent(this, PlayVideoActivity.class);
        intent.putExtra("param_video_id", videoId);
        startActivity(intent);
    }

    /**
     * Picks one Freshchat FAQ tag by the presenter's current user type and shows only FAQ
     * categories carrying it; an unmatched type leaves the tag list empty. The local userType
     * shadows the field and is re-read from the presenter.
     */
    private void openFaqs() {
        List<String> tags = new ArrayList<>();
        int userType = getDrawerPresenter().getUserType();
        if (userType == AppConstants.UserType.TUTOR.getValue()) {
            tags.add("faqandroid");
            AppConstants.trackEvent("FAQ tutor click");
            AppConstants.trackEvent(this, "FAQ tutor click");
        } else if (userType == AppConstants.UserType.STUDENT.getValue()) {
            tags.add("faqandroidstudent");
            AppConstants.trackEvent(this, "FAQ student/parent click");
        } else if (userType == AppConstants.UserType.PARENT.getValue()) {
            tags.add("faqandroidparent");
            AppConstants.trackEvent(this, "FAQ student/parent click");
        }
        Freshchat.showFAQs(this, new FaqOptions().filterByTags(tags, "FAQ", FaqOptions.FilterType.CATEGORY));
    }

    /**
     * Public and untracked, unlike the other option helpers.
     */
    public void openPayments() {
        startActivity(new Intent(this, PaymentsActivity.class));
    }

    private void openEnquiries() {
        AppConstants.trackEvent("Enquiry click");
        AppConstants.trackEvent(this, "Enquiry click");
        startActivity(new Intent(this, EnquiriesActivity.class));
    }

    /**
     * Decides by getUserModel().getType() rather than the cached userType: tutors get the Intercom
     * messenger, everyone else Freshchat conversations filtered by the "support" tag, titled with
     * the app name.
     */
    private void openSupport() {
        if (getDrawerPresenter().getUserModel().getType() == AppConstants.UserType.TUTOR.getValue()) {
            Intercom.client().displayMessenger();
        } else {
            List<String> tags = new ArrayList<>();
            tags.add("support");
            Freshchat.showConversations(this, new ConversationOptions().filterByTags(tags, getString(R.string.app_name)));
        }
    }

    /**
     * Only tutors, judged by getUserModel().getType(), get tracking and the refer screen; for any
     * other type the tap does nothing beyond the drawer closing in the click handler.
     */
    private void openReferEarn() {
        if (getDrawerPresenter().getUserModel().getType() == AppConstants.UserType.TUTOR.getValue()) {
            AppConstants.trackEvent("Refer & earn click");
            AppConstants.trackEvent(this, "Refer & earn click");
            startActivity(new Intent(this, ReferEarnActivity.class));
        }
    }
}
