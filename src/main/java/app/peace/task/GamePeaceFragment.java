/*
 * Builds the game-for-peace bottom sheet. createBinding inflates the layout, preselects UC and
 * gives every control a listener. Each listener gets this fragment and, where it needs one, the
 * binding, so it can drive progress bars and labels. The public clickable flag is the guard that
 * GamePeaceClickListener clears before starting a copy. runPreset is the shared entry for the
 * three quality presets, and ProgressTask code 5 starts during setup. loadData does nothing.
 */
package app.peace.task;

import android.view.LayoutInflater;
import android.view.View;

import bom.game.tools.databinding.FragmentGameForPeaceBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.CompassClickListener;
import app.adapter.SheetClickListener;

import app.base.BaseSheetFragment;

import binding.BindingBase;

import action.ActionHolder;

public class GamePeaceFragment extends BaseSheetFragment<FragmentGameForPeaceBinding> {

    public static final int DEFAULT_INDEX;

    // 防止重复点击
    public boolean clickable = true;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The loading sheet is created on the calling thread before the task starts, so
     * ActionHolder gets it. core is passed through unchanged ("0", "1" or "2"), with task code
     * 10.
     */
    public static void runPreset(GamePeaceFragment fragment, String core) {
        BottomSheetDialog loader = fragment.showLoadingDialog();
        // 启动后台线程
        new Thread(new ActionHolder(fragment, core, loader, 10)).start();
    }

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        FragmentGameForPeaceBinding binding = FragmentGameForPeaceBinding.inflate(inflater);
        // 默认选中 UC
        binding.rbUc.setChecked(true);
        binding.cvCodeEditor.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_CODE_EDITOR));
        // cvSav is the only card here that uses CompassClickListener (code 2) rather than one of
        // this package's listeners.
        binding.cvSav.setOnClickListener(new CompassClickListener(2, this, binding));
        binding.cvLmd.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_LMD));
        binding.cvLineByParsing.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_LINE_BY_PARSING));
        binding.cvJcsz.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_JCSZ));
        binding.cvLdts.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_LDTS));
        binding.linTaFps.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_TA_FPS));
        // ProgressTask code 5 starts on its own thread while the remaining listeners are still
        // being attached. It gets the binding directly.
        new Thread(new ProgressTask(5, this, binding)).start();
        binding.linToneQuality0.setOnClickListener(
                new ResolutionClickListener(this, ResolutionClickListener.ACTION_GATHER));
        binding.linToneQuality1.setOnClickListener(
                new ResolutionClickListener(this, ResolutionClickListener.ACTION_HD));
        binding.linToneQuality2.setOnClickListener(
                new ResolutionClickListener(this, ResolutionClickListener.ACTION_UC));
        // The five cards are paired with codes by position: cvCgq90 gets 4, cvHdr90 3, cvGq90 2,
        // cvJh90 1 and cvLc90 0.
        View[] views = {
                binding.cvCgq90,
                binding.cvHdr90,
                binding.cvGq90,
                binding.cvJh90,
                binding.cvLc90
        };
        // The order is reversed against the views. Reordering either array changes which code each
        // card sends.
        int[] actions = {4, 3, 2, 1, 0};
        for (int i = 0; i < views.length; i++) {
            // Each SheetClickListener receives the whole array plus its own index, not a single
            // code. It also gets the binding and a fixed trailing 2.
            views[i].setOnClickListener(new SheetClickListener(this, actions, i, binding, 2));
        }
        binding.cvCustom.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_CUSTOM));
        binding.cvHyuc.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_HYUC));
        binding.tvEcLock.setOnClickListener(
                new ResolutionClickListener(this, ResolutionClickListener.ACTION_EC_LOCK));
        binding.rbEc.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_SELECT_EC));
        binding.rbUc.setOnClickListener(new GamePeaceClickListener(this, binding,
                GamePeaceClickListener.ACTION_SELECT_UC));
        return binding;
    }

    @Override
    public final void loadData() {
    }
}
