/*
 * Contract between BatchInfoFragment and its presenter. It covers load and check requests for
 * courses, subjects and batch codes, plus getters and setters for state the fragment keeps in the
 * presenter: the edited batch, the update flag, the lists and selections, and the start date.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface BatchInfoPresenter<V extends BatchInfoMvpView> extends MvpPresenter<V> {

    /**
     * The fragment passes true from its selector taps and false when preloading after a category
     * or course change.
     */
    void loadCourses(NameId categoryId, boolean wantToOpenList);

    void loadSubjects(NameId courseId, boolean wantToOpenList);

    void checkBatchCode(String code);

    ArrayList<NameId> getCourses();

    ArrayList<NameId> getSubjects();

    ArrayList<NameId> getCategories();

    void setCourses(ArrayList<NameId> getCourses);

    void setCourse(NameId course);

    NameId getCourse();

    void setSubjects(ArrayList<NameId> getSubjects);

    void setSubject(NameId subject);

    NameId getSubject();

    void setCreateDate(Calendar createDate);

    Calendar getCreateDate();

    void setCategories(ArrayList<NameId> getCategories);

    void setUpdate(boolean isUpdate);

    boolean isUpdate();

    void setBatchModel(BatchBaseModel item);

    BatchBaseModel getBatchModel();

}
