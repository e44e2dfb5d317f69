package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;

import bom.game.tools.App;
import bom.game.tools.databinding.FragmentDeviceBinding;
import bom.game.tools.databinding.FragmentGameBinding;
import bom.game.tools.databinding.FragmentUserBinding;
import bom.game.tools.ui.activity.BasicSettingsActivity;
import bom.game.tools.ui.activity.CodeEditorActivity;
import bom.game.tools.ui.activity.CustomActivity;
import bom.game.tools.ui.activity.LineByLineParsingActivity;
import bom.game.tools.ui.activity.SavEditorActivity;
import bom.game.tools.ui.activity.SensitivityActivity;
import bom.game.tools.ui.activity.UamVisualizationActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.base.ConfigRunnable;
import app.device.permission.DeviceInfoFragment;
import app.device.permission.GameFragment;
import app.device.permission.UserFragment;
import app.jsapi.JsInterface;
import galtetra.JsCallbackBase;
import galtetra.JsCallbackSender;
import log.Logger;
import app.main.HeaderInterceptor;
import app.main.HttpResponse;
import app.main.HttpResponseImpl;
import app.main.HttpService;
import app.peace.task.ProgressTask;
import app.peace.task.GamePeaceClickListener;
import app.peace.task.PubgClickListener;
import config.ConfigWriter;
import util.ViewFinder;
import app.web.BridgePage;
import network.JsonCallback;
import network.StateCallback;

public class MultiModeHandler implements StateCallback, JsonCallback, ActivityResultCallback, HttpService {

    // selects which caller this instance serves and how target is interpreted
    public int type;
    public Object target;

    public MultiModeHandler(int type) {
        this.type = type;
        switch (type) {
            case 21:
                target = new HashMap<>();
                break;
        }
    }

    public MultiModeHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MultiModeHandler(String userAgent) {
        this.type = 20;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(0, userAgent);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.protocols(Arrays.asList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1}));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(15000L, unit);
        builder.readTimeout(30000L, unit);
        builder.writeTimeout(30000L, unit);
        builder.addInterceptor(headerInterceptor);
        target = builder.build();
    }

    @Override
    public final HttpResponse get(String params) throws IOException {
        Logger.d("OkHttpServiceImpl", "get.");
        String url = "https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf";
        if (!TextUtils.isEmpty(params)) {
            int mark = url.indexOf("?");
            if (mark == -1) {
                url = "https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf?";
            } else if (mark != 59) {
                // 59 is the last index of the base url
                url = "https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf".concat("&");
            }
            url = url + params;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();
        OkHttpClient httpClient = (OkHttpClient) target;
        Response response = httpClient.newCall(request).execute();
        return new HttpResponseImpl(response, params == null ? 0 : params.length());
    }

    @Override
    public final HttpResponse post(String url, Map params) throws IOException {
        Logger.d("OkHttpServiceImpl", "post data");
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            HashMap paramMap = (HashMap) params;
            if (paramMap.size() > 0) {
                for (String key : (Set<String>) paramMap.keySet()) {
                    String value = (String) paramMap.get(key);
                    if (value != null) {
                        if (key == null) {
                            throw new NullPointerException("name == null");
                        }
                        formBuilder.add(key, value);
                    }
                }
            }
        }
        FormBody formBody = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();
        OkHttpClient httpClient = (OkHttpClient) target;
        Response response = httpClient.newCall(request).execute();
        return new HttpResponseImpl(response, (int) formBody.contentLength());
    }

    @Override
    public final void setTimeout(long connectTimeout, long readTimeout) {
        if (connectTimeout > 0 && readTimeout > 0) {
            OkHttpClient httpClient = (OkHttpClient) target;
            if (httpClient.connectTimeoutMillis() != connectTimeout
                    || httpClient.readTimeoutMillis() != readTimeout) {
                Logger.d("OkHttpServiceImpl", "setTimeout changed.");
                OkHttpClient.Builder builder = httpClient.newBuilder();
                builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
                builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
                builder.writeTimeout(readTimeout, TimeUnit.MILLISECONDS);
                target = builder.build();
            }
        }
    }

    @Override
    public final void onJson(JSONObject response) throws JSONException {
        switch (type) {
            case 1:
                onJson$DeviceInfoFragment(response);
                break;
            case 6:
                onJson$FragmentHolder(response);
                break;
            default:
                onJson$MainActivity(response);
                break;
        }
    }

    private void onJson$MainActivity(JSONObject response) throws JSONException {
        if (response.getBoolean("member")) {
            LocalDate start = LocalDate.parse(ViewFinder.replaceSegment(response.getString("time_member"), null, " "));
            LocalDate end = LocalDate.now();
            long days = ChronoUnit.DAYS.between(start, end);
            ((StateCallback) target).setMemberDays(days);
        } else {
            boolean usePay = response.getBoolean("use_pay");
            boolean useShare = response.getBoolean("use_share");
            boolean useTask = response.getBoolean("use_task");
            if (!usePay && !useShare && !useTask) {
                ((StateCallback) target).setMemberDays(-1L);
            } else if (useShare && androidx.appcompat.app.u6e6u6d6u6e2_2.ۦۖۤ().ۦۖ۫()) {
                if (usePay || useTask) {
                    ((StateCallback) target).setMemberDays(-2L);
                } else {
                    ((StateCallback) target).setMemberDays(-1L);
                }
            } else {
                ((StateCallback) target).onStateChanged(usePay, useShare, useTask);
            }
        }
    }

    private void onJson$DeviceInfoFragment(JSONObject response) throws JSONException {
        int count = response.getInt("count");
        ((FragmentDeviceBinding) ((DeviceInfoFragment) target).binding).tvSamePhone.setText("(" + (count - 1) + ")");
    }

    private void onJson$FragmentHolder(JSONObject response) throws JSONException {
        androidx.appcompat.widget.ViewClickListener holder = (androidx.appcompat.widget.ViewClickListener) target;
        ((FragmentUserBinding) holder.extra).linServer.setEnabled(true);
        UserFragment fragment = (UserFragment) holder.owner;
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String text = response.getString("value");
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clipData);
        fragment.showToast("复制成功");
    }

    @Override
    public final void putParams(TreeMap params) {
        switch (type) {
            case 1:
                putParams$DeviceInfoFragment(params);
                break;
            case 6:
                putParams$FragmentHolder(params);
                break;
            default:
                putParams$MainActivity(params);
                break;
        }
    }

    private void putParams$MainActivity(TreeMap params) {
        params.put("device", ConfigWriter.getDeviceId(App.context));
    }

    private void putParams$DeviceInfoFragment(TreeMap params) {
        params.put("model", Build.MODEL);
    }

    private void putParams$FragmentHolder(TreeMap params) {
        params.put("k", "customer_service");
    }

    @Override
    public final void onError(String error) {
        switch (type) {
            case 1:
                onError$DeviceInfoFragment(error);
                break;
            case 6:
                onError$FragmentHolder(error);
                break;
            default:
                ((StateCallback) target).onStateChanged(true, true, true);
                break;
        }
    }

    private void onError$DeviceInfoFragment(String error) {
        ((FragmentDeviceBinding) ((DeviceInfoFragment) target).binding).tvSamePhone.setText("(-1)");
    }

    private void onError$FragmentHolder(String error) {
        androidx.appcompat.widget.ViewClickListener holder = (androidx.appcompat.widget.ViewClickListener) target;
        ((FragmentUserBinding) holder.extra).linServer.setEnabled(true);
        ((UserFragment) holder.owner).showWarning(error);
    }

    @Override
    public final void onCancel() {
        switch (type) {
            case 0:
            case 5:
                break;
            case 7:
                ((GamePeaceClickListener) target).binding.pbCodeEditor.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                break;
            case 8:
                ((GamePeaceClickListener) target).binding.pbCustom.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                break;
            case 9:
                ((GamePeaceClickListener) target).binding.pbLmd.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                break;
            case 10:
                ((GamePeaceClickListener) target).binding.pbLineByParsing.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                break;
            case 11:
                ((GamePeaceClickListener) target).binding.pbJcsz.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                break;
            case 12:
                ((GamePeaceClickListener) target).binding.pbLdts.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                break;
            case 13:
                ((GamePeaceClickListener) target).binding.pbTaFps.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                break;
            case 14:
                ((PubgClickListener) target).binding.pbGj.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                break;
            case 15:
                ((PubgClickListener) target).binding.pbSav.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                break;
            case 16:
                ((PubgClickListener) target).binding.pbLdts.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                break;
            default:
                ((PubgClickListener) target).binding.pbLmd.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                break;
        }
    }

    @Override
    public final void onStateChanged(boolean payUsage, boolean shareUsage, boolean taskUsage) {
        switch (type) {
            case 0:
                ((UamVisualizationClickListener) target).activity.viewBinding.tvRepair.setEnabled(true);
                ((UamVisualizationClickListener) target).activity.showMemberOptions(payUsage, taskUsage);
                break;
            case 5:
                ((FragmentUserBinding) ((UserFragment) target).binding).ivMember.setVisibility(View.GONE);
                ((FragmentUserBinding) ((UserFragment) target).binding).tvTime.setText("未开通");
                ((FragmentUserBinding) ((UserFragment) target).binding).linMember.setVisibility(View.VISIBLE);
                ((FragmentUserBinding) ((UserFragment) target).binding).linView.setVisibility(View.VISIBLE);
                ((FragmentUserBinding) ((UserFragment) target).binding).pbProgress.setVisibility(View.GONE);
                ((FragmentUserBinding) ((UserFragment) target).binding).linServer.setVisibility(View.GONE);
                break;
            case 7:
                ((GamePeaceClickListener) target).binding.pbCodeEditor.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 8:
                ((GamePeaceClickListener) target).binding.pbCustom.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 9:
                ((GamePeaceClickListener) target).binding.pbLmd.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 10:
                ((GamePeaceClickListener) target).binding.pbLineByParsing.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 11:
                ((GamePeaceClickListener) target).binding.pbJcsz.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 12:
                ((GamePeaceClickListener) target).binding.pbLdts.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 13:
                ((GamePeaceClickListener) target).binding.pbTaFps.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 14:
                ((PubgClickListener) target).binding.pbGj.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                ((PubgClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 15:
                ((PubgClickListener) target).binding.pbSav.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                ((PubgClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            case 16:
                ((PubgClickListener) target).binding.pbLdts.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                ((PubgClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
            default:
                ((PubgClickListener) target).binding.pbLmd.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                ((PubgClickListener) target).fragment.updateState(payUsage, shareUsage, taskUsage);
                break;
        }
    }

    @Override
    public final void setMemberDays(long days) {
        switch (type) {
            case 5:
                setMemberDays$UserFragment(days);
                break;
            case 0:
                setMemberDays$UamVisualizationClickListener(days);
                break;

            case 7:
                ((GamePeaceClickListener) target).binding.pbCodeEditor.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.openActivity(CodeEditorActivity.class);
                break;
            case 8:
                ((GamePeaceClickListener) target).binding.pbCustom.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.openActivity(CustomActivity.class);
                break;
            case 9:
                ((GamePeaceClickListener) target).binding.pbLmd.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.openActivity(SensitivityActivity.class);
                break;
            case 10:
                ((GamePeaceClickListener) target).binding.pbLineByParsing.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.openActivity(LineByLineParsingActivity.class);
                break;
            case 11:
                ((GamePeaceClickListener) target).binding.pbJcsz.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                ((GamePeaceClickListener) target).fragment.openActivity(BasicSettingsActivity.class);
                break;
            case 12:
                ((GamePeaceClickListener) target).binding.pbLdts.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                BottomSheetDialog dialog = ((GamePeaceClickListener) target).fragment.showLoadingDialog();
                Thread thread = new Thread(new ConfigRunnable(((GamePeaceClickListener) target).fragment, dialog, 0));
                thread.start();
                break;
            case 13:
                ((GamePeaceClickListener) target).binding.pbTaFps.setVisibility(View.GONE);
                ((GamePeaceClickListener) target).fragment.clickable = true;
                BottomSheetDialog dialog1 = ((GamePeaceClickListener) target).fragment.showLoadingDialog();
                Thread thread1 = new Thread(new ConfigRunnable(((GamePeaceClickListener) target).fragment, dialog1, 1));
                thread1.start();
                break;
            case 14:
                ((PubgClickListener) target).binding.pbGj.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                BottomSheetDialog dialog2 = ((PubgClickListener) target).fragment.showLoadingDialog();
                Thread thread2 = new Thread(new ProgressTask(7, ((PubgClickListener) target).fragment, dialog2));
                thread2.start();
                break;
            case 15:
                ((PubgClickListener) target).binding.pbSav.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                ((PubgClickListener) target).fragment.openActivity(SavEditorActivity.class);
                break;
            case 16:
                ((PubgClickListener) target).binding.pbLdts.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                BottomSheetDialog dialog3 = ((PubgClickListener) target).fragment.showLoadingDialog();
                Thread thread3 = new Thread(new ConfigRunnable(((PubgClickListener) target).fragment, dialog3, 0));
                thread3.start();
                break;
            default:
                ((PubgClickListener) target).binding.pbLmd.setVisibility(View.GONE);
                ((PubgClickListener) target).fragment.clickable = true;
                ((PubgClickListener) target).fragment.openActivity(SensitivityActivity.class);
                break;
        }
    }

    private void setMemberDays$UamVisualizationClickListener(long days) {
        ((UamVisualizationClickListener) target).activity.viewBinding.tvRepair.setEnabled(true);
        if (days >= 0) {
            BaseActivity activity = ((UamVisualizationClickListener) target).activity;
            BottomSheetDialog dialog = activity.showLoadingSheet();
            Thread thread = new Thread(new androidx.appcompat.widget.DialogTask(26, activity, dialog));
            thread.start();
        } else {
            UamVisualizationActivity activity = ((UamVisualizationClickListener) target).activity;
            ConfigWriter.showMessage(activity, 2, "必须是付费会员才能使用");
            onStateChanged(true, false, false);
        }
    }

    private void setMemberDays$UserFragment(long days) {
        UserFragment fragment = ((UserFragment) target);
        if (days == -1) {
            ((FragmentUserBinding) fragment.binding).linMember.setVisibility(View.GONE);
            ((FragmentUserBinding) fragment.binding).ivMember.setVisibility(View.GONE);
            ((FragmentUserBinding) fragment.binding).tvTime.setText("感谢使用GameTools，祝你游戏愉快");
            ((FragmentUserBinding) fragment.binding).linServer.setVisibility(View.GONE);
        } else if (days == -2) {
            ((FragmentUserBinding) fragment.binding).ivMember.setVisibility(View.VISIBLE);
            ((FragmentUserBinding) fragment.binding).linMember.setVisibility(View.VISIBLE);
            ((FragmentUserBinding) fragment.binding).tvTime.setText("分享体验会员1天");
            ((FragmentUserBinding) fragment.binding).linServer.setVisibility(View.GONE);
        } else {
            ((FragmentUserBinding) fragment.binding).tvTime.setText("已经成为会员" + days + "天");
            ((FragmentUserBinding) fragment.binding).ivMember.setVisibility(View.VISIBLE);
            ((FragmentUserBinding) fragment.binding).linMember.setVisibility(View.VISIBLE);
            ((FragmentUserBinding) fragment.binding).linServer.setVisibility(View.VISIBLE);
        }
        ((FragmentUserBinding) fragment.binding).linView.setVisibility(View.VISIBLE);
        ((FragmentUserBinding) fragment.binding).pbProgress.setVisibility(View.GONE);
    }

    public boolean canHandleUrl(BridgePage webView, String url) {
        Logger.i("openSDK_LOG.JsBridge", "-->canHandleUrl---url = " + url);
        if (url == null) {
            return false;
        }
        String bridgeScheme = "jsbridge";
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!scheme.equals(bridgeScheme)) {
            return false;
        }
        url += "/#";
        String[] segments = url.split("/");

        ArrayList<String> parts = new ArrayList<String>();
        for (String segment : segments) {
            parts.add(segment);
        }
        if (parts.size() < 6) {
            return false;
        }
        String objName = parts.get(2);
        String methodName = parts.get(3);
        List<String> args = parts.subList(4, parts.size() - 1);
        JsCallbackSender sender = new JsCallbackSender(webView);

        Logger.i("openSDK_LOG.JsBridge", "getResult---objName = " + objName + " methodName = " + methodName);
        //decode args
        for (int i = 0, size = args.size(); i < size; ++i) {
            try {
                args.set(i, URLDecoder.decode(args.get(i), "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }


        JsCallbackBase jsCallback = ((HashMap<String, JsCallbackBase>) target).get(objName);
        if (jsCallback != null) {
            Logger.v("openSDK_LOG.JsBridge", "call----");
            Method targetMethod = null;
            for (Method method : jsCallback.getClass().getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.size()) {
                    targetMethod = method;
                    break;
                }
            }
            if (targetMethod != null) {
                try {
                    Object result = null;
                    switch (args.size()) {
                        case 0:
                            result = targetMethod.invoke(jsCallback);
                            break;
                        case 1:
                            result = targetMethod.invoke(jsCallback, args.get(0));
                            break;
                        case 2:
                            result = targetMethod.invoke(jsCallback, args.get(0), args.get(1));
                            break;
                        case 3:
                            result = targetMethod.invoke(jsCallback, args.get(0), args.get(1), args.get(2));
                            break;
                        case 4:
                            result = targetMethod.invoke(jsCallback, args.get(0), args.get(1), args.get(2), args.get(3));
                            break;
                        case 5:
                            result = targetMethod.invoke(jsCallback, args.get(0), args.get(1), args.get(2), args.get(3), args.get(4));
                            break;
                        default:
                            result = targetMethod.invoke(jsCallback, args.get(0), args.get(1), args.get(2), args.get(3), args.get(4), args.get(5));
                            break;
                    }

                    Class<?> returnType = targetMethod.getReturnType();
                    Logger.v("openSDK_LOG.JsBridge", "-->call, result: " + result + " | ReturnType: " + returnType.getName());
                    if ("void".equals(returnType.getName()) || returnType == Void.class) {
                        sender.sendUndefined();
                    } else if (jsCallback instanceof JsInterface) {
                        String objStr = result != null ? result.toString() : null;
                        WebView webViewRef = (WebView) sender.viewRef.get();
                        if (webViewRef != null) {
                            webViewRef.loadUrl("javascript:" + objStr);
                        }
                    }

                } catch (Exception e) {
                    Logger.e("openSDK_LOG.JsBridge", "-->handler call mehtod ex. targetMethod: " + targetMethod, e);
                    sender.sendNoSuchMethod();
                }
            } else {
                sender.sendNoSuchMethod();
            }
        } else {
            Logger.v("openSDK_LOG.JsBridge", "not call----objName NOT FIND");
            sender.sendNoSuchMethod();
        }
        return true;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (ViewFinder.hasFilePermission(((GameFragment) target).requireContext())) {
            ((FragmentGameBinding) ((GameFragment) target).binding).cvFilePer.setVisibility(View.GONE);
        }
        ((GameFragment) target).refreshPage();
    }
}
