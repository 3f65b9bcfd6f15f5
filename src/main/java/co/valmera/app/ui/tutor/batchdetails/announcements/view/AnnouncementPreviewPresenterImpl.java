package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AnnouncementPreviewPresenterImpl<V extends AnnouncementPreviewView> extends BasePresenter<V>
        implements AnnouncementPreviewPresenter<V> {

    @Inject
    public AnnouncementPreviewPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none. For example,
     * "a/b/c.jpg" gives "c.jpg".
     */
    @Override
    public String getFileName(String topicString) {
        return topicString.substring(topicString.lastIndexOf("/") + 1);
    }

    @Override
    public String getFileExtension(String imageName) {
        // Returns the extension including the dot, so "photo.png" gives ".png". A name with no dot
        // gives "".
        int dot = imageName.lastIndexOf(".");
        return dot < 0 ? "" : imageName.substring(dot);
    }

    @Override
    public String getImageUrl(String pictureUrl) {
        // Inserts a blur transformation right after the "upload/" segment of the url
        String str = "w_300,h_300,e_blur:500/";
        // With no "upload/" in the url, indexOf gives -1 and the insertion point becomes 6.
        // Otherwise ".../upload/v1/x.jpg" becomes ".../upload/w_300,h_300,e_blur:500/v1/x.jpg".
        int index = pictureUrl.indexOf("upload/");
        index += "upload/".length();
        return CommonUtils.insertAt(pictureUrl, str, index);
    }

    @Override
    public String getDownloadLocation() {
        return getMvpView().getBatch().getBatchCode();
    }


    @Override
    public void deleteAnnouncement(String batchCode, int announcementId) {
        getMvpView().showLoading();
        // The request runs on the io scheduler and results arrive on the ui scheduler. Both
        // handlers do nothing once the view is detached.
        getCompositeDisposable().add(getDataManager().deleteAnnouncement(getDataManager().getAccessToken(), batchCode, announcementId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (isAttached()) {
                        getMvpView().onAnnouncementDeleted();
                        getMvpView().hideLoading();
                        getMvpView().trackDelete();
                    }
                }, e -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showMessage("Error deleting announcement !!\nTry again");
                        // The request arguments are saved under the "Delete_API" tag so
                        // retryRequest can replay the same call.
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putInt("param_announcement_id", announcementId);
                        // Expects every error from this call to be a RetrofitException; any other
                        // throwable fails the cast.
                        handleApiError((RetrofitException) e, bundle, "Delete_API");
                    }
                }));
    }

    @Override
    public void editAnnouncement(String batchCode, int announcementId, String description) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateAnnouncement(getDataManager().getAccessToken(), batchCode,
                announcementId, buildEditBody(description)).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (isAttached()) {
                        getMvpView().onAnnouncementEdited(description);
                        getMvpView().hideLoading();
                        getMvpView().trackEdit();
                    }
                }, e -> {
                    if (isAttached()) {
                        getMvpView().showMessage("Error editing announcement !!\nTry again");
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putInt("param_announcement_id", announcementId);
                        bundle.putString("param_description", description);
                        // The description is saved too, so a retry resends the same text.
                        handleApiError((RetrofitException) e, bundle, "Edit_API");
                    }
                }));
    }

    /**
     * The request body is {"description": <text>}.
     */
    private JsonObject buildEditBody(String description) {
        JsonObject body = new JsonObject();
        body.addProperty("description", description);
        return body;
    }

    @Override
    public String formatDetails(String time, String tutorName) {
        StringBuilder sb = new StringBuilder();
        // Gives "by <tutorName> at <time>". The time is parsed with the date_format_Z_gmt pattern
        // and reformatted with chat_date_format.
        sb.append("by ")
                .append(tutorName)
                .append(" at ").append(CommonUtils.convertToIst(time, getMvpView().getActivity().getString(R.string.date_format_Z_gmt),
                getMvpView().getActivity().getString(R.string.chat_date_format)));
        return sb.toString();
    }

    @Override
    public boolean isBatchOwner(int ownerId) {
        return ownerId == getDataManager().getCurrentTutorId();
    }

    /**
     * Tags and keys must match those written by the error handlers. Unknown tags are ignored.
     */
    @Override
    public void retryRequest(Bundle requestData, String requestTag) {
        if (requestTag.equals("Delete_API")) {
            deleteAnnouncement(requestData.getString("param_batch_code"),
                    requestData.getInt("param_announcement_id"));
        } else if (requestTag.equals("Edit_API")) {
            editAnnouncement(requestData.getString("param_batch_code"),
                    requestData.getInt("param_announcement_id"),
                    requestData.getString("param_description"));
        }
    }

}
