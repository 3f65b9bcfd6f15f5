/*
 * Stand-in for droidninja.filepicker.FilePickerConst (droidninja FilePicker 2.x, not served by Maven
 * Central): the request codes the picker answers under and the keys of the chosen paths.
 */
package droidninja.filepicker;

public class FilePickerConst {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;

    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
}
