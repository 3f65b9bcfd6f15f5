package co.valmera.app.ui.base;

/**
 * Presenter of a screen that shows attachments; the same contract as AppPresenter.
 */
public interface AttachmentMvpPresenter<V extends MvpView> extends AppPresenter<V> {
}
