/*
 * Runs the add-resource screen. It looks a YouTube link up through the data manager, rewrites the
 * first result's ISO 8601 duration as hours:minutes:seconds, then keeps and shows that item. It
 * then posts the item with the selected tag ids, through createVideo when the free-resource flag
 * is set or otherwise as a resource of the set batch. The item, tag list, batch, folder id and
 * flag are set through setters, so setVideoLink needs the item and tag list set first. Each
 * request runs on the io scheduler, answers on the ui scheduler and touches the view only while
 * attached; failures give handleApiError a tag that retryRequest maps back to the call.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.ApiKeys;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AddResourcePresenter<V extends AddResourceView> extends BasePresenter<V> implements AddResourceMvpPresenter<V> {

    /**
     * Sent as parentFolderId in the add request. It stays 0 unless setParentFolderId is called.
     */
    private int parentFolderId = 0;
    /**
     * Supplies the batch code for the batch-resource request; it is read only when the
     * free-resource flag is false.
     */
    private BatchBaseModel batchBaseModel;
    /**
     * Video whose title, thumbnail, live state and duration make up the add request;
     * fetchYoutubeVideo stores it after formatting its duration.
     */
    private YoutubeItem youtubeItem;
    /**
     * Tags offered on the screen; the entries marked selected are sent as ids and named by
     * getSelectedTagNames. It is iterated without a null check, so it must be set before either
     * runs.
     */
    private ArrayList<NameId> tagList;
    /**
     * Chooses the request in setVideoLink: true sends createVideo, false adds to the batch. It is
     * read and written through isFreeResource and setFreeResource.
     */
    private boolean isPlaylist;

    @Inject
    public AddResourcePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchYoutubeVideo(String link) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .getYoutubeVideos(link, ApiKeys.getGoogleKey(), "snippet,contentDetails")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(youtubeItemModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        // Only the first returned item is used. A null or empty list, or a null
                        // first item, shows the no-video message and leaves the kept item
                        // unchanged.
                        if (youtubeItemModel.getYoutubeItems() != null && youtubeItemModel.getYoutubeItems().size() > 0 && youtubeItemModel.getYoutubeItems().get(0) != null) {
                            YoutubeItem youtubeItem = youtubeItemModel.getYoutubeItems().get(0);
                            // The duration is rewritten before the item is shown and kept, so the
                            // view and the later add request both get the hours:minutes:seconds
                            // form.
                            youtubeItem.getContentDetails().setDuration(formatIsoDuration(youtubeItem.getContentDetails().getDuration()));

                            getMvpView().showYoutubeItem(youtubeItem);

                            setYoutubeItem(youtubeItem);
                        } else
                            getMvpView().showNoVideoFound();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // No retry tag is passed here, so retryRequest has no branch that repeats
                        // this lookup.
                        handleApiError((RetrofitException) throwable, null, null);
                    }
                }));
    }

    @Override
    public void setVideoLink(String videoLink) {
        getMvpView().showLoading();
        Observable<BaseResponseModel> resourceModelObservable;
        // Both requests take the same body from buildResourceParams; only the endpoint differs,
        // and the batch path also needs the batch code.
        if (isPlaylist) {
            resourceModelObservable = getDataManager().createVideo(getDataManager().getAccessToken(), buildResourceParams(videoLink));
        } else {
            resourceModelObservable = getDataManager()
                    .addBatchResource(getDataManager().getAccessToken(), this.batchBaseModel.getBatchCode(), buildResourceParams(videoLink));
        }
        getCompositeDisposable().add(
                resourceModelObservable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onResourceAdded();
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The link is stored under param_url so that retryRequest can resend the
                        // same add request.
                        Bundle bundle = new Bundle();
                        bundle.putString("param_url", videoLink);
                        handleApiError((RetrofitException) throwable, bundle, "Add_Resource_API");
                    }
                }));
    }

    private JsonObject buildResourceParams(String videoLink) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", youtubeItem.getSnippet().getTitle());
        jsonObject.addProperty("url", videoLink);
        jsonObject.addProperty("thumbnailUrl", youtubeItem.getSnippet().getThumbnails().getMediumVal().getUrl());
        jsonObject.addProperty("key", CommonUtils.extractYoutubeId(videoLink));
        jsonObject.addProperty("parentFolderId", parentFolderId);
        String type;
        // The live-broadcast state picks the type: a value equal to LIVE gives youtube-live, and
        // any other value gives youtube-hosted.
        if (youtubeItem.getSnippet().getLiveBroadcastContent().equals(YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.getValue())) {
            type = "youtube-live";
        } else {
            type = "youtube-hosted";
        }
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("duration", youtubeItem.getContentDetails().getDuration());
        JsonArray selectedTags = getSelectedTagIds();
        // The tags key is left out entirely when nothing is selected, rather than sent as an empty
        // array.
        if (selectedTags.size() > 0) {
            jsonObject.add("tags", selectedTags);
        }
        return jsonObject;
    }

    private JsonArray getSelectedTagIds() {
        JsonArray jsonArray = new JsonArray();
        for (NameId tag : tagList) {
            if (tag.isSelected()) {
                jsonArray.add(tag.getId());
            }
        }
        return jsonArray;
    }

    @Override
    public void loadTags() {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .getTags(getDataManager().getAccessToken(), AppConstants.YesNo.NO.getValue(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tagsResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTags(tagsResponseModel.getTagsList().getList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Only a RetrofitException goes on to handleApiError; any other error just
                        // hides the loading indicator.
                        if (throwable instanceof RetrofitException)
                            handleApiError((RetrofitException) throwable, null, "Get_Tags_API");
                    }
                }));
    }

    @Override
    public void setParentFolderId(int id) {
        parentFolderId = id;
    }

    /**
     * Converts a duration such as PT1H2M3S into three colon-separated fields, writing a missing
     * part as 00. After PT is removed, 1H2M3S has H at 1, M at 3 and S at 5. That gives the hour
     * text 1, the minute text from 2 to 3 and the second text from 4 to 5, each passed through
     * padTwoDigits.
     */
    public String formatIsoDuration(String duration) {
        duration = duration.replace("PT", "");
        int idx1 = duration.indexOf("H"), idx2 = duration.indexOf("M"), idx3 = duration.indexOf("S");
        String hr = null, min = null, sec = null;
        if (duration.contains("H")) {
            hr = CommonUtils.padTwoDigits(duration.substring(0, idx1));
        }
        if (duration.contains("M")) {
            // The minute text is first cut at M, and the hour offsets still fall inside it: 1H2M
            // becomes 1H2, then 2 after the H. With no hour, PT4M gives the minute text 4.
            min = duration.substring(0, idx2);
            if (hr != null) {
                min = CommonUtils.padTwoDigits(min.substring(idx1 + 1, idx2));
            } else {
                min = CommonUtils.padTwoDigits(min.substring(0, idx2));
            }
        }
        if (duration.contains("S")) {
            // Seconds start after M when minutes exist, otherwise after H, otherwise at the start;
            // for PT45S the text 45 is padded and both other fields are 00.
            sec = duration;
            if (min != null) {
                sec = CommonUtils.padTwoDigits(sec.substring(idx2 + 1, idx3));
            } else if (hr != null) {
                sec = CommonUtils.padTwoDigits(sec.substring(idx1 + 1, idx3));
            } else {
                sec = CommonUtils.padTwoDigits(sec.substring(0, idx3));
            }
        }

        return (hr == null ? "00" : hr) + ":" + (min == null ? "00" : min) + ":" + (sec == null ? "00" : sec);
    }

    @Override
    public String getSelectedTagNames() {
        StringBuilder tagNames = new StringBuilder();
        for (int i = 0; i < tagList.size(); i++) {
            NameId tag = tagList.get(i);
            if (tag.isSelected()) {
                if (tagNames.length() == 0) {
                    tagNames.append(tag.getName());
                } else {
                    tagNames.append(", ").append(tag.getName());
                }
            }
        }
        return tagNames.toString();
    }

    @Override
    public String formatDuration(String duration) {
        // Hours are left out when zero, minutes when both they and the hours are zero, and an
        // all-zero time becomes "00:00".
        Date startDate = CommonUtils.parseDate(duration, getMvpView().getBaseActivity().getString(R.string.time_format_date_chat));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        String formatedDuration = "";
        if (calendar.get(Calendar.HOUR_OF_DAY) != 0)
            formatedDuration = formatedDuration.concat(CommonUtils.padTwoDigits(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)))).concat(":");
        if (calendar.get(Calendar.HOUR_OF_DAY) != 0 || calendar.get(Calendar.MINUTE) != 0)
            formatedDuration = formatedDuration.concat(CommonUtils.padTwoDigits(String.valueOf(calendar.get(Calendar.MINUTE)))).concat(":");
        formatedDuration = formatedDuration.concat(CommonUtils.padTwoDigits(String.valueOf(calendar.get(Calendar.SECOND))));
        if (formatedDuration.equals("00")) {
            formatedDuration = "00:00";
        }
        return formatedDuration;
    }

    @Override
    public YoutubeItem getYoutubeItem() {
        return youtubeItem;
    }

    @Override
    public void setYoutubeItem(YoutubeItem youtubeItem) {
        this.youtubeItem = youtubeItem;
    }

    @Override
    public void setBatch(BatchBaseModel batchBaseModel) {
        this.batchBaseModel = batchBaseModel;
    }

    @Override
    public boolean isFreeResource() {
        return isPlaylist;
    }

    @Override
    public void setFreeResource(boolean playlist) {
        isPlaylist = playlist;
    }

    @Override
    public ArrayList<NameId> getSelectedTags() {
        return this.tagList;
    }

    @Override
    public void setSelectedTags(ArrayList<NameId> tagList) {
        this.tagList = tagList;
    }

    @Override
    public void retryRequest(Bundle params, String apiTag) {
        if (apiTag.equals("Add_Resource_API")) {
            String url = params.getString("param_url");
            setVideoLink(url);
        } else if (apiTag.equals("Get_Tags_API")) {
            loadTags();
        }
    }
}
