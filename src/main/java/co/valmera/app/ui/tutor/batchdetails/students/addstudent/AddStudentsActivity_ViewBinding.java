/*
 * Connects the views of an AddStudentsActivity layout to its fields and sends clicks on four of
 * them to its handler methods. The constructor finds each required view by id, casts it to the
 * field's type and keeps the clickable views so unbind can later remove their listeners. unbind
 * may run only once, and it leaves every bound field on the activity null.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AddStudentsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private AddStudentsActivity target;

  private View viewTapCopyBatchUrl;

  private View viewAddFromContacts;

  private View viewAddManually;

  private View viewAddFromSignups;

  public AddStudentsActivity_ViewBinding(final AddStudentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout and uses the description
    // string in its message. castView throws if the view has the wrong type.
    target.tv_share_batch_url = Utils.findRequiredViewAsType(source, R.id.tv_share_batch_url, "field 'tv_share_batch_url'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tap_copy_batch_url, "field 'tv_tap_copy_batch_url' and method 'onTapBatchCodeClicked'");
    target.tv_tap_copy_batch_url = Utils.castView(view, R.id.tv_tap_copy_batch_url, "field 'tv_tap_copy_batch_url'", TextView.class);
    viewTapCopyBatchUrl = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so one tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapBatchCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_from_contacts, "field 'layout_add_from_contacts' and method 'onAddFromContactsClicked'");
    target.layout_add_from_contacts = Utils.castView(view, R.id.layout_add_from_contacts, "field 'layout_add_from_contacts'", LinearLayout.class);
    viewAddFromContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFromContactsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_manually, "field 'layout_add_manually' and method 'onAddContactManuallyClicked'");
    target.layout_add_manually = Utils.castView(view, R.id.layout_add_manually, "field 'layout_add_manually'", LinearLayout.class);
    viewAddManually = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactManuallyClicked();
      }
    });
    target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
    target.tv_students_count = Utils.findRequiredViewAsType(source, R.id.tv_students_count, "field 'tv_students_count'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_from_signups, "field 'layout_add_from_signups' and method 'onAddFromSignUpsClicked'");
    // This view is assigned as a plain View with no cast, which matches the field's declared type.
    target.layout_add_from_signups = view;
    viewAddFromSignups = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFromSignUpsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddStudentsActivity target = this.target;
    // Clearing target first makes a repeat call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_share_batch_url = null;
    target.tv_tap_copy_batch_url = null;
    target.layout_add_from_contacts = null;
    target.layout_add_manually = null;
    target.rv_students = null;
    target.tv_students_count = null;
    target.nestedScrollView = null;
    target.layout_add_from_signups = null;

    // Removing the listeners means the views no longer hold handlers that reference the activity.
    viewTapCopyBatchUrl.setOnClickListener(null);
    viewTapCopyBatchUrl = null;
    viewAddFromContacts.setOnClickListener(null);
    viewAddFromContacts = null;
    viewAddManually.setOnClickListener(null);
    viewAddManually = null;
    viewAddFromSignups.setOnClickListener(null);
    viewAddFromSignups = null;
  }
}
