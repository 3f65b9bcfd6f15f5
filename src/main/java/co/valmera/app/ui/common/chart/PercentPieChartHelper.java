/*
 * Draws a donut that shows one percentage: the first value is colored with the primary color, the
 * second in gray, and the first value is also printed in the hole. setupChart stores the context
 * and chart, applies settings and center text, then calls setPieData, which reads the stored
 * context to resolve colors. Legend and tap highlighting end up disabled.
 */
package co.valmera.app.ui.common.chart;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import co.valmera.zenith.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Locale;

public class PercentPieChartHelper {

    private Context context;
    private PieChart chart;

    public PercentPieChartHelper() {

    }

    /**
     * data.get(0) is the figure shown in the hole; an empty list throws IndexOutOfBoundsException
     * here before any data reaches the chart. A typical pair is 72.5 and 27.5, filling the ring.
     */
    public void setupChart(PieChart chart, ArrayList<Float> data, Context context) {
        this.context = context;
        this.chart = chart;

        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterTextSize(17f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(75f);
        chart.setTransparentCircleRadius(75f);
        chart.setDrawCenterText(true);
        // -90 is the same angle as 270, so the first slice starts at the top of the ring.
        chart.setRotationAngle(-90f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setDrawSliceText(false);
        chart.setDrawMarkerViews(false);
        chart.setUsePercentValues(false);

        // Locale.US keeps a dot as the decimal separator; 72.46 becomes "72.5" and the hole reads
        // "72.5%".
        String percentage = String.format(Locale.US, "%.1f", data.get(0));
        chart.setCenterText(percentage + "%");

        setPieData(data, chart);

        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        // Overrides the true set above, so taps no longer highlight a slice.
        chart.setHighlightPerTapEnabled(false);
    }

    protected void setPieData(ArrayList<Float> data, PieChart chart) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // Entries carry no labels; each value becomes one slice, sized against the total of
            // all values.
            entries.add(new PieEntry(data.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(10f);


        ArrayList<Integer> colors = new ArrayList<>();
        // Only two colors are given; with more than two values the library reuses them by index
        // modulo two, alternating primary and gray.
        colors.add(ContextCompat.getColor(context, R.color.colorPrimary));
        colors.add(ContextCompat.getColor(context, R.color.gray91));
        dataSet.setColors(colors);

        PieData dataPieChart = new PieData(dataSet);
        dataPieChart.setDrawValues(false);

        chart.setData(dataPieChart);

        chart.highlightValues(null);

        chart.invalidate();
    }
}
