/*
 * Reads the current user's cached profile from the DataManager and runs the bank-details and
 * profile-update network calls. Each call shows loading, subscribes on the io scheduler and
 * delivers on the ui scheduler, and adds its subscription to the shared CompositeDisposable.
 * Results reach the view only while it is still attached. A failure passes a tag to handleApiError
 * (update calls also pass their arguments), and retryRequest uses that tag to repeat the same
 * call. A successful update caches the new values locally and then closes the screen.
 */
package co.valmera.app.ui.common.profile;

import android.os.Bundle;
import android.widget.EditText;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EditProfilePresenterImpl<V extends EditProfileView> extends BasePresenter<V> implements EditProfilePresenter<V> {

    @Inject
    public EditProfilePresenterImpl(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getProfileImageUrl() {
        return getDataManager().getCurrentUserImageUrl();
    }

    @Override
    public String getUserName() {
        return getDataManager().getCurrentUserName();
    }

    @Override
    public String getUserMobile() {
        return getDataManager().getCurrentUserMobile();
    }

    @Override
    public String getUserEmail() {
        return getDataManager().getCurrentUserEmail();
    }

    @Override
    public String getUserBio() {
        return getDataManager().getCurrentUserBio();
    }

    @Override
    public void loadBankDetails() {

        // Called without an attached check, so this method must only run while a view is attached.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .getPaymentAccounts(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tutorBankDetailsModel -> {
                            // If the view has detached, the result is dropped and loading is not
                            // hidden, since the screen is gone.
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showBankDetails(tutorBankDetailsModel.getTutorBankDetails());
                            }
                        },
                        throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();

                                // This tag must match the one retryRequest checks, or a retry does
                                // nothing.
                                handleApiError((RetrofitException) throwable,
                                        null, "TUTOR_BANK_DETAILS_API");
                            }
                        }));
    }

    @Override
    public void updateProfile(String name, String bio, String profilePicUrl,
                              String beneficiaryName, String accountNo, String ifscCode) {

        // Same precondition as loadBankDetails: a view must be attached when this is called.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .updateProfile(getDataManager().getAccessToken(),
                        buildUpdateRequest(name, bio, profilePicUrl, beneficiaryName, accountNo, ifscCode))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(uploadImageModel -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showMessage("Profile Updated Successfully");
                                getMvpView().logScreenEvent();
                                // The local cache is updated only after the server accepts the
                                // change, and before the screen closes.
                                cacheProfile(name, bio, profilePicUrl);
                                getMvpView().closeScreen();
                            }
                        },
                        throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();

                                // All six arguments are saved, so a retry sends the same request
                                // again, including an uploaded image URL, without uploading the
                                // photo again.
                                Bundle args = new Bundle();
                                args.putString("PARAM_NAME", name);
                                args.putString("PARAM_BIO", bio);
                                args.putString("PARAM_DP_URL", profilePicUrl);
                                args.putString("PARAM_BENEFICIARY_NAME", beneficiaryName);
                                args.putString("PARAM_ACCOUNT_NO", accountNo);
                                args.putString("PARAM_IFSC_CODE", ifscCode);
                                handleApiError((RetrofitException) throwable,
                                        args, "UPDATE_PROFILE_API");
                            }
                        }));
    }

    @Override
    public boolean isFieldValid(EditText editText) {
        // Whitespace-only text counts as empty: "  " fails and shows the error, while " Ana "
        // passes.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(getMvpView().getBaseActivity().getString(R.string.err_msg_empty));
            return false;
        }

        return true;
    }

    @Override
    public void retryRequest(Bundle args, String tag) {
        // Unknown tags are ignored. The bank-details retry does not use args.
        if (tag.equals("TUTOR_BANK_DETAILS_API"))
            loadBankDetails();
        else if (tag.equals("UPDATE_PROFILE_API")) {
            updateProfile(args.getString("PARAM_NAME"),
                    args.getString("PARAM_BIO"),
                    args.getString("PARAM_DP_URL"),
                    args.getString("PARAM_BENEFICIARY_NAME"),
                    args.getString("PARAM_ACCOUNT_NO"),
                    args.getString("PARAM_IFSC_CODE"));
        }
    }

    private void cacheProfile(String name, String bio, String profilePicUrl) {

        getDataManager().setCurrentUserName(name);
        // The name is always overwritten. A blank bio keeps the cached bio, and a null URL keeps
        // the cached image.
        if (!bio.trim().isEmpty())
            getDataManager().setCurrentUserBio(bio);

        if (profilePicUrl != null)
            getDataManager().setCurrentUserImageUrl(profilePicUrl);
    }

    private JsonObject buildUpdateRequest(String name, String bio, String profilePicUrl,
                                          String beneficiaryName, String accountNo, String ifscCode) {

        JsonObject request = new JsonObject();
        // Name and bio are always sent, even when the bio is empty.
        request.addProperty("name", name);
        request.addProperty("bio", bio);

        if (profilePicUrl != null)
            request.addProperty("imageUrl", profilePicUrl);

        // Bank details are added only for tutors, and only the non-blank fields are included,
        // untrimmed. For example, a tutor who fills in only account "123" sends bankDetails
        // {"accountNumber":"123"}. If all three fields are blank, the bankDetails key is left out.
        if (isTutor()) {
            JsonObject bankDetails = new JsonObject();

            if (!beneficiaryName.trim().isEmpty())
                bankDetails.addProperty("beneficiaryName", beneficiaryName);

            if (!accountNo.trim().isEmpty())
                bankDetails.addProperty("accountNumber", accountNo);

            if (!ifscCode.trim().isEmpty())
                bankDetails.addProperty("ifscCode", ifscCode);

            if (bankDetails.size() > 0)
                request.add("bankDetails", bankDetails);
        }

        return request;
    }
}
