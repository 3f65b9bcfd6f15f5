/*
 * Holds one cell of a vertical calendar strip, built either as a day cell or as a month cell.
 */
package co.valmera.app.data.model.calendarview;

import co.valmera.app.utils.CommonUtils;

public class VerticalDayModel {
    private int dateNumber;
    private String dayText;
    private String date;

    public VerticalDayModel(String dayName, int date, String newDate) {
        dateNumber = date;
        dayText = dayName;
        this.date = newDate;
    }

    /**
     * For a month cell, dateNumber keeps its default of 0. The display text comes from passing the
     * input to CommonUtils.reformatDate with input pattern yyyy-MM and output pattern MMM, and the
     * raw input is kept as date.
     */
    public VerticalDayModel(String monthText) {
        dayText = CommonUtils.reformatDate(monthText, "yyyy-MM", "MMM");
        date = monthText;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public int getDateNumber() {
        return dateNumber;
    }

    public void setDateNumber(int dateNumber) {
        this.dateNumber = dateNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
