/*
 * Receives a response whose "data" array Gson turns into a list of TimetableEvent objects.
 */
package co.valmera.app.data.model.timetable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimetableEventModel {
    /**
     * Stays null, not empty, when "data" is absent, so loops over it need a null check.
     */
    @Expose
    @SerializedName(value = "data")
    private ArrayList<TimetableEvent> timetableEvents=null;

    public ArrayList<TimetableEvent> getTimetableEvents() {
        return timetableEvents;
    }

    public void setTimetableEvents(ArrayList<TimetableEvent> timetableEvents) {
        this.timetableEvents = timetableEvents;
    }
}
