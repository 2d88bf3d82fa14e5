/*
 * Binds the current user's hourly rank row, whose root is a LinearLayout, to typed fields: avatar,
 * cover, name, current and former rank, contribution figures and an up arrow. inflate builds the
 * view tree and hands the root to bind. bind resolves the thirteen children by id in alphabetical
 * field order and aborts with a NullPointerException naming the first absent one. Since bind is
 * the only caller of the private constructor, every field of a returned binding is non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class IncludeLiveHoursRankMeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LibxFrescoImageView avatar;
    @NonNull
    public final LinearLayout avatarLayout;
    /**
     * 钱币图标
     */
    @NonNull
    public final ImageView coin;
    /**
     * 贡献数值
     */
    @NonNull
    public final MicoTextView contribution;
    @NonNull
    public final MicoTextView contributionTitle;
    @NonNull
    public final LibxImageView cover;
    @NonNull
    public final MicoTextView currentHoursRank;
    @NonNull
    public final MicoTextView formerDiamond;
    @NonNull
    public final MicoTextView formerRank;
    @NonNull
    public final RelativeLayout formerRankContainer;
    /**
     * This is the same object as rootView. bind takes it by cast, not by findViewById.
     */
    @NonNull
    public final LinearLayout liveHoursRankMe;
    @NonNull
    public final ImageView upImage;
    @NonNull
    public final LinearLayout userInfo;
    @NonNull
    public final MicoTextView username;

    /**
     * Stores the views exactly as bind found them; no other code path can build an instance.
     */
    private IncludeLiveHoursRankMeBinding(@NonNull LinearLayout rootView,
                                          @NonNull LibxFrescoImageView avatar, @NonNull LinearLayout avatarLayout,
                                          @NonNull ImageView coin, @NonNull MicoTextView contribution,
                                          @NonNull MicoTextView contributionTitle, @NonNull LibxImageView cover,
                                          @NonNull MicoTextView currentHoursRank, @NonNull MicoTextView formerDiamond,
                                          @NonNull MicoTextView formerRank, @NonNull RelativeLayout formerRankContainer,
                                          @NonNull LinearLayout liveHoursRankMe, @NonNull ImageView upImage, @NonNull LinearLayout userInfo, @NonNull MicoTextView username) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.coin = coin;
        this.contribution = contribution;
        this.contributionTitle = contributionTitle;
        this.cover = cover;
        this.currentHoursRank = currentHoursRank;
        this.formerDiamond = formerDiamond;
        this.formerRank = formerRank;
        this.formerRankContainer = formerRankContainer;
        this.liveHoursRankMe = liveHoursRankMe;
        this.upImage = upImage;
        this.userInfo = userInfo;
        this.username = username;
    }

    /**
     * Returns the root LinearLayout given to bind, the same object as liveHoursRankMe.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Runs up to thirteen findViewById searches over the subtree, one per child. rootView has to
     * be a LinearLayout for the casts to succeed, even if every child is present.
     */
    @NonNull
    public static IncludeLiveHoursRankMeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Each lookup first writes its id, then breaks if the result is null. So the id left in id
        // on exit is always the one that failed. For example, if avatar, avatar_layout and coin
        // resolve but contribution does not, the block exits with id set to IdRes.contribution and
        // the later lookups never run.
        missingId: {
            id = IdRes.avatar;
            LibxFrescoImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = IdRes.avatar_layout;
            LinearLayout avatarLayout = rootView.findViewById(id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = IdRes.coin;
            ImageView coin = rootView.findViewById(id);
            if (coin == null) {
                break missingId;
            }

            id = IdRes.contribution;
            MicoTextView contribution = rootView.findViewById(id);
            if (contribution == null) {
                break missingId;
            }

            id = IdRes.contribution_title;
            MicoTextView contributionTitle = rootView.findViewById(id);
            if (contributionTitle == null) {
                break missingId;
            }

            id = IdRes.cover;
            LibxImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = IdRes.current_hours_rank;
            MicoTextView currentHoursRank = rootView.findViewById(id);
            if (currentHoursRank == null) {
                break missingId;
            }

            id = IdRes.former_diamond;
            MicoTextView formerDiamond = rootView.findViewById(id);
            if (formerDiamond == null) {
                break missingId;
            }

            id = IdRes.former_rank;
            MicoTextView formerRank = rootView.findViewById(id);
            if (formerRank == null) {
                break missingId;
            }

            id = IdRes.former_rank_container;
            RelativeLayout formerRankContainer = rootView.findViewById(id);
            if (formerRankContainer == null) {
                break missingId;
            }

            // This step does not set id, because the root needs no search. A failure at up_image
            // still reports up_image and not an earlier child.
            LinearLayout liveHoursRankMe = (LinearLayout) rootView;

            id = IdRes.up_image;
            ImageView upImage = rootView.findViewById(id);
            if (upImage == null) {
                break missingId;
            }

            id = IdRes.user_info;
            LinearLayout userInfo = rootView.findViewById(id);
            if (userInfo == null) {
                break missingId;
            }

            id = IdRes.username;
            MicoTextView username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as liveHoursRankMe, so both fields
            // reference the same view.
            return new IncludeLiveHoursRankMeBinding((LinearLayout) rootView, avatar, avatarLayout,
                    coin, contribution, contributionTitle, cover, currentHoursRank, formerDiamond,
                    formerRank, formerRankContainer, liveHoursRankMe, upImage, userInfo, username);
        }
        // Converts the failing id into its resource name for the message. An id with no resource
        // name would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLiveHoursRankMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLiveHoursRankMeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root itself and not
        // the parent group, which keeps bind's casts valid.
        View root = inflater.inflate(LayoutIdRes.include_live_hours_rank_me, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
