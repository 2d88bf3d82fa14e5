/*
 * Binds the turnplate-unlucky dialog layout, which has a FrameLayout root and six child views that
 * include a play-again button in place of a confirm button. inflate produces the view tree and
 * hands it to bind. bind fetches each child by id in turn and constructs the binding only after
 * all six are present. Otherwise it throws a NullPointerException for the first id it could not
 * find.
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

public final class DialogTurnplateUnluckyBinding implements ViewBinding {
    /**
     * Exposed through getRoot; the cast in bind means any other root class fails with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView idCloseIv;
    @NonNull
    public final ImageView idIconLuxury;
    @NonNull
    public final MicoTextView idPlayAgainBtn;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Kept as a plain View because no cast is applied to its lookup.
     */
    @NonNull
    public final View outLine;
    @NonNull
    public final MicoTextView tvTitle;

    /**
     * Private; every argument reaching here has already passed a null check in bind.
     */
    private DialogTurnplateUnluckyBinding(@NonNull FrameLayout rootView, @NonNull ImageView idCloseIv,
                                          @NonNull ImageView idIconLuxury, @NonNull MicoTextView idPlayAgainBtn,
                                          @NonNull LinearLayout llRoot, @NonNull View outLine,
                                          @NonNull MicoTextView tvTitle) {
        this.rootView = rootView;
        this.idCloseIv = idCloseIv;
        this.idIconLuxury = idIconLuxury;
        this.idPlayAgainBtn = idPlayAgainBtn;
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
    public static DialogTurnplateUnluckyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTurnplateUnluckyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is always the
        // layout root. Manual attachment below needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.dialog_turnplate_unlucky, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurnplateUnluckyBinding bind(@NonNull View rootView) {
        // Tracks the id most recently looked up so the error path can report it.
        int id;
        // Breaking out of this block is how a missing view skips the return and reaches the
        // exception.
        missingId: {
            id = IdRes.id_close_iv;
            ImageView idCloseIv = (ImageView) rootView.findViewById(id);
            if (idCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_icon_luxury;
            ImageView idIconLuxury = (ImageView) rootView.findViewById(id);
            if (idIconLuxury == null) {
                break missingId;
            }

            id = IdRes.id_play_again_btn;
            // The cast requires the view with this id to be of the button's text-view class.
            MicoTextView idPlayAgainBtn = (MicoTextView) rootView.findViewById(id);
            if (idPlayAgainBtn == null) {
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

            return new DialogTurnplateUnluckyBinding((FrameLayout) rootView, idCloseIv, idIconLuxury,
                    idPlayAgainBtn, llRoot, outLine, tvTitle);
        }
        // For example, if id_play_again_btn is absent, id still holds that value here, and its
        // full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
