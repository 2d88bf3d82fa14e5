/*
 * Holds the four text views of a feed comment row (content, time, translate and nickname) under a
 * LinearLayout root. inflate builds the row from its layout and passes the root to bind. bind
 * checks the four IDs in order and constructs the holder only when every one is found; otherwise
 * it throws an exception naming the first missing ID. Only bind calls the private constructor, so
 * each instance has all four views.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class MdItemFeedShowCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MicoTextView tvCommentContent;
    @NonNull
    public final MicoTextView tvCommentTime;
    @NonNull
    public final MicoTextView tvTranslate;
    @NonNull
    public final MicoTextView tvUserNickname;

    private MdItemFeedShowCommentBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView tvCommentContent, @NonNull MicoTextView tvCommentTime, @NonNull MicoTextView tvTranslate, @NonNull MicoTextView tvUserNickname) {
        this.rootView = rootView;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentTime = tvCommentTime;
        this.tvTranslate = tvTranslate;
        this.tvUserNickname = tvUserNickname;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdItemFeedShowCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemFeedShowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated row, not parent, comes back for binding. A true
        // attachToParent then adds it to parent, which must be non-null in that case.
        View root = inflater.inflate(LayoutIdRes.md_item_feed_show_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemFeedShowCommentBinding bind(@NonNull View rootView) {
        // Checks run in the order content, time, translate, nickname. With only tv_translate
        // missing, the first two succeed and the exception reports tv_translate.
        int id = IdRes.tv_comment_content;
        MicoTextView tvCommentContent = (MicoTextView) rootView.findViewById(id);
        if (tvCommentContent != null) {
            id = IdRes.tv_comment_time;
            MicoTextView tvCommentTime = (MicoTextView) rootView.findViewById(id);
            if (tvCommentTime != null) {
                id = IdRes.tv_translate;
                MicoTextView tvTranslate = (MicoTextView) rootView.findViewById(id);
                if (tvTranslate != null) {
                    id = IdRes.tv_user_nickname;
                    MicoTextView tvUserNickname = (MicoTextView) rootView.findViewById(id);
                    if (tvUserNickname != null) {
                        // The cast requires the row's root to be a LinearLayout; otherwise a
                        // ClassCastException is thrown before any binding is returned.
                        return new MdItemFeedShowCommentBinding((LinearLayout) rootView, tvCommentContent, tvCommentTime, tvTranslate, tvUserNickname);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message. This
        // runs only after a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
