/*
 * Presenter for the homework form that holds the current batch and loads that batch's current
 * students for the view. setBatch must be called before fetchStudentList, getBatchCode or
 * getDownloadLocation, because each of them reads the batch. The student request runs on the io
 * scheduler, its result comes back on the ui scheduler, and the subscription is added to the
 * shared CompositeDisposable. The attachment helpers turn URLs into blurred preview URLs, file
 * names and extensions, and retryRequest reruns the student fetch when given its tag.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class HomeworkCreateUpdatePresenterImpl<V extends HomeworkCreateUpdateView> extends BasePresenter<V>
        implements HomeworkCreateUpdatePresenter<V> {

    private BatchBaseModel batch;

    @Inject
    public HomeworkCreateUpdatePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public String getBatchCode() {
        return batch.getBatchCode();
    }

    @Override
    public void fetchStudentList() {
        // Loading is shown before subscribing and hidden in both the success and the error
        // callback, but only while a view is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getBatchStudents(getDataManager().getAccessToken(), batch.getBatchCode(),
                        AppConstants.YesNo.YES.getValue(), AppConstants.StudentStatus.CURRENT.getValue(),
                        null, null, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // An empty list first shows an info message and is then still
                                // passed to showStudents.
                                if (model.getStudentsList().getStudents().size() == 0)
                                    getMvpView().showInfo("Zero students in batch !!\n Add students first !!");
                                getMvpView().showStudents(model.getStudentsList().getStudents());
                            }
                        }, error -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // This tag is the one retryRequest matches to rerun this fetch.
                                handleApiError((RetrofitException) error, null, "STUDENT_LIST_API");
                            }
                        }
                ));
    }

    @Override
    public String getDownloadLocation() {
        // The batch code is returned as the download location value.
        return batch.getBatchCode();
    }

    @Override
    public String getImageUrl(String s) {
        // Inserts the segment right after "upload/": "img/upload/a.jpg" becomes
        // "img/upload/w_300,h_300,e_blur:500/a.jpg".
        return CommonUtils.insertAt(s, "w_300,h_300,e_blur:500/", s.indexOf("upload/") + "upload/".length());
    }

    @Override
    public String getFileName(String docUrl) {
        // Takes the text after the last slash: "docs/notes.pdf" gives "notes.pdf"; with no slash,
        // lastIndexOf gives -1 and the whole string is returned.
        return docUrl.substring(docUrl.lastIndexOf("/")+1);
    }

    @Override
    public String getFileExtension(String docUrl) {
        // Keeps the dot: "notes.pdf" gives ".pdf". With no '.' it gives "".
        int dot = docUrl.lastIndexOf(".");
        return dot < 0 ? "" : docUrl.substring(dot);
    }

    @Override
    public void retryRequest(Bundle bundle, String retryTag) {
        // Unknown tags fall through with no action; a null tag throws NullPointerException from
        // the string switch.
        switch (retryTag) {
            case "STUDENT_LIST_API":
                fetchStudentList();
                break;
        }
    }
}
