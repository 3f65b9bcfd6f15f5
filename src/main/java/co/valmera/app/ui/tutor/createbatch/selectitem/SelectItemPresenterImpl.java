/*
 * Creates a new course or subject on the server for the select screen. addOption picks the request
 * and the parent field from the type, shows loading, runs the call on the io scheduler and returns
 * on the ui scheduler. It then passes the created item to onOptionAdded. A failure stores the
 * three arguments under the "Add_Option_API" tag so retryRequest can repeat the same call.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Creates a course ({name, categoryId}) or a subject ({name, courseId}); the server answers with
 * the new item as the only entry of its list.
 */
public class SelectItemPresenterImpl<V extends SelectItemView> extends BasePresenter<V> implements SelectItemPresenter<V> {

    @Inject
    public SelectItemPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addOption(AppConstants.SelectOptionType type, int parentId, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        Observable<NameIdModel> request;
        // Example: type Course, parentId 3 and name "Physics" send {name: "Physics", categoryId:
        // 3}; Subject sends courseId instead.
        if (type == AppConstants.SelectOptionType.Course) {
            body.addProperty("categoryId", parentId);
            request = getDataManager().createCourse(getDataManager().getAccessToken(), body);
        } else if (type == AppConstants.SelectOptionType.Subject) {
            body.addProperty("courseId", parentId);
            request = getDataManager().createSubject(getDataManager().getAccessToken(), body);
        } else {
            // Any other type returns before showLoading, so no spinner is left waiting for a
            // hideLoading.
            return;
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(request
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Only the first list entry is used, so the response must hold at least
                        // one.
                        getMvpView().onOptionAdded(response.getList().get(0));
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The enum is stored as Serializable and cast back in retryRequest.
                        bundle.putSerializable("param_add_option_type", type);
                        bundle.putInt("param_add_option_id", parentId);
                        bundle.putString("param_name", name);
                        handleApiError((RetrofitException) throwable, bundle, "Add_Option_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        if (tag.equals("Add_Option_API")) {
            addOption((AppConstants.SelectOptionType) bundle.getSerializable("param_add_option_type"),
                    bundle.getInt("param_add_option_id"), bundle.getString("param_name"));
        }
    }
}
