package app.peace.task;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// 画质预设与 EC 锁定按钮
public final class ResolutionClickListener implements View.OnClickListener {

    public static final int ACTION_HD = 0;
    public static final int ACTION_UC = 1;
    public static final int ACTION_EC_LOCK = 2;
    public static final int ACTION_GATHER = 3;

    public final int action;
    public final GamePeaceFragment fragment;

    public ResolutionClickListener(GamePeaceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case ACTION_HD: {
                // Preset codes: ACTION_HD sends "1" and ACTION_UC sends "2". ACTION_GATHER and any
                // unknown action fall through to "0".
                GamePeaceFragment.runPreset(fragment, "1");
                break;
            }
            case ACTION_UC: {
                GamePeaceFragment.runPreset(fragment, "2");
                break;
            }
            case ACTION_EC_LOCK: {
                // EC lock creates a new loading sheet per tap and hands it to ProgressTask
                // code 2 on its own thread. Unlike the copy buttons, no clickable guard applies.
                BottomSheetDialog loader = fragment.showLoadingDialog();
                // 启动后台线程
                new Thread(new ProgressTask(2, this, loader)).start();
                break;
            }
            default: {
                GamePeaceFragment.runPreset(fragment, "0");
                break;
            }
        }
    }
}
