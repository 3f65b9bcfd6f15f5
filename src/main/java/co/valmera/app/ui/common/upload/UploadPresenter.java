package co.valmera.app.ui.common.upload;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.SyncBasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Runs on the service's worker thread: the request blocks.
 */
public class UploadPresenter extends SyncBasePresenter implements DataUploadView {

    private boolean uploaded;

    @Inject
    public UploadPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean uploadContacts(JsonObject contacts) {
        uploaded = false;
        try {
            Response<BaseResponseModel> response = getDataManager()
                    .addContacts(getDataManager().getAccessToken(), contacts).execute();
            if (response.isSuccessful()) {
                getDataManager().setContactsUploadDone(true);
                uploaded = true;
            } else {
                RetrofitException error = RetrofitException.create(response.raw().request().url().toString(), response, null);
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(contacts));
                refreshOnUnauthorized(error, bundle, "API_ADD_CONTACTS");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uploaded;
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        if ("API_ADD_CONTACTS".equals(apiTag)) {
            uploadContacts(new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class));
        }
    }
}
