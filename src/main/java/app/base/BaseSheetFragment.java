/*
 * Builds its view once and calls loadData at most once per view lifetime, only after the fragment
 * is both resumed and visible. Visibility comes from setUserVisibleHint when that has been called,
 * otherwise from the hidden state. onResume, onHiddenChanged and setUserVisibleHint each update a
 * flag and then call tryLoad, which checks all three conditions. The class also offers message,
 * loading and member bottom-sheet dialogs, plus a background file check that reports back through
 * a Handler.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.u6e6u6d6u6e2_2;
import androidx.appcompat.app.u6e6u6d7u6da_2;
import androidx.appcompat.widget.ViewClickListener;
import androidx.fragment.app.Fragment;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetLoadingBinding;
import bom.game.tools.databinding.SheetOpenMemberBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mmkv.MMKV;

import binding.BindingBase;
import network.StateCallback;
import config.ConfigWriter;

/**
 * 带懒加载的 Fragment 基类
 */
public abstract class BaseSheetFragment<T extends BindingBase> extends Fragment {

    public BindingBase binding;
    public boolean loaded = false;//是否已加载
    public boolean visibleToUser = false;//是否对用户可见
    public boolean resumed = false;//是否onResume

    public View rootView;
    public boolean userVisibleHintSet = false; //是否手动设置了 setUserVisibleHint

    public abstract BindingBase createBinding(LayoutInflater inflater);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only on the first call; later calls reuse the same rootView and
        // binding.
        if (rootView == null) {
            binding = createBinding(inflater);
            rootView = binding.getRoot();
        }
        // 防止 View 被重复添加
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached view may still be attached to its old container, and adding a view that has a
        // parent throws IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags makes loadData run again when the view is recreated, even though
        // rootView is kept.
        loaded = false;
        visibleToUser = false;
        resumed = false;
        userVisibleHintSet = false;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleToUser = !isHidden();
        tryLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A value given through setUserVisibleHint takes priority over the hidden state.
        if (!userVisibleHintSet) {
            visibleToUser = !isHidden(); // 如果没手动设置，默认就看是否隐藏
        }
        tryLoad();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        userVisibleHintSet = true;
        tryLoad();
    }

    public final void showWarning(String msg) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        ConfigWriter.showMessage(requireContext(), 2, msg);
    }

    public final void showInfo(String msg) {
        ConfigWriter.showMessage(requireContext(), 0, msg);
    }

    public final void showToast(String msg) {
        ConfigWriter.showMessage(requireContext(), 1, msg);
    }

    public final void runOnUi(Runnable runnable) {
        // When the fragment has no activity, the runnable is dropped without running.
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    public final void openActivity(Class<?> targetActivity) {
        startActivity(new Intent(getContext(), targetActivity));
    }

    public abstract void loadData();

    public final void tryLoad() {
        // loaded is set only after loadData returns, so if loadData throws, a later call tries
        // again.
        if (!loaded && visibleToUser && resumed) {
            loadData();
            loaded = true;
        }
    }

    public final BottomSheetDialog showLoadingDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialogTheme);
        SheetLoadingBinding loadingBinding = SheetLoadingBinding.inflate(getLayoutInflater());
        dialog.setContentView(loadingBinding.getRoot());
        // The dialog cannot be dismissed by back or outside taps, so the caller must dismiss the
        // returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    public static int scaleValue(BaseSheetFragment baseSheetFragment, Object object) {
        // Scales a number by 100 and truncates to int: 1.234f gives 123, Integer 3 gives 300, and
        // any other type gives 0.
        return object instanceof Float ? (int) ((Float) object * 100.0f) : object instanceof Integer ? ((Integer) object) * 100 : 0;
    }

    public final void showMemberDialog(boolean isPay, final boolean isShare, boolean isTask) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialogTheme);
        SheetOpenMemberBinding b = SheetOpenMemberBinding.inflate(getLayoutInflater());
        dialog.setContentView(b.getRoot());
        dialog.show();
        // Each of the three cards is either shown with a click listener or hidden with its
        // listener cleared.
        if (isPay) {
            b.cvPay.setVisibility(View.VISIBLE);
            b.cvPay.setOnClickListener(new ViewClickListener(8, this, dialog));
        } else {
            b.cvPay.setVisibility(View.GONE);
            b.cvPay.setOnClickListener(null);
        }
        if (isTask) {
            b.cvTask.setVisibility(View.VISIBLE);
            b.cvTask.setOnClickListener(new ClickHandler(1, this));
        } else {
            b.cvTask.setVisibility(View.GONE);
            b.cvTask.setOnClickListener(null);
        }
        if (isShare) {
            u6e6u6d6u6e2_2 sheetContext = u6e6u6d6u6e2_2.ۦۖۤ();
            b.cvShare.setVisibility(View.VISIBLE);
            // The share count is read from the default MMKV instance, key "share", and is 0 when
            // unset.
            b.tvShareCount.setText("已分享：" + MMKV.defaultMMKV().getInt("share", 0) + "/3次");
            b.cvShare.setOnClickListener(new u6e6u6d7u6da_2(this, sheetContext, dialog, b));
        } else {
            b.cvShare.setVisibility(View.GONE);
            b.cvShare.setOnClickListener(null);
        }
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        b.tvContent.setText(Html.fromHtml("尊敬的用户：<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;您还未激活" + "<font color=\"#1393CF\">GameTools</font>的会员！为了给您更好的用户体验建议你开通会员，感谢您的支持！<br><br>开通会员尊享以下权益：<br><font color=\"#000000\"><b>和平精英：</b></font><br><font color=\"#1393CF\">灵敏度超频、基础设置、逐行解析、SAV编辑器、亮度提升、代码编辑（UC/EC/US" + "）</font><br><font color=\"#000000\"><b>PUBG MOBILE：</b></font><br><font color=\"#1393CF\">灵敏度超频、SAV编辑器、亮度提升、经典广角</font>", 0));
    }

    public final void updateState(boolean isPay, boolean isShare, boolean isTask) { showMemberDialog(isPay, isShare, isTask); }

    public static void checkFile(Context context, String path, String name, String asset, StateCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so checkFile must run on a
        // looper thread such as the main thread, where the result is delivered.
        Handler uiHandler = new Handler(); // 绑定当前线程的 Handler
        Thread t = new Thread(new FileCheckTask(path, uiHandler, context, name, asset, callback));
        t.start();
    }

    /**
     * copyFile and copyConfig both delegate unchanged to checkFile.
     */
    public static void copyFile(Context context, String path, String name, String asset, StateCallback callback) { checkFile(context, path, name, asset, callback); }

    public static void copyConfig(Context context, String path, String name, String asset, StateCallback callback) { checkFile(context, path, name, asset, callback); }
}
