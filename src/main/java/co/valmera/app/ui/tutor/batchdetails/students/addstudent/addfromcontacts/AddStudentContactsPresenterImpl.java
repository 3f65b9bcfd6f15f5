/*
 * Sends phone contacts to the backend, either as new students of the view's batch or as the parent
 * of one student, and reports the outcome back to the view. Each public call shows loading, builds
 * a JSON body from the contacts and runs the data-manager request on the io scheduler. It handles
 * the result on the ui scheduler and adds the subscription to the shared composite disposable.
 * Both result handlers act only while a view is attached. On failure the original arguments are
 * packed into a Bundle with an API tag, and retryRequest later reads that tag and Bundle to repeat
 * the same call.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddStudentContactsPresenterImpl<V extends AddStudentContactsView> extends BasePresenter<V> implements AddStudentContactsPresenter<V> {

    @Inject
    public AddStudentContactsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void addStudentsFromContacts(ArrayList<ContactModel> arrayList) {
        getMvpView().showLoading();
        // The batch code comes from the view, so the view must be attached and hold a batch before
        // this call; the request body is built synchronously here, before subscription.
        getCompositeDisposable().add(getDataManager().addStudentsToBatch(
                getDataManager().getAccessToken(),
                getMvpView().getBatch().getBatchCode(),
                buildStudentContactsRequest(arrayList))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(addStudentToBatchResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // A null error block means the whole list was accepted, so the view
                        // finishes with every selected contact.
                        if (addStudentToBatchResponse.getAddStudentError() == null) {
                            getMvpView().showMessage("Student(s) added successfully !!");
                            // no duplicate contacts found
                            getMvpView().finishWithAddedStudents(null);
                            getMvpView().logAddStudentEvent();
                        } else {
                            // Duplicate and invalid entries are merged into one list because the
                            // view handles both the same way, matching them by phone and dropping
                            // them from the result it returns.
                            ArrayList<StudentBaseModel> errorList = new ArrayList<>();
                            if (addStudentToBatchResponse.getAddStudentError().getDuplicateStudents() != null &&
                                    addStudentToBatchResponse.getAddStudentError().getDuplicateStudents().size() > 0) {
                                errorList.addAll(addStudentToBatchResponse.getAddStudentError().getDuplicateStudents());
                            }
                            if (addStudentToBatchResponse.getAddStudentError().getInvalidContacts() != null &&
                                    addStudentToBatchResponse.getAddStudentError().getInvalidContacts().size() > 0) {
                                errorList.addAll(addStudentToBatchResponse.getAddStudentError().getInvalidContacts());
                            }

                            // An error block whose two lists are both null or empty is treated
                            // like full success. For example, 2 duplicates and 1 invalid contact
                            // give the message "3 students could not be added !!".
                            if (errorList.size() > 0) {
                                // duplicate or invalid students found
                                getMvpView().showMessage(errorList.size() + " students could not be added !!");
                                getMvpView().finishWithAddedStudents(errorList);
                                getMvpView().logAddStudentEvent();
                            } else {
                                // no duplicate contacts found
                                getMvpView().finishWithAddedStudents(null);
                                getMvpView().logAddStudentEvent();
                            }
                        }
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        final Bundle bundle = new Bundle();
                        // The key and tag here must match the ones retryRequest reads, or a retry
                        // would find no contacts.
                        bundle.putParcelableArrayList("param_contact", arrayList);
                        handleApiError((RetrofitException) throwable, bundle, "Add_Students_Contacts_API");
                    }
                }));
    }

    /**
     * Builds {"studentContacts": [{"name", "mobile"}, ...]}; a contact whose number does not pass
     * the checks below is left out of the array with no notice, so the server never sees it and
     * never reports it back.
     */
    private JsonObject buildStudentContactsRequest(ArrayList<ContactModel> arrayList) {
        JsonObject mainMap = new JsonObject();
        JsonArray addStudentContactArray = new JsonArray();
        for (ContactModel studentModel : arrayList) {

            JsonObject student = new JsonObject();
            // Only letters, digits and spaces survive in the name, so "Mr. A-1" becomes "Mr A1".
            student.addProperty("name", studentModel.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim());

            // removing any symbols except for numbers
            String phone = studentModel.getMobile().replaceAll("[^0-9]", "").trim();
            // A number with fewer than 10 digits skips the contact; for example "98-765 43210"
            // yields "9876543210", which passes.
            if (phone.length() >= 10) {
                phone = CommonUtils.formatPhoneWithPrefix(phone, CommonUtils.getCountryCallingCode(getMvpView().getActivity3()));
                // Only a prefixed result of exactly 12 characters is sent; any other length drops
                // the contact even though its name was already set on the object.
                if (phone.length() == 12) {
                    student.addProperty("mobile", phone);
                    addStudentContactArray.add(student);
                }
            }
        }
        // An empty input list still produces the key, holding an empty array.
        mainMap.add("studentContacts", addStudentContactArray);

        return mainMap;
    }

    @Override
    public void addContactAsParent(ContactModel contactModel, int studentId) {
        getMvpView().showLoading();
        // Unlike the student call, no batch code is passed; the student id travels as a separate
        // argument next to the body.
        getCompositeDisposable().add(getDataManager().addStudentParent(getDataManager().getAccessToken(),
                buildParentContactRequest(contactModel), studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(addParentModelResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showMessage("Parent added successfully !!");
                        // Success ends the screen the same way as a student add with no errors,
                        // then tells the view that a parent was added.
                        getMvpView().finishWithAddedStudents(null);
                        getMvpView().onParentAdded();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("param_contact", contactModel);
                        bundle.putInt("param_student_id", studentId);
                        handleApiError((RetrofitException) throwable, bundle, "Add_Parent_Contacts_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Builds {"name", "mobile", "countryCode"} for one parent; the number is formatted with an
     * empty prefix, and the country code is sent in its own field instead.
     */
    private JsonObject buildParentContactRequest(ContactModel contactModel) {
        JsonObject parent = new JsonObject();
        parent.addProperty("name", contactModel.getName().replaceAll("[^a-zA-Z0-9 ]", "").trim());

        // removing any symbols except for numbers
        String phone = contactModel.getMobile().replaceAll("[^0-9]", "").trim();
        if (phone.length() >= 10) {
            phone = CommonUtils.formatPhoneWithPrefix(phone, "");
            // The mobile field is set only for a 10-character result, but countryCode is added
            // whenever the raw number had 10 or more digits; with fewer than 10 digits the body
            // carries the name alone.
            if (phone.length() == 10) {
                parent.addProperty("mobile", phone);
            }
            parent.addProperty("countryCode", getMvpView().getCountryCode());
        }

        return parent;
    }

    @Override
    public void retryRequest(Bundle data, String apiTag) {
        // The tags are the ones the error handlers pass to handleApiError; an unknown tag does
        // nothing.
        if (apiTag.equals("Add_Students_Contacts_API")) {
            addStudentsFromContacts(data.getParcelableArrayList("param_contact"));
        } else if (apiTag.equals("Add_Parent_Contacts_API")) {
            addContactAsParent((ContactModel) data.getParcelable("param_contact"), data.getInt("param_student_id"));
        }
    }

}
