/*
 * Hosts the main screen: four fragment pages in a ViewPager2 driven by a bottom navigation bar, a
 * double-press back handler and a relay for activity results. onCreate builds the pages and their
 * titles in matching order and wires the navigation listener and page callback. It also turns off
 * pager overscroll and, when the device id differs from a fixed value, starts the task named
 * device_register_login behind a loading sheet. onActivityResult handles only request code 10103.
 * It picks a JsCallback, preferring one registered with PeaceFragment over a saved one, then reads
 * the intent's action and extras and reports completion, cancellation or an error to it.
 */
package bom.game.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.CallbackErrors;
import androidx.appcompat.app.u6e6u6d6u6e2_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bom.game.tools.R;
import bom.game.tools.databinding.ActivityFrameBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;

import log.Logger;

import manager.PeaceFragment;

import app.ui.handlers.FrameNavListener;
import app.ui.handlers.PagesAdapter;
import app.ui.handlers.ConsumingLongClickListener;

import app.device.permission.GameFragment;
import app.device.permission.UserFragment;
import app.device.permission.HomeFragment;
import app.device.permission.DeviceInfoFragment;

import callback.JsCallback;
import callback.Reporter;

import config.ConfigWriter;

import pager.TabPageCallback;

import app.result.JsCallResult;

import util.ViewFinder;

/**
 * 主界面
 */
public class FrameActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public ActivityFrameBinding binding;
    /**
     * Time of the last unconfirmed back press in milliseconds. Starting at 0 makes the first press
     * always show the hint.
     */
    public long lastBackTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.frameBnv.setOnItemSelectedListener(new FrameNavListener(this));

        // Fragments and titles share positions: page 0 is HomeFragment with the first title, and
        // so on. Reordering one list without the other mislabels the pages.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new GameFragment());
        fragments.add(new DeviceInfoFragment());
        fragments.add(new UserFragment());
        String[] titles = new String[]{"快速开始", "游戏中心", "设备信息", "用户中心"};
        binding.vp2.setAdapter(new PagesAdapter(this, fragments));
        binding.vp2.registerOnPageChangeCallback(new TabPageCallback(this, titles));
        // ViewPager2 keeps its RecyclerView private, so it is reached by reflection to disable overscroll
        ViewPager2 viewPager = binding.vp2;
        try {
            Field field = viewPager.getClass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView rv = (RecyclerView) field.get(viewPager);
            if (rv != null) {
                rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        ((ViewGroup) binding.frameBnv.getChildAt(0)).getChildAt(0).findViewById(R.id.item_home).setOnLongClickListener(new ConsumingLongClickListener(0, this));
        ((ViewGroup) binding.frameBnv.getChildAt(0)).getChildAt(1).findViewById(R.id.item_game).setOnLongClickListener(new ConsumingLongClickListener(0, this));
        ((ViewGroup) binding.frameBnv.getChildAt(0)).getChildAt(2).findViewById(R.id.item_device).setOnLongClickListener(new ConsumingLongClickListener(0, this));
        ((ViewGroup) binding.frameBnv.getChildAt(0)).getChildAt(3).findViewById(R.id.item_me).setOnLongClickListener(new ConsumingLongClickListener(0, this));

        String deviceId = ConfigWriter.deviceId(this);
        if (!deviceId.equals("0000000000000000")) {
            // The non-cancelable sheet is shown only when a request will dismiss it.
            BottomSheetDialog bsd = showLoadingSheet();
            // The task receives the activity, the device id, the sheet and the value 9, and runs
            // under the name device_register_login.
            ViewFinder.runTask(new u6e6u6d6u6e2_2(this, deviceId, bsd, 9), "device_register_login");
        }
    }

    /**
     * Walks every installed package looking for one fixed package name and returns true on the
     * first match. A null list gives false.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals("com.tencent.mobileqq")) return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses within 2000 ms count as a pair. A press at 10000 records the time and shows
        // the hint. A second press at 11500, 1500 ms later, sends the home-screen intent instead
        // of finishing this activity, while one at 12500 only shows the hint again and restarts
        // the window. Back is always consumed, and other keys fall through to super.
        long nowTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (nowTime - lastBackTime < 2000) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ConfigWriter.showMessage(this, 1, "再按一次退出程序");
                lastBackTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code skips straight to the super call at the end.
        if (requestCode == 10103) {
            // Fallback callback, read from u6e6u6d6u6e2_2 and cast to JsCallback. It is used only
            // when PeaceFragment has none registered for this request code.
            JsCallback savedListener = (JsCallback) u6e6u6d6u6e2_2.ۦۖۤ().ۦۖۤ;

            Logger.i("openSDK_LOG.Tencent", "onActivityResultData() reqcode = " + requestCode + ", resultcode = "
                    + resultCode + ", data = null ? " + (data == null)
                    + ", listener = null ? " + (savedListener == null));

            Reporter.report("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);

            PeaceFragment uiManager = PeaceFragment.getInstance();
            Logger.i("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
            JsCallback listener = uiManager.getListener(requestCode);
            // With neither callback available nothing can be notified, so the result goes to super
            // and the method returns.
            if (listener == null) {
                if (savedListener == null) {
                    Logger.w("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                if (requestCode == 11101) {
                    Logger.w("openSDK_LOG.UIListenerManager", "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在");
                } else if (requestCode == 11105) {
                    Logger.w("openSDK_LOG.UIListenerManager",
                            "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
                } else if (requestCode == 11106) {
                    Logger.w("openSDK_LOG.UIListenerManager",
                            "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
                }
                // From here on, the saved callback stands in for the missing registered one in
                // every branch below.
                listener = savedListener;
            }

            // Any result code other than RESULT_OK is reported to the callback as a cancel.
            if (resultCode == Activity.RESULT_OK) {
                // A successful result without an intent has no extras to read, so the callback
                // receives error code -6 instead.
                if (data == null) {
                    CallbackErrors.sendError("onActivityResult intent data is null.", -6, "onActivityResult intent data is null.", listener);
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }

                String action = data.getStringExtra("key_action");
                // For login results, an error code of 0 means success, and 0 is also the default
                // when the extra is absent. The key_response text is parsed as JSON. A missing
                // response completes with an empty object, and unparseable text is reported as
                // code -4 carrying the raw text.
                if ("action_login".equals(action)) {
                    int errorCode = data.getIntExtra("key_error_code", 0);
                    if (errorCode == 0) {
                        String response = data.getStringExtra("key_response");
                        if (response != null) {
                            try {
                                listener.onComplete(ViewFinder.parseJson(response));
                            } catch (org.json.JSONException e) {
                                CallbackErrors.sendError("服务器返回数据格式有误!", -4, response, listener);
                                Logger.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                            }
                        } else {
                            Logger.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                            listener.onComplete(new org.json.JSONObject());
                        }
                    } else {
                        Logger.w("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode);
                        CallbackErrors.sendError(data.getStringExtra("key_error_msg"), errorCode, data.getStringExtra("key_error_detail"), listener);
                    }
                } else if (!"action_share".equals(action) && !"action_request_avatar".equals(action)
                        && !"action_request_dynamic_avatar".equals(action) && !"action_request_set_emotion".equals(action)
                        && !"guildOpen".equals(action)) {
                    // The common channel reads its payload from the response extra instead of
                    // key_response and adds the message extra before completing. For example,
                    // response {"a":1} with message ok yields {"a":1,"message":"ok"}.
                    if ("action_common_channel".equals(action)) {
                        int errorCode = data.getIntExtra("key_error_code", 0);
                        if (errorCode == 0) {
                            String response = data.getStringExtra("response");
                            if (response != null) {
                                try {
                                    String message = data.getStringExtra("message");
                                    org.json.JSONObject json = ViewFinder.parseJson(response);
                                    json.put("message", message);
                                    listener.onComplete(json);
                                } catch (org.json.JSONException e) {
                                    CallbackErrors.sendError("服务器返回数据格式有误!", -4, response, listener);
                                }
                            } else listener.onComplete(new org.json.JSONObject());
                        } else CallbackErrors.sendError(data.getStringExtra("key_error_msg"), errorCode, data.getStringExtra("key_error_detail"), listener);
                    } else {
                        // Any other action follows the same steps as login, without its logging.
                        int errorCode = data.getIntExtra("key_error_code", 0);
                        if (errorCode == 0) {
                            String response = data.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    listener.onComplete(ViewFinder.parseJson(response));
                                } catch (org.json.JSONException e) {
                                    CallbackErrors.sendError("服务器返回数据格式有误!", -4, response, listener);
                                }
                            } else listener.onComplete(new org.json.JSONObject());
                        } else CallbackErrors.sendError(data.getStringExtra("key_error_msg"), errorCode, data.getStringExtra("key_error_detail"), listener);
                    }
                } else {
                    // For the five excluded actions, the result extra selects the callback method:
                    // cancel, error (code -6 with the response or an empty string) or complete.
                    // Any other value, including null, notifies nothing.
                    String result = data.getStringExtra("result");
                    String response = data.getStringExtra("response");

                    if ("cancel".equals(result)) listener.onCancel();
                    else if ("error".equals(result)) listener.onError(new JsCallResult("unknown error", -6,
                            CallbackErrors.orDefault(response, "")));
                    else if ("complete".equals(result)) {
                        try {
                            // A missing response completes with {"ret": 0}, and text that is not
                            // JSON becomes an error with code -4.
                            if (response == null) response = "{\"ret\": 0}";
                            listener.onComplete(new org.json.JSONObject(response));
                        } catch (org.json.JSONException e) {
                            Logger.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                            listener.onError(new JsCallResult("json error", -4, CallbackErrors.orDefault(response, "")));
                        }
                    }
                }
            } else listener.onCancel();
        }
        // Reached for every request code except the two early returns above, which make their own
        // super call.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
