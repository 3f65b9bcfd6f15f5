/*
 * Carries the "data" object of a response that points to an online test. Gson reads it into the
 * inner TestLink, which holds a URL, a test type code, a test id, an access token and an isNative
 * flag. The values are only stored here and are never checked or changed.
 */
package co.valmera.app.data.model.student;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestLinkModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private TestLink testLink;

    public TestLink getTestLink() {
        return testLink;
    }

    public void setTestLink(TestLink testLink) {
        this.testLink = testLink;
    }


    public class TestLink {
        @Expose
        @SerializedName("URL")
        private String url;
        @Expose
        @SerializedName("onlineTestType")
        private int onlineTestType;
        @Expose
        @SerializedName("testId")
        private String testId;
        @Expose
        @SerializedName("cmsAccessToken")
        private String cmsAccessToken;
        @Expose
        @SerializedName("isNative")
        private Integer isNative;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getOnlineTestType() {
            return onlineTestType;
        }

        public void setOnlineTestType(int onlineTestType) {
            this.onlineTestType = onlineTestType;
        }

        public String getTestId() {
            return testId;
        }

        public void setTestId(String testId) {
            this.testId = testId;
        }

        public String getCmsAccessToken() {
            return cmsAccessToken;
        }

        public void setCmsAccessToken(String cmsAccessToken) {
            this.cmsAccessToken = cmsAccessToken;
        }

        public Integer getIsNative() {
            return isNative;
        }

        public void setIsNative(Integer isNative) {
            this.isNative = isNative;
        }
    }
}
