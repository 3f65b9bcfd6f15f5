/*
 * A dialog collects a star rating and free-text feedback and passes them to a registered listener
 * when the done button is pressed. ButterKnife binds the views in onCreateView. onViewCreated
 * makes the rating bar switch the done button between a faded and a solid background, then sets
 * the rating to zero. onStart stretches the dialog to full width. A submission reaches the
 * listener only when the rating truncates to a nonzero whole number and a listener was set
 * beforehand.
 */
package co.valmera.app.ui.student.attendance.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.valmera.zenith.R;

/**
 * Fragment to present a simple view to collect a rating and feedback.
 */
public class PostFeedbackFragment extends DialogFragment {

    public static final String TAG = PostFeedbackFragment.class.getSimpleName();
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.b_done)
    Button b_done;
    private FeedbackListener listener;
    private Unbinder unbinder;

    public PostFeedbackFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_student_feedback, container);
        // The title has to be turned off before the dialog window gets its content, which is why
        // it happens here while the view is only being inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Without a listener, submissions are silently dropped.
     */
    public void setFeedbackListener(FeedbackListener feedbackListener) {
        listener = feedbackListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rating_bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The cast truncates, so a half-star rating of 0.5 counts as zero and keeps the button
            // faded.
            if ((int) rating == 0)
                b_done.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_button_click_color_primary_alpha));
            else
                b_done.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_button_click_color_primary));
        });


        // This runs after the listener is attached, so the button's background follows this reset.
        rating_bar.setRating(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.b_done)
    public void onSubmitClicked() {

        // Truncation turns 3.5 into 3 and 0.5 into 0.
        int rating = (int) rating_bar.getRating();

        // A zero rating does nothing, so the faded button acts as disabled.
        if (rating != 0) {
            if (listener != null) {
                String feedback = String.valueOf(et_feedback.getText());
                listener.onFeedbackSubmitted(rating, feedback);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onCreateView bound anything.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public interface FeedbackListener {
        void onFeedbackSubmitted(int rating, String feedbackMessage);
    }
}
