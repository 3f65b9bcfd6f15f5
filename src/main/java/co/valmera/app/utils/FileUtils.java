package co.valmera.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import co.valmera.zenith.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File types by extension, their icons, the upload size limit and opening a file in another app.
 * Where a method takes a name, it may be given a bare extension ("pdf"), a file name or a path.
 */
public final class FileUtils {

    private static final long MIN_FILE_SIZE = 1024L;
    private static final long MAX_FILE_SIZE = 10L * 1024 * 1024;
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> DOCUMENT_EXTENSIONS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
            "txt", "rtf", "odt", "csv");

    private FileUtils() {
    }

    /**
     * "notes.PDF", "/sdcard/notes.pdf" and "pdf" all give "pdf"; null gives "".
     */
    private static String getExtension(String name) {
        if (name == null) return "";
        return name.substring(name.lastIndexOf('.') + 1).trim().toLowerCase(Locale.US);
    }

    public static boolean isImage(String name) {
        return IMAGE_EXTENSIONS.contains(getExtension(name));
    }

    public static boolean isDocument(String name) {
        return DOCUMENT_EXTENSIONS.contains(getExtension(name));
    }

    public static int getFileIcon(String extension) {
        switch (getExtension(extension)) {
            case "pdf":
                return R.drawable.ic_file_pdf;
            case "doc":
            case "docx":
            case "txt":
            case "rtf":
            case "odt":
                return R.drawable.ic_file_doc;
            case "xls":
            case "xlsx":
            case "csv":
                return R.drawable.ic_file_xls;
            case "ppt":
            case "pptx":
                return R.drawable.ic_file_ppt;
            default:
                return R.drawable.ic_unknown_file;
        }
    }

    /**
     * As getFileIcon, with the image icon for images.
     */
    public static int getFileTypeIcon(String name) {
        return isImage(name) ? R.drawable.ic_image_placeholder : getFileIcon(name);
    }

    /**
     * Uploads must be from 1 KB to 10 MB.
     */
    public static boolean isFileSizeAllowed(File file) {
        long size = file.length();
        return size >= MIN_FILE_SIZE && size <= MAX_FILE_SIZE;
    }

    /**
     * An intent that views the file through the app's FileProvider (a file: URI may not leave the
     * app), or null when no installed app can open it.
     */
    public static Intent getOpenFileIntent(Context context, File file) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    public static void openFile(Context context, File file) {
        Intent intent = getOpenFileIntent(context, file);
        if (intent == null) {
            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }
}
