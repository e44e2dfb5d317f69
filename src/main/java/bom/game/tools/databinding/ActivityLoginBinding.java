/*
 * Binds the login layout, collecting seventeen required child views: five EditTexts, one
 * ImageView, three LinearLayouts, five TextViews and three plain Views, all held as final fields
 * under a LinearLayout root. inflate turns the layout resource into a tree and passes it to bind,
 * the only caller of the private constructor. bind walks the ids in the same order as the fields
 * and stops at the first missing one, so a binding either has every field set or is never created.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bom.game.tools.R;

import binding.BindingBase;

import bindingutil.ViewFinder;

public final class ActivityLoginBinding implements BindingBase {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edCode;
    @NonNull
    public final EditText edEmail;
    @NonNull
    public final EditText edNick;
    @NonNull
    public final EditText edPassword;
    @NonNull
    public final EditText edPasswordTwo;
    @NonNull
    public final ImageView ivBack;
    /**
     * These three fields are typed LinearLayout, so the views with these ids must be LinearLayouts
     * or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout linNick;
    @NonNull
    public final LinearLayout linQrmm;
    @NonNull
    public final LinearLayout linYzm;
    @NonNull
    public final TextView tvGet;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRetrieve;
    @NonNull
    public final TextView tvSend;
    /**
     * These three are held as plain View, so bind applies no cast to them and accepts a view of
     * any type that has the matching id.
     */
    @NonNull
    public final View vNick;
    @NonNull
    public final View vQrmm;
    @NonNull
    public final View vYzm;

    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only decides whether the root is added to parent after inflation; the
     * inflater itself is always told not to attach. A null parent with attachToParent true throws
     * on addView.
     */
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
            @NonNull EditText edEmail, @NonNull EditText edNick, @NonNull EditText edPassword,
            @NonNull EditText edPasswordTwo, @NonNull ImageView ivBack,
            @NonNull LinearLayout linNick, @NonNull LinearLayout linQrmm,
            @NonNull LinearLayout linYzm, @NonNull TextView tvGet, @NonNull TextView tvLogin,
            @NonNull TextView tvRegister, @NonNull TextView tvRetrieve, @NonNull TextView tvSend,
            @NonNull View vNick, @NonNull View vQrmm, @NonNull View vYzm) {
        this.rootView = rootView;
        this.edCode = edCode;
        this.edEmail = edEmail;
        this.edNick = edNick;
        this.edPassword = edPassword;
        this.edPasswordTwo = edPasswordTwo;
        this.ivBack = ivBack;
        this.linNick = linNick;
        this.linQrmm = linQrmm;
        this.linYzm = linYzm;
        this.tvGet = tvGet;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvRetrieve = tvRetrieve;
        this.tvSend = tvSend;
        this.vNick = vNick;
        this.vQrmm = vQrmm;
        this.vYzm = vYzm;
    }

    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Seventeen lookups share one id variable, and each assignment comes right before its
        // lookup, so at a break id names exactly the view that was not found. A layout lacking
        // only v_yzm, for example, passes sixteen checks and reports that id last.
        missingId: {
            id = R.id.ed_code;
            EditText edCode = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.ed_email;
            EditText edEmail = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (edEmail == null) {
                break missingId;
            }

            id = R.id.ed_nick;
            EditText edNick = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (edNick == null) {
                break missingId;
            }

            id = R.id.ed_password;
            EditText edPassword = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (edPassword == null) {
                break missingId;
            }

            id = R.id.ed_password_two;
            EditText edPasswordTwo = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (edPasswordTwo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lin_nick;
            LinearLayout linNick = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linNick == null) {
                break missingId;
            }

            id = R.id.lin_qrmm;
            LinearLayout linQrmm = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linQrmm == null) {
                break missingId;
            }

            id = R.id.lin_yzm;
            LinearLayout linYzm = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (linYzm == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_retrieve;
            TextView tvRetrieve = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRetrieve == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.v_nick;
            // No cast here: any view with this id is accepted, and only its absence stops binding.
            View vNick = ViewFinder.findChildViewById(rootView, id);
            if (vNick == null) {
                break missingId;
            }

            id = R.id.v_qrmm;
            View vQrmm = ViewFinder.findChildViewById(rootView, id);
            if (vQrmm == null) {
                break missingId;
            }

            id = R.id.v_yzm;
            View vYzm = ViewFinder.findChildViewById(rootView, id);
            if (vYzm == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Swapping two of the same type,
            // such as edPassword and edPasswordTwo, would compile and silently mix up the fields.
            return new ActivityLoginBinding((LinearLayout) rootView, edCode, edEmail, edNick,
                    edPassword, edPasswordTwo, ivBack, linNick, linQrmm, linYzm, tvGet, tvLogin,
                    tvRegister, tvRetrieve, tvSend, vNick, vQrmm, vYzm);
        }
        // getResourceName converts the numeric id into its full resource name for the message;
        // this line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
