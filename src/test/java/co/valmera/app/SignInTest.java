/*
 * Robolectric tests that drive sign-up, OTP login and token refresh through the application's
 * DataManager, using blockingFirst to run each Observable to its first item or error. The static
 * backend handle lets tests read the pending OTP from its store and force access tokens to expire.
 * register is the shared setup step: it asks for an OTP, registers a tutor with it and returns the
 * server's JSON. Each test uses its own mobile number, because the backend and its stored users
 * last for the whole JVM.
 */
package co.valmera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.login_signup_otp.CheckUserModel;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;
import co.valmera.backend.Backend;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in through AppDataManager as DaggerAppComponent builds it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Static so the BeforeClass hook can set it; it is the one shared instance TestBackend
     * returns.
     */
    private static Backend backend;
    private DataManager dataManager;

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    @Before
    public void setUp() {
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    /**
     * countryCode goes out as the number 91, not a string.
     */
    private static JsonObject mobile(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("countryCode", 91);
        return body;
    }

    private JsonObject register(String mobile, String name) {
        // An OTP must be generated first; pendingOtp then reads the code the backend stored for
        // this number.
        dataManager.generateOtp(mobile(mobile)).blockingFirst();
        JsonObject body = mobile(mobile);
        body.addProperty("name", name);
        // Every registered user is a tutor, which the check and login tests rely on.
        body.addProperty("type", AppConstants.UserType.TUTOR.getValue());
        body.addProperty("otp", backend.store.pendingOtp(mobile));
        // Returns the registration response, which the refresh test parses for its tokens.
        return dataManager.registerUser(body).blockingFirst();
    }

    @Test
    public void checkTellsANewNumberFromAKnownOne() {
        // This number is never registered by any test, so it reports exists as 0 even with the
        // backend shared.
        CheckUserModel unknown = dataManager.checkUser(mobile("9100000001")).blockingFirst();
        assertEquals(0, unknown.getCheckUser().getExists());

        register("9100000002", "Asha Rao");
        CheckUserModel known = dataManager.checkUser(mobile("9100000002")).blockingFirst();
        assertEquals(1, known.getCheckUser().getExists());
        assertEquals(AppConstants.UserType.TUTOR.getValue(), known.getCheckUser().getType());
        assertEquals("Asha Rao", known.getCheckUser().getName());
    }

    @Test
    public void loginTakesOnlyTheOtpLastSent() {
        register("9100000003", "Ravi Kumar");
        // A second OTP after registering; only this latest code should log in.
        dataManager.generateOtp(mobile("9100000003")).blockingFirst();
        String otp = backend.store.pendingOtp("9100000003");

        JsonObject wrong = mobile("9100000003");
        // Picks a code sure to differ from the real one: 111111 if the OTP is 000000, otherwise
        // 000000.
        wrong.addProperty("otp", otp.equals("000000") ? "111111" : "000000");
        try {
            dataManager.login(wrong).blockingFirst();
            fail("a wrong OTP was accepted");
        } catch (RetrofitException e) {
            assertEquals(400, e.getCode());
            assertEquals("The OTP is not correct", e.getErrorMessage());
            // A 400 must not ask for a token refresh, unlike a 401.
            assertFalse(e.needsTokenRefresh());
        }

        JsonObject right = mobile("9100000003");
        right.addProperty("otp", otp);
        // parseLoginDetails picks the subclass from the response, and a tutor account gives
        // TutorLoginDetails.
        UserLoginDetails details = UserLoginDetails.parseLoginDetails(dataManager.login(right).blockingFirst());
        assertTrue(details instanceof TutorLoginDetails);
        assertEquals("Ravi Kumar", details.getUser().getName());
        assertNotNull(details.getToken());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshed() {
        UserLoginDetails details = UserLoginDetails.parseLoginDetails(register("9100000004", "Meera"));
        // Invalidates the access tokens held in the backend store, while the refresh token below
        // still works.
        backend.store.expireAccessTokens();
        try {
            dataManager.getUserDetails(details.getToken()).blockingFirst();
            fail("an expired token was accepted");
        } catch (RetrofitException e) {
            assertTrue(e.needsTokenRefresh());
        }

        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", details.getRefreshToken());
        // The refresh call takes the refresh token in a refreshToken field and returns the new
        // access token under data.
        AuthTokenModel refreshed = dataManager.refreshAccessToken(body).blockingFirst();
        String token = refreshed.getData().getToken();
        // The new token must differ from the old one and succeed where the old one failed.
        assertNotEquals(details.getToken(), token);
        JsonObject user = dataManager.getUserDetails(token).blockingFirst();
        assertEquals("Meera", UserLoginDetails.parseUserDetails(user).getUser().getName());
    }
}
