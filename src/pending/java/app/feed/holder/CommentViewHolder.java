/*
 * Binds one comment row: the item click action, the author's name, avatar and avatar profile
 * click, the creation time, and the comment text. The text and an optional translate toggle follow
 * the comment's translation state. When the brand config disables translation, the toggle is
 * hidden and dropped at construction.
 */
package app.feed.holder;

import static base.sys.utils.ValueUtils.isNotNull;
import static base.sys.utils.ValueUtils.isValid;

import android.view.View;
import android.widget.TextView;

import base.image.loader.AvatarLoader;
import base.image.loader.options.ImageSourceType;
import base.sys.stat.bigdata.ProfileSourceType;

import app.click.ProfileClickListener;
import app.feed.listener.FeedCommentListenerBase;
import app.feed.listener.FeedListenerHolder;
import app.recycler.ItemViewHolder;
import app.resources.IdRes;
import app.resources.NobleResIds;
import app.user.widget.UserNameBinder;

import core.common.config.AppBrand;

import com.lanvalix.data.feed.model.MDComment;
import com.biz.feed.data.model.MDTranslateState;
import com.biz.feed.utils.CommentTextUtils;
import com.lanvalix.data.user.model.UserInfo;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class CommentViewHolder extends ItemViewHolder {

    private LibxFrescoImageView avatarView;
    private TextView nicknameView;
    private TextView contentView;
    private TextView translateView;
    private TextView timeView;

    public CommentViewHolder(View view) {
        super(view, true);
        avatarView = view.findViewById(IdRes.id_avatar_iv);
        nicknameView = view.findViewById(IdRes.id_nickname_tv);
        contentView = view.findViewById(IdRes.id_content_tv);
        translateView = view.findViewById(IdRes.id_translate_tv);
        timeView = view.findViewById(IdRes.id_time_tv);

        // Later binds test translateView for null, so the toggle stays hidden for this row's whole
        // life.
        if (AppBrand.RuntimeConfig.isTranslateDisabled()) {
            ViewVisibleUtils.setVisibleGone(translateView, false);
            translateView = null;
        }
    }

    /**
     * HIDE shows the original text and hides the toggle. TRANSLATING and TRANSLATE_SHOW_ORIGIN
     * show the original text, and TRANSLATE_SHOW_TRANSLATE shows the translated text, each with a
     * matching toggle label. Any other state keeps the previous label and shows the translated
     * text.
     */
    private void bindTranslate(MDComment mdComment, FeedListenerHolder listenerHolder) {
        MDTranslateState mdTranslateState = mdComment.getMdTranslateState();
        if (MDTranslateState.HIDE == mdTranslateState) {//隐藏翻译栏
            // The original text goes through CommentTextUtils with the reply target and spannable
            // flag, so the profile listener can be attached. A null listener holder passes null.
            CommentTextUtils.setCommentText(contentView, mdComment.getCommentContent(), mdComment.getToUser(), mdComment.isSpannableString(), listenerHolder != null ? listenerHolder.profileListener : null);
            ViewVisibleUtils.setVisibleGone(translateView, false);
        } else {
            if (isNotNull(translateView)) {
                ViewVisibleUtils.setVisibleGone(translateView, true);
                // Tapping the toggle hands this comment to the translate listener.
                FeedCommentListenerBase.bindAction(translateView, mdComment, listenerHolder == null ? null : listenerHolder.translateListener);
                if (mdTranslateState == MDTranslateState.TRANSLATING) {
                    TextViewUtils.setText(translateView, NobleResIds.string_translating);
                } else if (mdTranslateState == MDTranslateState.TRANSLATE_SHOW_TRANSLATE) {
                    TextViewUtils.setText(translateView, NobleResIds.string_state_show_translate);
                } else if (mdTranslateState == MDTranslateState.TRANSLATE_SHOW_ORIGIN) {
                    TextViewUtils.setText(translateView, NobleResIds.string_state_show_origin);
                }
            }

            if (mdTranslateState == MDTranslateState.TRANSLATING || mdTranslateState == MDTranslateState.TRANSLATE_SHOW_ORIGIN) {
                CommentTextUtils.setCommentText(contentView, mdComment.getCommentContent(), mdComment.getToUser(), mdComment.isSpannableString(), listenerHolder != null ? listenerHolder.profileListener : null);
            } else {
                // The translated text is set as plain text, without the reply-target handling used
                // for the original.
                TextViewUtils.setText(contentView, mdComment.getCommentTranslateText());
            }
        }
    }

    public void bind(MDComment comment, FeedListenerHolder listenerHolder) {
        // listenerHolder may be null; each listener is then passed as null.
        FeedCommentListenerBase.bindAction(itemView, comment, listenerHolder == null ? null : listenerHolder.itemListener);

        UserInfo userInfo = comment.getUserInfo();
        UserNameBinder.bindName(userInfo, nicknameView);
        // The avatar is loaded even for an invalid user, but the profile click is bound only when
        // isValid passes.
        AvatarLoader.loadAvatar(userInfo, ImageSourceType.AVATAR_MID, avatarView);
        if (isValid(userInfo)) {
            // The click is tagged with FEED_DETAIL_COMMENT as its profile source.
            ProfileClickListener.bindProfileListener(userInfo.getUid(), listenerHolder != null ? listenerHolder.profileListener : null, ProfileSourceType.FEED_DETAIL_COMMENT, avatarView);
        }

        TextViewUtils.setText(timeView, comment.getCommentCreateTime());

        bindTranslate(comment, listenerHolder);
    }
}
