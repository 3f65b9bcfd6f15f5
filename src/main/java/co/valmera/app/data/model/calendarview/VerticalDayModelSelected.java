/*
 * A day cell with a mutable flag that records whether the day is already marked; the three
 * day-cell values go straight to the VerticalDayModel day constructor.
 */
package co.valmera.app.data.model.calendarview;

public class VerticalDayModelSelected extends VerticalDayModel {

    private boolean isAlreadyMarked;

    public VerticalDayModelSelected(String day, int dateNumber, String date, boolean isAlreadyMarked) {
        super(day, dateNumber, date);
        this.isAlreadyMarked = isAlreadyMarked;
    }

    public boolean isAlreadyMarked() {
        return isAlreadyMarked;
    }

    public void setAlreadyMarked(boolean alreadyMarked) {
        isAlreadyMarked = alreadyMarked;
    }
}
