/*
 * Plots a student's test percentages as a filled cubic curve on an MPAndroidChart LineChart, one
 * point per test in list order. The constructor only stores the context and chart; setTests saves
 * the list, configures touch and axes, then calls setupLineData, which reads the list through
 * getTestNames and createEntries and hands the built data to the chart before the animation
 * starts. The left axis is fixed at 0 to 100 and x-axis labels are 1-based test positions.
 * clearChart drops the data again.
 */
package co.valmera.app.ui.common.chart;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class StudentTestChart {

    private LineChart chart;
    private Context context;

    /**
     * Set by setTests; both helpers iterate it, so it must be non-null before setupLineData runs.
     */
    private ArrayList<StudentBatchTest> tests;

    public StudentTestChart(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
    }

    public void setTests(ArrayList<StudentBatchTest> tests) {
        this.tests = tests;

        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        //enable dragging
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);

        //enable scaling
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);

        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Forcing five labels on the fixed 0 to 100 range gives labels at 0, 25, 50, 75 and 100.
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(5f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is shown, and the data set below is bound to it.
        chart.getAxisRight().setEnabled(false);

        setupLineData();

        // animate calls invalidate()...
        chart.animateX(500);

        //setting no data text color
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));

        Legend l = chart.getLegend();

        //setting the shape of the legend form to line, default square shape
        l.setForm(Legend.LegendForm.LINE);
    }


    /**
     * Only the size of this list is used, by the axis formatter to bound which positions get a
     * label.
     */
    private ArrayList<String> getTestNames() {
        ArrayList<String> names = new ArrayList<>();

        for (StudentBatchTest test : tests) {
            names.add(test.getTestName());
        }

        return names;
    }

    /**
     * Each test becomes one point with x equal to its list position and y equal to its percentage.
     */
    private ArrayList<Entry> createEntries() {
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < tests.size(); i++) {
            StudentBatchTest studentBatchTest = tests.get(i);
            // The format resource receives the test name, getMaxMarks() and 100; the text is kept
            // as the entry's data object and is not read in this class.
            entries.add(new Entry(i, studentBatchTest.getPercentage(), String.format(context.getString(R.string.graph_details_marks_test), studentBatchTest.getTestName(), studentBatchTest.getMaxMarks(), 100)));
        }

        return entries;
    }

    private void setupLineData() {
        ArrayList<String> testNames = getTestNames();
        ArrayList<Entry> entries = createEntries();

        // Labels a position only when it rounds to a valid test index and its whole part equals
        // that index, printing the index plus one: 2.0 gives "3", while 1.5 rounds to 2 but
        // truncates to 1 and gives an empty label.
        IAxisValueFormatter xAxisFormatter = (value, axis) -> {
            String test = "";
            int index = Math.round(value);

            if (index >= 0 && index < testNames.size()) {
                if (index == (int) value) {
                    test = String.valueOf(index + 1);
                }
            }

            return test;
        };

        XAxis xAxis = chart.getXAxis();
        // A step of 1 keeps zoomed labels from falling between tests, where the formatter would
        // print nothing.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);

        LineDataSet set1;
        set1 = new LineDataSet(entries, context.getString(R.string.lbl_markes_obtain));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        //enable bezier curve
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setCircleHoleRadius(2.5f);
        set1.setCircleColorHole(Color.WHITE);
        set1.setDrawCircleHole(true);
        set1.setLineWidth(1.8f);
        set1.setCircleRadius(4f);
        set1.setFillAlpha(100);
        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.gradient_blue_white));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setCubicIntensity(0.2f);
        set1.setDrawCircles(true);
        set1.setDrawFilled(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        // Highlighting is off for the data, so touch serves only for dragging and zooming.
        data.setHighlightEnabled(false);

        chart.setData(data);

    }

    /**
     * After clearing, the chart shows its no-data text in the color set by setTests.
     */
    public void clearChart() {
        chart.clear();
    }
}
