/*
 * Shared base for the app's activities, with helpers to open a link in an external app and to
 * raise bottom sheets styled with SheetDialogTheme. The loading sheet is returned to the caller,
 * who must close it. The membership sheet sets up its pay, task and share cards from two flags and
 * fills its body from an HTML string.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bom.game.tools.R;
import bom.game.tools.databinding.SheetLoadingBinding;
import bom.game.tools.databinding.SheetOpenMemberBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.ConfigWriter;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 跳转浏览器
     */
    public final void openUrl(String url) {
        // Any failure is caught and shown as a type 2 message instead of crashing the activity,
        // such as a null url or no installed app that can handle ACTION_VIEW.
        try {
            // 创建Intent
            Intent intent = new Intent();
            // 设置Action
            intent.setAction(Intent.ACTION_VIEW);
            // 设置数据
            intent.setData(Uri.parse(url));
            // 启动Activity
            startActivity(intent);
        } catch (Exception e) {
            ConfigWriter.showMessage(this, 2, "跳转浏览器失败");
        }
    }

    /**
     * 显示加载弹窗
     */
    public final BottomSheetDialog showLoadingSheet() {
        // 创建弹窗实例
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.SheetDialogTheme);
        // 获取弹窗视图
        SheetLoadingBinding binding = SheetLoadingBinding.inflate(getLayoutInflater());
        View sheetView = binding.getRoot();
        // 设置弹窗视图
        sheetDialog.setContentView(sheetView);
        // 设置点击外部不可取消
        sheetDialog.setCancelable(false);
        sheetDialog.show();

        // Keep this reference and dismiss it in code, because with setCancelable(false) neither
        // back nor an outside tap closes the sheet. FeedbackActivity's submit passes it on to its
        // task.
        return sheetDialog;
    }

    /**
     * 显示开通会员弹窗
     */
    public final void showMemberSheet(boolean showPay, boolean showTask) {
        // 创建弹窗实例
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.SheetDialogTheme);
        // 获取弹窗视图
        SheetOpenMemberBinding binding = SheetOpenMemberBinding.inflate(getLayoutInflater());
        View sheetView = binding.getRoot();
        // 设置弹窗视图
        sheetDialog.setContentView(sheetView);
        // 显示弹窗
        sheetDialog.show();

        // 支付入口
        if (showPay) {
            binding.cvPay.setVisibility(View.VISIBLE);
            // The pay card's listener also receives the sheet itself, while the task card's
            // listener below gets only the activity.
            binding.cvPay.setOnClickListener(new androidx.appcompat.widget.ViewClickListener(7, this, sheetDialog));
        } else {
            binding.cvPay.setVisibility(View.GONE);
            // Clearing the listener as well as hiding the card means a GONE card holds no click
            // action.
            binding.cvPay.setOnClickListener(null);
        }

        // 任务入口
        if (showTask) {
            binding.cvTask.setVisibility(View.VISIBLE);
            // ClickHandler type 0 takes no action on click.
            binding.cvTask.setOnClickListener(new ClickHandler(0, this));
        } else {
            binding.cvTask.setVisibility(View.GONE);
            binding.cvTask.setOnClickListener(null);
        }

        // 隐藏分享入口
        binding.cvShare.setVisibility(View.GONE);
        binding.cvShare.setOnClickListener(null);

        // 设置文本
        String content =
                "尊敬的用户：<br>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;您还未激活<font color=\"#1393CF\">GameTools</font>的会员！为了给您更好的用户体验建议你开通会员，感谢您的支持！<br><br>" +
                        "开通会员尊享以下权益：<br>" +
                        "<font color=\"#000000\"><b>和平精英：</b></font><br>" +
                        "<font color=\"#1393CF\">灵敏度超频、基础设置、逐行解析、SAV编辑器、亮度提升、代码编辑（UC/EC/US）</font><br>" +
                        "<font color=\"#000000\"><b>PUBG MOBILE：</b></font><br>" +
                        "<font color=\"#1393CF\">灵敏度超频、SAV编辑器、亮度提升、经典广角</font>";

        // FROM_HTML_MODE_LEGACY renders the font colors, bold tags and line breaks. The eight
        // &nbsp; entities indent the first paragraph, because plain spaces would collapse into
        // one.
        Spanned text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        binding.tvContent.setText(text);
    }

    /**
     * Alias that passes both flags straight to showMemberSheet and does nothing else.
     */
    public final void showMemberOptions(boolean showPay, boolean showTask) { showMemberSheet(showPay, showTask); }

}
