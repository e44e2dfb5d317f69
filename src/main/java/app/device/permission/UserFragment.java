/*
 * Fills the user sheet page from MMKV and the device ID. loadUser reads the stored email and
 * nickname, showing placeholder text when they are absent, and sets the user row's listener mode
 * from the email. loadData runs loadUser, shows the device ID, and either marks the device status
 * as abnormal or starts a background MultiModeHandler job. onResume reruns loadUser only when
 * needsRefresh is set.
 */
package app.device.permission;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.ViewClickListener;

import bom.game.tools.R;
import bom.game.tools.databinding.FragmentUserBinding;

import com.tencent.mmkv.MMKV;

import app.base.BaseSheetFragment;
import binding.BindingBase;
import util.ViewFinder;
import androidx.core.content.ContextCompat;
import app.ui.handlers.MultiModeHandler;
import config.ConfigWriter;

public class UserFragment extends BaseSheetFragment<FragmentUserBinding> {
    public static final int REQUEST_NONE = 0;
    /**
     * Setting this to true makes the next onResume reload the user fields once.
     */
    public boolean needsRefresh = false;

    public final void loadUser() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The default doubles as a marker: with no stored email the shown text equals the string
        // compared below, so the row gets mode 6, while any stored email gives mode 7.
        String username = mmkv.getString("userEmail", "未登录");
        ((FragmentUserBinding) binding).tvNick.setText(mmkv.getString("userNick", "GameTools"));
        ((FragmentUserBinding) binding).tvEmial.setText(username);
        if (username.equals("未登录")) {
            ((FragmentUserBinding) binding).linUser.setOnClickListener(new MenuClickListener(this, 6));
        } else {
            ((FragmentUserBinding) binding).linUser.setOnClickListener(new MenuClickListener(this, 7));
        }
    }

    @Override
    public final BindingBase createBinding(LayoutInflater inflater) {
        FragmentUserBinding binding = FragmentUserBinding.inflate(inflater);
        // Each menu row gets the same listener class with its own mode from 0 to 5; modes 6 and 7
        // are used for the user row in loadUser.
        binding.linAbout.setOnClickListener(new MenuClickListener(this, 0));
        binding.linWelfare.setOnClickListener(new MenuClickListener(this, 1));
        binding.linFeedback.setOnClickListener(new MenuClickListener(this, 2));
        binding.linNotice.setOnClickListener(new MenuClickListener(this, 3));
        binding.linMember.setOnClickListener(new MenuClickListener(this, 4));
        binding.linSet.setOnClickListener(new MenuClickListener(this, 5));
        binding.linServer.setOnClickListener(new ViewClickListener(15, this, binding));
        return binding;
    }

    @Override
    public final void loadData() {
        loadUser();
        // For the special ID the page shows a red warning, hides ivMember and the progress bar,
        // shows the member rows, paints the status red and hides the server row; any other ID
        // continues loading in the background.
        String mId = ConfigWriter.getDeviceId(requireContext());
        ((FragmentUserBinding) binding).tvDeviceId.setText(mId);
        // An all-zero ID means the device ID could not be read
        if (mId.equals("0000000000000000")) {
            ((FragmentUserBinding) binding).tvTime.setText(Html.fromHtml("<font color=\"red\">设备ID异常，请检查权限，无法开通会员</font>", Html.FROM_HTML_MODE_LEGACY));
            ((FragmentUserBinding) binding).ivMember.setVisibility(View.GONE);
            ((FragmentUserBinding) binding).linMember.setVisibility(View.VISIBLE);
            ((FragmentUserBinding) binding).linView.setVisibility(View.VISIBLE);
            ((FragmentUserBinding) binding).pbProgress.setVisibility(View.GONE);
            ((FragmentUserBinding) binding).tvDeviceStatus.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_background_red));
            ((FragmentUserBinding) binding).tvDeviceStatus.setText("异常");
            ((FragmentUserBinding) binding).linServer.setVisibility(View.GONE);
        } else {
            ViewFinder.runInBackground(new MultiModeHandler(5, this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            // The flag is cleared before reloading, so each request causes a single reload.
            this.needsRefresh = false;
            loadUser();
        }
    }
}
