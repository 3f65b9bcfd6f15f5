/*
 * Forwards three calls to inherited CommonUtils helpers, passing the arguments through in order
 * and returning their results unchanged.
 */
package co.valmera.app.utils;

import android.content.Context;

/**
 * The formatting helpers of CommonUtils, under the names some screens use.
 */
public final class FormatUtils extends CommonUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private FormatUtils() {
    }

    public static String convertDateFormat(String value, String inputFormat, String outputFormat) {
        return reformatDate(value, inputFormat, outputFormat);
    }

    public static String formatMobileNumber(String mobile, String countryCode) {
        return formatPhoneWithPrefix(mobile, countryCode);
    }

    public static String getCountryCode(Context context) {
        return getCountryCallingCode(context);
    }
}
