/*
 * Holds typed references to the views of the gift item layout, whose root is a RelativeLayout.
 * Instances come only from bind, which both inflate overloads call after inflating the layout.
 * bind resolves each child by id under the given root and passes them to the private constructor,
 * so every public field is non-null once an instance exists. A missing child stops binding with a
 * NullPointerException that names the absent resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.levelprivilege.DecorateAvatarImageView;
import com.live.gift.ui.widget.GiftComboCountTextView;
import com.live.gift.widget.LiveGiftComboEffectBackgroundView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.nice.common.MarqueeScrollLayout;
import widget.ui.textview.MicoTextView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views for its whole life.
 */
public final class IncludeLiveGiftItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LibxFrescoImageView  idComboCountBoomMiv;
    @NonNull
    public final LiveGiftComboEffectBackgroundView  idGiftComboEffectBackgroundView;
    @NonNull
    public final DecorateAvatarImageView  liveGiftAvatar;
    @NonNull
    public final GiftComboCountTextView  liveGiftCombeText;
    @NonNull
    public final MicoTextView  liveGiftContent;
    @NonNull
    public final LibxFrescoImageView  liveGiftImg;
    /**
     * This is the same object as rootView. bind casts the root to get it and does not look it up
     * by id.
     */
    @NonNull
    public final RelativeLayout  liveGiftItem;
    @NonNull
    public final LibxTextView  liveGiftSender;
    @NonNull
    public final MarqueeScrollLayout  liveGiftSenderSlv;

    /**
     * The constructor is private, so bind is the only way to create an instance. It stores the
     * arguments as given and checks nothing, because bind has already rejected any null.
     */
    private IncludeLiveGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull LibxFrescoImageView idComboCountBoomMiv, @NonNull LiveGiftComboEffectBackgroundView idGiftComboEffectBackgroundView, @NonNull DecorateAvatarImageView liveGiftAvatar, @NonNull GiftComboCountTextView liveGiftCombeText, @NonNull MicoTextView liveGiftContent, @NonNull LibxFrescoImageView liveGiftImg, @NonNull RelativeLayout liveGiftItem, @NonNull LibxTextView liveGiftSender, @NonNull MarqueeScrollLayout liveGiftSenderSlv) {
this.rootView = rootView;
        this.idComboCountBoomMiv = idComboCountBoomMiv;
        this.idGiftComboEffectBackgroundView = idGiftComboEffectBackgroundView;
        this.liveGiftAvatar = liveGiftAvatar;
        this.liveGiftCombeText = liveGiftCombeText;
        this.liveGiftContent = liveGiftContent;
        this.liveGiftImg = liveGiftImg;
        this.liveGiftItem = liveGiftItem;
        this.liveGiftSender = liveGiftSender;
        this.liveGiftSenderSlv = liveGiftSenderSlv;
}

    /**
     * Returns the view that was passed to bind, typed as RelativeLayout instead of plain View.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a RelativeLayout. Otherwise the casts further down throw
     * ClassCastException, even when every child is found.
     */
    @NonNull
    public static IncludeLiveGiftItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Control leaves this labeled block normally only through a break; a full pass returns
        // from inside it. For example, if the first two lookups succeed and live_gift_avatar is
        // absent, id still holds that id when control reaches the throw.
        missingId: {
            id = IdRes.id_combo_count_boom_miv;LibxFrescoImageView idComboCountBoomMiv = rootView.findViewById(id);
            if (idComboCountBoomMiv == null) {
                break missingId;
            }

            id = IdRes.id_gift_combo_effect_background_view;LiveGiftComboEffectBackgroundView idGiftComboEffectBackgroundView = rootView.findViewById(id);
            if (idGiftComboEffectBackgroundView == null) {
                break missingId;
            }

            id = IdRes.live_gift_avatar;DecorateAvatarImageView liveGiftAvatar = rootView.findViewById(id);
            if (liveGiftAvatar == null) {
                break missingId;
            }

            id = IdRes.live_gift_combe_text;GiftComboCountTextView liveGiftCombeText = rootView.findViewById(id);
            if (liveGiftCombeText == null) {
                break missingId;
            }

            id = IdRes.live_gift_content;MicoTextView liveGiftContent = rootView.findViewById(id);
            if (liveGiftContent == null) {
                break missingId;
            }

            id = IdRes.live_gift_img;LibxFrescoImageView liveGiftImg = rootView.findViewById(id);
            if (liveGiftImg == null) {
                break missingId;
            }

            // This step has no lookup and does not update id, because the item container is the
            // root itself. A later failure still reports the id of the lookup that failed.
            RelativeLayout liveGiftItem = (RelativeLayout) rootView;

            id = IdRes.live_gift_sender;LibxTextView liveGiftSender = rootView.findViewById(id);
            if (liveGiftSender == null) {
                break missingId;
            }

            id = IdRes.live_gift_sender_slv;MarqueeScrollLayout liveGiftSenderSlv = rootView.findViewById(id);
            if (liveGiftSenderSlv == null) {
                break missingId;
            }

            return new IncludeLiveGiftItemBinding((RelativeLayout) rootView, idComboCountBoomMiv,
                    idGiftComboEffectBackgroundView, liveGiftAvatar, liveGiftCombeText, liveGiftContent,
                    liveGiftImg, liveGiftItem, liveGiftSender, liveGiftSenderSlv);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // says which view is missing. It throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and stays detached.
     */
    @NonNull
    public static IncludeLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root and not the
        // parent, which is what bind needs. The parent still supplies the layout params for the
        // root.
        View root = inflater.inflate(LayoutIdRes.include_live_gift_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
