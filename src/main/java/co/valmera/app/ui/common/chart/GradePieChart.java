/*
 * Configures an MPAndroidChart PieChart as a donut of labelled slices and shows the value of the
 * tapped slice in its hole. setupChart stores the chart, applies look and touch settings,
 * registers this object as the selection listener, fills the chart through setPieData, then starts
 * the animation and lays out a vertical legend on the right. The stored chart field is shared with
 * the two selection callbacks, which rely on setupChart having stored it.
 */
package co.valmera.app.ui.common.chart;

import android.graphics.Color;

import co.valmera.app.data.model.tests.stats.TestGrades;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class GradePieChart implements OnChartValueSelectedListener {

    /**
     * Set by setupChart and read by the selection callbacks, so it stays null until setupChart has
     * run.
     */
    private PieChart chart;

    public GradePieChart() {

    }

    /**
     * values and names are paired by index, and the loop in setPieData counts names, so values
     * needs at least as many items as names or get(i) throws IndexOutOfBoundsException; any extra
     * values are ignored.
     */
    public void setupChart(PieChart chart, ArrayList<Float> values,
                           ArrayList<String> names) {

        this.chart = chart;

        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(-5, 5, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setCenterTextSize(22f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // disable rotation of the chart by touch
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        chart.setDrawSliceText(false);
        chart.setDrawMarkerViews(false);
        chart.setUsePercentValues(false);

        // Registering this object routes taps to onValueSelected and onNothingSelected, which
        // rewrite the center text.
        chart.setOnChartValueSelectedListener(this);

        setPieData(values, names, chart);

        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(-10f);
        l.setXOffset(10f);
        l.setFormSize(10f);
        l.setWordWrapEnabled(true);
        l.setTextSize(12f);

        chart.setHighlightPerTapEnabled(true);
    }

    protected void setPieData(ArrayList<Float> values, ArrayList<String> names, PieChart chart) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Each slice takes its size from values and its legend label from names at the same index.
        for (int i = 0; i < names.size(); i++) {
            entries.add(new PieEntry(values.get(i), names.get(i)));
        }

        PieDataSet set = new PieDataSet(entries, "");
        set.setSliceSpace(1f);
        set.setSelectionShift(10f);

        // one color per grade
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors go to slices in list order, grade A first; the library picks a slice's color as
        // index modulo the list size, so a seventh slice reuses the first color.
        colors.add(Color.parseColor(TestGrades.COLORS.A.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.B.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.C.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.D.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.E.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.F.getValue()));
        set.setColors(colors);
        set.setValueLinePart1OffsetPercentage(100f);
        set.setValueLinePart1Length(0.2f);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(set);
        // Values are not drawn on or beside the slices, so the formatter, text size and text color
        // below have no visible effect while this stays false.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        // Percent values are off, so this shows the entry's own value with "%" appended rather
        // than a computed share; a slice of 25 shows "25.0%" because a float is concatenated.
        chart.setCenterText(e.getY() + "%");
    }

    @Override
    public void onNothingSelected() {
        // Clears the hole text when a tap selects no slice.
        chart.setCenterText("");
    }
}
