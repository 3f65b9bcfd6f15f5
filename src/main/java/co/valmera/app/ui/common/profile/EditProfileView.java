/*
 * Calls the presenter makes back into the edit-profile screen beyond MvpView's: context lookup,
 * closing, and showing bank details.
 */
package co.valmera.app.ui.common.profile;

import android.content.Context;

import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.ui.base.MvpView;

public interface EditProfileView extends MvpView {

    Context getBaseActivity();

    void closeScreen();

    void showBankDetails(TutorBankDetailsModel.TutorBankDetails bankDetails);
}
