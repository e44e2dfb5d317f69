/*
 * Builds a five-column grid of 85 compass entries for selection. The comma-delimited compass_list
 * string in the GameTools_Compass preferences marks which indices are already added. Each entry is
 * paired with the icon at the same index from ViewFinder.getCompassIcons.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import bom.game.tools.databinding.ActivitySelectCompassBinding;

import java.util.ArrayList;

import model.CompassItem;

import adapter.CompassAdapter;

import app.base.ClickHandler;

import util.ViewFinder;

public class SelectCompassActivity extends AppCompatActivity {
    public ActivitySelectCompassBinding viewBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySelectCompassBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewBinding.ivBack.setOnClickListener(new ClickHandler(6, this));

        viewBinding.rvSelectCompass.setLayoutManager(new GridLayoutManager(this, 5));
        String compasses = getSharedPreferences("GameTools_Compass", MODE_PRIVATE).getString("compass_list", ",");
        ArrayList<CompassItem> compDataList = new ArrayList<>();

        int[] icons = ViewFinder.getCompassIcons();
        // The icons array needs at least 85 entries, otherwise icons[i] throws.
        for (int i = 0; i < 85; i++) {
            // Commas on both sides stop partial numbers from matching. With ",3,11," stored, index
            // 1 looks for ",1," and is not added, while 11 is. The default "," marks none.
            boolean isAdded = compasses.contains("," + i + ",");
            // Indices 0 to 21 get false as the last flag, and 22 to 84 get true.
            if (i <= 21) {
                compDataList.add(new CompassItem(icons[i], i, isAdded, false));
            } else {
                compDataList.add(new CompassItem(icons[i], i, isAdded, true));
            }
        }
        viewBinding.rvSelectCompass.setAdapter(new CompassAdapter(this, compDataList));
    }
}
