package co.valmera.app.utils;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.valmera.zenith.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formatting, parsing and lookup helpers, and the ones that act on Android: dialogs, the
 * clipboard, intents to other apps, image compression and the date strips of the attendance and
 * timetable screens.
 */
public class CommonUtils {

    /**
     * floorEntry picks the largest key not above the value, so keys must be the powers of 1000 in
     * order.
     */
    private static final NavigableMap<Long, String> UNIT_SUFFIXES = new TreeMap();

    /**
     * Patterns are tried in order and the first match wins. The last one matches any input,
     * possibly with an empty group.
     */
    static final String[] YOUTUBE_ID_PATTERNS = {
            "\\?vi?=([^&]*)",
            "watch\\?.*v=([^&]*)",
            "(?:embed|vi?)/([^/?]*)",
            "^([A-Za-z0-9_\\-]*)"
    };

    static {
        UNIT_SUFFIXES.put(1_000L, "k");
        UNIT_SUFFIXES.put(1_000_000L, "M");
        UNIT_SUFFIXES.put(1_000_000_000L, "G");
        UNIT_SUFFIXES.put(1_000_000_000_000L, "T");
        UNIT_SUFFIXES.put(1_000_000_000_000_000L, "P");
        UNIT_SUFFIXES.put(1_000_000_000_000_000_000L, "E");
    }

    public static String getCountryCallingCode(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is tried first, then the network country, then "IN". An ISO code not
        // found in the array gives "91".
        String countryId = telephonyManager.getSimCountryIso().toUpperCase();
        if (countryId.equals("")) {
            countryId = telephonyManager.getNetworkCountryIso().toUpperCase();

            if (countryId.equals("")) {
                countryId = "IN";
            }
        }

        String[] countries = context.getResources().getStringArray(R.array.CountryCodes);
        for (String currentCountry : countries) {
            // Each entry is "callingCode,ISO": index 1 is compared and index 0 is returned.
            String[] actualCountry = currentCountry.split(",");
            if (actualCountry[1].trim().equals(countryId.trim())) {
                return actualCountry[0];
            }
        }

        return "91";
    }

    /**
     * "7" becomes "07" and "12" is kept. Non-numeric input throws NumberFormatException.
     */
    public static String padTwoDigits(String num) {
        int number = Integer.parseInt(num);

        if (number < 10)
            num = "0" + number;

        return num;
    }

    /**
     * True only when date1 is the day after date2 and both fall in the same calendar year. A parse
     * failure gives false.
     */
    public static boolean isConsecutiveDay(String dateFormat, String date1, String date2) {
        boolean isConsecutive = true;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(simpleDateFormat.parse(date1));
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(simpleDateFormat.parse(date2));
            int day1 = cal1.get(Calendar.DAY_OF_YEAR);
            int day2 = cal2.get(Calendar.DAY_OF_YEAR) + 1;
            int year1 = cal1.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            if (year1 != year2 || day1 != day2)
                isConsecutive = false;
        } catch (Exception e) {
            e.printStackTrace();
            isConsecutive = false;
        }

        return isConsecutive;
    }

    public static String formatUtcNow(String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static String formatNow(String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * The input is read as UTC. Returns null if parsing fails.
     */
    public static String convertToIst(String value, String inputFormat, String outputFormat) {

        String formatedDate = null;
        try {
            SimpleDateFormat iso8601Format = new SimpleDateFormat(inputFormat, Locale.US);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputFormat, Locale.US);
            iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = iso8601Format.parse(value);

            // +05:30 in milliseconds
            long dateInMillis = date.getTime() + 19800000L;
            date.setTime(dateInMillis);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC+05:30"));
            formatedDate = simpleDateFormat.format(date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return formatedDate;

    }

    public static String formatIst(Date date, String outputFormat) {
        String formatedDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputFormat, Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // +05:30 in milliseconds
            long dateInMillis = date.getTime() + 19800000L;
            // setTime changes the Date the caller passed in, so that object is also moved forward
            // by 5:30.
            date.setTime(dateInMillis);

            formatedDate = simpleDateFormat.format(date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return formatedDate;

    }

    /**
     * Parsing and formatting both use Locale.US. Returns null on failure.
     */
    public static String reformatDate(String value, String inputFormat, String outputFormat) {

        String formatedDate = null;
        try {
            SimpleDateFormat iso8601Format = new SimpleDateFormat(inputFormat, Locale.US);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputFormat, Locale.US);

            Date date = iso8601Format.parse(value);
            formatedDate = simpleDateFormat.format(date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return formatedDate;

    }

    /**
     * Returns null when the value doesn't match inputFormat.
     */
    public static Date parseDate(String value, String inputFormat) {
        Date date = null;
        try {
            SimpleDateFormat iso8601Format = new SimpleDateFormat(inputFormat, Locale.US);

            date = iso8601Format.parse(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return date;
    }

    public static Calendar parseCalendar(String value, String inputFormat) {
        Calendar calendar = null;
        try {
            SimpleDateFormat iso8601Format = new SimpleDateFormat(inputFormat, Locale.US);

            Date date = iso8601Format.parse(value);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return calendar;
    }

    public static String formatDate(Date date, String outputFormat) {
        String formatedDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputFormat, Locale.US);

            formatedDate = simpleDateFormat.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return formatedDate;
    }

    public static String insertAt(String origString, String toInsert, int position) {
        return origString.substring(0, position) + toInsert + origString.substring(position);
    }

    /**
     * The first character is checked in both cases before the costlier regionMatches. When what is
     * longer than src, the loop never runs and the result is false.
     */
    public static boolean containsIgnoreCase(String src, String what) {
        final int length = what.length();
        if (length == 0) {
            return true; // empty string is contained
        }

        final char firstLo = Character.toLowerCase(what.charAt(0));
        final char firstUp = Character.toUpperCase(what.charAt(0));

        for (int i = src.length() - length; i >= 0; i--) {
            // Quick check before calling the more expensive regionMatches() method:
            final char ch = src.charAt(i);
            if (ch != firstLo && ch != firstUp)
                continue;

            if (src.regionMatches(true, i, what, 0, length))
                return true;
        }

        return false;
    }

    public static String getTimeUntilEvent(Context context, String dateInStringToCompare, String format) {
        Calendar calendar = Calendar.getInstance();
        // Now is formatted and re-parsed with the same format, so both sides drop the same fields.
        String currentDate = new SimpleDateFormat(format, Locale.US).format(calendar.getTime());
        DateFormat formatter = new SimpleDateFormat(format, Locale.US);
        Date dateObjectFromNow, dateObjectToCompare;
        long timeDiffHrs = 0, timeDiffMin = 0;
        String timeString = "";
        try {
            dateObjectFromNow = formatter.parse(currentDate);
            dateObjectToCompare = formatter.parse(dateInStringToCompare);
            long difference = dateObjectToCompare.getTime() - dateObjectFromNow.getTime();
            // 5_400_000 ms gives 30 minutes and 1 hour, shown as "in 1h, 30m". % 24 drops whole
            // days, so 26h 5m shows "in 2h, 5m".
            timeDiffMin = difference / (60 * 1000) % 60;
            timeDiffHrs = difference / (60 * 60 * 1000) % 24;
            // A past event (both parts ≤ 0) shows event_completed. A parse failure returns "".
            if (timeDiffHrs <= 0 && timeDiffMin <= 0)
                timeString = context.getString(R.string.event_completed);
            else if (timeDiffHrs > 0 && timeDiffMin > 0)
                timeString = "in " + timeDiffHrs + "h, " + timeDiffMin + "m";
            else if (timeDiffHrs > 0 && timeDiffMin <= 0)
                timeString = "in " + timeDiffHrs + "h";
            else if (timeDiffHrs <= 0 && timeDiffMin > 0)
                timeString = "in " + timeDiffMin + "m";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeString;
    }

    public static String formatPhoneWithPrefix(String phone, String countryPrefix) {
        char[] chars = phone.trim().toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (char ch : chars) {
            if (Character.isDigit(ch)) {
                stringBuilder.append(ch);
            }
        }
        phone = String.valueOf(stringBuilder);
        // Non-digits are dropped and the last 10 digits are kept: "+1 234 567 8901" gives
        // "2345678901". Fewer than 10 digits throws.
        return countryPrefix + phone.substring(phone.length() - 10, phone.length());
    }

    /**
     * "13:05" becomes "01:05 PM". Returns "" if parsing fails.
     */
    public static String to12HourTime(String time) {
        final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
        String timeIn12HrFormat = "";
        try {
            final Date dateObj = sdf2.parse(time);
            timeIn12HrFormat = sdf.format(dateObj);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return timeIn12HrFormat;
    }

    public static Date parseTimeToday(String time) {
        String temp[] = time.split(":");
        Calendar cal = Calendar.getInstance();
        // Seconds are zeroed, but Calendar.set leaves the current milliseconds in place.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), Integer.parseInt(temp[0]), Integer.parseInt(temp[1]), 0);
        return cal.getTime();
    }

    public static int timeToMinutes(String time) {
        String twoDigitTime[] = time.split(":");
        // "09:30" gives 570.
        return (Integer.parseInt(twoDigitTime[0]) * 60 + Integer.parseInt(twoDigitTime[1]));
    }

    public static String formatDurationHms(String durationString) {
        String twoDigitTime[] = durationString.split(":");

        // "01:05:00" gives "65 m" and "00:02:07" gives "2 m 7 s". Three fields are required.
        String min = String.valueOf(Integer.parseInt(twoDigitTime[0]) * 60 + Integer.parseInt(twoDigitTime[1]));
        String sec = String.valueOf(Integer.parseInt(twoDigitTime[2]));

        if (sec.equalsIgnoreCase("0"))
            return min + " m";
        else
            return min + " m " + sec + " s";
    }

    public static String formatMillis(long date, String outputFormat) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        String formattedDate = null;

        try {
            // Uses the device locale and time zone, where the other helpers use Locale.US.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            formattedDate = simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    public static boolean isAlphanumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')))
                return false;
        }
        return true;
    }

    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        str = str.toLowerCase();
        // "hELLO" becomes "Hello". An empty input returns null.
        return str.substring(0, 1).toUpperCase().concat(str.substring(1, str.length()));
    }

    public static String toTitleCase(String str) {
        String camelStr = "";

        try {
            // Underscores become spaces and every word is followed by a space: "FEE_DUE" gives
            // "Fee Due ". A null input gives the fixed fallback text.
            String[] words = str.trim().replace("_", " ").trim().split(" ");

            for (String word : words) {
                if (!TextUtils.isEmpty(word))
                    camelStr = camelStr.concat(capitalize(word) + " ");
            }

        } catch (Exception e) {
            camelStr = "You have a notification";
        }

        return camelStr;
    }

    public static String initials(String name) {
        String init = "";
        try {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(name)) {
                // Takes the first character of each word after dropping non-alphanumerics, then
                // appends today's "ddMM". "Ab Cd" gives "ac" plus the date. A null or empty name
                // gives "".
                String parts[] = name.trim().replaceAll("[^0-9a-zA-Z ]", "").split(" ");
                for (String s : parts) {
                    if (!TextUtils.isEmpty(s))
                        sb.append(s.substring(0, 1));
                }
                sb.append(CommonUtils.formatNow("ddMM"));
            }

            init = sb.toString().trim().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return init;
    }

    public static String humanReadableCount(long value) {
        // -Long.MIN_VALUE overflows back to itself, so the value is moved one step toward zero
        // first.
        if (value == Long.MIN_VALUE) return humanReadableCount(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + humanReadableCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = UNIT_SUFFIXES.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by divideBy/10 keeps one extra digit. 1_234 gives 12, shown as "1.2k". 12_345
        // gives 123, shown as "12k". 2_000 gives 20, shown as "2k".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static String extractYoutubeId(String url) {
        url = stripYoutubePrefix(url);

        for (String pattern : YOUTUBE_ID_PATTERNS) {
            Matcher matcher = Pattern.compile(pattern).matcher(url);
            if (matcher.find())
                return matcher.group(1);
        }

        return null;
    }

    private static String stripYoutubePrefix(String youtubeUrl) {
        String pattern = "^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/";
        Matcher matcher = Pattern.compile(pattern).matcher(youtubeUrl);
        if (matcher.find()) {
            // replace() removes every occurrence of the matched text, not only the leading one.
            return youtubeUrl.replace(matcher.group(), "");
        } else {
            return youtubeUrl;
        }
    }

    public static double addTax(double price, int taxType, float taxRate) {
        // Tax is added only for FEES_EXCLUDING_TAX: 200 at 18 becomes 236.
        if (taxType == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue()) {
            return price + (taxRate * price / 100);
        }
        return price;
    }

    public static String joinNames(ArrayList<NameId> nameIdArrayList) {
        StringBuilder stringBuilder = new StringBuilder();

        for (NameId nameIdObj : nameIdArrayList) {
            stringBuilder.append(nameIdObj.getName()).append(",");
        }

        String resultString = stringBuilder.toString();

        // Names are joined with "," and no spaces. An empty list gives null.
        if (resultString.length() > 0) {
            resultString = resultString.substring(0, resultString.length() - 1);
        } else {
            resultString = null;
        }

        return resultString;
    }


    /**
     * Formats a duration as colon-separated fields.
     * @param milliseconds duration in milliseconds
     * @return [dd:][hh:]mm:ss
     */
    public static String formatDurationColon(long milliseconds) {
        // 3_725_000 ms gives "01:02:05", 59_000 gives "00:59", and 90_061_000 gives "01:01:01:01".
        StringBuilder sb = new StringBuilder(15);

        long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        if (seconds >= 60) {
            if (minutes >= 60) {
                if (hours >= 24) {
                    if (days < 10)
                        sb.append("0").append(days).append(":");
                    else
                        sb.append(days).append(":");

                    // Each TimeUnit count is a total, so whole days are taken out of the smaller
                    // units before they are printed.
                    hours -= TimeUnit.DAYS.toHours(days);
                    minutes -= TimeUnit.DAYS.toMinutes(days);
                    seconds -= TimeUnit.DAYS.toSeconds(days);

                }
                if (hours >= 1 || days > 0) {
                    if (hours < 10)
                        sb.append("0").append(hours).append(":");
                    else
                        sb.append(hours).append(":");

                    minutes -= TimeUnit.HOURS.toMinutes(hours);
                    seconds -= TimeUnit.HOURS.toSeconds(hours);

                }
                if (minutes < 10)
                    sb.append("0").append(minutes).append(":");
                else
                    sb.append(minutes).append(":");

                seconds -= TimeUnit.MINUTES.toSeconds(minutes);
                if (seconds < 10)
                    sb.append("0").append(seconds);
                else
                    sb.append(seconds);

            } else {
                if (minutes < 10)
                    sb.append("0").append(minutes).append(":");
                else
                    sb.append(minutes).append(":");

                seconds -= TimeUnit.MINUTES.toSeconds(minutes);
                if (seconds < 10)
                    sb.append("0").append(seconds);
                else
                    sb.append(seconds);
            }
        } else {
            if (seconds < 10)
                sb.append("00:").append("0").append(seconds);
            else
                sb.append("00:").append(seconds);
        }

        return sb.toString().trim();
    }

    public static String formatDurationWords(long milliseconds) {
        StringBuilder sb = new StringBuilder(15);

        // 3_725_000 ms gives "1h 2m 5s" and 45_000 gives "0m 45s". The trailing space is trimmed.
        long days = TimeUnit.MILLISECONDS.toDays(milliseconds);
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        if (seconds >= 60) {
            if (minutes >= 60) {
                if (hours >= 24) {
                    sb.append(days).append(" days ");
                    hours -= TimeUnit.DAYS.toHours(days);
                    minutes -= TimeUnit.DAYS.toMinutes(days);
                    seconds -= TimeUnit.DAYS.toSeconds(days);
                }
                if (hours >= 1) {
                    sb.append(hours).append("h ");
                    minutes -= TimeUnit.HOURS.toMinutes(hours);
                    seconds -= TimeUnit.HOURS.toSeconds(hours);
                }
                sb.append(minutes).append("m ");
                seconds -= TimeUnit.MINUTES.toSeconds(minutes);
                sb.append(seconds).append("s ");
            } else {
                sb.append(minutes).append("m ");
                seconds -= TimeUnit.MINUTES.toSeconds(minutes);
                sb.append(seconds).append("s ");
            }
        } else {
            sb.append("0m ").append(seconds).append("s ");
        }

        return sb.toString().trim();
    }

    /**
     * The date strips hold their dates in this pattern.
     */
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static ProgressDialog progressDialog;

    protected CommonUtils() {
    }

    public static String formatCurrentDate(String format) {
        return formatNow(format);
    }

    /**
     * Rupees in the Indian locale, without paise.
     */
    public static NumberFormat getCurrencyFormat() {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(0);
        return format;
    }

    public static NumberFormat getNumberFormat() {
        return NumberFormat.getNumberInstance(new Locale("en", "IN"));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Writes the image scaled down to at most 1280 px a side as a JPEG into the cache and returns
     * that file. A file that does not decode as an image is returned as it is.
     */
    public static File compressFile(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }

        int sampleSize = 1;
        while (options.outWidth > MAX_IMAGE_SIDE * sampleSize || options.outHeight > MAX_IMAGE_SIDE * sampleSize) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }

        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File folder = new File(context.getCacheDir(), "compressed");
        folder.mkdirs();
        File compressed = new File(folder, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
        }
        return compressed;
    }

    /**
     * One dialog at a time: a new one replaces the one showing.
     */
    public static void showProgressDialog(Context context, String message, String title) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Shares the link through the Facebook app, or through Facebook's share page in the browser
     * when the app is not installed.
     */
    public static void shareToFacebook(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.setPackage("com.facebook.katana");
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url)));
        }
        context.startActivity(intent);
    }

    public static boolean isFileSizeValid(File file) {
        return FileUtils.isFileSizeAllowed(file);
    }

    /**
     * Every day from the batch's creation (or the first given date, if earlier) to today (or the
     * last given date, if later). Days among the given dates are marked. Dates are "yyyy-MM-dd".
     */
    public static ArrayList<VerticalDayModelSelected> getDaysForDates(ArrayList<String> dates, Date createdDate) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.US);
        Set<String> markedDates = new HashSet<>();
        Calendar end = startOfDay(new Date());
        Calendar start = createdDate != null ? startOfDay(createdDate) : null;

        for (String date : dates) {
            Date parsed = parseDate(date, DAY_FORMAT);
            if (parsed == null) continue;
            markedDates.add(format.format(parsed));
            Calendar day = startOfDay(parsed);
            if (start == null || day.before(start)) start = day;
            if (day.after(end)) end = (Calendar) day.clone();
        }
        if (start == null || start.after(end)) {
            start = (Calendar) end.clone();
        }

        ArrayList<VerticalDayModelSelected> days = new ArrayList<>();
        for (Calendar day = start; !day.after(end); day.add(Calendar.DATE, 1)) {
            String date = format.format(day.getTime());
            days.add(new VerticalDayModelSelected(formatDate(day.getTime(), "EEE"), day.get(Calendar.DAY_OF_MONTH),
                    date, markedDates.contains(date)));
        }
        return days;
    }

    /**
     * The 30 days before today, today (at index 30) and the 30 days after, as "yyyy-MM-dd".
     */
    public static ArrayList<VerticalDayModelSelected> getDateList() {
        ArrayList<VerticalDayModelSelected> days = new ArrayList<>();
        Calendar day = startOfDay(new Date());
        day.add(Calendar.DATE, -30);
        for (int i = 0; i <= 60; i++) {
            days.add(new VerticalDayModelSelected(formatDate(day.getTime(), "EEE"), day.get(Calendar.DAY_OF_MONTH),
                    formatDate(day.getTime(), DAY_FORMAT), false));
            day.add(Calendar.DATE, 1);
        }
        return days;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static ArrayList<AttendanceItem> cloneAttendanceItems(ArrayList<AttendanceItem> attendanceItems) {
        ArrayList<AttendanceItem> copies = new ArrayList<>();
        for (AttendanceItem item : attendanceItems) {
            try {
                copies.add((AttendanceItem) item.clone());
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
        return copies;
    }

    public static void dialPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendEmail(Context context, String emailId) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailId)));
    }

    /**
     * Opens the page inside the app, in CommonWebViewActivity.
     */
    public static void openWebView(Context context, String url) {
        Intent intent = new Intent();
        intent.setClassName(context, "co.valmera.app.ui.common.aboutus.CommonWebViewActivity");
        intent.putExtra("PARAM_URL", url);
        context.startActivity(intent);
    }

    /**
     * Opens the page in the browser.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
