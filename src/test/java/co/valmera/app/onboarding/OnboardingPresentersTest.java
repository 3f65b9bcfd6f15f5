/*
 * Robolectric tests that drive the sign-in, sign-up, OTP, credit-history and settings presenters
 * against the backend from TestBackend, going through the application's DataManager. Each test
 * attaches a presenter to one FakeView, triggers an action, then polls with await until a recorded
 * view field changes. The backend's store is read and changed directly to get pending OTP codes,
 * seed credits and expire tokens. Each test registers or checks its own mobile number, so user
 * records left in the store by other tests do not collide.
 */
package co.valmera.app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.credit.CreditsHistory;
import co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl;
import co.valmera.app.ui.common.checkUser.CheckUserView;
import co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl;
import co.valmera.app.ui.common.creditmanagement.CreditManagementView;
import co.valmera.app.ui.common.otp.OtpPresenter;
import co.valmera.app.ui.common.otp.OtpView;
import co.valmera.app.ui.common.settings.SettingsPresenterImpl;
import co.valmera.app.ui.common.settings.SettingsView;
import co.valmera.app.ui.common.signup.SignupPresenterImpl;
import co.valmera.app.ui.common.signup.SignupView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in, sign-up, credits and settings through their presenters, AppDataManager and the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPresentersTest {

    /**
     * Set once per class in startBackend, so the store and the users in it persist from test to
     * test.
     */
    private static Backend backend;
    private DataManager dataManager;
    /**
     * Replaced before every test, so every recorded field starts out null, false or empty.
     */
    private FakeView view;

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    @Before
    public void setUp() {
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
        view = new FakeView();
    }

    /**
     * Polls for up to ten seconds. Each round idles the main looper so results posted to the main
     * thread reach the view, then yields so worker threads can advance. The condition is tested
     * before the deadline, so a condition that is already true returns at once.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Works for any presenter over FakeView and returns the same instance, so construction and
     * attaching fit in one expression.
     */
    private <P extends co.valmera.app.ui.base.BasePresenter<FakeView>> P attach(P presenter) {
        presenter.onAttach(view);
        return presenter;
    }

    private SignupPresenterImpl<FakeView> signup() {
        return attach(new SignupPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable()));
    }

    /**
     * Registers the number as a tutor with the code that is pending in the store, then waits for
     * openNextScreen. It leaves view.next set, which later steps in the same test can see.
     */
    private void registerTutor(String mobile) {
        // Blocking here guarantees the code exists in the store before pendingOtp reads it.
        dataManager.generateOtp(json(mobile)).blockingFirst();
        signup().register(mobile, AppConstants.UserType.TUTOR.getValue(), backend.store.pendingOtp(mobile),
                "Asha", "", "M.Sc", "4", "", "");
        await(() -> view.next != null);
    }

    private static com.google.gson.JsonObject json(String mobile) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("mobile", mobile);
        return body;
    }

    @Test
    public void checkUserSendsNewNumbersToSignUpAndKnownOnesToTheOtp() {
        CheckUserPresenterImpl<FakeView> presenter = attach(new CheckUserPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()));
        // A five-digit number fails at once with no request, so the error is checked without
        // awaiting.
        presenter.checkUser("12345");
        assertEquals(view.getString(R.string.err_invalid_mobile), view.error);
        assertNull(view.signUpType);

        // An unregistered number leads to the sign-up type screen and never to the OTP screen.
        presenter.checkUser("9200000001");
        await(() -> view.signUpType != null);
        assertNull(view.otpFor);

        registerTutor("9200000002");
        presenter.checkUser("9200000002");
        await(() -> view.otpFor != null);
        assertEquals("9200000002", view.otpFor);
    }

    @Test
    public void loginWithTheOtpSavesTheUserAndOpensTheHomeOfItsType() {
        registerTutor("9200000003");
        // Clears only the local session: the user still exists on the backend, but the presenter
        // now reports logged out.
        dataManager.clearAllData();
        CheckUserPresenterImpl<FakeView> presenter = attach(new CheckUserPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()));
        assertFalse(presenter.isUserLoggedIn());

        // Chooses a code that cannot match the pending one: a pending "0000" gives "1111", and any
        // other code, such as "4821", gives "0000".
        presenter.login("9200000003", "0000".equals(backend.store.pendingOtp("9200000003")) ? "1111" : "0000");
        await(() -> view.error != null);
        assertEquals("The OTP is not correct", view.error);

        // Requests a fresh code and reads it from the store, so the second login uses whatever
        // code is pending now.
        dataManager.generateOtp(json("9200000003")).blockingFirst();
        presenter.login("9200000003", backend.store.pendingOtp("9200000003"));
        await(() -> view.home != null);
        assertEquals(AppConstants.UserType.TUTOR.getValue(), (int) view.home);
        assertTrue(presenter.isUserLoggedIn());
        assertEquals("Asha", dataManager.getCurrentUserName());
        assertNotNull(dataManager.getAccessToken());
    }

    @Test
    public void signupChecksTheDetailsBeforeTheOtp() {
        SignupPresenterImpl<FakeView> presenter = signup();
        // The checks run synchronously in this order: a blank name, then a malformed email, then a
        // non-numeric experience. The OTP screen opens only when all three pass, and an empty
        // email is accepted.
        presenter.onSignupClicked(" ", "", "");
        assertEquals(view.getString(R.string.err_enter_name), view.error);
        presenter.onSignupClicked("Ravi", "ravi@", "");
        assertEquals(view.getString(R.string.err_invalid_email), view.error);
        presenter.onSignupClicked("Ravi", "ravi@example.com", "four");
        assertEquals(view.getString(R.string.err_invalid_experience), view.error);
        assertFalse(view.otpOpened);
        presenter.onSignupClicked("Ravi", "", "4");
        assertTrue(view.otpOpened);
    }

    @Test
    public void signupKeepsTheDetailsAndLandsATutorOnTheNextStep() {
        registerTutor("9200000004");
        assertEquals(AppConstants.UserType.TUTOR.getValue(), (int) view.next);
        assertEquals(AppConstants.UserType.TUTOR.getValue(), dataManager.getCurrentUserType());
        // The qualification passed by registerTutor is saved in the user's extra map on the
        // backend.
        assertEquals("M.Sc", backend.store.findByMobile("9200000004").extra.get("qualification"));
    }

    @Test
    public void otpRequestsAreSentAndTheRetryChannelDecidesTheCountdown() {
        OtpPresenter<FakeView> presenter = attach(new OtpPresenter<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()));
        // Generating a code disables OTP entry and leaves a four-character code pending in the
        // store.
        presenter.generateOtp("9200000005");
        await(() -> view.otpEnabled != null);
        assertFalse(view.otpEnabled);
        assertEquals(4, backend.store.pendingOtp("9200000005").length());

        // The true flag asks for the call channel, after which OTP entry is enabled again along
        // with the call confirmation message.
        presenter.requestOtpOrCall("9200000005", true);
        await(() -> view.otpEnabled);
        assertEquals(view.getString(R.string.call_request_successfully), view.message);
    }

    @Test
    public void creditHistoryPagesUntilAShortPageAndRetriesAfterATokenRefresh() {
        registerTutor("9200000006");
        Store.User user = backend.store.findByMobile("9200000006");
        // Amounts 1 to 25 add up to 325, which is the expected total.
        for (int i = 1; i <= 25; i++) {
            Store.Credit credit = new Store.Credit();
            credit.userId = user.id;
            credit.amount = i;
            credit.action = "Referral " + i;
            credit.createdAt = "2024-01-01T10:00:00.000Z";
            backend.store.credits.add(credit);
        }
        CreditManagementPresenterImpl<FakeView> presenter = attach(new CreditManagementPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()));
        presenter.loadCreditHistory();
        // The first page holds 20 entries, newest first, so it starts at "Referral 25". A full
        // page leaves hasMore true.
        await(() -> view.credits.size() == 1);
        assertEquals("325", view.totalCredits);
        assertEquals(20, view.credits.get(0).size());
        assertEquals("Referral 25", view.credits.get(0).get(0).getAction());
        assertTrue(presenter.hasMore());

        // With the access token expired, the next page needs a token refresh and a retry. It
        // returns the remaining 5 entries, "Referral 5" down to "Referral 1", and that short page
        // ends paging.
        backend.store.expireAccessTokens();
        presenter.loadCreditHistory();
        await(() -> view.credits.size() == 2);
        assertEquals(5, view.credits.get(1).size());
        assertEquals("Referral 5", view.credits.get(1).get(0).getAction());
        assertFalse(presenter.hasMore());
    }

    @Test
    public void settingsChangeOnlyWhatTheServerTookAndLogoutClearsTheUser() {
        registerTutor("9200000007");
        SettingsPresenterImpl<FakeView> presenter = attach(new SettingsPresenterImpl<>(dataManager,
                new SchedulerProviderImpl(), new CompositeDisposable()));
        // The presenter's state changes only after the server stores the new value, which is
        // recorded as 0.
        presenter.setSmsOn(false);
        await(() -> !presenter.isSmsOn());
        assertEquals(0, backend.store.findByMobile("9200000007").extra.get("settings.sms"));

        // Invalid access and refresh tokens make both the request and the refresh fail. The view
        // is sent to the token-expiry screen, the email setting is never stored, and the mode
        // becomes logged out.
        dataManager.setAccessToken("not-a-token");
        dataManager.setRefreshToken("not-a-token");
        presenter.setEmailOn(false);
        await(() -> view.loggedOut);
        assertNull(backend.store.findByMobile("9200000007").extra.get("settings.emails"));
        assertEquals(AppConstants.LoginMode.MODE_LOGGED_OUT.getType(), dataManager.getLoggedInMode());

        // Logout reaches the start screen synchronously, so no await is needed.
        presenter.logout();
        assertTrue(view.startScreen);
    }

    /** One view for every presenter here: it keeps what it was told. */
    static class FakeView implements CheckUserView, SignupView, OtpView, CreditManagementView, SettingsView {
        /**
         * The String fields hold the last value received and stay null until the matching callback
         * runs.
         */
        String error;
        String message;
        String otpFor;
        String signUpType;
        /**
         * Integer rather than int, so null means openHome has not been called yet, which await
         * relies on.
         */
        Integer home;
        Integer next;
        boolean otpOpened;
        /**
         * Boolean, so null means setOtpEnabled has not been called yet.
         */
        Boolean otpEnabled;
        boolean loggedOut;
        boolean startScreen;
        String totalCredits;
        /**
         * Gets one list per showCreditHistory call, so its size counts the pages delivered.
         */
        final List<List<CreditsHistory>> credits = new ArrayList<>();

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        /**
         * showMessage, showToast and showInfo all write to message, while only showError writes to
         * error.
         */
        @Override public void showMessage(String message) { this.message = message; }
        @Override public void showToast(String message) { this.message = message; }
        @Override public void showInfo(String message) { this.message = message; }
        @Override public void showError(String message) { this.error = message; }
        /**
         * The network is always reported as connected.
         */
        @Override public boolean isNetworkConnected() { return true; }
        @Override public void hideKeyboard() { }
        @Override public void openActivityOnTokenExpire() { loggedOut = true; }
        @Override public void logScreenEvent() { }
        @Override public void openOtpScreen(String mobile) { otpFor = mobile; }
        @Override public void openSignUpType(String mobile) { signUpType = mobile; }
        @Override public void openHome(int userType) { home = userType; }
        @Override public void openOtpScreen() { otpOpened = true; }
        @Override public void openNextScreen(int userType) { next = userType; }
        @Override public String getCountryCode() { return "91"; }
        /**
         * Resolves strings against the application's real resources, so assertions compare them
         * with the presenter's actual text.
         */
        @Override public String getString(int resId) { return RuntimeEnvironment.getApplication().getString(resId); }
        @Override public void setRetryEnabled(boolean visibility) { }
        @Override public void setLoading(boolean isLoading) { }
        @Override public void setOtpEnabled(boolean enabled) { otpEnabled = enabled; }
        @Override public void clearOtpFields() { }
        @Override public void showCreditHistory(String total, ArrayList<CreditsHistory> list) { totalCredits = total; credits.add(list); }
        @Override public Context getActivity() { return RuntimeEnvironment.getApplication(); }
        @Override public void showSettings() { }
        @Override public void openStartScreen() { startScreen = true; }
    }
}
