/*
 * Links a search-result row's holder fields to views found by id in the row view and routes clicks
 * on layout_add_from_contacts to the holder's onClick; unbind clears both. The findRequired calls
 * throw an exception naming the field or method when an id is missing or the view has the wrong
 * type, so a row layout without these views fails as soon as a holder is created.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class SearchStudentAdapter$SearchStudentViewHolder_ViewBinding implements Unbinder {
  private SearchStudentAdapter.SearchStudentViewHolder target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View contactClickView;

  public SearchStudentAdapter$SearchStudentViewHolder_ViewBinding(
      final SearchStudentAdapter.SearchStudentViewHolder target, View source) {
    this.target = target;

    View view;
    target.iv_contact_image = Utils.findRequiredViewAsType(source, R.id.iv_contact_image, "field 'iv_contact_image'", CircularImageView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
    target.cb_contact_select = Utils.findRequiredViewAsType(source, R.id.cb_contact_select, "field 'cb_contact_select'", CheckBox.class);
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    view = Utils.findRequiredView(source, R.id.layout_add_from_contacts, "method 'onClick'");
    contactClickView = view;
    // The debouncing listener drops further clicks, on any view using it, until a runnable it
    // posts to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchStudentAdapter.SearchStudentViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views.
    target.iv_contact_image = null;
    target.tv_contact_name = null;
    target.tv_contact_number = null;
    target.cb_contact_select = null;
    target.common_layout_footer = null;

    contactClickView.setOnClickListener(null);
    contactClickView = null;
  }
}
