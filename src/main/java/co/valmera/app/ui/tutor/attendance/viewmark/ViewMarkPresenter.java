package co.valmera.app.ui.tutor.attendance.viewmark;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.base.MvpPresenter;

import com.google.gson.JsonArray;

import java.util.ArrayList;

public interface ViewMarkPresenter<V extends ViewMarkView> extends MvpPresenter<V> {

   JsonArray buildAttendanceJson(ArrayList<AttendanceItem> attendanceItems);

   /**
    * Compares presence one position at a time. The before-list must be at least as long as the
    * after-list.
    */
   JsonArray buildChangedAttendanceJson(ArrayList<AttendanceItem> participantsAftEdit, ArrayList<AttendanceItem> participantsBefEdit);
}
