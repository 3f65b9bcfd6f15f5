/*
 * Shows a modal text-entry dialog with a heading, an input field and two buttons, and hands the
 * typed text to a TextListener. newInstance packs the heading, button labels, hint, multiline flag
 * and prefill text into the fragment arguments. onCreateView inflates the layout, then initViews
 * copies those arguments into fields and updateViews pushes them onto the views. The left button
 * reports the text through onTextSelected and the right one through onTextCleared; neither closes
 * the dialog, and clicks do nothing until setListener has supplied a listener.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.zenith.R;

public class CommonInputDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = CommonInputDialog.class.getSimpleName();

    //***** VIEW RELATED VARIABLES ****
    private View rootView;
    private EditText inputField;
    private Button leftButton, rightButton;
    private TextView headingView;

    //***** BUSINESS LOGIC VARIABLES *****
    private String heading, leftOption, rightOption, preFillMessage, inputHint;
    private boolean acceptMultiline;
    private TextListener listener;

    /**
     * The values travel in the argument Bundle so the framework can hand them back when it
     * recreates the fragment; these keys must match the ones initViews reads.
     */
    public static CommonInputDialog newInstance(String heading, String leftOption, String rightOption, String inputHint, boolean acceptMultiline, String preFillMessage) {
        Bundle args = new Bundle();
        args.putString("DIALOG_HEADING", heading);
        args.putString("LEFT_OPTION", leftOption);
        args.putString("RIGHT_OPTION", rightOption);
        args.putString("INPUT_HINT", inputHint);
        args.putBoolean("ACCEPT_MULTILINE", acceptMultiline);
        args.putString("PRE_FILL_MESSAGE", preFillMessage);
        CommonInputDialog fragment = new CommonInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_input, container);
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here during view creation; touches outside the dialog no longer cancel it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        // Store access variable for the window
        Window window = getDialog().getWindow();
        // Widens the dialog window to the full width while its height follows the content; because
        // this runs on every resume, the size is reapplied each time the dialog returns to the
        // foreground.
        WindowManager.LayoutParams params = window.getAttributes();
        // Set the width and height for the layout parameters
        // This will set the width of the dialog

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        window.setAttributes((android.view.WindowManager.LayoutParams) params);

        super.onResume();
    }

    private void initViews() {
        // Arguments are reread on every view creation, so a preFillMessage stored earlier through
        // setPreFillMessage is replaced by the argument value.
        heading = getArguments().getString("DIALOG_HEADING");
        leftOption = getArguments().getString("LEFT_OPTION");
        rightOption = getArguments().getString("RIGHT_OPTION");
        inputHint = getArguments().getString("INPUT_HINT");
        acceptMultiline = getArguments().getBoolean("ACCEPT_MULTILINE");
        preFillMessage = getArguments().getString("PRE_FILL_MESSAGE");
        inputField = rootView.findViewById(R.id.et_input);
        ViewCompat.setNestedScrollingEnabled(inputField, false);
        headingView = rootView.findViewById(R.id.tv_heading);
        leftButton = rootView.findViewById(R.id.b_option_left);
        leftButton.setOnClickListener(this);
        rightButton = rootView.findViewById(R.id.b_option_right);
        rightButton.setOnClickListener(this);
        updateViews();
    }

    private void updateViews() {
        // A null or empty hint leaves whatever hint the layout defines.
        if (!TextUtils.isEmpty(inputHint))
            inputField.setHint(inputHint);
        leftButton.setText(leftOption);
        rightButton.setText(rightOption);
        headingView.setText(heading);
        // In single-line mode the input type is plain text with sentence capitalisation.
        // Multiline mode keeps the layout's input type.
        if (!acceptMultiline) {
            inputField.setMaxLines(1);
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // A null prefill keeps the field's current text rather than clearing it.
        if (preFillMessage != null) {
            inputField.setText(preFillMessage);
        }
    }

    /**
     * Call only after onCreateView, because updateViews writes to view fields that stay null until
     * initViews finds them; the call also reapplies the heading, labels and hint.
     */
    public void setPreFillMessage(String preFillMessage) {
        this.preFillMessage = preFillMessage;
        updateViews();
    }

    //OTHER METHODS
    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, and the text is read at click time, so an emptied
        // field reaches the listener as an empty string.
        if (v.getId() == leftButton.getId()) {
            if (listener != null)
                listener.onTextSelected(String.valueOf(inputField.getText()));
        }else if (v.getId() == rightButton.getId()) {
            if (listener != null)
                listener.onTextCleared(String.valueOf(inputField.getText()));
        }
    }
}
