/*
 * Stand-in for droidninja.filepicker.FilePickerBuilder (droidninja FilePicker 2.x, not served by
 * Maven Central). pickPhoto/pickFile start FilePickerActivity for a result under
 * FilePickerConst.REQUEST_CODE_PHOTO / REQUEST_CODE_DOC; it lets the user choose files with the
 * system's document picker and answers with their paths under KEY_SELECTED_MEDIA / KEY_SELECTED_DOCS.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {

    static final String EXTRA_PICK_PHOTO = "droidninja.filepicker.PICK_PHOTO";
    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";
    static final String EXTRA_SELECTED = "droidninja.filepicker.SELECTED";
    static final String EXTRA_THEME = "droidninja.filepicker.THEME";

    private int maxCount = 9;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Files already chosen: they come back with the result, and count toward the maximum.
     */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles == null ? new ArrayList<>() : selectedFiles;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickPhoto(Activity context) {
        context.startActivityForResult(intent(context, true), FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.getActivity(), true), FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity context) {
        context.startActivityForResult(intent(context, false), FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.getActivity(), false), FilePickerConst.REQUEST_CODE_DOC);
    }

    private Intent intent(Context context, boolean photo) {
        return new Intent(context, FilePickerActivity.class)
                .putExtra(EXTRA_PICK_PHOTO, photo)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putStringArrayListExtra(EXTRA_SELECTED, selectedFiles)
                .putExtra(EXTRA_THEME, theme);
    }
}
