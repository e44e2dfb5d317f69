/*
 * Controls a crosshair overlay run by a separate service. onCreate checks whether that service is
 * running and, if so, broadcasts that the screen started. It then restores the switch, seek bars,
 * colour and icon tints from the GameTools_Compass preferences and registers a receiver for four
 * update actions. Handlers get this activity and use its public prefs, editor, binding and flags.
 * onResume asks for overlay permission, and on Android 13+ for notification permission. onDestroy
 * unregisters the receiver and, if the switch is on, broadcasts a destroy notice.
 */
package bom.game.tools.ui.activity;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.CompassReceiver;

import bom.game.tools.R;
import bom.game.tools.databinding.ActivityCompassBinding;

import app.base.BaseActivity;

import app.main.AppController;

import app.ui.handlers.SwitchListener;
import app.ui.handlers.CompassClickHandler;
import app.ui.handlers.CompassSeekHandler;
import app.ui.handlers.CompassDialogListener;

public class CompassActivity extends BaseActivity {
    public ActivityCompassBinding binding;
    public SharedPreferences prefs;
    /**
     * Created once here, so handlers write through a single editor.
     */
    public SharedPreferences.Editor editor;
    /**
     * Loaded from the "controller" preference and used to tint ivSet.
     */
    public boolean controllerEnabled;
    /**
     * Loaded from the "lamp" preference and used to tint ivLamp.
     */
    public boolean lampEnabled;
    /**
     * Kept in a field so onDestroy unregisters the same instance registered in onCreate.
     */
    public CompassReceiver receiver;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = getSharedPreferences("GameTools_Compass", MODE_PRIVATE);
        editor = prefs.edit();

        /////////////////////////以下为初始化

        boolean isServiceRunning = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the service by its fully qualified class name and stops at the first match.
        // Integer.MAX_VALUE is passed so that no result limit hides the service.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("bom.game.tools.service.CompassService".equals(service.service.getClassName())) {
                isServiceRunning = true;
                break;
            }
        }


        if (isServiceRunning) {//服务已在运行时通知服务界面已启动
            Intent intent = new Intent("bom.game.tools.service.CompassService.action_activity_start");
            sendBroadcast(intent);
        }
        binding.ivBack.setOnClickListener(new CompassClickHandler(this, 0));

        // The switch gets the scan result before its listener is attached further down, so this
        // call does not fire SwitchListener.
        binding.sCompass.setChecked(isServiceRunning);
        // The receiver is registered here for the four update actions this screen accepts, and
        // unregistered in onDestroy.
        receiver = new CompassReceiver(2, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("bom.game.tools.ui.activity.CompassActivity.action_update_service");
        filter.addAction("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set");
        filter.addAction("bom.game.tools.ui.activity.CompassActivity.action_update_compass_size");
        filter.addAction("bom.game.tools.ui.activity.CompassActivity.action_update_compass_alpha");
        // RECEIVER_NOT_EXPORTED accepts these actions only from this app.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);//注册广播接收器

        //状态/灯塔准星获取
        controllerEnabled = prefs.getBoolean("controller", true);
        // Both flags default to true when never saved.
        lampEnabled = prefs.getBoolean("lamp", true);

        //透明度/大小获取
        int alpha = prefs.getInt("alpha", 100);
        // When the keys are missing, alpha defaults to 100 and size to 200.
        int size = prefs.getInt("size", 200);


        //透明度/大小主选项设置
        binding.sbAlpha.setProgress(alpha);
        // Progress is set before the seek listeners are attached, so these restored values are not
        // handled as user changes.
        binding.sbSize.setProgress(size);


        //============================================状态/灯塔准星设置=====================================
        binding.cvColor.setCardBackgroundColor(prefs.getInt("color", this.getResources().getColor(R.color.colorPrimary, null)));
        // Enabled icons are tinted colorPrimary and disabled ones black.
        tintIcon(binding.ivSet, this.controllerEnabled);
        tintIcon(binding.ivLamp, this.lampEnabled);
        //======================================滑动条/开关/按钮点击===========================================
        binding.ivSet.setOnClickListener(new CompassClickHandler(this, 1));
        binding.ivLamp.setOnClickListener(new CompassClickHandler(this, 2));
        binding.sbSize.setOnSeekBarChangeListener(new CompassSeekHandler(this, 0));
        binding.sbAlpha.setOnSeekBarChangeListener(new CompassSeekHandler(this, 1));
        binding.sCompass.setOnCheckedChangeListener(new SwitchListener(0, this));
        binding.ivSelectCompass.setOnClickListener(new CompassClickHandler(this, 3));
        binding.cvColor.setOnClickListener(new CompassClickHandler(this, 4));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
        // The switch state stands in for whether the service is on, so no second service scan is
        // made here.
        if (binding.sCompass.isChecked()) {
            Intent intent = new Intent("bom.game.tools.service.CompassService.action_activity_destroy");
            sendBroadcast(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the check repeats after the user returns from granting. Without
        // overlay permission the dialog cannot be cancelled by back or an outside tap, and the
        // early return skips the notification check.
        if (!Settings.canDrawOverlays(this)) {//要是没权限直接弹窗
            AppController ac = new AppController(this, 10);
            ac.dialog.setCancelable(false);
            ac.setTitle("温馨提示");
            ac.setMessage("游戏准星需要悬浮窗权限,如果缺少权限将无法使用！请前往授权！");
            // Overlay dialog buttons are CompassDialogListener codes 0 and 1, and the notification
            // dialog uses 2 and 3; each listener also receives the AppController.
            ac.setNegativeButton("暂不授权", new CompassDialogListener(this, ac, 0));
            ac.setPositiveButton("前往授权", new CompassDialogListener(this, ac, 1));
            ac.show();
            return;
        }
        //Android13请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing NotificationManager is treated the same as disabled notifications.
            if (manager == null || !manager.areNotificationsEnabled()) {
                AppController ac = new AppController(this, 10);
                ac.dialog.setCancelable(false);
                ac.setTitle("温馨提示");
                ac.setMessage("由于你是Android13用户，所以游戏准星需要通知权限,如果缺少权限将无法使用状态栏控制！请前往授权！\n可以不授权");
                ac.setNegativeButton("暂不授权", new CompassDialogListener(this, ac, 2));
                ac.setPositiveButton("前往授权", new CompassDialogListener(this, ac, 3));
                ac.show();
            }
        }

    }

    /**
     * Tints the view's current drawable with colorPrimary or colorBlack and sets it back on the
     * view. The view must already hold a drawable, because getDrawable's result is used without a
     * null check.
     */
    public final void tintIcon(ImageView imageView, boolean isEnable) {
        Drawable drawable = imageView.getDrawable();
        int black = this.getResources().getColor(R.color.colorBlack, null);
        drawable.setTint(isEnable ? this.getResources().getColor(R.color.colorPrimary, null) : black);
        imageView.setImageDrawable(drawable);
    }
}
