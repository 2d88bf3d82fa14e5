/*
 * Renders one live chat line announcing a lucky draw win. setupViews reads the LuckyDrawResult
 * attachment and picks a text template by prize type. It appends the clickable winner name, the
 * amount with a coin icon and per-type extras, then shows the line and, unless the user owns the
 * room, the play button. For prize types 2 and 4 the prize image loads asynchronously into one
 * shared LuckyWheelDrawable, and lastImageUrl lets repeat binds skip reloading. onFinishInflate
 * must run before setupViews because it finds the child views and creates the drawables.
 */
package com.live.common.ui.adapter.holder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.luckydraw.LuckyDrawPrize;
import base.syncbox.model.live.luckydraw.LuckyDrawResult;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.sys.config.api.ApiImageConstants;

import com.live.common.widget.LuckyWheelDrawable;
import com.live.service.LiveRoomService;
import com.live.util.LiveLogger;
import com.live.util.SpanTextBuilder;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.noble.core.NobleDataCenter;

import app.image.loader.ImageLoaderHelper;
import core.image.load.callback.WeakImageLoadCallback;

import lib.span.DrawableSpan;

import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.StringRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Display the lucky draw messages.
 */
public class LuckyWheelHolderView extends LinearLayout {

    private MicoTextView contentTextView;
    private View playContainerView;
    private View playView;

    /**
     * Created once and reused for every bound message; only its content drawable changes as prize
     * images load.
     */
    private LuckyWheelDrawable luckyDrawable;
    private ImageLoadCallback imageCallback;
    private Drawable coinDrawable;
    /**
     * File id of the last requested prize image; cleared on detach.
     */
    private String lastImageUrl;

    public LuckyWheelHolderView(Context context) {
        super(context);
    }

    public LuckyWheelHolderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckyWheelHolderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Appends the winner name with a white75 color span and a click span that forwards to listener
     * when one is given. updateDrawState is empty, so the default link color and underline are not
     * applied. The amount follows, clamped at zero (-5 shows as 0), then a coin DrawableSpan is
     * added.
     */
    private void appendLinkedText(SpanTextBuilder builder, String username, int amount, View.OnClickListener listener) {
        int colorPrimary = ResourceUtils.getColor(ColorRes.white75);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onClick(view);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };

        builder.append(username, new ForegroundColorSpan(colorPrimary), clickableSpan);

        builder.append(String.valueOf(Math.max(0, amount)));
        builder.addSpan(new DrawableSpan(getCoinDrawable()));
    }

    /**
     * A code accepted by Title.isNobleValid shows its title from NobleDataCenter; any other code
     * shows the generic aristocracy string.
     */
    private static void appendNobleTitle(SpanTextBuilder builder, int code) {
        String message;
        if (Title.isNobleValid(code)) {
            String title = NobleDataCenter.getNobleTitle(code);
            message = title;
        } else {
            message = ResourceUtils.getString(StringRes.string_aristocracy);
        }
        builder.append(message);
    }

    private static void appendCount(SpanTextBuilder builder, int num) {
        builder.append(String.valueOf(Math.max(0, num)));
    }

    private void releaseImage() {
        if (ObjectUtils.isNotNull(imageCallback)) {
            imageCallback.release();
            imageCallback = null;
        }
    }

    /**
     * lastImageUrl is updated first, so the next call compares against this request. Example:
     * previous "a" and new "a" keeps the current image untouched. New "b" releases the old load,
     * blanks the drawable and starts loading "b" as an original-size URL. New "" releases and
     * blanks without loading.
     */
    private void loadImage(String imageFid) {
        String previousUrl = lastImageUrl;
        lastImageUrl = imageFid;

        // avoid reloading repeated images.
        boolean isUrlEmpty = TextUtils.isEmpty(imageFid);
        boolean isUrlChanged = !isUrlEmpty && !ObjectUtils.equals(imageFid, previousUrl);
        if (isUrlEmpty || isUrlChanged) {
            releaseImage();
            // release the previous image and disable drawing
            if (ObjectUtils.isNotNull(luckyDrawable)) {
                luckyDrawable.setContentDrawable(null);
            }
            // load new image
            if (isUrlChanged) {
                imageCallback = new ImageLoadCallback(this);
                String imageUrl = ApiImageConstants.buildImageUrl(imageFid, ImageSourceType.ORIGIN_IMAGE);
                ImageLoaderHelper.loadImage(imageUrl, imageCallback);
            }
        }
    }

    /**
     * Created lazily once with square bounds of getDimenPx(14.0F) and shared by every coin span.
     */
    private Drawable getCoinDrawable() {
        if (ObjectUtils.isNull(coinDrawable)) {
            int defaultSize = ResourceUtils.getDimenPx(14.0F);
            coinDrawable = ResourceUtils.getDrawable(DrawableRes.ic_coin_14dp);
            coinDrawable.setBounds(0, 0, defaultSize, defaultSize);
        }
        return coinDrawable;
    }

    /**
     * The callback is contentTextView, so invalidations from the drawable, such as a newly set
     * content image, redraw the text view. This is why onFinishInflate calls this only after
     * contentTextView is found.
     */
    private Drawable getLuckyDrawable() {
        if (ObjectUtils.isNull(luckyDrawable)) {
            int defaultSize = ResourceUtils.getDimenPx(18.0F);
            luckyDrawable = new LuckyWheelDrawable();
            luckyDrawable.setBounds(0, 0, defaultSize, defaultSize);
            luckyDrawable.setCallback(contentTextView);
        }
        return luckyDrawable;
    }

    /**
     * Names longer than 10 characters become their first 11 characters plus "...", e.g. a
     * 14-character name. Names of 10 or fewer stay whole, and null or empty becomes "".
     */
    private static String abbreviateName(String name) {
        if (!TextUtils.isEmpty(name)) {
            name = name.length() > 10 ?
                    name.substring(0, 11) + "..." : name;
        } else {
            name = "";
        }
        return name;
    }

    /**
     * Called when the prize image has been loaded.
     */
    void onImageLoaded(Bitmap bitmap) {
        // A result arriving before luckyDrawable exists is dropped.
        if (ObjectUtils.isNotNull(luckyDrawable)) {
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            luckyDrawable.setContentDrawable(drawable);
        }
    }

    /**
     * Forgetting lastImageUrl makes a rebind after reattach load the image again instead of
     * treating it as unchanged.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseImage();
        lastImageUrl = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentTextView = findViewById(IdRes.id_lucky_wheel_content_tv);
        playContainerView = findViewById(IdRes.id_lucky_wheel_play_container_fl);
        playView = findViewById(IdRes.id_lucky_wheel_play_ll);

        getLuckyDrawable();
        getCoinDrawable();

        // Without LinkMovementMethod the ClickableSpan on the winner name would not receive taps.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Routes click listeners to the play view instead of the whole row.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        ViewUtil.setOnClickListener(listener, playView);
    }

    public void setupViews(LiveMsgEntity entity, View.OnClickListener listener) {
        LuckyDrawResult result = null;
        if (ObjectUtils.isNotNull(entity.payload)) {
            result = entity.getAttachment(LuckyDrawResult.class);
        }
        if (!ObjectUtils.isNotNull(result)) {
            ViewVisibleUtils.setVisibleGone(this, false);
            return;
        }

        UserInfo userProfile = result.profile;
        LuckyDrawPrize prize = result.prize;
        // The play container is hidden for the room owner. goodsAttribute is the goods id's
        // duration, or 0 when goods or id is absent.
        boolean playEnabled = !LiveRoomService.INSTANCE.isRoomOwner(ProfileSourceHelper.getUid());
        int quantity = prize.amount;
        String username = abbreviateName(userProfile.getDisplayName());
        GoodsItem goodsItem = prize.goods;
        int goodsAttribute = 0;
        GoodsId goodsId = ObjectUtils.isNotNull(goodsItem) ? goodsItem.getGoodsId() : null;
        if (ObjectUtils.isNotNull(goodsId)) {
            goodsAttribute = goodsId.duration;
        }

        SpanTextBuilder builder;
        int prizeType = prize.prizeType;
        // Type 1 adds the count and noble title, type 2 the count and prize image, type 4 only the
        // image, type 5 only the count, and type 9 nothing beyond name and amount. Any other type
        // hides the row.
        if (prizeType == 1) {
            // 奖品：贵族
            builder = SpanTextBuilder.create(ResourceUtils.getString(StringRes.string_msg_luckywheel_winning_noble));
            appendLinkedText(builder, username, quantity, listener);
            appendCount(builder, goodsAttribute);
            appendNobleTitle(builder, ObjectUtils.isNotNull(goodsId) ? goodsId.code : Title.Unknown.code);
        } else if (prizeType == 2) {
            // 奖品：带物品图标
            builder = SpanTextBuilder.create(ResourceUtils.getString(StringRes.string_msg_luckywheel_winning_noble));
            appendLinkedText(builder, username, quantity, listener);
            appendCount(builder, goodsAttribute);
            builder.addSpan(new DrawableSpan(getLuckyDrawable()));
            loadImage(ObjectUtils.isNotNull(goodsItem) ? goodsItem.getImageUrl() : "");
        } else if (prizeType == 4) {
            // 奖品：礼物
            builder = SpanTextBuilder.create(ResourceUtils.getString(StringRes.string_msg_luckywheel_winning_gift));
            appendLinkedText(builder, username, quantity, listener);

            builder.addSpan(new DrawableSpan(getLuckyDrawable()));
            loadImage(ObjectUtils.isNotNull(goodsItem) ? goodsItem.getImageUrl() : "");
        } else if (prizeType == 5) {
            // 奖品：弹幕
            builder = SpanTextBuilder.create(ResourceUtils.getString(StringRes.string_msg_luckywheel_winning_barrage));
            appendLinkedText(builder, username, quantity, listener);
            appendCount(builder, goodsAttribute);
        } else if (prizeType == 9) {
            // 奖品：金币
            builder = SpanTextBuilder.create(ResourceUtils.getString(StringRes.string_msg_luckywheel_winning_coin));
            appendLinkedText(builder, username, quantity, listener);
        } else {
            ViewVisibleUtils.setVisibleGone(this, false);
            return;
        }

        CharSequence formatHelper = builder.build("");
        // An empty result hides the row and logs, leaving the earlier text and tags on the views.
        if (TextUtils.isEmpty(formatHelper)) {
            ViewVisibleUtils.setVisibleGone(this, false);
            LiveLogger.logger.d("LuckyWheelHolderView# formatHelper.format() error!");
            return;
        }

        // Both views get the message as tag, so code reading the tag from a clicked view gets this
        // message.
        ViewUtil.setTag(playView, entity);
        ViewUtil.setTag(contentTextView, entity);

        TextViewUtils.setText(contentTextView, formatHelper);

        ViewVisibleUtils.setVisibleGone(this, true);
        ViewVisibleUtils.setVisibleGone(playContainerView, playEnabled);
    }

    private static class ImageLoadCallback extends WeakImageLoadCallback<LuckyWheelHolderView> {
        ImageLoadCallback(LuckyWheelHolderView view) {
            super(view);
        }

        /**
         * Forwards the bitmap to onImageLoaded only when getReferenceObj returns a view.
         */
        @Override
        public void onImageResult(Bitmap bitmap, int width, int height, String source) {
            super.onImageResult(bitmap, width, height, source);
            LuckyWheelHolderView view = getReferenceObj(true);
            if (ObjectUtils.isNotNull(view)) {
                view.onImageLoaded(bitmap);
            }
        }
    }
}
