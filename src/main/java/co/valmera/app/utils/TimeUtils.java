package co.valmera.app.utils;

/**
 * The date and time helpers of CommonUtils2, under the name some screens use.
 */
public final class TimeUtils extends CommonUtils2 {

    private TimeUtils() {
    }
}
