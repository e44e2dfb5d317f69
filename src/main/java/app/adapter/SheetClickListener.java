package app.adapter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.BaseSheetFragment;
import app.peace.task.ProgressTask;

import binding.BindingBase;

/**
 * Quality preset button: levels[index] is the level of this button. A tap opens the loading
 * sheet and runs ProgressTask step 0 on its own thread, which reads fragment, levels, index and
 * binding from here.
 */
public final class SheetClickListener implements View.OnClickListener {

    public final BaseSheetFragment fragment;
    /**
     * index must be within levels; ProgressTask reads levels[index] on the worker.
     */
    public final int[] levels;
    public final int index;
    public final BindingBase binding;
    // 2: quality presets of the Game for Peace page
    public final int kind;

    public SheetClickListener(BaseSheetFragment fragment, int[] levels, int index, BindingBase binding,
                              int kind) {
        this.fragment = fragment;
        this.levels = levels;
        this.index = index;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The loading sheet is shown on the UI thread before the worker starts. It is passed to
        // ProgressTask with this listener.
        BottomSheetDialog loader = fragment.showLoadingDialog();
        // 启动后台线程
        new Thread(new ProgressTask(0, this, loader)).start();
    }
}
