package co.valmera.app.utils;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The helpers of CommonUtils2 together with the ones that act on Android: dialogs, the clipboard,
 * intents to other apps, image compression and the date strips of the attendance and timetable
 * screens.
 */
public final class CommonUtils extends CommonUtils2 {

    /**
     * The date strips hold their dates in this pattern.
     */
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static ProgressDialog progressDialog;

    private CommonUtils() {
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
