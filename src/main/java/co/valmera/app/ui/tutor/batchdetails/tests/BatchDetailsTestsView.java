package co.valmera.app.ui.tutor.batchdetails.tests;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import android.support.v7.app.AppCompatActivity;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/*    View Interface for inter communication between the View (Fragment/Activity) and the presenter. */
public interface BatchDetailsTestsView extends MvpView {

    /**
     * Ongoing and past tests arrive as separate lists.
     */
    void showBatchTests(ArrayList<TestBaseModel> ongoingTests, ArrayList<TestBaseModel> pastTests);
    void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel batchTest);

    /**
     * The presenter reads its date pattern strings through this activity.
     */
    AppCompatActivity getActivity4();
}
