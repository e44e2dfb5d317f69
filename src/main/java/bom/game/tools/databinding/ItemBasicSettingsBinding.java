/*
 * Binds the item_basic_settings layout, which has a LinearLayout root and twelve required views:
 * four LinearLayouts, a SeekBar, six TextViews and one plain View. inflate creates the tree from
 * that layout, and bind resolves each view by id in field order, building the binding only when
 * all twelve are found. The fields are public and final, so callers can read and configure the
 * views directly but cannot replace them. A layout that lacks any of the ids makes bind throw
 * instead of returning.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ItemBasicSettingsBinding implements BindingBase {

    /**
     * Returned by getRoot. bind casts its argument to LinearLayout to fill this field, so any
     * other root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cvType3;

    @NonNull
    public final LinearLayout linTitle3;

    @NonNull
    public final LinearLayout linTitle4;

    @NonNull
    public final LinearLayout linType2;

    /**
     * Found under R.id.s_folat. bind requires the view there to be a SeekBar or a subclass of it.
     */
    @NonNull
    public final SeekBar sFolat;

    @NonNull
    public final TextView tvFolat;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    /**
     * Typed as a plain View, so bind accepts a view of any class under v_partition.
     */
    @NonNull
    public final View vPartition;

    /**
     * Forwards a null parent and false, so the root is neither attached nor given a container's
     * layout params.
     */
    public static ItemBasicSettingsBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent and attachToParent false, the root still gets layout params generated
     * by parent, but adding it to parent is left to the caller.
     */
    public static ItemBasicSettingsBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_basic_settings, parent, false);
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

    private ItemBasicSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvType3,
            @NonNull LinearLayout linTitle3, @NonNull LinearLayout linTitle4,
            @NonNull LinearLayout linType2, @NonNull SeekBar sFolat, @NonNull TextView tvFolat,
            @NonNull TextView tvName, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
            @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull View vPartition) {
        this.rootView = rootView;
        this.cvType3 = cvType3;
        this.linTitle3 = linTitle3;
        this.linTitle4 = linTitle4;
        this.linType2 = linType2;
        this.sFolat = sFolat;
        this.tvFolat = tvFolat;
        this.tvName = tvName;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.vPartition = vPartition;
    }

    @NonNull
    public static ItemBasicSettingsBinding bind( View rootView) {
        // Holds the id currently being looked up. After the block it identifies the view that was
        // not found.
        int id;

        // A missing required view leaves this block with its id set.
        missingId: {
            // The first of twelve lookups, each assigning id before searching. For example, if
            // tv_title_2 is absent, the first eight lookups succeed and the ninth breaks with id
            // set to R.id.tv_title_2.
            id = R.id.cv_type_3;
            LinearLayout cvType3 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (cvType3 == null) {
                break missingId;
            }

            id = R.id.lin_title_3;
            LinearLayout linTitle3 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linTitle3 == null) {
                break missingId;
            }

            id = R.id.lin_title_4;
            LinearLayout linTitle4 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linTitle4 == null) {
                break missingId;
            }

            id = R.id.lin_type_2;
            LinearLayout linType2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linType2 == null) {
                break missingId;
            }

            id = R.id.s_folat;
            SeekBar sFolat = (SeekBar) ViewFinder.findChildViewById(rootView, id);
            if (sFolat == null) {
                break missingId;
            }

            id = R.id.tv_folat;
            TextView tvFolat = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvFolat == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            TextView tvTitle2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title_3;
            TextView tvTitle3 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title_4;
            TextView tvTitle4 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.v_partition;
            // No cast is needed because the field is a plain View. Only a null result can make
            // this step fail.
            View vPartition = ViewFinder.findChildViewById(rootView, id);
            if (vPartition == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The root is cast to LinearLayout
            // here, so a root of another type throws ClassCastException at this point.
            return new ItemBasicSettingsBinding((LinearLayout) rootView, cvType3, linTitle3, linTitle4,
                    linType2, sFolat, tvFolat, tvName, tvTitle1, tvTitle2, tvTitle3, tvTitle4,
                    vPartition);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the resource name rather than the number, so it shows the id as
        // written in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
