/*
 * Binds the views of the fragment_game layout, whose root is a NestedScrollView, to typed fields
 * so callers can reach them without their own lookups. Either inflate overload produces the root
 * view and passes it to bind. bind checks twenty-three required ids in a fixed order and builds an
 * instance only if every one is found. Otherwise it throws with the resource name of the first
 * missing id. The constructor is private and is called only from bind, so every public field of a
 * returned instance is non-null, and getRoot returns the view bind was given.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class FragmentGameBinding implements BindingBase {
    /**
     * Kept private and exposed through getRoot; bind casts the root to this type, so the layout's
     * top view must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Like every public view below, set once in the constructor from a lookup that bind has
     * checked is non-null, and never reassigned.
     */
    @NonNull
    public final LinearLayout cvDataPer;

    @NonNull
    public final LinearLayout cvDateItem;

    @NonNull
    public final LinearLayout cvFilePer;

    @NonNull
    public final LinearLayout cvShizukuPer;

    /**
     * Declared as a TextView even though it shares the cv prefix with the LinearLayout fields
     * above, so callers get TextView methods on it.
     */
    @NonNull
    public final TextView cvZero;

    @NonNull
    public final FrameLayout flGame;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final ImageView ivGameList;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final LinearLayout linGame;

    @NonNull
    public final LinearLayout linJbqx;

    @NonNull
    public final LinearLayout linLoad;

    /**
     * Uses the same id name as the device layout's binding, but bind searches only under this
     * layout's root, so the field holds the view inside this inflated tree.
     */
    @NonNull
    public final LinearLayout linNr;

    @NonNull
    public final LinearLayout linShizuku;

    @NonNull
    public final LinearLayout linStartGame;

    @NonNull
    public final RecyclerView rvGame;

    /**
     * Typed as the platform android.widget.Switch, so the layout must declare that class or a
     * subclass for the field to hold it.
     */
    @NonNull
    public final Switch sShizuku;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvPackage;

    @NonNull
    public final TextView tvPower;

    @NonNull
    public final TextView tvSelectGame;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to derive the root's layout params from,
        // and the returned root is detached until the caller adds getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, because with true the inflater would return the parent
        // rather than the new root, and bind would search from the parent. Attaching is done
        // manually below instead.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        // A true attachToParent requires a non-null parent, since parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing id throws even though the root is already
        // inside parent.
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to obtain an instance, and each argument has already passed
     * its null check there.
     */
    private FragmentGameBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout cvDataPer, @NonNull LinearLayout cvDateItem,
            @NonNull LinearLayout cvFilePer, @NonNull LinearLayout cvShizukuPer,
            @NonNull TextView cvZero, @NonNull FrameLayout flGame, @NonNull ImageView ivGameIcon,
            @NonNull ImageView ivGameList, @NonNull ImageView ivState, @NonNull LinearLayout linGame,
            @NonNull LinearLayout linJbqx, @NonNull LinearLayout linLoad,
            @NonNull LinearLayout linNr, @NonNull LinearLayout linShizuku,
            @NonNull LinearLayout linStartGame, @NonNull RecyclerView rvGame,
            @NonNull Switch sShizuku, @NonNull TextView tvGameName, @NonNull TextView tvInfo,
            @NonNull TextView tvPackage, @NonNull TextView tvPower,
            @NonNull TextView tvSelectGame, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvDataPer = cvDataPer;
        this.cvDateItem = cvDateItem;
        this.cvFilePer = cvFilePer;
        this.cvShizukuPer = cvShizukuPer;
        this.cvZero = cvZero;
        this.flGame = flGame;
        this.ivGameIcon = ivGameIcon;
        this.ivGameList = ivGameList;
        this.ivState = ivState;
        this.linGame = linGame;
        this.linJbqx = linJbqx;
        this.linLoad = linLoad;
        this.linNr = linNr;
        this.linShizuku = linShizuku;
        this.linStartGame = linStartGame;
        this.rvGame = rvGame;
        this.sShizuku = sShizuku;
        this.tvGameName = tvGameName;
        this.tvInfo = tvInfo;
        this.tvPackage = tvPackage;
        this.tvPower = tvPower;
        this.tvSelectGame = tvSelectGame;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A null from any lookup breaks out of the labeled block, skipping the return, and falls
        // through to the shared error path with id still set to that lookup. For example, if
        // cv_data_per through cv_zero are found but fl_game is not, the sixth break fires, the
        // message names fl_game, and the remaining seventeen ids are never checked.
        missingId: {
            id = R.id.cv_data_per;
            LinearLayout cvDataPer = ViewFinder.findChildViewById(rootView, id);
            if (cvDataPer == null) {
                break missingId;
            }

            id = R.id.cv_date_item;
            LinearLayout cvDateItem = ViewFinder.findChildViewById(rootView, id);
            if (cvDateItem == null) {
                break missingId;
            }

            id = R.id.cv_file_per;
            LinearLayout cvFilePer = ViewFinder.findChildViewById(rootView, id);
            if (cvFilePer == null) {
                break missingId;
            }

            id = R.id.cv_shizuku_per;
            LinearLayout cvShizukuPer = ViewFinder.findChildViewById(rootView, id);
            if (cvShizukuPer == null) {
                break missingId;
            }

            id = R.id.cv_zero;
            TextView cvZero = ViewFinder.findChildViewById(rootView, id);
            if (cvZero == null) {
                break missingId;
            }

            id = R.id.fl_game;
            FrameLayout flGame = ViewFinder.findChildViewById(rootView, id);
            if (flGame == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            ImageView ivGameIcon = ViewFinder.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.iv_game_list;
            ImageView ivGameList = ViewFinder.findChildViewById(rootView, id);
            if (ivGameList == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = ViewFinder.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.lin_game;
            LinearLayout linGame = ViewFinder.findChildViewById(rootView, id);
            if (linGame == null) {
                break missingId;
            }

            id = R.id.lin_jbqx;
            LinearLayout linJbqx = ViewFinder.findChildViewById(rootView, id);
            if (linJbqx == null) {
                break missingId;
            }

            id = R.id.lin_load;
            LinearLayout linLoad = ViewFinder.findChildViewById(rootView, id);
            if (linLoad == null) {
                break missingId;
            }

            id = R.id.lin_nr;
            LinearLayout linNr = ViewFinder.findChildViewById(rootView, id);
            if (linNr == null) {
                break missingId;
            }

            id = R.id.lin_shizuku;
            LinearLayout linShizuku = ViewFinder.findChildViewById(rootView, id);
            if (linShizuku == null) {
                break missingId;
            }

            id = R.id.lin_start_game;
            LinearLayout linStartGame = ViewFinder.findChildViewById(rootView, id);
            if (linStartGame == null) {
                break missingId;
            }

            id = R.id.rv_game;
            RecyclerView rvGame = ViewFinder.findChildViewById(rootView, id);
            if (rvGame == null) {
                break missingId;
            }

            id = R.id.s_shizuku;
            Switch sShizuku = ViewFinder.findChildViewById(rootView, id);
            if (sShizuku == null) {
                break missingId;
            }

            id = R.id.tv_gameName;
            TextView tvGameName = ViewFinder.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewFinder.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_package;
            TextView tvPackage = ViewFinder.findChildViewById(rootView, id);
            if (tvPackage == null) {
                break missingId;
            }

            id = R.id.tv_power;
            TextView tvPower = ViewFinder.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tv_select_game;
            TextView tvSelectGame = ViewFinder.findChildViewById(rootView, id);
            if (tvSelectGame == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null; if rootView is not a
            // NestedScrollView, the cast throws ClassCastException at this point.
            return new FragmentGameBinding((NestedScrollView) rootView, cvDataPer, cvDateItem,
                    cvFilePer, cvShizukuPer, cvZero, flGame, ivGameIcon, ivGameList, ivState,
                    linGame, linJbqx, linLoad, linNr, linShizuku, linStartGame, rvGame, sShizuku,
                    tvGameName, tvInfo, tvPackage, tvPower, tvSelectGame, tvTitle);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, so the error
        // shows the layout's id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a missing view is always reported by this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
