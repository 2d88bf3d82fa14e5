/*
 * Binds the coin variant of the turnplate-lucky dialog: it inflates or accepts a view tree with a
 * FrameLayout root and keeps seven child views in final fields. inflate always goes through bind,
 * which resolves the children one id at a time and constructs the binding only when none is
 * missing. A missing child ends binding with a NullPointerException carrying the resource name of
 * the first absent id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class DialogTurnplateLuckyCoinBinding implements ViewBinding {
    /**
     * bind casts the given root to FrameLayout only at construction time, after all child lookups
     * have passed.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView idCloseIv;
    @NonNull
    public final MicoTextView idConfirmBtn;
    @NonNull
    public final ImageView idIconLuxury;
    @NonNull
    public final MicoTextView idNumTv;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Stored uncast, so this id may sit on any kind of view.
     */
    @NonNull
    public final View outLine;
    @NonNull
    public final MicoTextView tvTitle;

    /**
     * Reached only from bind, after each view has been found non-null.
     */
    private DialogTurnplateLuckyCoinBinding(@NonNull FrameLayout rootView,
                                            @NonNull ImageView idCloseIv, @NonNull MicoTextView idConfirmBtn,
                                            @NonNull ImageView idIconLuxury, @NonNull MicoTextView idNumTv,
                                            @NonNull LinearLayout llRoot, @NonNull View outLine,
                                            @NonNull MicoTextView tvTitle) {
        this.rootView = rootView;
        this.idCloseIv = idCloseIv;
        this.idConfirmBtn = idConfirmBtn;
        this.idIconLuxury = idIconLuxury;
        this.idNumTv = idNumTv;
        this.llRoot = llRoot;
        this.outLine = outLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTurnplateLuckyCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTurnplateLuckyCoinBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false guarantees that the returned view is the layout root
        // that bind expects. Attaching, when it is requested, happens on the next lines and
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.dialog_turnplate_lucky_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurnplateLuckyCoinBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it names whichever view failed when the block is left
        // early.
        int id;
        // The return inside this block is the only success path; any break lands on the exception
        // below.
        missingId: {
            id = IdRes.id_close_iv;
            ImageView idCloseIv = (ImageView) rootView.findViewById(id);
            if (idCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_confirm_btn;
            MicoTextView idConfirmBtn = (MicoTextView) rootView.findViewById(id);
            if (idConfirmBtn == null) {
                break missingId;
            }

            id = IdRes.id_icon_luxury;
            ImageView idIconLuxury = (ImageView) rootView.findViewById(id);
            if (idIconLuxury == null) {
                break missingId;
            }

            id = IdRes.id_num_tv;
            // This view shows the number; a view of another class under this id throws
            // ClassCastException here.
            MicoTextView idNumTv = (MicoTextView) rootView.findViewById(id);
            if (idNumTv == null) {
                break missingId;
            }

            id = IdRes.ll_root;
            LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = IdRes.out_line;
            View outLine = rootView.findViewById(id);
            if (outLine == null) {
                break missingId;
            }

            id = IdRes.tv_title;
            MicoTextView tvTitle = (MicoTextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogTurnplateLuckyCoinBinding((FrameLayout) rootView, idCloseIv, idConfirmBtn,
                    idIconLuxury, idNumTv, llRoot, outLine, tvTitle);
        }
        // If, for example, id_num_tv is absent, id holds IdRes.id_num_tv at this point, and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
