/*
 * Shows either an achievement level or a rich level as text, background and icon resolved through
 * LevelInfoUtils, and can open a web page about that level type when tapped. setLevel records the
 * type and setClickListener reads it to pick the page, so setLevel must be called first; without
 * it the type is null and the rich page is used.
 */
package com.live.level.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.sys.web.WebNavigator;
import base.sys.web.WebUrlUtils;

import com.live.level.utils.LevelInfoUtils;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import lib.image.loader.ImageLoader2;

import app.res.R;

import java.util.HashMap;

import widget.ui.view.utils.TextViewUtils;

public class RichUserLevelView extends FrameLayout {

    private View levelBgView;
    private TextView levelText;
    private ImageView levelIconView;

    private Type levelType;
    public RichUserLevelView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public RichUserLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public RichUserLevelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        inflate(context, R.layout.layout_rich_user_level, this);
        bindViews();
    }

    /**
     * Views are bound after inflation in the constructor and again in onFinishInflate, finding the
     * same children each time. Any existing click listener is cleared, so taps do nothing until
     * setClickListener is called.
     */
    private void bindViews() {
        levelBgView = findViewById(R.id.ll_level_bg);
        levelText = findViewById(R.id.tv_level);
        levelIconView = findViewById(R.id.iv_level_icon);
        this.setOnClickListener(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setClickListener(final Activity activity, final String uid) {
        String url;
        String targetUid = uid;
        // For achievement levels with an active pay state the page targets the current user's uid
        // instead of the uid passed in; otherwise it targets the given uid.
        if(levelType == Type.ACHIEVEMENT){
            if(PayStateUtils.isPayStateActive()){
                targetUid = ProfileSourceHelper.getMeUid()+"";
            }
            url = "/mico/builtin/live/level/superstar.html";
        }else{
            url = "/mico/builtin/live/level/master.html";
        }
        // A final copy is needed because the anonymous listener captures it; the URL and
        // parameters are built on each click, not here.
        final String finalUid = targetUid;
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-brace HashMap is an anonymous subclass holding one entry, targetUid.
                WebNavigator.open(activity, WebUrlUtils.buildUrl(url, new HashMap<String, String>() {{
                    put("targetUid", finalUid);
                }}));
            }
        });
    }

   /**
    * Every call makes the view visible. For rich levels, 5 and above switch the text to a
    * different colour from the white used below 5, and the text reads "Lv." plus the number, e.g.
    * "Lv.7". Achievement text comes wholly from LevelInfoUtils.
    */
   public void setLevel(int level, Type type){
       levelType = type;
        setVisibility(VISIBLE);
        if(type == Type.ACHIEVEMENT){
            TextViewUtils.setText(levelText, LevelInfoUtils.getAchievementText(level));
            ImageLoader2.setBackgroundRes(levelBgView, LevelInfoUtils.getAchievementBgRes(level));
            ImageLoader2.loadImageRes(levelIconView, LevelInfoUtils.getAchievementIconRes(level));
        }else{
            if (level >= 5) {
               TextViewUtils.setTextColor(levelText, Color.parseColor("#F9DF85"));
            } else {
                TextViewUtils.setTextColor(levelText, Color.parseColor("#FFFFFF"));
            }
            TextViewUtils.setText(levelText, "Lv." + level);
            ImageLoader2.setBackgroundRes(levelBgView, LevelInfoUtils.getRichBgRes(level));
            ImageLoader2.loadImageRes(levelIconView, LevelInfoUtils.getRichIconRes(level));
        }
   }


   public enum Type{
        ACHIEVEMENT,
       RICH
    }
}
