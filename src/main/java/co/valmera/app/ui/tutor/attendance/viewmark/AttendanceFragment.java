/*
 * Shows a tutor's attendance list in a RecyclerView through AttendanceAdapter, and opens a bottom
 * sheet with an item's rating and feedback when the adapter reports a click. onCreateView binds
 * the views, injects the presenter and attaches this view to it. setUp then reads the permission
 * flag that newInstance stored and installs an empty adapter, which every later method uses.
 * updateAttendanceList fills the adapter and keeps a cloned baseline list;
 * getChangedAttendanceJson hands the adapter's current items and that baseline to the presenter,
 * and syncAttendanceItems resets the baseline to the current items. The host Context must
 * implement OnFragmentInteractionListener, or attaching fails.
 */
package co.valmera.app.ui.tutor.attendance.viewmark;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class AttendanceFragment extends BaseFragment implements AttendanceAdapter.AttendanceItemClickListener, ViewMarkView {

   public static final String TAG = AttendanceFragment.class.getSimpleName();

   private AttendanceAdapter adapter;
   /**
    * Baseline list for change detection; it stays null until updateAttendanceList or
    * syncAttendanceItems runs.
    */
   private ArrayList<AttendanceItem> attendanceItems;
   private boolean canMarkAttendance;

   private OnFragmentInteractionListener listener;

   @Inject
   ViewMarkPresenter<ViewMarkView> presenter;

   @BindView(R.id.rv_attendance)
   RecyclerView rv_attendance;
   @BindView(R.id.tv_no_items)
   TextView tv_no_items;

   public AttendanceFragment() {
   }

   public static AttendanceFragment newInstance(boolean canMarkAttendance) {
      AttendanceFragment fragment = new AttendanceFragment();
      Bundle args = new Bundle();
      // setUp reads this flag back under the same key, so the two strings must stay identical.
      args.putBoolean("param_attendance_permission", canMarkAttendance);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_attendance, container, false);
      bindAndInject(view);
      return view;
   }

   private void bindAndInject(View view) {
      setUnBinder(ButterKnife.bind(this, view));
      // The presenter field is null until this inject call, so onAttach must come after it.
      getActivityComponent().inject(this);
      presenter.onAttach(this);
   }

   @Override
   protected void setUp(View v) {
      canMarkAttendance = getArguments().getBoolean("param_attendance_permission");

      // With nested scrolling off, an enclosing scrolling parent scrolls the list instead of the
      // RecyclerView itself.
      ViewCompat.setNestedScrollingEnabled(rv_attendance, false);
      rv_attendance.setHasFixedSize(true);
      rv_attendance.setLayoutManager(new LinearLayoutManager(getActivity()));
      // Starts empty; rows arrive only through updateAttendanceList, and the permission flag is
      // fixed for this adapter's lifetime.
      adapter = new AttendanceAdapter(getActivity(), new ArrayList<AttendanceItem>(), canMarkAttendance, this);
      rv_attendance.setAdapter(adapter);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // A host that does not implement the interface makes attach throw, so the fragment fails as
      // soon as it is added.
      if (context instanceof OnFragmentInteractionListener) {
         listener = (OnFragmentInteractionListener) context;
      } else {
         throw new RuntimeException(context.toString()
                 + " must implement OnFragmentInteractionListener");
      }
   }

   @Override
   public void onDetach() {
      super.onDetach();
      listener = null;
   }

   @Override
   public void onItemClick(AttendanceItem attendanceItem) {
      showFeedbackDialog(attendanceItem);
   }

   private void showFeedbackDialog(AttendanceItem attendanceItem) {
      BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
      View view = getActivity().getLayoutInflater().inflate(R.layout.layout_bottomsheet_attendance_feedback, null);

      TextView tvRating = (TextView) view.findViewById(R.id.tv_rating);
      ImageView ivRating = (ImageView) view.findViewById(R.id.iv_rating);
      TextView tvFeedback = (TextView) view.findViewById(R.id.tv_feedback);

      // A missing rating hides both the feedback text and the rating image and shows a placeholder
      // label instead.
      if(attendanceItem.getRating() == null) {
         tvRating.setText("Not updated");
         tvFeedback.setVisibility(View.GONE);
         ivRating.setVisibility(View.GONE);
      } else {
         // A rating of 4 becomes "(4 / 5)"; Locale.ENGLISH keeps Western digits whatever the
         // device locale is.
         tvRating.setText(String.format(Locale.ENGLISH, "(%d / 5)", attendanceItem.getRating()));
         tvFeedback.setText(attendanceItem.getFeedback());
         ivRating.setVisibility(View.VISIBLE);
      }

      dialog.setContentView(view);
      dialog.show();
   }

   /**
    * The baseline is the cloned list, while the adapter receives the caller's list itself, so
    * edits made through the adapter can be compared against the baseline.
    */
   public void updateAttendanceList(ArrayList<AttendanceItem> attendanceItems, boolean markAsPresent) {
      this.attendanceItems = CommonUtils.cloneAttendanceItems(attendanceItems);
      adapter.setMarkAllPresent(markAsPresent);
      adapter.replaceItems(attendanceItems);
      // The empty-state label appears only when the adapter has no rows after the replacement.
      if(adapter.getItemCount() == 0) {
         tv_no_items.setVisibility(View.VISIBLE);
      } else {
         tv_no_items.setVisibility(View.GONE);
      }
   }

   /**
    * Call this after the current state has been accepted, so later change JSON compares against
    * it.
    */
   public void syncAttendanceItems() {
      this.attendanceItems = CommonUtils.cloneAttendanceItems(adapter.getAllAttendanceItems());
   }

   public JsonArray getAttendanceJson() {
      return presenter.buildAttendanceJson(adapter.getAllAttendanceItems());
   }

   public JsonArray getChangedAttendanceJson() {
      // The second argument is the baseline and is null if the list was never loaded or synced.
      return presenter.buildChangedAttendanceJson(adapter.getAllAttendanceItems(), attendanceItems);
   }

   public ArrayList<AttendanceItem> getAttendanceItems() {
      return adapter.getAllAttendanceItems();
   }

   public AttendanceAdapter getAdapter() {
      return adapter;
   }

   public boolean hasItems() {
      return adapter.getItemCount() > 0;
   }

   public interface OnFragmentInteractionListener {

   }
}
