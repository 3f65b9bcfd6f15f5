package co.valmera.app.ui.tutor.attendance.viewmark;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Only serializes the lists. Each entry becomes an object with studentId and isPresent.
 */
public class ViewMarkPresenterImpl<V extends ViewMarkView> extends BasePresenter<V>
        implements ViewMarkPresenter<V> {

   @Inject
   public ViewMarkPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      super(dataManager, schedulerProvider, compositeDisposable);
   }

   @Override
   public JsonArray buildAttendanceJson(ArrayList<AttendanceItem> participants) {
      JsonArray attendanceArray = new JsonArray();
      // Every item is emitted, whether or not it changed. An empty list gives [].
      for(AttendanceItem item : participants) {
         JsonObject student = new JsonObject();
         student.addProperty("studentId", item.getStudentId());
         student.addProperty("isPresent", item.getIsPresent());
         attendanceArray.add(student);
      }
      return attendanceArray;
   }

   @Override
   public JsonArray buildChangedAttendanceJson(ArrayList<AttendanceItem> participantsAftEdit, ArrayList<AttendanceItem> participantsBefEdit) {
      JsonArray attendanceArray = new JsonArray();
      // Only items whose presence differs from the earlier snapshot at the same position
      for(int i = 0; i < participantsAftEdit.size(); i++) {
         // A shorter before-list throws IndexOutOfBoundsException, and extra before-items are
         // ignored. For example, before [true,false,true] and after [true,true,true] emit only
         // index 1.
         if(participantsAftEdit.get(i).getIsPresent() != participantsBefEdit.get(i).getIsPresent()) {
            AttendanceItem item = participantsAftEdit.get(i);
            JsonObject student = new JsonObject();
            student.addProperty("studentId", item.getStudentId());
            student.addProperty("isPresent", item.getIsPresent());
            attendanceArray.add(student);
         }
      }
      return attendanceArray;
   }
}
