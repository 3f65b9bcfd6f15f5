/*
 * Makes the server calls for taking a test. showAlert sends the test id to the start call and
 * stores the CMS token, and startTest reuses that token, so showAlert must run before startTest.
 * startTest builds the submission body from the answers held on the test's questions and sends it
 * for evaluation. Both calls run on the io scheduler, deliver on the ui scheduler and are added to
 * the composite disposable. Their results reach the view only while it is attached.
 */
package co.valmera.app.ui.student.cms.taketest;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.cms.test.SingleTest;
import co.valmera.app.data.model.cms.test.TestQuestion;
import co.valmera.app.data.model.cms.test.TestSection;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The test-taking calls, both with the CMS access token: showAlert(cmsToken, testId) starts the
 * test on the server and hands it to the view; startTest(...) sends the chosen answers with the
 * seconds taken and hands the result to the view.
 */
public class TestTakingPresenterImpl<V extends TestTakingView> extends BasePresenter<V> implements TestTakingPresenter<V> {

    /**
     * Set by showAlert and read by startTest. It is null until showAlert has run.
     */
    private String cmsToken;

    @Inject
    public TestTakingPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showAlert(String cmsToken, String testId) {
        this.cmsToken = cmsToken;
        getMvpView().showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("testId", testId);
        getCompositeDisposable().add(getDataManager().startTest(cmsToken, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Checked because the response can arrive after the activity has detached.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTestDetails(response);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The bundle carries both arguments, so retryRequest can repeat this exact
                        // call under the same tag.
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_CMS_ACT", cmsToken);
                        bundle.putString("PARAM_TEST_ID", testId);
                        handleApiError((RetrofitException) throwable, bundle, "API_START_TEST");
                    }
                }));
    }

    /**
     * Submits the answers of singleTest; duration is the seconds the student took. testName and
     * maxMarks are kept on the result screen, not sent.
     */
    @Override
    public void startTest(String testId, SingleTest singleTest, String testName, long duration, int maxMarks) {
        getMvpView().showProgress();
        // The body is built on the calling thread before the request is subscribed, from the
        // answers set at that moment.
        getCompositeDisposable().add(getDataManager().evaluateTest(cmsToken, buildSubmitBody(testId, singleTest, duration))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideProgress();
                        getMvpView().showSubmitResult(response.getData());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideProgress();
                        // The answers stay on the screen, so submitting again sends them again.
                        handleApiError((RetrofitException) throwable, new Bundle(), "API_SUBMIT_TEST");
                    }
                }));
    }

    /**
     * {"testId", "studentTestId", "timeTaken", "answers": [{"questionId", "optionId"}]}, with the
     * answered questions only.
     */
    private JsonObject buildSubmitBody(String testId, SingleTest singleTest, long timeTaken) {
        JsonObject body = new JsonObject();
        body.addProperty("testId", testId);
        // The attempt id, read from the same test object that the start call returned.
        body.addProperty("studentTestId", singleTest.getStudentTestId());
        body.addProperty("timeTaken", timeTaken);
        JsonArray answers = new JsonArray();
        for (TestSection section : singleTest.getSections()) {
            for (TestQuestion question : section.getQuestions()) {
                // Unanswered questions are left out. With three questions and only one answered,
                // answers holds one entry, and an empty array is sent if none are answered.
                if (question.getAnswer() != null) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("questionId", question.getId());
                    answer.addProperty("optionId", question.getAnswer());
                    answers.add(answer);
                }
            }
        }
        body.add("answers", answers);
        return body;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Only the start call is repeated. Any other tag, API_SUBMIT_TEST included, is ignored
        // here.
        if (tag.equals("API_START_TEST")) {
            showAlert(bundle.getString("PARAM_CMS_ACT"), bundle.getString("PARAM_TEST_ID"));
        }
    }
}
