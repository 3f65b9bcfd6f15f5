/*
 * Declares the presenter contract for the add-from-contacts screen: one call sends picked contacts
 * as batch students, the other adds one contact as a student's parent.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface AddStudentContactsPresenter<V extends AddStudentContactsView> extends MvpPresenter<V> {

    void addStudentsFromContacts(ArrayList<ContactModel> arrayList);

    void addContactAsParent(ContactModel contactModel, int studentId);

}
