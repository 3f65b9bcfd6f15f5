/*
 * Binds one numbered cell per question from the list it is given. It keeps that list by reference,
 * not as a copy, so answer changes made elsewhere show after the next rebind. The solutions flag
 * only changes how an answered question is coloured. Taps report the adapter position to the
 * listener, and the hosting activities use that position as the question index.
 */
package co.valmera.app.ui.student.cms.taketest;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.valmera.app.data.model.cms.test.TestQuestion;
import co.valmera.zenith.R;

import java.util.ArrayList;

/**
 * The strip of question numbers over a test or its solutions; a tap opens that question. While
 * taking the test a number shows answered, marked for review or open; in the solutions, correct,
 * incorrect or unanswered. The current question is outlined by its background.
 */
public class QuestionNumberAdapter extends RecyclerView.Adapter<QuestionNumberAdapter.NumberViewHolder> {

    public interface QuestionSelectedListener {
        void onQuestionSelected(int position);
    }

    private final ArrayList<TestQuestion> questions;
    private final boolean solutions;
    private final QuestionSelectedListener listener;
    private int current;

    public QuestionNumberAdapter(ArrayList<TestQuestion> questions, boolean solutions, QuestionSelectedListener listener) {
        this.questions = questions;
        this.solutions = solutions;
        this.listener = listener;
    }

    /**
     * Rebinds every row because two cells change: the old current loses its outline and the new
     * one gains it.
     */
    public void setCurrent(int current) {
        this.current = current;
        notifyDataSetChanged();
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_number, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        TestQuestion question = questions.get(position);
        holder.tv_ques_number.setText(String.valueOf(position + 1));
        // 0 clears any background, so a recycled view cannot keep the outline from another
        // position.
        holder.tv_ques_number.setBackgroundResource(position == current ? R.drawable.bg_question_current_student : 0);
        holder.tv_ques_number.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), colorOf(question)));
    }

    private int colorOf(TestQuestion question) {
        // Unanswered is checked first in both modes. Marked for review gives the review colour,
        // otherwise the secondary text colour.
        if (question.getAnswer() == null) {
            return question.isMarkedForReview() ? R.color.question_review_student : R.color.colorSecondaryText;
        }
        if (!solutions) {
            return question.isMarkedForReview() ? R.color.question_review_student : R.color.select_green;
        }
        // Solutions mode with an answer: if the answer equals the correct option id, say both "b",
        // it is green; any other answer gets the wrong colour.
        return question.getAnswer().equals(question.getCorrectOptionId()) ? R.color.select_green : R.color.question_wrong_student;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    class NumberViewHolder extends RecyclerView.ViewHolder {

        final TextView tv_ques_number;

        NumberViewHolder(View itemView) {
            super(itemView);
            tv_ques_number = itemView.findViewById(R.id.tv_ques_number);
            itemView.setOnClickListener(v -> {
                // NO_POSITION means the holder has no bound position at the moment, and such taps
                // are dropped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onQuestionSelected(getAdapterPosition());
                }
            });
        }
    }
}
