/*
 * Models one weekday with a selection flag and start and end time strings, and can be passed
 * between Android components as a Parcelable. The day number is derived from the day text by
 * matching it against the AppConstants.Day2 strings. The constructor and setDayText keep the text
 * and the number in step, while setDayNumber changes the number on its own. Static helpers build a
 * full week in Monday-to-Sunday order, count or locate selected days in such a list, and pull the
 * hour and minute out of a time string.
 */
package co.valmera.app.data.model.days;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.utils.AppConstants;

import java.util.ArrayList;

public class Day implements Parcelable {

    /**
     * Both the start and end times begin at this value, which getHour and getMinute read as hour
     * 13, minute 0.
     */
    private static final String DEFAULT_TIME = "13:00:00";

    private String dayText;
    /**
     * Derived from dayText; it is -1 when the text matches no known day.
     */
    private int dayNumber;
    private boolean isSelected;
    private String dayStartTime;
    private String dayEndTime;

    public Day(String dayText, boolean isSelected) {
        this.dayText = dayText;
        // getDayNumberFromString calls equalsIgnoreCase on its argument, so dayText must not be
        // null here or construction throws NullPointerException.
        dayNumber = getDayNumberFromString(this.dayText);
        this.isSelected = isSelected;
        this.dayStartTime = DEFAULT_TIME;
        this.dayEndTime = DEFAULT_TIME;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
        // Recomputes dayNumber so it matches the new text; setDayNumber, by contrast, changes the
        // number without touching the text.
        this.dayNumber = getDayNumberFromString(this.dayText);
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getDayStartTime() {
        return dayStartTime;
    }

    public void setDayStartTime(String dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either method
     * must be mirrored in the other.
     */
    protected Day(Parcel in) {
        dayText = in.readString();
        dayNumber = in.readInt();
        // The boolean travels as one byte, and any non-zero byte is read back as true.
        isSelected = in.readByte() != 0;
        dayStartTime = in.readString();
        dayEndTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayText);
        dest.writeInt(dayNumber);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(dayStartTime);
        dest.writeString(dayEndTime);
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };

    /**
     * Builds a new seven-element list, Monday first and Sunday last, where every day gets the same
     * selection flag and the default times.
     */
    public static ArrayList<Day> getDaysList(boolean isSelected) {
        ArrayList<Day> arrayList = new ArrayList<>();
        arrayList.add(new Day(AppConstants.Day2.MONDAY.getDayString(), isSelected));
        arrayList.add(new Day(AppConstants.Day2.TUESDAY.getDayString(), isSelected));
        arrayList.add(new Day(AppConstants.Day2.WEDNESDAY.getDayString(), isSelected));
        arrayList.add(new Day(AppConstants.Day2.THURSDAY.getDayString(), isSelected));
        arrayList.add(new Day(AppConstants.Day2.FRIDAY.getDayString(), isSelected));
        arrayList.add(new Day(AppConstants.Day2.SATURDAY.getDayString(), isSelected));
        arrayList.add(new Day(AppConstants.Day2.SUNDAY.getDayString(), isSelected));
        return arrayList;
    }

    /**
     * Scans the whole list and keeps the index of the last selected day; selections at indexes 1
     * and 4 give 4. It returns 0 both when only the first day is selected and when none is, so the
     * result alone cannot tell those cases apart.
     */
    public static int getLastSelectedDayIndex(ArrayList<Day> arrayList) {
        int selectedDayIndex = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSelected()) {
                selectedDayIndex = i;
            }
        }
        return selectedDayIndex;
    }

    /**
     * Adds one for each selected entry, so an empty list gives 0.
     */
    public static int getSelectedDaysCount(ArrayList<Day> arrayList) {
        int selectedDaysCount = 0;
        for (Day item : arrayList) {
            selectedDaysCount = item.isSelected() ? selectedDaysCount + 1 : selectedDaysCount;
        }
        return selectedDaysCount;
    }

    /**
     * Expects a two-digit hour at the start after trimming, so "13:00:00" gives 13. A string
     * shorter than two characters throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    public static int getHour(String time) {
        return Integer.parseInt(time.trim().substring(0, 2));
    }

    /**
     * Reads characters 3 and 4 as the minute, so " 09:45:00" trims to "09:45:00" and gives 45; the
     * string needs at least five characters after trimming.
     */
    public static int getMinute(String time) {
        return Integer.parseInt(time.trim().substring(3, 5));
    }

    /**
     * Compares the text case-insensitively with each AppConstants.Day2 string and returns the
     * matching AppConstants.DayNumber value, falling back to -1 when nothing matches.
     */
    private int getDayNumberFromString(String text) {
        if (text.equalsIgnoreCase(AppConstants.Day2.SUNDAY.getDayString())) {
            return AppConstants.DayNumber.SUNDAY.getDayNumber();
        } else if (text.equalsIgnoreCase(AppConstants.Day2.MONDAY.getDayString())) {
            return AppConstants.DayNumber.MONDAY.getDayNumber();
        } else if (text.equalsIgnoreCase(AppConstants.Day2.TUESDAY.getDayString())) {
            return AppConstants.DayNumber.TUESDAY.getDayNumber();
        } else if (text.equalsIgnoreCase(AppConstants.Day2.WEDNESDAY.getDayString())) {
            return AppConstants.DayNumber.WEDNESDAY.getDayNumber();
        } else if (text.equalsIgnoreCase(AppConstants.Day2.THURSDAY.getDayString())) {
            return AppConstants.DayNumber.THURSDAY.getDayNumber();
        } else if (text.equalsIgnoreCase(AppConstants.Day2.FRIDAY.getDayString())) {
            return AppConstants.DayNumber.FRIDAY.getDayNumber();
        } else if (text.equalsIgnoreCase(AppConstants.Day2.SATURDAY.getDayString())) {
            return AppConstants.DayNumber.SATURDAY.getDayNumber();
        } else {
            return -1;
        }
    }
}
