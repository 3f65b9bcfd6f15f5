package co.valmera.app.ui.common.upload;

import co.valmera.app.ui.base.MvpPresenter;

import com.google.gson.JsonObject;

/**
 * What DataUploadService asks of its presenter: the blocking upload of the phone's contacts.
 */
@SuppressWarnings("rawtypes")
public interface DataUploadView extends MvpPresenter {

    /**
     * contacts is {"contacts": [{"name", "mobile"}, ...]}. True once the server has them; the
     * stored flag then keeps them from being sent again.
     */
    boolean uploadContacts(JsonObject contacts);
}
