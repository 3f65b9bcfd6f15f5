/*
 * Connects StudentsFragment's view fields and click handlers to the inflated layout, and undoes
 * this on unbind. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the fragment. For the four clickable views it also installs a
 * DebouncingOnClickListener that calls the fragment's handler, and it keeps those views here so
 * unbind can remove their listeners. unbind nulls every bound field and listener and can run only
 * once.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StudentsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as released.
   */
  private StudentsFragment target;

  private View layoutSearchView;

  private View addStudentsButtonView;

  private View studentsTypeView;

  /**
   * btn_empty_add_students has no field in the fragment. It is bound only for its click, which
   * shares onAddStudentClicked with button_add_students.
   */
  private View emptyAddStudentsView;

  public StudentsFragment_ViewBinding(final StudentsFragment target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method, and they appear in the error raised when
    // a required view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    layoutSearchView = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.search_layout = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.tv_students_type = Utils.findRequiredViewAsType(source, R.id.tv_students_type, "field 'tv_students_type'", TextView.class);
    target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_add_students, "field 'button_add_students' and method 'onAddStudentClicked'");
    target.button_add_students = Utils.castView(view, R.id.button_add_students, "field 'button_add_students'", Button.class);
    addStudentsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onAddStudentClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.ll_add_student = Utils.findRequiredViewAsType(source, R.id.ll_add_student, "field 'll_add_student'", LinearLayout.class);
    target.ll_no_students = Utils.findRequiredViewAsType(source, R.id.ll_no_students, "field 'll_no_students'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_students_type, "field 'll_students_type' and method 'onStudentsTypeClicked'");
    target.ll_students_type = view;
    studentsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onStudentsTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_empty_add_students, "method 'onAddStudentClicked'");
    emptyAddStudentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v) {
        target.onAddStudentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentsFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.search_layout = null;
    target.tv_students_type = null;
    target.rv_students = null;
    target.button_add_students = null;
    target.progressBar = null;
    target.swipe_refresh_layout = null;
    target.ll_add_student = null;
    target.ll_no_students = null;
    target.ll_students_type = null;

    // Listeners are removed as well as fields cleared, because each listener refers to the
    // fragment and would keep it reachable from the views.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    addStudentsButtonView.setOnClickListener(null);
    addStudentsButtonView = null;
    studentsTypeView.setOnClickListener(null);
    studentsTypeView = null;
    emptyAddStudentsView.setOnClickListener(null);
    emptyAddStudentsView = null;
  }
}
