/*
 * Plots a tutor-side list of test percentages as a filled cubic curve on an MPAndroidChart
 * LineChart, one point per test in list order. The constructor stores the context and chart;
 * setTestPerformances saves the list, registers this object as the selection listener, configures
 * touch and a fixed 0 to 100 left axis, then builds and sets the data in setupLineData before
 * animating. getTestNames and createEntries both read the stored list, so it must be set before
 * setupLineData. The selection callbacks have empty bodies, and highlighting is disabled on the
 * data.
 */
package co.valmera.app.ui.common.chart;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import co.valmera.app.data.model.tutorStudentdetails.TestPerformance;
import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class TestPerformanceChart implements OnChartValueSelectedListener {

    /**
     * Set by setTestPerformances and read by both helpers; null until that call.
     */
    private ArrayList<TestPerformance> testPerformances;

    private LineChart chart;
    private Context context;

    public TestPerformanceChart(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
    }

    public void setTestPerformances(ArrayList<TestPerformance> testPerformances) {
        this.testPerformances = testPerformances;

        // The registered callbacks at the bottom have empty bodies, so selection events change
        // nothing on screen.
        chart.setOnChartValueSelectedListener(this);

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

        //setting no data text color
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Five forced labels on the 0 to 100 range give labels at 0, 25, 50, 75 and 100.
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(5f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawLimitLinesBehindData(true);
        chart.getAxisRight().setEnabled(false);

        setupLineData();

        // animate calls invalidate()...
        chart.animateX(500);

        Legend l = chart.getLegend();

        //setting the shape of the legend form to line, default square shape
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Only the count of these names matters; the axis formatter uses it to bound labelled
     * positions.
     */
    private ArrayList<String> getTestNames() {
        ArrayList<String> names = new ArrayList<>();

        for (TestPerformance testPerformance : testPerformances) {
            names.add(testPerformance.getName());
        }

        return names;
    }

    private ArrayList<Entry> createEntries() {
        ArrayList<Entry> entries = new ArrayList<>();
        // i advances in step with j, so each point's x is the test's position in the list.
        int i = 0;
        for (int j = 0; j < testPerformances.size(); j++) {
            TestPerformance testPerformance = testPerformances.get(j);
            // If the percentage is fractional the cast truncates it, so 78.9 is plotted and
            // labelled as 78.
            int percentage = (int) testPerformance.getPercentage();
            // The format resource receives the name, the truncated percentage and 100; the text is
            // stored as the entry's data object and is not read in this class.
            entries.add(new Entry(i, percentage, String.format(context.getString(R.string.graph_details_marks_test), testPerformance.getName(), percentage, 100)));
            i++;
        }
        return entries;
    }

    /**
     * Removes the data so the chart falls back to its no-data text.
     */
    public void clearChart() {
        chart.clear();
    }

    private void setupLineData() {
        ArrayList<String> testNames = getTestNames();
        ArrayList<Entry> entries = createEntries();
        // Labels only positions that round to a valid index and have the same whole part, as index
        // plus one: 0.0 gives "1", 1.5 gives "" because it rounds to 2 but truncates to 1.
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
        // A step of 1 keeps zoomed labels on whole test positions, the only ones the formatter
        // names.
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
        // The gradient drawable fills the area under the curve, as drawing fill is enabled below.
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
        // Highlighting is disabled for the data, so taps produce no highlight even though touch is
        // on.
        data.setHighlightEnabled(false);

        chart.setData(data);
    }

    /**
     * Receives taps on points once registered in setTestPerformances; the body does nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Called when a tap selects no point; the body does nothing.
     */
    @Override
    public void onNothingSelected() {

    }
}
