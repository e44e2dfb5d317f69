package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;
import bom.game.tools.databinding.FragmentGameBinding;
import bom.game.tools.databinding.FragmentUserBinding;
import bom.game.tools.databinding.SheetSensitivityValueBinding;
import bom.game.tools.ui.activity.MemberActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.adapter.SettingsAdapter;
import app.base.BaseActivity;
import app.base.BaseSheetFragment;
import app.device.permission.GameFragment;
import app.ui.handlers.MultiModeHandler;
import model.SensitivityItem;
import util.ViewFinder;

/**
 * Click listener whose id picks the action; owner and extra are cast per id, so each id must get its
 * own pair: 3 a sensitivity row's exact-value sheet (SettingsAdapter, its row holder), 4 that
 * sheet's OK (the id-3 listener, the sheet), 7 and 8 the member sheet's pay card (BaseActivity or
 * BaseSheetFragment, the sheet), 13 closes a sheet (any, the sheet), 14 shows or hides the game
 * list (GameFragment, its binding) and 15 copies the customer-service contact (UserFragment, its
 * binding).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Object extra;

    public ViewClickListener(int id, Object owner, Object extra) {
        this.id = id;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // An id with no case here does nothing.
        switch (this.id) {
            case 3: {
                // The sheet starts from the row's shown value; its OK is id 4 and its cancel id 13.
                SettingsAdapter adapter = (SettingsAdapter) this.owner;
                // The position comes from the tag set on each bind, so it follows the row the
                // holder shows now.
                int position = (Integer) ((RecyclerView.ViewHolder) this.extra).itemView.getTag();
                SensitivityItem item = (SensitivityItem) adapter.items.get(position);
                BottomSheetDialog dialog = new BottomSheetDialog(adapter.activity, R.style.SheetDialogTheme);
                SheetSensitivityValueBinding binding = SheetSensitivityValueBinding.inflate(adapter.activity.getLayoutInflater());
                dialog.setContentView(binding.getRoot());
                binding.edValue.setText(String.valueOf(item.progress));
                // Cancel uses only extra, the sheet.
                binding.cvCancel.setOnClickListener(new ViewClickListener(13, this, dialog));
                // OK gets this listener to reach both the adapter and the row holder.
                binding.cvStart.setOnClickListener(new ViewClickListener(4, this, dialog));
                dialog.show();
                return;
            }
            case 4: {
                // The typed value goes to this row, or to every row when cb_all is checked. Text
                // that is not a whole number leaves the sheet open and changes nothing.
                ViewClickListener rowListener = (ViewClickListener) this.owner;
                Dialog dialog = (Dialog) this.extra;
                SettingsAdapter adapter = (SettingsAdapter) rowListener.owner;
                int value;
                try {
                    // Surrounding spaces are trimmed. No range is applied, so -5 or 99999 is
                    // stored as typed.
                    value = Integer.parseInt(((EditText) dialog.findViewById(R.id.ed_value)).getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                List items = adapter.items;
                boolean all = ((CheckBox) dialog.findViewById(R.id.cb_all)).isChecked();
                // The row is read again at OK time, from the holder's current tag.
                int position = (Integer) ((RecyclerView.ViewHolder) rowListener.extra).itemView.getTag();
                for (int i = 0; i < items.size(); i++) {
                    if (all || i == position) {
                        // progress is what the row shows, value what SensitivityApplyTask writes.
                        ((SensitivityItem) items.get(i)).progress = value;
                        ((SensitivityItem) items.get(i)).value = value;
                    }
                }
                // The whole list is refreshed because cb_all can change every row.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            }
            case 7: {
                ((Dialog) this.extra).dismiss();
                BaseActivity activity = (BaseActivity) this.owner;
                activity.startActivity(new Intent(activity, MemberActivity.class));
                return;
            }
            case 8:
                ((Dialog) this.extra).dismiss();
                ((BaseSheetFragment) this.owner).openActivity(MemberActivity.class);
                return;
            case 13:
                ((Dialog) this.extra).dismiss();
                return;
            case 14: {
                FragmentGameBinding binding = (FragmentGameBinding) this.extra;
                // Any state other than VISIBLE, GONE or INVISIBLE, counts as hidden and opens the
                // list.
                if (binding.rvGame.getVisibility() == View.VISIBLE) {
                    binding.rvGame.setVisibility(View.GONE);
                    // The arrow turns sideways, the same bitmap a picked game leaves
                    // (CompassClickListener kind 0).
                    Bitmap arrow = BitmapFactory.decodeResource(((GameFragment) this.owner).getResources(), R.drawable.ic_to_bottom);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    // Filtering is on so the rotated copy is smoothed.
                    binding.ivGameList.setImageBitmap(Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), matrix, true));
                } else {
                    binding.rvGame.setVisibility(View.VISIBLE);
                    binding.ivGameList.setImageResource(R.drawable.ic_to_bottom);
                }
                return;
            }
            case 15:
                // lin_server stays disabled until the answer (MultiModeHandler type 6) enables it.
                ((FragmentUserBinding) this.extra).linServer.setEnabled(false);
                ViewFinder.runTask(new MultiModeHandler(6, this), "config");
                return;
        }
    }
}
