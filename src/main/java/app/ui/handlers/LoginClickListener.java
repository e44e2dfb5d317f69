/*
 * Drives a combined login, register and password-retrieval form. Types 1 to 3 switch the form's
 * mode: each highlights one of three tabs, shows or hides the code, confirm-password and nickname
 * rows, stores a mode number on the activity and relabels the send button. Type 4 reads that
 * stored mode to choose which fields to check before calling submit. The default type requests a
 * verification code, and type 0 closes the screen. The mode written by the tab branches is the
 * only link between the chosen tab and the checks, so both must agree on the values 0, 1 and 2.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;

import bom.game.tools.R;
import bom.game.tools.ui.activity.LoginActivity;

import config.ConfigWriter;

/**
 * 按钮点击事件
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(type){
            case 0:
                activity.finish();
                break;
            case 1:
                //切换登录
                activity.viewBinding.tvLogin.setTextColor(activity.getColor(R.color.colorPrimary));
                activity.viewBinding.tvRegister.setTextColor(activity.getColor(R.color.colorBlack));
                activity.viewBinding.tvRetrieve.setTextColor(activity.getColor(R.color.colorBlack));
                // Login needs only email and password, so the code, confirm-password and nickname
                // rows and their companion views are hidden.
                View[] hiddenViews = {activity.viewBinding.linYzm,activity.viewBinding.linQrmm,activity.viewBinding.linNick,
                        activity.viewBinding.vYzm,activity.viewBinding.vQrmm,activity.viewBinding.vNick};
                for (View hiddenView : hiddenViews) {
                    hiddenView.setVisibility(View.GONE);
                }
                // Mode 0 makes the send branch run the login checks.
                activity.mode = 0;
                activity.viewBinding.tvSend.setText("登录");
                break;
            case 2:
                //切换注册
                activity.viewBinding.tvRegister.setTextColor(activity.getColor(R.color.colorPrimary));
                activity.viewBinding.tvLogin.setTextColor(activity.getColor(R.color.colorBlack));
                activity.viewBinding.tvRetrieve.setTextColor(activity.getColor(R.color.colorBlack));
                // Registration uses every field, so all six views hidden by the login tab are
                // shown again.
                View[] registerViews = {activity.viewBinding.linYzm,activity.viewBinding.linQrmm,activity.viewBinding.linNick,
                        activity.viewBinding.vYzm,activity.viewBinding.vQrmm,activity.viewBinding.vNick};
                for (View registerView : registerViews) {
                    registerView.setVisibility(View.VISIBLE);
                }
                activity.mode = 1;
                activity.viewBinding.tvSend.setText("注册");
                break;
            case 3:
                //切换找回密码
                activity.viewBinding.tvRetrieve.setTextColor(activity.getColor(R.color.colorPrimary));
                activity.viewBinding.tvLogin.setTextColor(activity.getColor(R.color.colorBlack));
                activity.viewBinding.tvRegister.setTextColor(activity.getColor(R.color.colorBlack));
                // Retrieval needs a code and a confirmed password but no nickname, so four views
                // are shown and the two nickname views hidden; these lists must stay in step with
                // the checks in the send branch.
                View[] retrieveViews = {activity.viewBinding.linYzm,activity.viewBinding.linQrmm,
                        activity.viewBinding.vYzm,activity.viewBinding.vQrmm};
                for (View retrieveView : retrieveViews) {
                    retrieveView.setVisibility(View.VISIBLE);
                }
                View[] nickViews = {activity.viewBinding.linNick,activity.viewBinding.vNick};
                for (View nickView : nickViews) {
                    nickView.setVisibility(View.GONE);
                }
                activity.mode = 2;
                activity.viewBinding.tvSend.setText("找回");
                break;
            case 4:
                //发送事件
                switch(activity.mode){
                    case 0:
                        // TextUtils.isEmpty treats only a zero-length string as empty, so input
                        // made of spaces passes this check.
                        if (TextUtils.isEmpty(activity.viewBinding.edEmail.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请输入邮箱");
                        }else if (TextUtils.isEmpty(activity.viewBinding.edPassword.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请输入密码");
                        }else {
                            activity.submit();
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(activity.viewBinding.edEmail.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请输入邮箱");
                        }else if (TextUtils.isEmpty(activity.viewBinding.edCode.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请输入验证码");
                        }else {
                            if (TextUtils.isEmpty(activity.viewBinding.edPassword.getText().toString())){
                                ConfigWriter.showMessage(activity,1,"请输入密码");
                            }else {
                                if (TextUtils.isEmpty(activity.viewBinding.edPasswordTwo.getText().toString())){
                                    ConfigWriter.showMessage(activity,1,"请确认密码");
                                }else {
                                    // The two passwords must match exactly as typed, with no
                                    // trimming: "abc" and "abc " fail and show the mismatch
                                    // message.
                                    if (activity.viewBinding.edPasswordTwo.getText().toString().equals(activity.viewBinding.edPassword.getText().toString())){
                                        // The nickname is checked last, only after the passwords
                                        // match.
                                        if (TextUtils.isEmpty(activity.viewBinding.edNick.getText().toString())){
                                            ConfigWriter.showMessage(activity,1,"请输入昵称");
                                        }else {
                                            activity.submit();
                                        }
                                    }else{
                                        ConfigWriter.showMessage(activity,1,"两次输入密码不一样");
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        // Retrieving checks the same fields as registering, without the nickname.
                        if (TextUtils.isEmpty(activity.viewBinding.edEmail.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请输入邮箱");
                        }else if (TextUtils.isEmpty(activity.viewBinding.edCode.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请输入验证码");
                        }else if (TextUtils.isEmpty(activity.viewBinding.edPassword.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请输入密码");
                        }else if (TextUtils.isEmpty(activity.viewBinding.edPasswordTwo.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"请确认密码");
                        }else if (!activity.viewBinding.edPasswordTwo.getText().toString().equals(activity.viewBinding.edPassword.getText().toString())){
                            ConfigWriter.showMessage(activity,1,"两次输入密码不一样");
                        }else {
                            activity.submit();
                        }
                        break;
                }
                break;
            default:
                // An email must be present before a code can be requested.
                if (TextUtils.isEmpty(activity.viewBinding.edEmail.getText().toString())){
                    ConfigWriter.showMessage(activity,1,"请输入邮箱");
                }else {
                    // The label of the get-code view gates the request: sendCode runs only while
                    // it reads exactly 获取验证码, and with any other label the tap does nothing.
                    if (activity.viewBinding.tvGet.getText().toString().equals("获取验证码")){
                        activity.sendCode();
                    }
                }
                break;
        }
    }

}
