/*
 * Stand-in for droidninja's FilePicker (droidninja.filepicker.FilePickerBuilder), which is not
 * served at a support-library-era version. It opens FilePickerActivity, which lets the user pick
 * through the system's document picker and answers as the library does: request code 233 with
 * "SELECTED_PHOTOS" for photos, 234 with "SELECTED_DOCS" for documents, each a list of file paths.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePickerBuilder {

    private int maxCount = 1;
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickPhoto(Activity context) {
        context.startActivityForResult(intent(context, true), FilePickerActivity.REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity context) {
        context.startActivityForResult(intent(context, false), FilePickerActivity.REQUEST_CODE_DOC);
    }

    private Intent intent(Activity context, boolean photos) {
        return new Intent(context, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_PHOTOS, photos)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_THEME, theme);
    }
}
