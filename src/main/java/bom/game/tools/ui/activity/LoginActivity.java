package bom.game.tools.ui.activity;

import android.os.Bundle;
import android.view.View;

import bom.game.tools.databinding.ActivityLoginBinding;

import app.base.BaseActivity;

import app.ui.handlers.LoginClickListener;

/**
 * mode is public and starts at 0; onCreate hides the extra rows to match mode 0 and does not
 * change mode itself.
 */
public class LoginActivity extends BaseActivity {
    public int mode = 0;
    public ActivityLoginBinding viewBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        //全部失活 mode 0的时候
        View[] view = new View[]{viewBinding.linYzm, viewBinding.linQrmm, viewBinding.linNick, viewBinding.vYzm, viewBinding.vQrmm, viewBinding.vNick};
        // GONE rather than INVISIBLE, so the hidden rows take no layout space.
        for (View v : view) {
            v.setVisibility(View.GONE);
        }

        // One listener class serves every button, and the integer picks the action, so each button
        // needs its own index from 0 to 5.
        viewBinding.ivBack.setOnClickListener(new LoginClickListener(this, 0));
        viewBinding.tvLogin.setOnClickListener(new LoginClickListener(this, 1));
        viewBinding.tvRegister.setOnClickListener(new LoginClickListener(this, 2));
        viewBinding.tvRetrieve.setOnClickListener(new LoginClickListener(this, 3));

        viewBinding.tvSend.setOnClickListener(new LoginClickListener(this, 4));
        viewBinding.tvGet.setOnClickListener(new LoginClickListener(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
