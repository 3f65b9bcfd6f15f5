/*
 * Sends a new tag name to the server and passes the returned tag to the view. addTag shows
 * loading, runs the request on the io scheduler, delivers the result on the ui scheduler, and
 * keeps the subscription in the presenter's composite disposable. Both callbacks act only while
 * the view is attached. On failure the name goes into a Bundle handed to handleApiError, and
 * retryRequest reads that Bundle to call addTag again with the same name.
 */
package co.valmera.app.ui.common.freeresources.selecttags;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.freeresources.NewAddedTagModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the tag picker that creates new tags on the server.
 */
public class SelectTagsPresenterImpl<V extends SelectTagsView> extends BasePresenter<V> implements SelectTagsPresenter<V> {

    @Inject
    public SelectTagsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addTag(String tag) {
        // Loading is shown before the request starts, so each callback must hide it; if the view
        // has detached by then, neither callback touches it.
        getMvpView().showLoading();
        // The subscription joins the presenter's other subscriptions in the shared
        // CompositeDisposable instead of being held here.
        getCompositeDisposable().add(getDataManager()
                .addTags(getDataManager().getAccessToken(), buildAddTagRequest(tag))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewAddedTagModel>() {
                    @Override
                    public void accept(NewAddedTagModel model) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            // The view gets the tag as the server returned it, not the raw text
                            // that was sent.
                            getMvpView().addNewTag(model.getTag().getNameId());
                            getMvpView().logScreenEvent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            Bundle bundle = new Bundle();
                            // The tag name is stored under PARAM_NAME with the "Add_Category_API"
                            // tag, so retryRequest can resend the same name.
                            bundle.putString("PARAM_NAME", tag);
                            handleApiError(((RetrofitException) throwable), bundle, "Add_Category_API");
                            getMvpView().hideLoading();
                        }
                    }
                }));
    }

    /**
     * For example, "Physics" gives {"name":"Physics"}.
     */
    private JsonObject buildAddTagRequest(String tag) {
        JsonObject requestModel = new JsonObject();
        requestModel.addProperty("name", tag);
        return requestModel;
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        // Only "Add_Category_API" is retried. Any other tag is ignored.
        if (apiTag.equals("Add_Category_API")) {
            // The name read here was stored by addTag's error callback, so a retry that fails
            // again stores the same name once more.
            addTag(bundle.getString("PARAM_NAME"));
        }
    }
}
