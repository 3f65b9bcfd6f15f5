/*
 * Plain JUnit tests that build RetrofitException through its create, networkError and
 * unexpectedError factories and check its kind, code, user message and refresh flags. The last
 * test instead makes a real call against the shared backend to check that a failing Observable
 * surfaces this exception type.
 */
package co.valmera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import co.valmera.app.data.network.ApiService;
import co.valmera.app.data.network.NetworkRetrofit;
import co.valmera.app.data.network.retrofit.RetrofitException;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

/**
 * How errors become RetrofitException: what the user is shown and when a token refresh is due.
 */
public class RetrofitExceptionTest {

    /**
     * Every body is labelled as JSON whatever its text, so create must cope with text that does
     * not parse.
     */
    private static Response<Object> error(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.get("application/json"), body));
    }

    @Test
    public void anHttpErrorCarriesTheServersMessageAndOnlyA401AsksForARefresh() {
        RetrofitException unauthorized = RetrofitException.create("u", error(401, "{\"message\":\"Token expired\"}"), null);
        assertEquals(RetrofitException.Kind.HTTP, unauthorized.getKind());
        assertEquals("Token expired", unauthorized.getErrorMessage());
        assertTrue(unauthorized.needsTokenRefresh());
        // For a 401 both refresh checks must report true.
        assertTrue(unauthorized.shouldRefreshToken());

        // Here the message is under an error key rather than message, so both keys must be read.
        RetrofitException conflict = RetrofitException.create("u", error(409, "{\"error\":\"Taken\"}"), null);
        assertEquals(409, conflict.getCode());
        assertEquals("Taken", conflict.getErrorMessage());
        assertFalse(conflict.needsTokenRefresh());

        // A body that is not JSON gives the generic fallback text instead of the raw HTML.
        RetrofitException notJson = RetrofitException.create("u", error(500, "<html>oops</html>"), null);
        assertEquals("Something went wrong. Please try again.", notJson.getErrorMessage());
    }

    @Test
    public void networkAndUnexpectedErrorsHaveNoCodeAndNeedNoRefresh() {
        // With no HTTP response at all, the code reads 0.
        RetrofitException network = RetrofitException.networkError(new IOException("down"));
        assertEquals(RetrofitException.Kind.NETWORK, network.getKind());
        assertEquals(0, network.getCode());
        assertFalse(network.needsTokenRefresh());
        assertEquals("Please check your internet connection.", network.getErrorMessage());

        assertEquals(RetrofitException.Kind.UNEXPECTED,
                RetrofitException.unexpectedError(new IllegalStateException()).getKind());
    }

    @Test
    public void observableCallsFailWithRetrofitException() {
        // Makes sure the backend runs and valmera.api.url is set before NetworkRetrofit is built.
        TestBackend.get();
        ApiService api = new NetworkRetrofit().getApiService();
        try {
            // An empty body lacks the mobile field; blockingFirst rethrows the stream's error, so
            // the catch works only if that error is already a RetrofitException.
            api.checkUser(new JsonObject()).blockingFirst();
            fail("a check without a number was answered");
        } catch (RetrofitException e) {
            assertEquals(400, e.getCode());
            assertEquals("Missing mobile", e.getErrorMessage());
        }
    }
}
