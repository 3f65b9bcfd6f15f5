/*
 * Contract the edit-profile screen relies on: read cached user fields, validate a required field,
 * load bank details and send a profile update, with results returned through view type V.
 */
package co.valmera.app.ui.common.profile;

import android.widget.EditText;

import co.valmera.app.ui.base.MvpPresenter;

public interface EditProfilePresenter<V extends EditProfileView> extends MvpPresenter<V> {

    String getProfileImageUrl();

    String getUserName();

    String getUserMobile();

    String getUserEmail();

    String getUserBio();

    boolean isFieldValid(EditText editText);

    void updateProfile(String name, String bio, String profilePicUrl,
                       String beneficiaryName, String accountNo, String ifscCode);

    void loadBankDetails();
}
