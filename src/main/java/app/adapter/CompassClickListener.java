/*
 * Handles taps for three kinds of views, with `kind` choosing which one. For a game-list row it
 * reads the tapped `AppInfo` and fills in the `GameFragment` page: name, package, icon, rotated
 * arrow, the missing-permission label and the permission cards. It then calls `refreshPage()`. For
 * a crosshair row it saves the item's type and id through the adapter's preferences editor and
 * broadcasts the same values. Any other `kind` starts a one-time copy of `Active.sav` for the
 * `GamePeaceFragment`, showing its progress bar. `owner` and `target` are cast when a tap arrives,
 * so their types must match `kind`.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.DialogTask;

import adapter.CompassAdapter;
import adapter.GameListAdapter;

import app.base.BaseSheetFragment;
import app.base.ClickHandler;
import app.device.permission.GameFragment;
import app.main.AppController;
import model.AppInfo;
import app.peace.task.GamePeaceFragment;
import app.ui.handlers.MultiModeHandler;

import bom.game.tools.App;
import bom.game.tools.R;
import bom.game.tools.databinding.FragmentGameBinding;
import bom.game.tools.databinding.FragmentGameForPeaceBinding;

import util.ViewFinder;
import model.CompassItem;
import config.AllPathType;

public final class CompassClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all fall to the save-copy branch.
     */
    public final int kind;
    /**
     * Must be a `GameListAdapter` for kind 0, a `CompassAdapter` for kind 1, or a
     * `GamePeaceFragment` for anything else. Otherwise the cast in `onClick` throws
     * `ClassCastException`.
     */
    public final Object owner;
    /**
     * Must be a `GameHolder` for kind 0, a `CompassViewHolder` for kind 1, or a
     * `FragmentGameForPeaceBinding` for anything else, matching `owner`.
     */
    public final Object target;

    public CompassClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View itemView) {
        // kind selects the action: 0 = game list item, 1 = compass item, otherwise peace save loading
        switch (kind) {
            case 0:
                GameListAdapter gameListAdapter = (GameListAdapter) owner;
                GameHolder gameHolder = (GameHolder) target;
                // The `getClass()` result is discarded; the call throws `NullPointerException` at
                // once if `owner` is null.
                gameListAdapter.getClass();
                // The row position comes from the item view's tag. It must be an Integer within
                // items, or unboxing or get() throws.
                int position = (Integer) gameHolder.itemView.getTag();
                AppInfo appInfo = (AppInfo) gameListAdapter.items.get(position);
                // The fragment is reached through the adapter's handler: its target's owner, then
                // that owner's owner. Every later line in this branch walks the same chain again
                // instead of using this local, so they all act on this same fragment.
                final GameFragment gameFragment = (GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner;
                String packageName = appInfo.packageName;
                // The package name is stored twice: in the fragment, where the data-permission
                // check below reads it, and in the static `App.packageName`.
                gameFragment.dataPath = packageName;
                App.packageName = packageName;
                ((FragmentGameBinding) gameFragment.binding).tvGameName.setText(appInfo.prefix + appInfo.name);
                // tvPackage reads gameFragment.dataPath, so it must come after that field is
                // assigned above.
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).tvPackage.setText(((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).dataPath);
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).rvGame.setVisibility(View.GONE);
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).tvSelectGame.setVisibility(View.GONE);
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).linStartGame.setVisibility(View.VISIBLE);
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).linStartGame.setOnClickListener(new ClickHandler(9, (MultiModeHandler) gameListAdapter.handler));
                ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).pageType = appInfo.path;
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).ivGameIcon.setImageDrawable(appInfo.icon);
                // Decodes the arrow drawable anew on every tap.
                Bitmap arrow = BitmapFactory.decodeResource(((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).getResources(), R.drawable.ic_to_bottom);
                ImageView imageView = ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).ivGameList;
                Matrix matrix = new Matrix();
                // A 90-degree turn is applied to the decoded arrow before it replaces the
                // list-toggle icon.
                matrix.postRotate(90);
                // Builds a new bitmap of the full source size through the rotation matrix, with
                // filtering on. For example, a 24×48 source comes out 48×24.
                Bitmap rotatedArrow = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), matrix, true);
                imageView.setImageBitmap(rotatedArrow);
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).linJbqx.setVisibility(View.VISIBLE);
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).tvPower.setText("（缺少权限）");
                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).tvPower.setTextColor(Color.RED);

                ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).flGame
                .setVisibility(View.GONE);

                // For type 0 in Shizuku mode, only the Shizuku card shows and the file and data
                // cards are hidden. Otherwise the Shizuku card is hidden, and each other card is
                // shown only when its check fails. A card whose check passes keeps whatever
                // visibility it already had. Types other than 0 and 1 change no cards.
                if (appInfo.type == 0) {
                    if (App.shizukuMode) {
                        ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvShizukuPer
                                .setVisibility(View.VISIBLE);
                        ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvFilePer
                                .setVisibility(View.GONE);
                        ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvDateItem
                                .setVisibility(View.GONE);
                    } else {
                        ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvShizukuPer
                                .setVisibility(View.GONE);
                        // Checks file access with only the fragment's context.
                        if (!ViewFinder.hasFilePermission(((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).requireContext())) {
                            ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvFilePer
                                    .setVisibility(View.VISIBLE);
                        }
                        // Checks data access for the package just stored in `dataPath`.
                        if (!ViewFinder.hasDataPermission(((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).requireContext(), ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).dataPath)) {
                            ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvDateItem
                                    .setVisibility(View.VISIBLE);
                        }
                    }
                } else if (appInfo.type == 1) {
                    // For type 1 in Shizuku mode, only the Shizuku card is set visible; the file
                    // and data cards keep their current visibility.
                    if (App.shizukuMode) {
                        ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvShizukuPer
                                .setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvDateItem
                                .setVisibility(View.GONE);
                        // For type 1 outside Shizuku mode, the data card is always hidden. The
                        // file card appears only when the file check fails.
                        if (!ViewFinder.hasFilePermission(((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).requireContext())) {
                            ((FragmentGameBinding) ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).binding).cvFilePer
                                    .setVisibility(View.VISIBLE);
                        }
                    }
                }
                ((GameFragment) ((DialogTask) ((DialogTask) ((MultiModeHandler) gameListAdapter.handler).target).owner).owner).refreshPage();

                // Without this `break`, control would fall into the crosshair branch and cast a
                // `GameListAdapter` to `CompassAdapter`.
                break;
            case 1:
                CompassAdapter compassAdapter = (CompassAdapter) owner;
                CompassViewHolder compassViewHolder = (CompassViewHolder) target;
                compassAdapter.getClass();
                // As in the game branch, the tag must be an `Integer` within `items`, or unboxing
                // or `get()` throws.
                int compassPosition = (Integer) compassViewHolder.itemView.getTag();

                CompassItem compassItem = compassAdapter.items.get(compassPosition);
                // The intent carries just this action and the two extras set below. It has no
                // explicit component.
                Intent intent = new Intent("bom.game.tools.service.CompassService.action_set_compass");
                // compass_type is 1 for a pro crosshair and 0 otherwise. The same type and id go to
                // both prefs and the broadcast, so the stored choice matches what is sent.
                intent.putExtra("compass_type", compassItem.pro ? 1 : 0);
                int id = compassItem.id;
                intent.putExtra("compass_id", id);
                // Uses `apply()`, which writes asynchronously, so the broadcast below may run
                // before the values reach storage.
                compassAdapter.editor.putInt("compass_type", compassItem.pro ? 1 : 0).putInt("compass_id", id).apply();
                // Sent with the adapter's stored context, after the preferences edit has been
                // queued.
                compassAdapter.context.sendBroadcast(intent);
                break;
            default:
                GamePeaceFragment gamePeaceFragment = (GamePeaceFragment) owner;
                FragmentGameForPeaceBinding fragmentGameForPeaceBinding = (FragmentGameForPeaceBinding) target;
                // A tap starts a copy only while `clickable` is true. The flag is cleared first,
                // so later taps do nothing until it is set true again.
                if (gamePeaceFragment.clickable) {
                    gamePeaceFragment.clickable = false;
                    // The progress bar appears before the copy starts.
                    fragmentGameForPeaceBinding.pbSav.setVisibility(View.VISIBLE);
                    // Passes the context, the path from `Hd_A_PATH`, the name `Active.sav` and the
                    // relative path `hd/Active.sav`. It also passes an `AppController` built from
                    // the fragment, the binding and the mode value 9.
                    BaseSheetFragment.copyFile(gamePeaceFragment.requireContext(), AllPathType.Hd_A_PATH.getPath(), "Active.sav", "hd/Active.sav", new AppController(gamePeaceFragment, fragmentGameForPeaceBinding, 9));
                }
                break;
        }
    }
}
