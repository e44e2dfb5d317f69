/*
 * Feeds a RecyclerView with rows built from a list of CpuItem objects, each showing a percent, a
 * frequency text, a title, a range text and a small bar chart. onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder fills it from the item at the bound position, rebuilding
 * the chart's data set and settings on every bind. The chart is set up as a fixed, non-interactive
 * picture with no y axes, legend, description, bar values or touch input.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ContextAdapter;
import model.CpuItem;

import bom.game.tools.databinding.ItemCpuBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CpuAdapter extends ContextAdapter {

    public final Activity activity;

    /**
     * Raw list read by position; each element must be a CpuItem, since binding casts it without a
     * check.
     */
    public List items;

    public CpuAdapter(FragmentActivity activity, ArrayList items) {
        super(activity);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CpuViewHolder holder = (CpuViewHolder) viewHolder;
        holder.itemView.setTag(position);
        CpuItem item = (CpuItem) items.get(position);
        ItemCpuBinding binding = holder.binding;
        // The percent is joined with a percent sign, so a value of 42 shows as "42%".
        binding.tvBfb.setText(item.percent + "%");
        binding.tvMhz.setText(item.mhz);
        binding.tvTitle.setText(item.title);
        binding.tvFw.setText(item.range);

        BarChart chart = binding.chart1;

        //初始化数据(显示数据)
        BarDataSet dataSet = new BarDataSet(item.entries, null);//第一个图表数据
        // setColors takes an int array, so the Integer list is copied into an Integer array and
        // unboxed. The chart uses the colors in turn across the bars and repeats them when there
        // are fewer colors than entries.
        List<Integer> colors = item.colors;
        Integer[] myColors = new Integer[colors.size()];
        colors.toArray(myColors);
        dataSet.setColors(Arrays.stream(myColors).mapToInt(Integer::valueOf).toArray());
        //设置每个柱状条上面是否显示数值
        dataSet.setDrawValues(false);
        dataSet.setLabel(null);

        //装载数据集
        BarData barData = new BarData(dataSet);

        XAxis xAxis = chart.getXAxis();        //获取X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);      //设置X轴位置 Top Bottom BOTT00M_INSIDE TOP_INSIDE
        // With an empty label list, the formatter has no text for any index, so the x axis shows
        // no labels.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(new ArrayList<>()));
        xAxis.setDrawGridLines(false);     //网格线
        xAxis.setTextColor(Color.GRAY);   //字体颜色
        xAxis.setTextSize(12f);            //字体大小
        xAxis.setAxisLineWidth(12f);        //设置x轴的宽度
        xAxis.setAxisLineColor(Color.TRANSPARENT); //设置x轴的颜色

        YAxis axisLeft = chart.getAxisLeft();
        // A fixed 0–100 range keeps each chart from being rescaled to its own highest entry, so
        // bar heights compare across rows.
        axisLeft.setAxisMaximum(100f);
        axisLeft.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false); //设置右边的Y轴收回
        chart.getAxisLeft().setEnabled(false); //设置左边的Y轴收回

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setNoDataText("暂无数据");

        //设置是否可以拖拽
        chart.setDragEnabled(false);
        //设置是否可以缩放
        chart.setScaleEnabled(false);  //是否可以缩放 x和y轴
        chart.setDrawBorders(false);
        chart.setTouchEnabled(false);
        chart.setPinchZoom(false);
        // Setting the data on every bind replaces whatever a recycled holder showed before.
        chart.setData(barData);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCpuBinding binding = ItemCpuBinding.inflate(LayoutInflater.from(activity));
        // Inflating without a parent drops the layout root's own size parameters. Width and height
        // are therefore set here to fill the row width and wrap the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);
        return new CpuViewHolder(binding);
    }
}
