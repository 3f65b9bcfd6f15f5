/*
 * Lists each student's marks for a test, either as editable rows or as read-only stats rows,
 * chosen once by the editable flag for the whole list. Edit rows write straight into the shared
 * StudentMarks list: a null mark means absent, -1 means present with no valid entry, and other
 * values are the entered score checked against the presenter's maximum. Stats rows show score,
 * grade, time taken and a link to the solution page. The sort methods reorder that same list in
 * place and flip their direction on each call.
 */
package co.valmera.app.ui.tutor.testdetails;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Collections;

public class StudentMarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<StudentMarks> marksList;
    private EditTestMarksMvpPresenter<EditTestMarksView> editMarksPresenter;
    /**
     * The sort flags start true, so the first sortByName or sortByScore call gives descending
     * order and the next one ascending.
     */
    private boolean nameAscending = true, scoreAscending = true, editable;

    public StudentMarkAdapter(Context context, ArrayList<StudentMarks> marksList, EditTestMarksMvpPresenter<EditTestMarksView> editMarksPresenter, boolean editable) {
        this.context = context;
        // The list is kept by reference, so sorting and edits change the caller's list, and
        // getMarksList returns that same object.
        this.marksList = marksList;
        this.editMarksPresenter = editMarksPresenter;
        this.editable = editable;
    }

    public void sortByName() {
        if (nameAscending) {
            Collections.sort(marksList, new StudentMarks.NameDescComparator());
        } else {
            Collections.sort(marksList, new StudentMarks.NameAscComparator());
        }
        nameAscending = !nameAscending;
        notifyDataSetChanged();
    }

    public void sortByScore() {
        if (scoreAscending) {
            Collections.sort(marksList, new StudentMarks.ScoreDescComparator());
        } else {
            Collections.sort(marksList, new StudentMarks.ScoreAscComparator());
        }

        scoreAscending = !scoreAscending;
        notifyDataSetChanged();
    }

    public ArrayList<StudentMarks> getMarksList() {
        return marksList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        BaseViewHolder viewHolder;

        // 33 is the edit row type that getItemViewType returns when editable; any other type gets
        // a stats row.
        if(viewType == 33){
            View editView = inflater.inflate(R.layout.item_student_edit_marks, parent, false);
            viewHolder = new MarksEditViewHolder(editView);
        }else{
            View statsView = inflater.inflate(R.layout.item_student_stats_marks, parent, false);
            viewHolder = new MarksStatsViewHolder(statsView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudentMarks mark = marksList.get(position);

        if(holder.getItemViewType() == 33){
            // bind edit view holder
            bindEditViewHolder(mark, holder, position);
        }else{
            // bind stats view holder
            bindStatsViewHolder(mark, holder, position);
        }
    }

    private void bindEditViewHolder(StudentMarks mark, RecyclerView.ViewHolder holder, int position) {
        MarksEditViewHolder mHolder = ((MarksEditViewHolder)holder);

        mHolder.tv_student_name.setText(mark.getName());
        ImageLoaderUtils.loadCircularImage(mHolder.iv_student_image, mark.getImageUrl(), mark.getName());

        // A recycled holder still carries the listener of its previous item
        mHolder.cb_present.setOnCheckedChangeListener(null);

        // With the old listener removed, these setChecked calls cannot write into another
        // student's mark. A null mark shows as a disabled "-", which the text watcher ignores.
        if(mark.getMarks() == null){
            mHolder.et_student_marks.setText("-");
            mHolder.et_student_marks.setEnabled(false);
            mHolder.cb_present.setChecked(false);
        } else {
            mHolder.cb_present.setChecked(true);
            mHolder.et_student_marks.setEnabled(true);
            // Setting empty text fires the text watcher, which stores 0 for an empty field; the
            // saved value is then written back so a -1 entry stays -1.
            if (mark.getMarks() < 0f) {
                Float noEntry = mark.getMarks();
                mHolder.et_student_marks.setText("");
                mark.setMarks(noEntry);
            } else {
                mHolder.et_student_marks.setText(String.valueOf(mark.getMarks()));
            }
        }

        // Only the last row finishes the keyboard: with 5 rows, position 4 gets Done and positions
        // 0 to 3 get Next.
        if((marksList.size() - 1) == position){
            mHolder.et_student_marks.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }else{
            mHolder.et_student_marks.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        // Checking marks the student present with 0, shown as "0.0", which the watcher parses and
        // stores as 0 again; unchecking stores null and shows "-".
        mHolder.cb_present.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mark.setMarks(0f);
                mHolder.et_student_marks.setEnabled(true);
                if (mark.getMarks() < 0f) {
                    mHolder.et_student_marks.setText("");
                } else {
                    mHolder.et_student_marks.setText(String.valueOf(mark.getMarks()));
                }
            }else{
                mark.setMarks(null);
                mHolder.et_student_marks.setEnabled(false);
                mHolder.et_student_marks.setText("-");
            }
        });
    }

    private void bindStatsViewHolder(StudentMarks mark, RecyclerView.ViewHolder holder, int position) {
        MarksStatsViewHolder mHolder = ((MarksStatsViewHolder) holder);

        mHolder.tv_student_name.setText(mark.getName());
        ImageLoaderUtils.loadCircularImage(mHolder.iv_student_image, mark.getImageUrl(), mark.getName());

        // A null mark is an absent student: the absent label shows, the solution link hides and
        // all three values read N/A.
        if(mark.getMarks() == null){
            // Absent student
            mHolder.tv_absent.setVisibility(View.VISIBLE);

            // Hide sol view
            mHolder.tv_view_sol.setVisibility(View.GONE);

            mHolder.tv_time_taken.setText("N/A");
            mHolder.tv_score.setText("N/A");
            mHolder.tv_grade.setText("N/A");
        } else {
            // The solution link appears only when the student has a non-empty solution URL.
            if (TextUtils.isEmpty(mark.getSolutionUrl())) {
                mHolder.tv_view_sol.setVisibility(View.GONE);
            } else {
                mHolder.tv_view_sol.setVisibility(View.VISIBLE);
            }

            mHolder.tv_absent.setVisibility(View.GONE);

            // An empty duration or exactly "00:00:00" counts as no time recorded.
            if(TextUtils.isEmpty(mark.getDuration()) || mark.getDuration().equals("00:00:00")){
                mHolder.tv_time_taken.setText("N/A");
            }else {
                mHolder.tv_time_taken.setText(CommonUtils.formatDurationHms(mark.getDuration()));
            }

            // Scores print as float text, so 7 shows as "7.0".
            mHolder.tv_score.setText(String.valueOf(mark.getMarks()));

            mHolder.tv_grade.setText(mark.getGrade());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, so the list never mixes edit and stats rows.
        if(editable){
            return 33;
        }else{
            return 35;
        }
    }

    @Override
    public int getItemCount() {
        return marksList.size();
    }

    /**
     * Edit row holder that also watches its marks field and stores each change in the list entry
     * at its adapter position.
     */
    class MarksEditViewHolder extends BaseViewHolder implements TextWatcher {
        @BindView(R.id.iv_student_image)
        CircularImageView iv_student_image;

        @BindView(R.id.tv_student_name)
        TextView tv_student_name;

        @BindView(R.id.et_student_marks)
        TextView et_student_marks;

        @BindView(R.id.cb_present)
        CheckBox cb_present;

        MarksEditViewHolder(View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
            // Edit holders are only created when editable, so the watcher is attached to each of
            // them.
            if(editable) {
                et_student_marks.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text stores 0. A lone "." clears the field, which re-enters this method with
            // empty text and stores 0, and then -1 is written after it.
            if (TextUtils.isEmpty(s)) {
                marksList.get(getAdapterPosition()).setMarks(0f);
            } else if (s.toString().equals(".")) {
                et_student_marks.setText("");
                marksList.get(getAdapterPosition()).setMarks(-1f);
            } else if(!s.toString().equals("-")) {
                // Any other text is parsed here; the "-" shown for an absent student never gets
                // this far, so its mark stays null.
                float marks = Float.parseFloat(String.valueOf(s));
                // Values above the maximum are rejected: with a maximum of 50, typing 60 shows a
                // message, clears the field and leaves -1.
                if (marks > editMarksPresenter.getMaxMarks()) {
                    showMessage("Marks cannot be greater than total(max) marks !!");
                    et_student_marks.setText("");
                    marksList.get(getAdapterPosition()).setMarks(-1f);
                } else {
                    if(marks == 0f){
                        // Keep the student present with a zero score
                        marksList.get(getAdapterPosition()).setMarks(0f);
                    }else {
                        marksList.get(getAdapterPosition()).setMarks(marks);
                    }
                }
            }
        }
    }

    class MarksStatsViewHolder extends BaseViewHolder{

        @BindView(R.id.iv_student_image)
        CircularImageView iv_student_image;

        @BindView(R.id.tv_student_name)
        TextView tv_student_name;

        @BindView(R.id.tv_time_taken)
        TextView tv_time_taken;

        @BindView(R.id.tv_score)
        TextView tv_score;

        @BindView(R.id.tv_grade)
        TextView tv_grade;

        @BindView(R.id.tv_absent)
        TextView tv_absent;

        @BindView(R.id.ll_time_taken)
        LinearLayout ll_time_taken;

        @BindView(R.id.tv_view_sol)
        TextView tv_view_sol;


        MarksStatsViewHolder(View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);

            tv_view_sol.setOnClickListener(v -> {
                // Clicks while the row has no adapter position are ignored; otherwise that row's
                // solution URL opens in CMSWebviewActivity.
                if(getAdapterPosition() != RecyclerView.NO_POSITION)
                context.startActivity(new Intent(context, CMSWebviewActivity.class)
                .putExtra("PARAM_CMS_URL", marksList.get(getAdapterPosition()).getSolutionUrl()));
            });
        }
    }
}
