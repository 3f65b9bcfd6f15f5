/*
 * Renders one question's options and, outside solutions, records the chosen option on the question
 * itself. Each bind compares the question's answer id and correct option id with the option's id
 * to pick a background. A tap in take mode toggles the answer, redraws every row and runs the
 * callback so the host hears of the change. The TestQuestion is shared with the caller, so the
 * answer written here is what the caller reads later.
 */
package co.valmera.app.ui.student.cms.question;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.valmera.app.data.model.cms.test.TestOption;
import co.valmera.app.data.model.cms.test.TestQuestion;
import co.valmera.zenith.R;

/**
 * The options of one question. While taking the test a tap chooses an option (a second tap on it
 * clears the answer); in the solutions nothing is tappable, the correct option shows green and a
 * wrong choice red.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

    private final TestQuestion question;
    private final boolean solutions;
    private final Runnable onAnswerChanged;

    public OptionsAdapter(TestQuestion question, boolean solutions, Runnable onAnswerChanged) {
        this.question = question;
        this.solutions = solutions;
        this.onAnswerChanged = onAnswerChanged;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        TestOption option = question.getOptions().get(position);
        holder.tv_option.setText(Html.fromHtml(option.getText()));
        // An option counts as chosen only when an answer is set and equals this option's id.
        boolean chosen = question.getAnswer() != null && question.getAnswer() == option.getId();
        // Zero means no colour resource was picked; it is then applied as the colour value 0,
        // which is fully transparent.
        int color = 0;
        // The order matters: in solutions the correct option is green even when chosen, so only a
        // wrong pick shows red and other options stay plain.
        if (solutions && question.getCorrectOptionId() != null && question.getCorrectOptionId() == option.getId()) {
            color = R.color.select_green;
        } else if (solutions && chosen) {
            color = R.color.question_wrong_student;
        } else if (chosen) {
            color = R.color.colorPrimaryWith10Alpha;
        }
        holder.tv_option.setBackgroundColor(color == 0 ? 0 : ContextCompat.getColor(holder.itemView.getContext(), color));
    }

    @Override
    public int getItemCount() {
        return question.getOptions() == null ? 0 : question.getOptions().size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {

        final TextView tv_option;

        OptionViewHolder(View itemView) {
            super(itemView);
            tv_option = itemView.findViewById(R.id.tv_option);
            // The listener is attached only in take mode, so rows in the solutions do not react to
            // taps.
            if (!solutions) {
                itemView.setOnClickListener(v -> {
                    // A tap arriving while the row has no adapter position, for example during
                    // removal, is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int optionId = question.getOptions().get(getAdapterPosition()).getId();
                    // Tapping the chosen option clears the answer to null; tapping another
                    // replaces it, so at most one answer is held.
                    question.setAnswer(question.getAnswer() != null && question.getAnswer() == optionId ? null : optionId);
                    // All rows are refreshed because both the previously chosen and the newly
                    // chosen row change colour.
                    notifyDataSetChanged();
                    onAnswerChanged.run();
                });
            }
        }
    }
}
