package co.valmera.app.ui.common.profile;

import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks the presenter uses. getBaseActivity supplies the context for string resources.
 */
public interface EditProfileView extends MvpView {

    BaseActivity getBaseActivity();

    void closeScreen();

    void showBankDetails(TutorBankDetailsModel.TutorBankDetails bankDetails);
}
