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

import androidx.appcompat.app.u6e6u6d7u6e8_2;
import androidx.cardview.widget.CardView;

import bom.game.tools.R;
import bom.game.tools.databinding.WindowCompassBinding;
import bom.game.tools.databinding.WindowCompassSetBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import compat.NotificationAction;
import compat.NotificationExtender;
import compat.NotificationBuilder;
import compat.NotificationStyle;

import listener.CompassTouchListener;
import listener.CompassOptionClickListener;
import listener.CompassClickListener;
import listener.CompassItemClickListener;

import util.ViewFinder;

public class CompassService extends Service {

    public WindowManager windowManager;
    public u6e6u6d7u6e8_2 receiver;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public NotificationManager notificationManager;
    public static final int DEFAULT_STATE = 0;
    public boolean compassShown = false;
    public WindowManager.LayoutParams compassParams;
    public WindowCompassBinding compassBinding;
    public boolean controllerAdded;
    public WindowCompassSetBinding setBinding;
    public WindowManager.LayoutParams controllerParams;
    public RelativeLayout compassRoot;
    public CardView setRoot;
    public int drift, size, compassX, compassY, compassId = 0, alpha;
    public int color;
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
        receiver = new u6e6u6d7u6e8_2(1, this);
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
        registerReceiver(receiver, intentFilter);

        //初始化参数
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        NotificationChannel channel = new NotificationChannel("leo", "name", NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);

        prefs = getSharedPreferences("GameTools_Compass", MODE_PRIVATE);
        drift = prefs.getInt("drift", 10);
        compassId = prefs.getInt("compass_id", 0);
        color = prefs.getInt("color", getResources().getColor(R.color.colorPrimary, null));
        compassX = prefs.getInt("compass_x", 0);
        compassY = prefs.getInt("compass_y", 0);
        editor = prefs.edit();

        //罗盘绑定
        compassBinding = WindowCompassBinding.inflate(LayoutInflater.from(this));
        compassRoot = compassBinding.getRoot();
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

        String c = prefs.getString("compass_list", ",");

        String[] projection = c.split(",");
        ImageView[] ivS = {
                setBinding.ivCompass1
                , setBinding.ivCompass2
                , setBinding.ivCompass3
                , setBinding.ivCompass4};
        int[] icons = ViewFinder.getCompassIcons();
        int drawableId;
        int queue = 0;

        for (int i = 1; i < projection.length; i++) {
            drawableId = Integer.parseInt(projection[i]);
            ivS[queue].setImageResource(icons[drawableId]);
            if (drawableId <= 21) {
                Drawable drawable = ivS[queue].getDrawable();
                drawable.setTint(color);
                ivS[queue].setImageDrawable(drawable);
            }
            ivS[queue].setOnClickListener(new CompassItemClickListener(this, drawableId, 0));
            queue++;
        }

        int[] j = new int[]{22, 23, 24, 28};
        if (queue < 4) {
            int pools = queue;
            for (; queue < 4; queue++) {
                drawableId = j[queue];
                ivS[pools].setImageResource(icons[drawableId]);
                ivS[pools].setOnClickListener(new CompassItemClickListener(this, drawableId, 1));
                pools++;
            }
        }
        setRoot.setOnTouchListener(new CompassTouchListener(this));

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
        compassParams.gravity = Gravity.CENTER;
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
        controllerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        controllerParams.format = PixelFormat.RGBA_8888;

        showNotification();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (compassShown) windowManager.removeView(compassRoot);
        if (controllerAdded) windowManager.removeView(setRoot);
        notificationManager.cancel(1);
        if (broadcastEnabled)
            sendBroadcast(new Intent("bom.game.tools.ui.activity.CompassActivity.action_update_service"));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        size = intent.getIntExtra("Size", 200);
        editor.putInt("size", size).apply();
        alpha = intent.getIntExtra("Alpha", 100);
        editor.putInt("alpha", alpha).apply();
        lampOn = intent.getBooleanExtra("Lamp", true);
        editor.putBoolean("lamp", lampOn).apply();
        controllerVisible = intent.getBooleanExtra("Controller", true);
        editor.putBoolean("controller", controllerVisible).apply();
        updateViews();
        sendBroadcast(new Intent("bom.game.tools.service.CompassService.action_open_compass"));
        return super.onStartCommand(intent, flags, startId);
    }

    public final void updateViews() {
        compassParams.height = size;
        compassParams.width = size;
        compassParams.x = compassX;
        compassParams.y = compassY;
        compassBinding.ivBack.setVisibility(lampOn ? View.VISIBLE : View.GONE);
        compassBinding.ivCompass.setAlpha((float) alpha / 100);
        setBinding.sbCompassSetSize.setProgress(size);
        setBinding.sbCompassSetAlpha.setProgress(alpha);
        if (compassShown) windowManager.updateViewLayout(compassRoot, compassParams);
        if (controllerVisible) {
            if (controllerAdded) {
                windowManager.updateViewLayout(setRoot, controllerParams);
            } else {
                controllerAdded = true;
                windowManager.addView(setRoot, controllerParams);
                if (broadcastEnabled) {
                    Intent intent = new Intent("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set");
                    intent.putExtra("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set", true);
                    sendBroadcast(intent);
                }
                editor.putBoolean("Controller", true).apply();
            }
        } else if (controllerAdded) {
            controllerAdded = false;
            windowManager.removeView(setRoot);
            if (broadcastEnabled){
                Intent intent = new Intent("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set");
                intent.putExtra("bom.game.tools.ui.activity.CompassActivity.action_update_compass_set", false);
                sendBroadcast(intent);
            }
            editor.putBoolean("Controller", false).apply();
        }
    }

    public final void showNotification() {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_compass);
        contentView.setImageViewResource(R.id.iv_compass, compassShown ? R.drawable.ic_compass_yes : R.drawable.ic_compass_no);
        contentView.setImageViewResource(R.id.iv_controller, controllerAdded ? R.drawable.ic_compass_set_yes : R.drawable.ic_compass_set_no);
        PendingIntent intent_exit = PendingIntent.getBroadcast(this, 121, new Intent("bom.game.tools.service.CompassService.action_close_service"), PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.iv_canle, intent_exit);
        PendingIntent intent_compass = PendingIntent.getBroadcast(this, 121, compassShown ? new Intent("bom.game.tools.service.CompassService.action_close_compass") : new Intent("bom.game.tools.service.CompassService.action_open_compass"), PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.iv_compass, intent_compass);
        PendingIntent intent_controller = PendingIntent.getBroadcast(this, 121, controllerAdded ? new Intent("bom.game.tools.service.CompassService.action_close_compass_set") : new Intent("bom.game.tools.service.CompassService.action_open_compass_set"), PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.iv_controller, intent_controller);

        //手动构建通知: 先配置兼容构建器, 再转成系统Notification.Builder
        NotificationBuilder mBuilder = new NotificationBuilder(this);
        Notification template = mBuilder.notification;
        template.icon = R.drawable.ic_icon_hyaline;
        mBuilder.contentView = contentView;
        mBuilder.priority = 1;
        template.flags &= ~0x10;
        NotificationStyle style = new NotificationStyle();
        if (mBuilder.style != style) {
            mBuilder.style = style;
            style.setBuilder(mBuilder);
        }
        template.flags |= 8;
        new ArrayList<>();
        Bundle bundle = new Bundle();
        int sdk = Build.VERSION.SDK_INT;
        String channelId;
        Notification.Builder builder = new Notification.Builder(mBuilder.context, channelId = mBuilder.channelId);
        builder.setWhen(template.when).setSmallIcon(template.icon, template.iconLevel)
                .setContent(template.contentView).setTicker(template.tickerText, null)
                .setVibrate(template.vibrate)
                .setLights(template.ledARGB, template.ledOnMS, template.ledOffMS)
                .setOngoing((template.flags & 2) != 0).setOnlyAlertOnce((8 & template.flags) != 0)
                .setAutoCancel((template.flags & 0x10) != 0).setDefaults(template.defaults)
                .setContentTitle(null).setContentText(null).setContentInfo(null).setContentIntent(null)
                .setDeleteIntent(template.deleteIntent).setFullScreenIntent(null, (template.flags & 0x80) != 0)
                .setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        builder.setSubText(null).setUsesChronometer(false).setPriority(mBuilder.priority);
        Iterator iterator = mBuilder.actions.iterator();
        if (iterator.hasNext()) {
            androidx.activity.u6e6u6d6u6e8_2.ۦۖۛ(iterator.next());
            throw null;
        }
        Bundle builderExtras = mBuilder.extras;
        if (builderExtras != null) {
            bundle.putAll(builderExtras);
        }
        builder.setShowWhen(mBuilder.showWhen);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null)
                .setSound(template.sound, template.audioAttributes);
        ArrayList personList = mBuilder.personList;
        ArrayList people = mBuilder.people;
        List allPeople = people;
        if (sdk < 28) {
            allPeople = ViewFinder.combineLists(ViewFinder.getPeople(personList), people);
        }
        if (allPeople != null && !allPeople.isEmpty()) {
            for (String person : (List<String>) allPeople) {
                builder.addPerson(person);
            }
        }
        ArrayList invisibleActions = mBuilder.invisibleActions;
        if (invisibleActions.size() > 0) {
            Bundle carExtensions = mBuilder.getExtras().getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            if (invisibleActions.size() > 0) {
                Integer.toString(0);
                androidx.activity.u6e6u6d6u6e8_2.ۦۖۛ(invisibleActions.get(0));
                Object lock = NotificationAction.LOCK;
                new Bundle();
                throw null;
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            mBuilder.getExtras().putBundle("android.car.EXTENSIONS", carExtensions);
            bundle.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        builder.setExtras(mBuilder.extras).setRemoteInputHistory((CharSequence[]) null);
        RemoteViews customView = mBuilder.contentView;
        if (customView != null) {
            builder.setCustomContentView(customView);
        }
        builder.setBadgeIconType(0).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0L)
                .setGroupAlertBehavior(0);
        if (!TextUtils.isEmpty(channelId)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        if (sdkVersion >= 28) {
            Iterator personIterator = personList.iterator();
            if (personIterator.hasNext()) {
                androidx.activity.u6e6u6d6u6e8_2.ۦۖۛ(personIterator.next());
                throw null;
            }
        }
        if (sdkVersion >= 29) {
            NotificationExtender.setAllowGeneratedActions(builder, mBuilder.allowGeneratedActions);
            NotificationExtender.clearBubbleMetadata(builder);
        }
        ViewFinder.checkPlatformVersion();
        NotificationStyle builderStyle = mBuilder.style;
        if (builderStyle != null) {
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
        }
        Notification notification = builder.build();
        RemoteViews builtContentView = mBuilder.contentView;
        if (builtContentView != null) {
            notification.contentView = builtContentView;
        }
        if (builderStyle != null) {
            mBuilder.style.getClass();
        }
        if (builderStyle != null) {
            BaseBundle extras = notification.extras;
            if (extras != null) {
                extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE",
                        "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle");
            }
        }
        NotificationChannel channel = new NotificationChannel("BomGameTools", "GameTools", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(1, notification);
    }
}
