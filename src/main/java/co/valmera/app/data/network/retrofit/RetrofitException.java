package co.valmera.app.data.network.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one error type that network calls fail with, so that presenters can cast a throwable to it.
 * An HTTP error keeps its response; a network error or an unexpected one keeps its cause.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException while talking to the server. */
        NETWORK,
        /** A non-2xx HTTP status code was received from the server. */
        HTTP,
        /** Anything else, such as a body that could not be read. */
        UNEXPECTED
    }

    private static final String DEFAULT_ERROR = "Something went wrong. Please try again.";
    private static final String NETWORK_ERROR = "Please check your internet connection.";

    private final String url;
    private final Response response;
    private final Kind kind;
    private final String errorMessage;

    private RetrofitException(String message, String url, Response response, Kind kind,
                              Throwable exception, String errorMessage) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.errorMessage = errorMessage;
    }

    /**
     * An HTTP error: the message the server put in the body's "message" (or "error") field, else
     * the status line.
     */
    public static RetrofitException create(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null,
                readServerMessage(response));
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception,
                NETWORK_ERROR);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED,
                exception, DEFAULT_ERROR);
    }

    private static String readServerMessage(Response response) {
        try {
            if (response.errorBody() != null) {
                JsonElement body = new JsonParser().parse(response.errorBody().string());
                if (body.isJsonObject()) {
                    JsonObject object = body.getAsJsonObject();
                    for (String key : new String[]{"message", "error"}) {
                        if (object.has(key) && object.get(key).isJsonPrimitive()) {
                            return object.get(key).getAsString();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // Not JSON: fall back to the default message.
        }
        return DEFAULT_ERROR;
    }

    public String getUrl() {
        return url;
    }

    public Kind getKind() {
        return kind;
    }

    /** The HTTP status code, or 0 when no response arrived. */
    public int getCode() {
        return response == null ? 0 : response.code();
    }

    /** A text to show the user. */
    public String getErrorMessage() {
        return errorMessage;
    }

    /** A 401: the access token has expired or is not valid, so it is refreshed and the call repeated. */
    public boolean needsTokenRefresh() {
        return kind == Kind.HTTP && getCode() == 401;
    }

    public boolean shouldRefreshToken() {
        return needsTokenRefresh();
    }
}
