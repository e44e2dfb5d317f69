/*
 * Hosts a sheet page that checks whether the needed access is granted and, once it is, shows the
 * page for the selected game inside the fl_game container. createBinding wires the Shizuku switch,
 * the game row and three permission cards to listeners that share this fragment's launchers and
 * shizukuListener. refreshPage checks either Shizuku or file and data-path access, depending on
 * App.shizukuMode, and reads pageType and dataPath, so both must hold their intended values before
 * it runs. loadData starts a background job keyed "support_game", and runTask starts another
 * thread with a games JSON string.
 */
package app.device.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.DialogTask;
import androidx.appcompat.widget.ViewClickListener;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import bom.game.tools.App;
import bom.game.tools.R;
import bom.game.tools.databinding.FragmentGameBinding;

import com.tencent.mmkv.MMKV;

import rikka.shizuku.Shizuku;

import app.base.BaseSheetFragment;
import binding.BindingBase;
import util.ViewFinder;
import app.contract.ResultContract;
import app.main.AppController;
import app.peace.task.GamePeaceFragment;
import app.peace.task.MinecraftFragment;
import app.peace.task.PubgFragment;
import app.peace.task.UamFragment;
import app.ui.handlers.MultiModeHandler;
import app.ui.handlers.SwitchListener;

public class GameFragment extends BaseSheetFragment<FragmentGameBinding> {
    public static final int REQUEST_NONE = 0;
    /**
     * The game page last put into fl_game; refreshPage keeps a reference to it so it can be hidden
     * when a new page replaces it.
     */
    public BaseSheetFragment currentFragment;
    /**
     * Path checked by the data-permission test in refreshPage and handed to the OK button of the
     * Android/data sheet.
     */
    public String dataPath;
    /**
     * Launchers are registered as field initializers because AndroidX only allows
     * registerForActivityResult before the fragment is created; this one requests the runtime
     * storage permissions on older Android versions.
     */
    public final ActivityResultLauncher<String[]> multiPermissionLauncher = registerForActivityResult(new ResultContract(0), new MultiModeHandler(2, this));
    /**
     * Used by PermissionClickListener to open the all-files access settings screen.
     */
    public final ActivityResultLauncher<Intent> manageFilesLauncher = registerForActivityResult(new ResultContract(1), new ActivityResultHandler(this, 0));
    /**
     * Handed to the OK button of the Android/data sheet opened by PermissionClickListener.
     */
    public final ActivityResultLauncher<Intent> shareLauncher = registerForActivityResult(new ResultContract(1), new ActivityResultHandler(this, 1));

    /**
     * The initial -1 matches no case in refreshPage, so no game page is added until a value from 1
     * to 4 is stored.
     */
    public int pageType = -1;
    /**
     * Kept as a field so that the instance ShizukuClickListener registers is the same one removed
     * in onDestroy.
     */
    public final ShizukuPermissionListener shizukuListener = new ShizukuPermissionListener(this);

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        FragmentGameBinding binding = FragmentGameBinding.inflate(inflater);
        binding.sShizuku.setOnCheckedChangeListener(new SwitchListener(1, this));
        binding.linGame.setOnClickListener(new ViewClickListener(14, this, binding));
        binding.cvDataPer.setOnClickListener(new PermissionClickListener(this, 0));
        binding.cvFilePer.setOnClickListener(new PermissionClickListener(this, 1));
        binding.cvShizukuPer.setOnClickListener(new ShizukuClickListener(this));
        return binding;
    }

    public final void refreshPage() {
        boolean granted;
        if (App.shizukuMode) {
            // Shizuku counts as granted only if its binder answers and this app holds its
            // permission; in that case only the Shizuku card is hidden.
            granted = Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                ((FragmentGameBinding) binding).cvShizukuPer.setVisibility(View.GONE);
            }
        } else {
            Context context = requireContext();
            String path = this.dataPath;
            // In file mode both all-files access and access to dataPath are required; when both
            // hold, the file card and the data card are hidden.
            granted = ViewFinder.hasFilePermission(context) && ViewFinder.hasDataPermission(context, path);
            if (granted) {
                ((FragmentGameBinding) binding).cvFilePer.setVisibility(View.GONE);
                ((FragmentGameBinding) binding).cvDateItem.setVisibility(View.GONE);
            }
        }
        if (granted) {
            BaseSheetFragment oldFragment = this.currentFragment;
            if (oldFragment == null) {
                oldFragment = null;
            }
            this.currentFragment = null;
            // For example, pageType 3 gives a MinecraftFragment; any value outside 1 to 4 leaves
            // currentFragment null, so no transaction is committed, but the container and the
            // granted label are still shown.
            switch (this.pageType) {
                case 1:
                    this.currentFragment = new GamePeaceFragment();
                    break;
                case 2:
                    this.currentFragment = new PubgFragment();
                    break;
                case 3:
                    this.currentFragment = new MinecraftFragment();
                    break;
                case 4:
                    this.currentFragment = new UamFragment();
                    break;
            }
            // Put the page for the selected game into fl_game and hide the previous one
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();

            BaseSheetFragment newFragment = this.currentFragment;
            if (newFragment != null) {
                // replace removes whatever fragment already sits in fl_game, so calling
                // refreshPage again swaps pages instead of stacking them.
                transaction.replace(R.id.fl_game, newFragment);
                transaction.show(this.currentFragment);
                if (oldFragment != null) {
                    transaction.hide(oldFragment);
                }
                // commit schedules the transaction rather than running it at once.
                transaction.commit();
            }
            ((FragmentGameBinding) binding).flGame.setVisibility(View.VISIBLE);
            ((FragmentGameBinding) binding).tvPower.setText("（皆已授权）");
            ((FragmentGameBinding) binding).tvPower.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        }
    }

    @Override
    public final void loadData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The settings store is fetched on the calling thread and passed into the task that runs
        // under the "support_game" key.
        ViewFinder.runTask(new AppController(this, mmkv, 8), "support_game");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so that Shizuku permission results arriving after destruction
        // no longer reach this fragment.
        Shizuku.removeRequestPermissionResultListener(this.shizukuListener);
    }

    public static void runTask(GameFragment fragment, String gamesJson) {
        // getClass throws a NullPointerException here if fragment is null, before any thread is
        // started.
        fragment.getClass();
        new Thread(new DialogTask(28, fragment, gamesJson)).start();
    }
}
