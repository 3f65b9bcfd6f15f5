package co.valmera.app.ui.common.profile;

import android.widget.EditText;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Profile reads come from the stored current user. updateProfile and loadBankDetails report back
 * through the view.
 */
public interface EditProfilePresenter<V extends EditProfileView> extends MvpPresenter<V> {

    String getProfileImageUrl();

    String getName2();

    String getMobile2();

    String getEmail2();

    String getBio2();

    boolean isFieldValid(EditText editText);

    void updateProfile(String name, String bio, String profilePicUrl,
                       String beneficiaryName, String accountNo, String ifscCode);

    void loadBankDetails();
}
