package co.valmera.app.ui.tutor.createtest.selecttopic;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SelectTopicPresenterImpl<V extends SelectTopicView> extends BasePresenter<V>
    implements SelectTopicPresenter<V> {

  @Inject
  public SelectTopicPresenterImpl(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void fetchTopics(int chapterId) {
    // The loading indicator is shown before the request is subscribed.
    getMvpView().showLoading();
    getCompositeDisposable().add(
        getDataManager().getTopics(getDataManager().getAccessToken(), chapterId).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui()).subscribe(

            response -> {
              // Results that arrive after the view detaches are dropped, so no view method runs
              // then.
              if (isAttached()) {
                getMvpView().hideLoading();
                // Tutor topics go first and other topics second, matching the parameter order of
                // showTopics.
                getMvpView().showTopics(response.getTopics().getTutorTopics(), response.getTopics().getOtherTopics());
              }
            },
            throwable -> {
              if (isAttached()) {
                Bundle bundle = new Bundle();
                bundle.putInt("param_chapter_id", chapterId);
                // The bundle keeps chapterId under the "Get_Topics_API" tag, so retryRequest can
                // repeat the same request.
                handleApiError(((RetrofitException) throwable), bundle, "Get_Topics_API");
                getMvpView().hideLoading();
              }
            }));
  }

  @Override
  public void retryRequest(Bundle bundle, String tag) {
    // Only this tag triggers a retry; other tags are ignored.
    if (tag.equals("Get_Topics_API")) {
      int chapterId = bundle.getInt("param_chapter_id");
      fetchTopics(chapterId);
    }
  }
}
