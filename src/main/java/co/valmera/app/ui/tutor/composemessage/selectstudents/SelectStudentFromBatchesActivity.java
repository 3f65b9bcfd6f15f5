/*
 * Lets the user pick message recipients from students grouped into batches, then hands the chosen
 * students back to the caller. onCreate needs two intent extras: the batches with their students,
 * and the students already selected. It indexes both sets by student id and shows a multi-select
 * fragment over all students. Selections in the fragment and removals from the horizontal
 * recipients strip both edit the selected-by-id map. selectedStudentList is rebuilt from that map,
 * so the strip and the returned result agree. Picking a batch on a single-item screen swaps the
 * fragment's items to that batch's students, flagged against the same map.
 */
package co.valmera.app.ui.tutor.composemessage.selectstudents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemFragment;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity;
import co.valmera.app.ui.tutor.composemessage.SelectedItemsAdapter;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class SelectStudentFromBatchesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_recipients)
    LinearLayout ll_recipients;
    @BindView(R.id.rv_recipients)
    RecyclerView rv_recipients;
    @BindView(R.id.tv_batch_name)
    TextView tv_batch_name;

    private ArrayList<BatchList> batches;
    // this sparse array will store students mapped by student id
    private SparseArray<Selectable> batchStudentMap;
    /**
     * Shared by reference with the recipients adapter and returned as the result.
     * refreshSelectedStudents refills it in place rather than replacing it, so the adapter always
     * sees the current list.
     */
    private ArrayList<Selectable> selectedStudentList;
    // this will store selected students mapped by student id
    private SparseArray<StudentBaseModel> selectedStudentMap;
    private SelectMultiItemFragment studentSelectorFragment;
    /**
     * Stays null until the batch picker is first opened. While it is null, a removal from the
     * strip reloads the all-students list instead of one batch.
     */
    private BatchList selectedBatch;
    private SelectedItemsAdapter selectedItemsAdapter;
    /**
     * Tracks which label the menu item shows. Only that menu item changes it; individual
     * selections do not.
     */
    private boolean allSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student_from_batches);
        // Both extras must be present. Otherwise the screen shows a toast and closes without
        // setting a result.
        if (getIntent() != null && getIntent().hasExtra("param_batches_with_students") &&
                getIntent().hasExtra("param_selected_students")){
            batches = getIntent().getParcelableArrayListExtra("param_batches_with_students");
            batchStudentMap = mapStudentsById(batches);
            selectedStudentList = getIntent().getParcelableArrayListExtra("param_selected_students");
            selectedStudentMap = new SparseArray<>();
            // Each incoming item is cast to StudentBaseModel. Two entries with the same id leave a
            // single map entry.
            for (Selectable item : selectedStudentList){
                StudentBaseModel student = (StudentBaseModel) item;
                selectedStudentMap.put(student.getStudentId(), student);
            }
            bindViews();
            setupViews();
        }
        else {
            showToast("Error selecting students !!");
            finish();
        }

    }

    /**
     * Flattens all batches into one id-keyed array that holds the same student objects, so flags
     * set through this array also show in the batches. Example: batch A holds ids 4 and 7, and
     * batch B holds 7 and 9. The result has three entries, 4, 7 and 9, and entry 7 is B's object
     * because the later put overwrites.
     */
    private SparseArray<Selectable> mapStudentsById(ArrayList<BatchList> batches) {
        SparseArray<Selectable> studentsMap = new SparseArray<>();
        for (BatchList batch : batches){
            for (StudentBaseModel student : batch.getStudents()){
                studentsMap.put(student.getStudentId(), student);
            }
        }
        return studentsMap;
    }

    /**
     * Binding must happen before setupViews touches the bound fields. The unbinder is handed to
     * the base activity.
     */
    private void bindViews(){
        setUnbinder(ButterKnife.bind(this));
    }

    private void setupViews(){
        setupToolbar();
        // The first list shows every student from every batch, flagged against the incoming
        // selection.
        setupStudentSelector(markedSelectableList(batchStudentMap));
        setupRecipientsList();
    }

    private void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add people");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        menu.findItem(R.id.option_1).setTitle("Select all");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean result;
        // Home closes the screen without calling setResult, so changes made here are not returned.
        if (item.getItemId() == android.R.id.home){
            finish();
            result = true;
        }
        else if (item.getItemId() == R.id.option_1){
            // This only tells the fragment to select or clear everything, then flips the label.
            if (allSelected){
                studentSelectorFragment.deselectAll();
                allSelected = false;
                item.setTitle("Select All");
            }
            else {
                studentSelectorFragment.selectAll();
                allSelected = true;
                item.setTitle("Unselect All");
            }
            result = true;
        }
        else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void setupStudentSelector(ArrayList<Selectable> students){
        studentSelectorFragment = SelectMultiItemFragment.newInstance(students, "Add students", true);
        // The selection listener is attached only after the fragment reports through this callback
        // that it is ready.
        studentSelectorFragment.setReadyCallback(new SimpleListener() {
            @Override
            public void onEvent() {
                studentSelectorFragment.setOnPreviewListener(new SelectMultiItemAdapter.SelectionListener() {
                    @Override
                    public void onItemSelected(Selectable item) {
                        // Any selection makes the strip visible. Putting by id means reselecting a
                        // student replaces the entry rather than duplicating it.
                        ll_recipients.setVisibility(View.VISIBLE);
                        StudentBaseModel selected = (StudentBaseModel)item;
                        selectedStudentMap.put(selected.getStudentId(), selected);
                        refreshSelectedStudents();
                    }

                    @Override
                    public void onItemDeselected(Selectable item) {
                        StudentBaseModel unselected = (StudentBaseModel)item;
                        selectedStudentMap.remove(unselected.getStudentId());
                        refreshSelectedStudents();
                        // Checked after the refresh because the list is rebuilt from the map. An
                        // empty list hides the strip.
                        if (selectedStudentList.size() < 1){
                            ll_recipients.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        // The result goes back under the same extra key the screen was opened with, holding the
        // list rebuilt from the selected map.
        studentSelectorFragment.setDoneCallback(()-> {
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("param_selected_students", selectedStudentList));
            finish();
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, studentSelectorFragment, SelectMultiItemFragment.TAG);
        transaction.commit();
    }

    private void setupRecipientsList(){
        // Chips scroll horizontally. The adapter is given selectedStudentList itself, so changing
        // that list and calling notifyDataSetChanged redraws the strip.
        rv_recipients.setHasFixedSize(true);
        rv_recipients.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedItemsAdapter = new SelectedItemsAdapter(this, selectedStudentList, false);
        selectedItemsAdapter.setOnItemRemovedListener(new SelectedItemsAdapter.OnItemRemovedListener() {
            @Override
            public void onItemRemoved(Selectable selectedItem) {
                // Removing a chip drops the student from both the list and the map. The fragment
                // items are then reloaded so the student's checkbox in the current view clears.
                // The reload uses all students when no batch was picked, otherwise the picked
                // batch's students.
                StudentBaseModel removedItem = (StudentBaseModel)selectedItem;
                selectedStudentList.remove(selectedItem);
                selectedItemsAdapter.notifyDataSetChanged();
                selectedStudentMap.remove(removedItem.getStudentId());
                studentSelectorFragment.replaceItems(selectedBatch == null
                        ? markedSelectableList(batchStudentMap)
                        : markSelectedStudents(selectedBatch.getStudents()));
                if (selectedStudentList.size() < 1){
                    ll_recipients.setVisibility(View.GONE);
                }
            }
        });
        rv_recipients.setAdapter(selectedItemsAdapter);
        // The strip starts visible only when the caller passed at least one selected student.
        if (selectedStudentList.size()>0){
            ll_recipients.setVisibility(View.VISIBLE);
        }
        else{
            ll_recipients.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_batch_name)
    public void onSelectBatchClicked(){
        // Offers a synthetic "All batches" entry first, holding every mapped student with current
        // flags, followed by the real batches.
        Intent intent = new Intent(this, SelectSingleItemActivity.class);
        ArrayList<Selectable> batchList = new ArrayList<>();
        BatchList allStudents = new BatchList();
        allStudents.setName("All batches");
        allStudents.setItemId("all_batches");
        allStudents.setStudents(toStudentModels(markedSelectableList(batchStudentMap)));
        batchList.add(allStudents);
        batchList.addAll(batches);
        intent.putParcelableArrayListExtra("param_selectable_list", batchList);
        // On the first open the synthetic entry is marked as current. Later opens pass whichever
        // batch the picker last returned.
        if (selectedBatch == null){
            selectedBatch = allStudents;
        }
        intent.putExtra("param_selected_item", selectedBatch);
        // This request code must match the case handled in onActivityResult.
        startActivityForResult(intent, 123);
    }

    /**
     * Sets each student's selected flag from the selected map, mutating the shared student
     * objects. The students come back in ascending id order, because SparseArray keeps its keys
     * sorted.
     */
    private ArrayList<Selectable> markedSelectableList(SparseArray<Selectable> sparseArray){
        ArrayList<Selectable> batchList = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); i++){
            StudentBaseModel student = (StudentBaseModel) sparseArray.valueAt(i);
            if (selectedStudentMap.get(student.getStudentId()) != null){
                student.setSelected(true);
            }
            else{
                student.setSelected(false);
            }
            batchList.add(sparseArray.valueAt(i));
        }
        return batchList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 123: {
                // Cancelled or data-less results leave the current view unchanged.
                if (resultCode == Activity.RESULT_OK && data != null){
                    // The returned batch becomes the current one. Its students are flagged against
                    // the selected map before they replace the fragment's items.
                    selectedBatch = data.getParcelableExtra("param_selected_item");
                    tv_batch_name.setText(selectedBatch.getName());
                    studentSelectorFragment.replaceItems(markSelectedStudents(selectedBatch.getStudents()));
                }
                break;
            }

        }
    }

    /**
     * Applies the same flagging as markedSelectableList, but over a batch's own list and keeping
     * that list's order.
     */
    private ArrayList<Selectable> markSelectedStudents(ArrayList<StudentBaseModel> students){
        ArrayList<Selectable> markedList = new ArrayList<>();
        for (Selectable item : students){
            StudentBaseModel student = (StudentBaseModel) item;
            if (selectedStudentMap.get(student.getStudentId()) != null){
                student.setSelected(true);
            }
            else{
                student.setSelected(false);
            }
            markedList.add(student);
        }
        return markedList;
    }

    /**
     * Each item is cast; a non-student item would throw ClassCastException.
     */
    private ArrayList<StudentBaseModel> toStudentModels(ArrayList<Selectable> items){
        ArrayList<StudentBaseModel> students = new ArrayList<>();
        for (Selectable selectable : items){
            students.add((StudentBaseModel) selectable);
        }
        return students;
    }

    /**
     * Refills the shared list from the map, so chips appear in ascending id order rather than
     * selection order. Selecting id 9 and then id 4 shows 4 before 9.
     */
    private void refreshSelectedStudents(){
        selectedStudentList.clear();
        for (int i = 0; i < selectedStudentMap.size(); i++){
            selectedStudentList.add(selectedStudentMap.get(selectedStudentMap.keyAt(i)));
        }
        selectedItemsAdapter.notifyDataSetChanged();
    }

}
