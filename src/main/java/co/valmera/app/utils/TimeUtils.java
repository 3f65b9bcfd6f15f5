package co.valmera.app.utils;

/**
 * The date and time helpers of CommonUtils, under the name some screens use.
 */
public final class TimeUtils extends CommonUtils {

    private TimeUtils() {
    }
}
