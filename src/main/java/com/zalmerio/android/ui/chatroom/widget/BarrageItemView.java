/*
 * Builds one barrage row in code from a chat model. The constructor only stores the model, and
 * onFinishInflate inflates the layout, binds its views and fills them. The text is always set,
 * while the name, level icon and avatar are filled only when the model carries a user. The getters
 * expose the model and the text view to the code that moves the item across the room.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.chatroom.BarrageChatModel;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;

/** One floating barrage: the sender's avatar, level and name over the barrage's text. */
public class BarrageItemView extends LinearLayout {
    @BindView(R.id.iv_barrage_avatar)
    MarkedImageView mBarrageAvatarIv;
    @BindView(R.id.txt_barrage_name)
    TextView mBarrageNameTv;
    @BindView(R.id.txt_barrage_content)
    TextView mBarrageContentTv;
    @BindView(R.id.img_level)
    ImageView mLevelIv;

    private final BarrageChatModel barrageChatModel;

    /**
     * Does not inflate anything; the children exist only after onFinishInflate has run.
     */
    public BarrageItemView(Context context, BarrageChatModel barrageChatModel) {
        super(context);
        this.barrageChatModel = barrageChatModel;
    }

    /** Built in code: the barrage view calls this to inflate and fill the item. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot true the layout's views become children of this LinearLayout itself.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_barrage_item, this, true);
        // Binding has to follow the inflate, because the annotated views exist only from this
        // point.
        ButterKnife.bind(this, this);
        mBarrageContentTv.setText(barrageChatModel.getContent());
        // Without a user, the name, level icon and avatar keep whatever the layout gives them.
        if (barrageChatModel.getUser() != null) {
            mBarrageNameTv.setText(barrageChatModel.getUser().getNickname());
            mLevelIv.setImageDrawable(LevelDrawables.getLevelDrawable(barrageChatModel.getUser().getLevel(), getContext()));
            // The placeholder shows until the avatar image loads.
            ImageLoader.with(getContext()).load(AvatarUrlHelper.getAvatarUrl(barrageChatModel.getUser(), 1))
                    .placeholder(R.drawable.profile_avatar_default).into(mBarrageAvatarIv);
        }
    }

    public BarrageChatModel getBarrageChatModel() {
        return barrageChatModel;
    }

    public TextView getBarrageContentTv() {
        return mBarrageContentTv;
    }
}
