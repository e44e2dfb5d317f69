/*
 * Runs the sign-in screen, which serves login, register and password retrieval from one form,
 * picked by mode. onCreate hides the code, confirm-password and nickname rows and their dividers,
 * then gives each of the six clickable views a LoginClickListener with codes 0 to 5. submit builds
 * parameters from the text fields according to mode and posts them under the matching action name,
 * while sendCode posts only the email under email_code. Both paths get their results through
 * JsonCallback and show failures with ConfigWriter.showMessage.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import bom.game.tools.databinding.ActivityLoginBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mmkv.MMKV;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;

import app.ui.handlers.LoginClickListener;

import config.ConfigWriter;

import network.JsonCallback;

import util.ViewFinder;

public class LoginActivity extends BaseActivity {
    /**
     * Selects the action in submit and which fields it sends. It must stay 0, 1 or 2 because it
     * indexes actions. It starts at 0, and nothing in this class changes it.
     */
    public int mode = 0;
    public ActivityLoginBinding viewBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        //全部失活 mode 0的时候
        View[] rows = new View[]{viewBinding.linYzm, viewBinding.linQrmm, viewBinding.linNick, viewBinding.vYzm, viewBinding.vQrmm, viewBinding.vNick};
        for (View v : rows) {
            v.setVisibility(View.GONE);
        }

        // Each view gets its own LoginClickListener carrying this activity and a distinct code, so
        // one listener class can tell the six views apart.
        viewBinding.ivBack.setOnClickListener(new LoginClickListener(this, 0));
        viewBinding.tvLogin.setOnClickListener(new LoginClickListener(this, 1));
        viewBinding.tvRegister.setOnClickListener(new LoginClickListener(this, 2));
        viewBinding.tvRetrieve.setOnClickListener(new LoginClickListener(this, 3));

        viewBinding.tvSend.setOnClickListener(new LoginClickListener(this, 4));
        viewBinding.tvGet.setOnClickListener(new LoginClickListener(this, 5));
    }

    /**
     * Sends the request of the current tab (0 login, 1 register, 2 retrieve). On success the
     * account's email and nickname are stored and the screen closes; a refusal shows its message.
     */
    public final void submit() {
        final String[] actions = {"login", "register", "retrieve"};
        // The sheet is shown before the request starts and is dismissed first in both onJson and
        // onError, so it closes whatever the outcome.
        final BottomSheetDialog dialog = showLoadingSheet();
        ViewFinder.runTask(new JsonCallback() {
            @Override
            public void putParams(TreeMap params) {
                // Email and password are always sent. For example, mode 0 sends only those two,
                // mode 1 adds code and nick, and mode 2 adds code only.
                params.put("email", viewBinding.edEmail.getText().toString());
                params.put("password", viewBinding.edPassword.getText().toString());
                if (mode != 0) {
                    params.put("code", viewBinding.edCode.getText().toString());
                }
                if (mode == 1) {
                    params.put("nick", viewBinding.edNick.getText().toString());
                }
            }

            @Override
            public void onJson(JSONObject object) throws JSONException {
                dialog.dismiss();
                if (object.getBoolean("success")) {
                    MMKV mmkv = MMKV.defaultMMKV();
                    // The stored email comes from the input field, but the nickname comes from the
                    // response; a missing nick key makes getString throw JSONException.
                    mmkv.encode("userEmail", viewBinding.edEmail.getText().toString());
                    mmkv.encode("userNick", object.getString("nick"));
                    finish();
                } else {
                    ConfigWriter.showMessage(LoginActivity.this, 2, object.getString("msg"));
                }
            }

            @Override
            public void onError(String why) {
                dialog.dismiss();
                ConfigWriter.showMessage(LoginActivity.this, 2, why);
            }
        }, actions[mode]);
    }

    /**
     * Asks the server to mail a verification code; tv_get counts down 60 s before it can ask again.
     */
    public final void sendCode() {
        ViewFinder.runTask(new JsonCallback() {
            @Override
            public void putParams(TreeMap params) {
                params.put("email", viewBinding.edEmail.getText().toString());
            }

            @Override
            public void onJson(JSONObject object) throws JSONException {
                // When the success flag is false, the server's msg is shown and the method returns
                // before the timer is built, so the label stays unchanged.
                if (!object.getBoolean("success")) {
                    ConfigWriter.showMessage(LoginActivity.this, 2, object.getString("msg"));
                    return;
                }
                ConfigWriter.showMessage(LoginActivity.this, 0, "验证码已发送");
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division turns the remaining milliseconds into whole seconds, so
                        // 59400 ms shows 59s. The timer only rewrites the label.
                        viewBinding.tvGet.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        viewBinding.tvGet.setText("获取验证码");
                    }
                }.start();
            }

            @Override
            public void onError(String why) {
                ConfigWriter.showMessage(LoginActivity.this, 2, why);
            }
        }, "email_code");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
