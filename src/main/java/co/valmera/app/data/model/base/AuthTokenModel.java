/*
 * Maps the token-refresh response. Gson fills the inherited message and the nested AuthToken from
 * data, and callers read the new token, refresh token and expiry through getData. All three values
 * stay strings, so no expiry time is parsed here.
 */
package co.valmera.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to refreshing the access token. "data" carries the new tokens under the keys the login
 * response uses for them.
 */
public class AuthTokenModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private AuthToken data;

    public AuthToken getData() {
        return data;
    }

    public void setData(AuthToken data) {
        this.data = data;
    }

    /**
     * Inner class that Gson fills from the data object. If data is missing, getData returns null,
     * so a caller checks it before reading any token.
     */
    public class AuthToken {
        @Expose
        @SerializedName("token")
        private String token;

        @Expose
        @SerializedName("refreshToken")
        private String refreshToken;

        @Expose
        @SerializedName("tokenExpiryTime")
        private String tokenExpiryTime;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getTokenExpiryTime() {
            return tokenExpiryTime;
        }

        public void setTokenExpiryTime(String tokenExpiryTime) {
            this.tokenExpiryTime = tokenExpiryTime;
        }
    }
}
