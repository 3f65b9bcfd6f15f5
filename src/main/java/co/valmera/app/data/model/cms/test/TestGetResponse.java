package co.valmera.app.data.model.cms.test;

import co.valmera.app.data.model.base.BaseResponseModel;

/**
 * Response of starting a CMS test, handed whole to the test-taking screen, which reads no field
 * of it yet.
 */
public class TestGetResponse extends BaseResponseModel {
}
