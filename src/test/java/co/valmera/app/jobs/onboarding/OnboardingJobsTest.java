/*
 * Drives the onboarding screens under Robolectric against a backend reached through JobSupport.
 * Each screen is built with open, which sets it up and drains the main looper. The test then reads
 * the intent that screen started, and next waits with settle until network answers have come. It
 * opens the next screen from that intent, and hands results back with receiveResult the way the
 * platform would. The backend's store is shared by every test in the class, and tests read OTPs,
 * users and saved extras from it to check what the screens sent. The app's local session is set
 * through signIn and dataManager and checked through dataManager.
 */
package co.valmera.app.jobs.onboarding;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.signIn;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 to 6: start, sign in, sign up, the home shell, edit profile and settings. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /**
     * Calls backend() before any test of the class runs; every test and helper below reaches the
     * same backend through later backend() calls.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs everything posted to the main thread during setup, so views and click handlers
        // filled in by posted work are ready when the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen the activity started, once the network answers have come. */
    private static Intent next(Activity activity) {
        // A one-element array because the lambda may only capture effectively final locals.
        // getNextStartedActivity removes the intent it returns, so the first non-null one must be
        // kept here or it is lost.
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Fails here, with a plain assertion, when the activity started no screen.
        assertNotNull(next[0]);
        return next[0];
    }

    /** Types the OTP the backend sent into the OTP screen and hands its result to the caller. */
    private static void verifyOtp(Activity caller, Intent toOtp, String mobile) {
        // Checks the target is the OTP screen before building it, so a wrong route fails with a
        // clear message.
        assertEquals(OtpActivity.class.getName(), toOtp.getComponent().getClassName());
        OtpActivity otp = open(OtpActivity.class, toOtp);
        // The backend holds a pending OTP only after the OTP screen's request reaches it; reading
        // earlier gives null and the substring calls below would throw.
        settle(() -> backend().store.pendingOtp(mobile) != null);
        String code = backend().store.pendingOtp(mobile);
        // One character per box, so the code needs at least four characters; a code "4821" fills
        // the boxes with 4, 8, 2 and 1 in order.
        int[] boxes = {R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.b_done).performClick();
        // Delivers the OTP screen's result code and data to the caller's onActivityResult, since
        // separately built activities are not linked by Robolectric.
        shadowOf(caller).receiveResult(toOtp, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
    }

    /**
     * Types a number on the launcher and returns the screen it opens once the backend answers: the
     * OTP screen for a known number, the sign-up type screen for a new one, as the tests below use
     * it.
     */
    private static Intent enterMobile(CheckUserActivity launcher, String mobile) {
        ((EditText) launcher.findViewById(R.id.et_mobile)).setText(mobile);
        launcher.findViewById(R.id.b_continue).performClick();
        return next(launcher);
    }

    /** Opens the drawer, scrolls to the row that shows the text and clicks it. */
    private static void clickDrawerOption(Activity home, int text) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Only laid-out rows have views, so each position is scrolled to and the looper idled
        // before findViewByPosition, which returns null for a row that is not laid out.
        RecyclerView options = home.findViewById(R.id.rv_drawer_options);
        for (int position = 0; position < options.getAdapter().getItemCount(); position++) {
            options.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = options.getLayoutManager().findViewByPosition(position);
            // Matches the row by its label's string resource, so the test follows the label and
            // not the row order.
            if (((TextView) row.findViewById(R.id.tv_option)).getText().toString().equals(home.getString(text))) {
                row.performClick();
                return;
            }
        }
        // Reached only when no row across the adapter's count shows the label.
        throw new AssertionError("no drawer option " + home.getString(text));
    }

    /** The force-update prompt, once shown. */
    private static Dialog updatePrompt() {
        // ShadowDialog keeps every dialog shown in the test, and the first AlertDialog still
        // showing is taken as the prompt. Returns null until it shows, which the settle in
        // drawerAndHomeShell polls for.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void start() {
        // A parent with a session in logged-in mode: the launcher must skip its form, start the
        // parent home and finish.
        signIn(AppConstants.UserType.PARENT.getValue(), "Meera Iyer");
        dataManager().setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        CheckUserActivity launcher = open(CheckUserActivity.class, null);
        assertTrue(launcher.isFinishing());
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ParentHomeActivity.class.getName(), home.getComponent().getClassName());

        // With the session cleared, the second launcher stays and shows its mobile form.
        dataManager().clearAllData();
        CheckUserActivity prompt = open(CheckUserActivity.class, null);
        ((EditText) prompt.findViewById(R.id.et_mobile)).setText("94100");
        prompt.findViewById(R.id.b_continue).performClick();
        // Runs ButterKnife's re-enabling of clicks, which later tests in this sandbox need.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(prompt).contains(prompt.getString(R.string.err_invalid_mobile)));
        assertNull(shadowOf(prompt).getNextStartedActivity());
        assertFalse(prompt.isFinishing());
    }

    @Test
    public void signIn_student() {
        // A student already known to the backend, so the launcher routes the number to OTP rather
        // than sign-up.
        Store.User student = backend().store.addUser(AppConstants.UserType.STUDENT.getValue(), "Kabir Rao", "9410000002");
        CheckUserActivity launcher = open(CheckUserActivity.class, null);
        // The code comes by SMS: Play services hands the retrieved message to the app's receiver.
        Intent toOtp = enterMobile(launcher, student.mobile);
        OtpActivity otp = open(OtpActivity.class, toOtp);
        settle(() -> backend().store.pendingOtp(student.mobile) != null);
        String code = backend().store.pendingOtp(student.mobile);
        // The broadcast carries a SUCCESS status and a message containing the code; the OTP
        // screen's receiver is expected to pull the code out and fill the boxes.
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + code + " is your OTP.\nFA+9qCX9VSu"));
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth box holds the code from its fourth character on, which for a four-digit code
        // is its last digit, showing the code was split across the boxes.
        assertEquals(code.substring(3), ((EditText) otp.findViewById(R.id.otp_four)).getText().toString());
        shadowOf(launcher).receiveResult(toOtp, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        Intent home = next(launcher);
        assertEquals(StudentHomeActivity.class.getName(), home.getComponent().getClassName());
        StudentHomeActivity screen = open(StudentHomeActivity.class, home);
        assertEquals("Kabir Rao", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // Once verified, the backend no longer holds a pending code for the number.
        assertNull(backend().store.pendingOtp(student.mobile));
        // The access token the app saved must map back to the same store user.
        assertEquals(student, backend().store.userForAccessToken(dataManager().getAccessToken()));
    }

    @Test
    public void signUp_tutor() {
        // A number the backend does not know, so the launcher opens the sign-up type screen.
        String mobile = "9410000003";
        CheckUserActivity launcher = open(CheckUserActivity.class, null);
        Intent toType = enterMobile(launcher, mobile);
        SignUpTypeActivity type = open(SignUpTypeActivity.class, toType);
        type.findViewById(R.id.ll_tutor).performClick();
        // Read directly with no settle, since picking the type starts the form without a network
        // call.
        SignupActivity form = open(SignupActivity.class, shadowOf(type).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_name)).setText("Tara Sen");
        ((EditText) form.findViewById(R.id.et_qualification)).setText("B.Ed");
        ((EditText) form.findViewById(R.id.et_experience)).setText("6");
        form.findViewById(R.id.b_signup).performClick();
        // Sign-up starts the OTP screen; its result goes back to the form, which then starts the
        // after-sign-up screen.
        verifyOtp(form, shadowOf(form).getNextStartedActivity(), mobile);

        Intent after = next(form);
        assertEquals(AfterTutorSignupActivity.class.getName(), after.getComponent().getClassName());
        assertFalse(open(AfterTutorSignupActivity.class, after).isFinishing());
        // The backend must hold the new user as a tutor with the qualification stored in its
        // extras.
        Store.User tutor = backend().store.findByMobile(mobile);
        assertEquals(AppConstants.UserType.TUTOR.getValue(), tutor.type);
        assertEquals("B.Ed", tutor.extra.get("qualification"));
        assertEquals("Tara Sen", dataManager().getCurrentUserName());
    }

    @Test
    public void drawerAndHomeShell() {
        signIn(AppConstants.UserType.TUTOR.getValue(), "Ira Das");
        // The shared store's minimum version is raised for this open only and restored in finally,
        // so a failure in open or settle does not leave the other tests facing the prompt.
        String minimum = backend().store.minimumAppVersion;
        backend().store.minimumAppVersion = "99.0";
        // Sets the application's static flag before the home opens; the test then waits for the
        // update prompt.
        ValmeraApplication.updateCheckPending = true;
        HomeActivity home;
        try {
            home = open(HomeActivity.class, new Intent());
            settle(() -> updatePrompt() != null);
        } finally {
            backend().store.minimumAppVersion = minimum;
        }
        // The prompt stays showing, and the drawer is still used beneath it.
        assertTrue(updatePrompt().isShowing());
        assertEquals("Ira Das", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());

        clickDrawerOption(home, R.string.drawer_option_settings);
        Intent toSettings = next(home);
        assertEquals(SettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        SettingsActivity settings = open(SettingsActivity.class, toSettings);
        // Logout must return to the launcher with the saved access token cleared, and the launcher
        // must show its mobile field.
        settings.findViewById(R.id.tv_logout).performClick();
        Intent launcher = next(settings);
        assertEquals(CheckUserActivity.class.getName(), launcher.getComponent().getClassName());
        assertNull(dataManager().getAccessToken());
        assertNotNull(open(CheckUserActivity.class, launcher).findViewById(R.id.et_mobile));
    }

    @Test
    public void editProfile_withBankDetails() {
        Store.User tutor = signIn(AppConstants.UserType.TUTOR.getValue(), "Omar Khan");
        EditProfileActivity edit = open(EditProfileActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.et_bio)).setText("Maths, classes 9 and 10");
        ((EditText) edit.findViewById(R.id.et_beneficiary_name)).setText("Omar Khan");
        ((EditText) edit.findViewById(R.id.et_account_no)).setText("001122334455");
        ((EditText) edit.findViewById(R.id.et_ifsc_code)).setText("VALM0000123");
        // option_1 is the menu item that saves the edit screen; the test then waits for the screen
        // to finish.
        shadowOf(edit).clickMenuItem(R.id.option_1);
        settle(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // The backend stores the bank details and bio in the user's extras map.
        assertEquals("001122334455", tutor.extra.get("accountNumber"));
        assertEquals("Maths, classes 9 and 10", tutor.extra.get("bio"));

        // A home reload saves the user as the backend holds them: the drawer's about line comes back.
        dataManager().setCurrentUserBio(null);
        HomeActivity home = open(HomeActivity.class, new Intent());
        settle(() -> home.findViewById(R.id.tv_about_user).getVisibility() == View.VISIBLE);
        assertEquals("Maths, classes 9 and 10", ((TextView) home.findViewById(R.id.tv_about_user)).getText().toString());

        EditProfileActivity again = open(EditProfileActivity.class, new Intent());
        // The fresh edit screen fills its fields from the backend, so this waits until the IFSC
        // field is no longer empty.
        settle(() -> ((EditText) again.findViewById(R.id.et_ifsc_code)).length() > 0);
        assertEquals("VALM0000123", ((EditText) again.findViewById(R.id.et_ifsc_code)).getText().toString());
        assertEquals("Maths, classes 9 and 10", ((EditText) again.findViewById(R.id.et_bio)).getText().toString());
    }

    @Test
    public void settings() {
        Store.User tutor = signIn(AppConstants.UserType.TUTOR.getValue(), "Lina Paul");
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        Checkable sms = settings.findViewById(R.id.sw_sms);
        // The switch is toggled from whatever state it starts in, so every expectation is worked
        // out from wasOn: on gives 0 after the click, off gives 1.
        boolean wasOn = sms.isChecked();
        settings.findViewById(R.id.sw_sms).performClick();
        // The local value changes only after the backend answers, so waiting on it also waits for
        // the save.
        settle(() -> dataManager().getSettingsSms() == (wasOn ? 0 : 1));
        assertEquals(wasOn ? 0 : 1, tutor.extra.get("settings.sms"));
        assertEquals(wasOn ? 0 : 1, dataManager().getSettingsSms());
        assertEquals(!wasOn, sms.isChecked());

        // A home reload saves the settings as the backend holds them, not the earlier ones.
        dataManager().setSettingsSms(wasOn ? 1 : 0);
        open(HomeActivity.class, new Intent());
        settle(() -> dataManager().getSettingsSms() == (wasOn ? 0 : 1));
        assertEquals(!wasOn, ((Checkable) open(SettingsActivity.class, new Intent()).findViewById(R.id.sw_sms)).isChecked());
    }
}
