/*
 * Keeps a crosshair overlay window and a controller overlay window over other apps, with a
 * notification whose buttons show and toggle both. onCreate registers the broadcast receiver,
 * reads saved settings from the GameTools_Compass preferences, inflates both windows, hands this
 * service to the controller's listeners and builds both sets of window parameters, so it must run
 * before anything else touches these fields. onStartCommand takes size, alpha, lamp and controller
 * from its intent, saves them and applies them through updateViews. showCompass, showController
 * and setCompass each change one part of the state, showNotification redraws the notification from
 * compassShown and controllerAdded, and onDestroy detaches whichever windows are attached.
 */
package bom.game.tools.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.appcompat.app.CompassReceiver;
import androidx.cardview.widget.CardView;

import bom.game.tools.R;
import bom.game.tools.databinding.WindowCompassBinding;
import bom.game.tools.databinding.WindowCompassSetBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.app.NotificationCompat;

import listener.CompassTouchListener;
import listener.CompassOptionClickListener;
import listener.CompassClickListener;
import listener.CompassItemClickListener;

import util.ViewFinder;

public class CompassService extends Service {

    public WindowManager windowManager;
    public CompassReceiver receiver;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public NotificationManager notificationManager;
    public static final int DEFAULT_STATE = 0;
    /**
     * True only while compassRoot is attached to the window manager; showCompass, updateViews and
     * onDestroy check it so the view is never added twice or removed or updated while unattached.
     */
    public boolean compassShown = false;
    public WindowManager.LayoutParams compassParams;
    public WindowCompassBinding compassBinding;
    /**
     * True only while setRoot is attached; updateViews changes it together with addView and
     * removeView, and the notification's controller button reads it rather than controllerVisible.
     */
    public boolean controllerAdded;
    public WindowCompassSetBinding setBinding;
    public WindowManager.LayoutParams controllerParams;
    public RelativeLayout compassRoot;
    public CardView setRoot;
    /**
     * size is the crosshair window's width and height in pixels, compassX and compassY are its
     * offsets applied in updateViews, and alpha is read as a percent because updateViews divides
     * it by 100.
     */
    public int drift, size, compassX, compassY, compassId = 0, alpha;
    public int color;
    /**
     * Requested states from the last start; updateViews attaches or detaches setRoot until
     * controllerAdded matches controllerVisible.
     */
    public boolean lampOn, controllerVisible;
    /**
     * 是否通知Activity
     */
    public boolean broadcastEnabled = true;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        //注册广播
        receiver = new CompassReceiver(1, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bom.game.tools.service.CompassService.action_open_compass");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_close_compass");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_open_compass_set");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_close_compass_set");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_close_service");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_activity_compass_size");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_activity_compass_alpha");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_activity_compass_open_lamp");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_activity_compass_close_lamp");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_activity_destroy");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_activity_start");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_set_compass");
        intentFilter.addAction("bom.game.tools.service.CompassService.action_compass_color");
        // Registered as not exported, so only broadcasts from this app reach it, which includes
        // the notification buttons' PendingIntents built in showNotification.
        registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED);

        //初始化参数
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        NotificationChannel channel = new NotificationChannel("leo", "name", NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);

        prefs = getSharedPreferences("GameTools_Compass", MODE_PRIVATE);
        drift = prefs.getInt("drift", 10);
        compassId = prefs.getInt("compass_id", 0);
        // Without a saved color the tint falls back to the app's colorPrimary.
        color = prefs.getInt("color", getResources().getColor(R.color.colorPrimary, null));
        compassX = prefs.getInt("compass_x", 0);
        compassY = prefs.getInt("compass_y", 0);
        // One editor is shared by every later write; each apply() saves asynchronously.
        editor = prefs.edit();

        //罗盘绑定
        compassBinding = WindowCompassBinding.inflate(LayoutInflater.from(this));
        compassRoot = compassBinding.getRoot();
        // compassId indexes the icon array, so a saved id must lie within it; icons 0 to 21 are
        // tinted with the saved color and higher ids keep their own colors.
        compassBinding.ivCompass.setImageResource(ViewFinder.getCompassIcons()[compassId]);
        if (compassId <= 21) {
            Drawable drawable = compassBinding.ivCompass.getDrawable();
            drawable.setTint(color);
            compassBinding.ivCompass.setImageDrawable(drawable);
        }

        //罗盘设置绑定
        setBinding = WindowCompassSetBinding.inflate(LayoutInflater.from(this));
        setRoot = setBinding.getRoot();

        setBinding.tvCompassSetDrift.setText(drift + "");
        setBinding.ivThisCompass.setImageResource(ViewFinder.getCompassIcons()[compassId]);
        if (compassId <= 21) {
            Drawable drawable = setBinding.ivThisCompass.getDrawable();
            drawable.setTint(color);
            setBinding.ivThisCompass.setImageDrawable(drawable);
        }

        // The list is stored with a leading comma, such as ",5,7", so element 0 of the split is
        // empty and is skipped; the default "," splits to no elements at all.
        String compassList = prefs.getString("compass_list", ",");

        String[] listedIds = compassList.split(",");
        ImageView[] slots = {
                setBinding.ivCompass1
                , setBinding.ivCompass2
                , setBinding.ivCompass3
                , setBinding.ivCompass4};
        int[] icons = ViewFinder.getCompassIcons();
        int id;
        int count = 0;

        // Each listed id fills the next slot in order; with ",5,7", slot 0 gets icon 5 and slot 1
        // gets icon 7, and their listeners are built with 0.
        for (int i = 1; i < listedIds.length; i++) {
            id = Integer.parseInt(listedIds[i]);
            slots[count].setImageResource(icons[id]);
            if (id <= 21) {
                Drawable drawable = slots[count].getDrawable();
                drawable.setTint(color);
                slots[count].setImageDrawable(drawable);
            }
            slots[count].setOnClickListener(new CompassItemClickListener(this, id, 0));
            count++;
        }

        // Defaults are picked by slot position, not from the start of the array: after two listed
        // ids, slot 2 gets 24 and slot 3 gets 28, with listeners built with 1.
        int[] defaultIds = new int[]{22, 23, 24, 28};
        if (count < 4) {
            int slot = count;
            for (; count < 4; count++) {
                id = defaultIds[count];
                slots[slot].setImageResource(icons[id]);
                slots[slot].setOnClickListener(new CompassItemClickListener(this, id, 1));
                slot++;
            }
        }
        // Touches on the controller's root are handled by CompassTouchListener, which is given
        // this service and so can read and change its fields.
        setRoot.setOnTouchListener(new CompassTouchListener(this));

        // Each button shares one listener class; the number passed in decides which action it
        // performs.
        setBinding.ivCompassSetResetting.setOnClickListener(new CompassClickListener(this,3));
        setBinding.ivCompassSetDriftAdd.setOnClickListener(new CompassClickListener(this,4));
        setBinding.ivCompassSetDriftAbate.setOnClickListener(new CompassClickListener(this,5));
        setBinding.ivCompassSetTop.setOnClickListener(new CompassClickListener(this,6));
        setBinding.ivCompassSetBottom.setOnClickListener(new CompassClickListener(this,7));
        setBinding.ivCompassSetLeft.setOnClickListener(new CompassClickListener(this,0));
        setBinding.ivCompassSetRight.setOnClickListener(new CompassClickListener(this,1));
        setBinding.sbCompassSetSize.setOnSeekBarChangeListener(new CompassOptionClickListener(this, 0));
        setBinding.sbCompassSetAlpha.setOnSeekBarChangeListener(new CompassOptionClickListener(this, 1));
        setBinding.ivCompassSetClose.setOnClickListener(new CompassClickListener(this,2));

        //初始化罗盘窗口参数
        compassParams = new WindowManager.LayoutParams();
        compassParams.x = 0;
        compassParams.y = 0;
        compassParams.width = 300;
        compassParams.height = 300;
        compassParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // With CENTER gravity, x and y shift the window from the screen center, so offsets of 0
        // and 0 put the crosshair dead center.
        compassParams.gravity = Gravity.CENTER;
        // FLAG_NOT_TOUCHABLE lets every touch pass through the crosshair to the app beneath it.
        compassParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        compassParams.format = PixelFormat.RGBA_8888;

        //初始化罗盘配置窗口参数
        controllerParams = new WindowManager.LayoutParams();
        controllerParams.x = 0;
        controllerParams.y = 0;
        controllerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        controllerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        controllerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        controllerParams.gravity = Gravity.TOP;
        // Unlike the crosshair, the controller takes touches on itself, while touches outside it
        // still go to the windows behind it.
        controllerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        controllerParams.format = PixelFormat.RGBA_8888;

        // At this point neither window is attached, so both notification buttons start in their
        // off state.
        showNotification();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Each window is removed only if attached; removing an unattached view would throw.
        if (compassShown) windowManager.removeView(compassRoot);
        if (controllerAdded) windowManager.removeView(setRoot);
        // Id 1 matches the id used by notify in showNotification.
        notificationManager.cancel(1);
        if (broadcastEnabled)
            sendBroadcast(new Intent("bom.game.tools.ui.activity.CompassActivity.action_update_service"));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A service restarted by the system gets no intent: it takes the values of its last start.
        if (intent == null) intent = new Intent().putExtra("Size", prefs.getInt("size", 200))
                .putExtra("Alpha", prefs.getInt("alpha", 100)).putExtra("Lamp", prefs.getBoolean("lamp", true))
                .putExtra("Controller", prefs.getBoolean("controller", true));
        // Each value is saved as soon as it is read, which is what lets a restart with a null
        // intent rebuild the same state.
        size = intent.getIntExtra("Size", 200);
        editor.putInt("size", size).apply();
        alpha = intent.getIntExtra("Alpha", 100);
        editor.putInt("alpha", alpha).apply();
        lampOn = intent.getBooleanExtra("Lamp", true);
        editor.putBoolean("lamp", lampOn).apply();
        controllerVisible = intent.getBooleanExtra("Controller", true);
        editor.putBoolean("controller", controllerVisible).apply();
        // Windows are laid out before the broadcast below goes out.
        updateViews();
        sendBroadcast(new Intent("bom.game.tools.service.CompassService.action_open_compass"));
        return super.onStartCommand(intent, flags, startId);
    }

    public final void updateViews() {
        // The crosshair window is kept square, size by size.
        compassParams.height = size;
        compassParams.width = size;
        compassParams.x = compassX;
        compassParams.y = compassY;
        compassBinding.ivBack.setVisibility(lampOn ? View.VISIBLE : View.GONE);
        // An alpha of 50 gives an image alpha of 0.5f.
        compassBinding.ivCompass.setAlpha((float) alpha / 100);
        // The seek bars are moved to match, so they show the values that were applied.
        setBinding.sbCompassSetSize.setProgress(size);
        setBinding.sbCompassSetAlpha.setProgress(alpha);
        // Only an attached view can be updated; otherwise the new parameters take effect when
        // showCompass adds it.
        if (compassShown) windowManager.updateViewLayout(compassRoot, compassParams);
        if (controllerVisible) {
            if (controllerAdded) {
                windowManager.updateViewLayout(setRoot, controllerParams);
            } else {
                // The flag is set before addView, so it reads true from this point on.
                controllerAdded = true;
                windowManager.addView(setRoot, controllerParams);
                if (broadcastEnabled) {
                    Intent intent = new Intent("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set");
                    // The extra's key is the action string itself, and its boolean tells the
                    // activity whether the controller is now shown.
                    intent.putExtra("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set", true);
                    sendBroadcast(intent);
                }
                // Saved so a restart with a null intent brings the controller back in the same
                // state.
                editor.putBoolean("controller", true).apply();
            }
        } else if (controllerAdded) {
            controllerAdded = false;
            windowManager.removeView(setRoot);
            if (broadcastEnabled){
                Intent intent = new Intent("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set");
                intent.putExtra("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set", false);
                sendBroadcast(intent);
            }
            editor.putBoolean("controller", false).apply();
        }
    }

    /**
     * Adds or removes the crosshair window; the notification follows.
     */
    public final void showCompass(boolean shown) {
        // Adding or removing happens only when the requested state differs, so calling with the
        // current state just redraws the notification.
        if (shown && !compassShown) windowManager.addView(compassRoot, compassParams);
        else if (!shown && compassShown) windowManager.removeView(compassRoot);
        compassShown = shown;
        showNotification();
    }

    /**
     * Shows or hides the controller window through updateViews; the notification follows.
     */
    public final void showController(boolean visible) {
        controllerVisible = visible;
        updateViews();
        showNotification();
    }

    /**
     * Shows crosshair id in the crosshair window and on the controller, tinted with color when it
     * is one of the first 22 as in onCreate, and keeps it as compass_id.
     */
    public final void setCompass(int id) {
        compassId = id;
        editor.putInt("compass_id", id).apply();
        // The crosshair window and the controller's preview get the same icon; the four choice
        // slots set in onCreate are left as they were.
        for (ImageView view : new ImageView[]{compassBinding.ivCompass, setBinding.ivThisCompass}) {
            view.setImageResource(ViewFinder.getCompassIcons()[id]);
            if (id <= 21) {
                Drawable drawable = view.getDrawable();
                drawable.setTint(color);
                view.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Rebuilt whole on every call, so its icons and button actions always follow the current
     * compassShown and controllerAdded.
     */
    public final void showNotification() {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_compass);
        contentView.setImageViewResource(R.id.iv_compass, compassShown ? R.drawable.ic_compass_yes : R.drawable.ic_compass_no);
        contentView.setImageViewResource(R.id.iv_controller, controllerAdded ? R.drawable.ic_compass_set_yes : R.drawable.ic_compass_set_no);
        // All three PendingIntents share request code 121 but carry different actions, so the
        // system keeps them as separate intents.
        PendingIntent intent_exit = PendingIntent.getBroadcast(this, 121, new Intent("bom.game.tools.service.CompassService.action_close_service"), PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.iv_canle, intent_exit);
        // The action depends on the current state, so the same button closes the crosshair when it
        // is shown and opens it when it is not.
        PendingIntent intent_compass = PendingIntent.getBroadcast(this, 121, compassShown ? new Intent("bom.game.tools.service.CompassService.action_close_compass") : new Intent("bom.game.tools.service.CompassService.action_open_compass"), PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.iv_compass, intent_compass);
        PendingIntent intent_controller = PendingIntent.getBroadcast(this, 121, controllerAdded ? new Intent("bom.game.tools.service.CompassService.action_close_compass_set") : new Intent("bom.game.tools.service.CompassService.action_open_compass_set"), PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.iv_controller, intent_controller);

        //通知: 自定义视图配装饰样式, 高优先级, 只提醒一次
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "BomGameTools")
                .setSmallIcon(R.drawable.ic_icon_hyaline).setCustomContentView(contentView)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        Notification notification = builder.build();
        // Creating a channel whose id already exists does not change its importance, so repeating
        // this on every call is harmless.
        NotificationChannel channel = new NotificationChannel("BomGameTools", "GameTools", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        // Reusing id 1 replaces the previous notification instead of adding another, and
        // setOnlyAlertOnce keeps the updates silent.
        notificationManager.notify(1, notification);
    }
}
