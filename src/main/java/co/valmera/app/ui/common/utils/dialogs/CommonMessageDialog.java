/*
 * Shows a modal message dialog with a main message, an optional detail line and two labelled
 * buttons, and reports which button was pressed to an ActionListener. newInstance stores the texts
 * in the fragment arguments. onCreateView inflates the layout, and initViews reads the arguments
 * and fills the views in one pass. The left button calls onActionOne and the right one
 * onActionTwo; neither closes the dialog, and nothing is reported until setListener has supplied a
 * listener.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.zenith.R;

public class CommonMessageDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = CommonMessageDialog.class.getSimpleName();

    //***** VIEW RELATED VARIABLES ****
    private View rootView;
    private Button leftButton, rightButton;
    private TextView messageView, detailView;

    //***** BUSINESS LOGIC VARIABLES *****
    private String leftOption, rightOption, message, detail;
    private ActionListener listener;

    /**
     * These four Bundle keys must match the ones initViews reads; detailMessage may be null or
     * empty to hide the detail line.
     */
    public static CommonMessageDialog newInstance(String leftOption, String rightOption, String message, String detailMessage) {
        Bundle args = new Bundle();
        args.putString("LEFT_OPTION", leftOption);
        args.putString("RIGHT_OPTION", rightOption);
        args.putString("DIALOG_MESSAGE", message);
        args.putString("DETAIL_MESSAGE", detailMessage);
        CommonMessageDialog fragment = new CommonMessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_message, container);
        // The no-title feature must be requested before the dialog's content is set; touches
        // outside the dialog do not cancel it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        // Store access variable for the window
        Window window = getDialog().getWindow();
        // Reapplied on every resume: the window takes the full width and a height that wraps the
        // content.
        WindowManager.LayoutParams params = window.getAttributes();
        // Set the width and height for the layout parameters
        // This will set the width of the dialog

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        window.setAttributes((android.view.WindowManager.LayoutParams) params);

        super.onResume();
    }

    private void initViews() {
        leftOption = getArguments().getString("LEFT_OPTION");
        rightOption = getArguments().getString("RIGHT_OPTION");
        message = getArguments().getString("DIALOG_MESSAGE");
        detail = getArguments().getString("DETAIL_MESSAGE");
        messageView = rootView.findViewById(R.id.tv_message);
        detailView = rootView.findViewById(R.id.tv_detail);
        leftButton = rootView.findViewById(R.id.b_option_left);
        leftButton.setOnClickListener(this);
        rightButton = rootView.findViewById(R.id.b_option_right);
        rightButton.setOnClickListener(this);

        messageView.setText(message);
        // A null or empty detail sets the view to GONE, so it takes no space; otherwise the view
        // is made visible explicitly before its text is filled.
        if (TextUtils.isEmpty(detail)) {
            detailView.setVisibility(View.GONE);
        }else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(detail);
        }

        leftButton.setText(leftOption);
        rightButton.setText(rightOption);
    }

    //OTHER METHODS
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id; while no listener is set, a click does nothing.
        if (v.getId() == leftButton.getId()) {
            if (listener != null)
                listener.onActionOne();
        }else if (v.getId() == rightButton.getId()) {
            if (listener != null)
                listener.onActionTwo();
        }
    }
}
