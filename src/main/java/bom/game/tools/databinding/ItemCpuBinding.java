/*
 * Binds the item_cpu layout: a LinearLayout root holding a BarChart from the MPAndroidChart
 * library and four TextViews. inflate builds the tree and hands it to bind. bind fetches the chart
 * and then the four text views by id, and builds the binding only if all of them are present. The
 * resulting public final fields let callers fill in the chart and labels without further lookups.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bom.game.tools.R;

import com.github.mikephil.charting.charts.BarChart;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ItemCpuBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout must declare a BarChart or a subclass under chart1. Any other view class there
     * makes bind throw ClassCastException rather than the absent-view error.
     */
    @NonNull
    public final BarChart chart1;

    @NonNull
    public final TextView tvBfb;

    @NonNull
    public final TextView tvFw;

    @NonNull
    public final TextView tvMhz;

    @NonNull
    public final TextView tvTitle;

    public static ItemCpuBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is always detached. With attachToParent true and a null parent, addView throws
     * NullPointerException.
     */
    public static ItemCpuBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cpu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemCpuBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart1,
            @NonNull TextView tvBfb, @NonNull TextView tvFw, @NonNull TextView tvMhz,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.chart1 = chart1;
        this.tvBfb = tvBfb;
        this.tvFw = tvFw;
        this.tvMhz = tvMhz;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemCpuBinding bind( View rootView) {
        int id;

        // A missing required view leaves this block with its id set.
        missingId: {
            // The chart is looked up first, so if both chart1 and tv_title are absent, the error
            // names chart1.
            id = R.id.chart1;
            BarChart chart1 = (BarChart) ViewFinder.findChildViewById(rootView, id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.tv_bfb;
            TextView tvBfb = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvBfb == null) {
                break missingId;
            }

            id = R.id.tv_fw;
            TextView tvFw = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvFw == null) {
                break missingId;
            }

            id = R.id.tv_mhz;
            TextView tvMhz = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvMhz == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups found views. The cast of the root to LinearLayout
            // happens last.
            return new ItemCpuBinding((LinearLayout) rootView, chart1, tvBfb, tvFw, tvMhz, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // An absent chart or label leads here with id still set to the failed lookup, and no
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
