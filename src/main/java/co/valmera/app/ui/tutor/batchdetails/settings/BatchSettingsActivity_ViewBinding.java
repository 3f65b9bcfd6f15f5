/*
 * Connects BatchSettingsActivity's view fields and click handlers to the views of the layout
 * passed in as source, and undoes that link on unbind. The constructor looks each bound id up in
 * source, casts the view to the field's type and stores it on the activity. Five of those views
 * also get click listeners that call the matching activity handler. Those five views are kept in
 * fields of this binding, so unbind can remove their listeners after it has nulled every view
 * field on the activity. unbind may run only once, and a second call throws.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class BatchSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind call is detected.
   */
  private BatchSettingsActivity target;

  /**
   * Only the views that get click listeners are kept here, so unbind can detach those listeners
   * later. The switches and the other bound views get no listeners in this class.
   */
  private View viewAddCoOwner;

  private View viewEditInfo;

  private View viewEditTimings;

  private View viewDuplicate;

  private View viewDelete;

  public BatchSettingsActivity_ViewBinding(final BatchSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from source or the view has another type. The quoted
    // text names the field in that error message.
    target.iv_image_owner = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image_owner'", CircularImageView.class);
    target.tv_name_owner = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name_owner'", TextView.class);
    target.tv_number_owner = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number_owner'", TextView.class);
    target.iv_chevron_right = Utils.findRequiredViewAsType(source, R.id.iv_chevron_right, "field 'iv_chevron_right'", ImageView.class);
    target.tv_co_owners = Utils.findRequiredViewAsType(source, R.id.tv_co_owners, "field 'tv_co_owners'", TextView.class);
    target.rv_co_owners = Utils.findRequiredViewAsType(source, R.id.rv_co_owners, "field 'rv_co_owners'", RecyclerView.class);
    // For clickable views, the view is found first and cast separately, so one reference serves
    // the field, the kept view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_co_owner, "field 'tv_add_co_owner' and method 'onAddCownerClicked'");
    target.tv_add_co_owner = Utils.castView(view, R.id.tv_add_co_owner, "field 'tv_add_co_owner'", TextView.class);
    viewAddCoOwner = view;
    // The debouncing listener filters out repeated taps that arrive in quick succession before it
    // calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCownerClicked();
      }
    });
    // No checked-change listeners are set on the switches here; the activity binds those itself
    // once the fetched settings are shown.
    target.switch_edit_batch = Utils.findRequiredViewAsType(source, R.id.switch_edit_batch, "field 'switch_edit_batch'", Switch.class);
    target.switch_attendance = Utils.findRequiredViewAsType(source, R.id.switch_attendance, "field 'switch_attendance'", Switch.class);
    target.switch_announcements = Utils.findRequiredViewAsType(source, R.id.switch_announcements, "field 'switch_announcements'", Switch.class);
    target.switch_test = Utils.findRequiredViewAsType(source, R.id.switch_test, "field 'switch_test'", Switch.class);
    target.switch_student_mgmnt = Utils.findRequiredViewAsType(source, R.id.switch_student_mgmnt, "field 'switch_student_mgmnt'", Switch.class);
    target.switch_resources = Utils.findRequiredViewAsType(source, R.id.switch_resources, "field 'switch_resources'", Switch.class);
    target.switch_homework_mgmnt = Utils.findRequiredViewAsType(source, R.id.switch_homework_mgmnt, "field 'switch_homework_mgmnt'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_info, "field 'll_edit_info' and method 'onEditBatchInfoClicked'");
    target.ll_edit_info = Utils.castView(view, R.id.ll_edit_info, "field 'll_edit_info'", LinearLayout.class);
    viewEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditBatchInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_timings, "field 'll_edit_timings' and method 'onEditBatchTimingsClicked'");
    target.ll_edit_timings = Utils.castView(view, R.id.ll_edit_timings, "field 'll_edit_timings'", LinearLayout.class);
    viewEditTimings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditBatchTimingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duplicate, "field 'll_duplicate' and method 'onDuplicateBatchClicked'");
    target.ll_duplicate = Utils.castView(view, R.id.ll_duplicate, "field 'll_duplicate'", LinearLayout.class);
    viewDuplicate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDuplicateBatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onDeleteBatchClicked'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteBatchClicked();
      }
    });
    // The resource row is bound last and gets no listener; the activity only sets its visibility.
    target.ll_resource_mgmnt = Utils.findRequiredViewAsType(source, R.id.ll_resource_mgmnt, "field 'll_resource_mgmnt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatchSettingsActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later use of these
    // fields in the activity sees null.
    target.iv_image_owner = null;
    target.tv_name_owner = null;
    target.tv_number_owner = null;
    target.iv_chevron_right = null;
    target.tv_co_owners = null;
    target.rv_co_owners = null;
    target.tv_add_co_owner = null;
    target.switch_edit_batch = null;
    target.switch_attendance = null;
    target.switch_announcements = null;
    target.switch_test = null;
    target.switch_student_mgmnt = null;
    target.switch_resources = null;
    target.switch_homework_mgmnt = null;
    target.ll_edit_info = null;
    target.ll_edit_timings = null;
    target.ll_duplicate = null;
    target.ll_delete = null;
    target.ll_resource_mgmnt = null;

    // Removing each listener matters because the listener holds the activity it calls, and the
    // view would otherwise keep referring to it.
    viewAddCoOwner.setOnClickListener(null);
    viewAddCoOwner = null;
    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
    viewEditTimings.setOnClickListener(null);
    viewEditTimings = null;
    viewDuplicate.setOnClickListener(null);
    viewDuplicate = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
