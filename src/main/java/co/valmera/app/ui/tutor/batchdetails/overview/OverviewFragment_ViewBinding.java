/*
 * Connects an inflated layout to an OverviewFragment. The constructor looks up each view by
 * resource ID in the given source view and stores it in a field of the fragment. For nine of those
 * views it installs a click listener that forwards the tap to a no-argument method on the
 * fragment, and keeps a reference to each clicked view in this object. Binding happens once in the
 * constructor. unbind must be called at most once afterwards: it clears the fragment's view
 * fields, detaches every listener it installed and drops its own references.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Holds one binding between one fragment and one view tree; the same instance cannot be bound
 * again after unbind.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind and used as the marker that the bindings are already gone.
   */
  private OverviewFragment target;

  /**
   * These nine fields exist only so unbind can remove the click listeners it installed; they are
   * set in the constructor and nulled in unbind.
   */
  private View markReviewAttendanceView;
  private View editStudyMaterialView;
  private View deleteStudyMaterialView;
  private View viewStudyMaterialView;
  private View addStudyMaterialView;
  private View recentAnnouncementView;
  private View viewAllAnnouncementsView;
  private View addStudentsView;
  private View doneView;

  /**
   * Every lookup is required: a missing ID, or a view of the wrong class for a typed field, makes
   * the constructor fail with the quoted field or method description in the message. The views are
   * therefore unusable until it returns.
   */
  public OverviewFragment_ViewBinding(OverviewFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same object can be cast
    // into the field and also saved for unbind.
    View view;
    target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_timings = Utils.findRequiredViewAsType(source, R.id.tv_timings, "field 'tv_timings'", TextView.class);
    target.tv_batch_code = Utils.findRequiredViewAsType(source, R.id.tv_batch_code, "field 'tv_batch_code'", TextView.class);
    target.tv_attendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tv_attendance'", TextView.class);
    // Found as a plain View, then cast, because the same instance also receives the listener and
    // is stored in markReviewAttendanceView.
    view = Utils.findRequiredView(source, R.id.tv_mark_review_attendance, "field 'tv_mark_review_attendance' and method 'onOpenAttendanceClicked'");
    target.tv_mark_review_attendance = Utils.castView(view, R.id.tv_mark_review_attendance, "field 'tv_mark_review_attendance'", TextView.class);
    markReviewAttendanceView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the earlier one has
    // been handled, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenAttendanceClicked();
      }
    });
    target.tv_students = Utils.findRequiredViewAsType(source, R.id.tv_students, "field 'tv_students'", TextView.class);
    target.iv_student_1 = Utils.findRequiredViewAsType(source, R.id.iv_student_1, "field 'iv_student_1'", CircularImageView.class);
    target.iv_student_2 = Utils.findRequiredViewAsType(source, R.id.iv_student_2, "field 'iv_student_2'", CircularImageView.class);
    target.iv_student_3 = Utils.findRequiredViewAsType(source, R.id.iv_student_3, "field 'iv_student_3'", CircularImageView.class);
    target.ll_announcements = Utils.findRequiredViewAsType(source, R.id.ll_announcements, "field 'll_announcements'", LinearLayout.class);
    target.tv_recent_announcements = Utils.findRequiredViewAsType(source, R.id.tv_recent_announcements, "field 'tv_recent_announcements'", TextView.class);
    target.tv_announcement_text = Utils.findRequiredViewAsType(source, R.id.tv_announcement_text, "field 'tv_announcement_text'", TextView.class);
    target.tv_announcement_details = Utils.findRequiredViewAsType(source, R.id.tv_announcement_details, "field 'tv_announcement_details'", TextView.class);
    target.ll_attachment_status = Utils.findRequiredViewAsType(source, R.id.ll_attachment_status, "field 'll_attachment_status'", LinearLayout.class);
    target.ll_study_material = Utils.findRequiredViewAsType(source, R.id.ll_study_material, "field 'll_study_material'", LinearLayout.class);
    target.ll_edit_delete_study_material = Utils.findRequiredViewAsType(source, R.id.ll_edit_delete_study_material, "field 'll_edit_delete_study_material'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_study_material, "field 'iv_edit_study_material' and method 'editStudyMaterialLinkClicked'");
    target.iv_edit_study_material = Utils.castView(view, R.id.iv_edit_study_material, "field 'iv_edit_study_material'", ImageView.class);
    editStudyMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editStudyMaterialLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_study_material, "field 'iv_delete_study_material' and method 'deleteStudyMaterialLinkClicked'");
    target.iv_delete_study_material = Utils.castView(view, R.id.iv_delete_study_material, "field 'iv_delete_study_material'", ImageView.class);
    deleteStudyMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteStudyMaterialLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_study_material, "field 'tv_view_study_material' and method 'viewStudyMaterialClicked'");
    target.tv_view_study_material = Utils.castView(view, R.id.tv_view_study_material, "field 'tv_view_study_material'", TextView.class);
    viewStudyMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewStudyMaterialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_study_material, "field 'll_add_study_material' and method 'addStudyMaterialLinkClicked'");
    target.ll_add_study_material = Utils.castView(view, R.id.ll_add_study_material, "field 'll_add_study_material'", LinearLayout.class);
    addStudyMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addStudyMaterialLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recent_announcement, "field 'layout_recent_announcement' and method 'onViewAnnouncementClicked'");
    target.layout_recent_announcement = Utils.castView(view, R.id.layout_recent_announcement, "field 'layout_recent_announcement'", LinearLayout.class);
    recentAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAnnouncementClicked();
      }
    });
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.ll_attendance = Utils.findRequiredViewAsType(source, R.id.ll_attendance, "field 'll_attendance'", LinearLayout.class);
    target.ll_btn_done = Utils.findRequiredViewAsType(source, R.id.ll_btn_done, "field 'll_btn_done'", LinearLayout.class);
    target.ll_students = Utils.findRequiredViewAsType(source, R.id.ll_students, "field 'll_students'", LinearLayout.class);
    // This view, tv_add_student and b_done get a listener only; the fragment has no field for
    // them, so unbind touches only the saved references here.
    view = Utils.findRequiredView(source, R.id.tv_view_announcements, "method 'onViewAllAnnouncementsClicked'");
    viewAllAnnouncementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllAnnouncementsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_student, "method 'onAddStudentsClicked'");
    addStudentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddStudentsClicked();
      }
    });
    // b_done forwards to the same onOpenAttendanceClicked as tv_mark_review_attendance, so both
    // taps take the same path in the fragment.
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onOpenAttendanceClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenAttendanceClicked();
      }
    });
  }

  /**
   * After this returns the fragment's bound fields are all null, so any fragment code that reads
   * them afterwards must check for null first.
   */
  @Override
  public void unbind() {
    OverviewFragment target = this.target;
    // A second call finds target already null and throws, which makes a double unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binding no longer refers to the fragment, even if
    // a later step fails.
    this.target = null;

    target.tv_batch_name = null;
    target.tv_subject = null;
    target.tv_class = null;
    target.tv_timings = null;
    target.tv_batch_code = null;
    target.tv_attendance = null;
    target.tv_mark_review_attendance = null;
    target.tv_students = null;
    target.iv_student_1 = null;
    target.iv_student_2 = null;
    target.iv_student_3 = null;
    target.ll_announcements = null;
    target.tv_recent_announcements = null;
    target.tv_announcement_text = null;
    target.tv_announcement_details = null;
    target.ll_attachment_status = null;
    target.ll_study_material = null;
    target.ll_edit_delete_study_material = null;
    target.iv_edit_study_material = null;
    target.iv_delete_study_material = null;
    target.tv_view_study_material = null;
    target.ll_add_study_material = null;
    target.layout_recent_announcement = null;
    target.swipe_refresh_layout = null;
    target.ll_attendance = null;
    target.ll_btn_done = null;
    target.ll_students = null;

    // Listeners are removed so the views no longer hold callbacks that point back into the
    // fragment after it is unbound.
    markReviewAttendanceView.setOnClickListener(null);
    markReviewAttendanceView = null;
    editStudyMaterialView.setOnClickListener(null);
    editStudyMaterialView = null;
    deleteStudyMaterialView.setOnClickListener(null);
    deleteStudyMaterialView = null;
    viewStudyMaterialView.setOnClickListener(null);
    viewStudyMaterialView = null;
    addStudyMaterialView.setOnClickListener(null);
    addStudyMaterialView = null;
    recentAnnouncementView.setOnClickListener(null);
    recentAnnouncementView = null;
    viewAllAnnouncementsView.setOnClickListener(null);
    viewAllAnnouncementsView = null;
    addStudentsView.setOnClickListener(null);
    addStudentsView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
