package co.valmera.app.ui.parent.linkstudent;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Callbacks the presenter invokes on the main thread while the view is attached.
 */
public interface SearchStudentView extends MvpView {
    void showSearchResults(ArrayList<StudentBaseModel> students);

    void onChildLinked();
}
