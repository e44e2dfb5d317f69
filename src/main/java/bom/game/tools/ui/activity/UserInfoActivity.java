/*
 * Shows the activity_user_info layout with no views wired and no data loaded, and extends
 * AppCompatActivity rather than BaseActivity.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bom.game.tools.R;

public class UserInfoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_info);
    }
}
