/*
 * Scratch screen for level badges and entrance notifications. Two seek bars each drive a
 * LiveLevelImageView and a background drawable: the user grade uses a gradient drawable, the vj
 * grade a solid one. A button cycles through three entrance notification variants for the current
 * uid. Unlike the other test pages it extends BaseActivity directly and inflates its own layout.
 */
package base.sys.test;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.res.R;

import base.common.utils.ResourceUtils;
import base.sys.notify.system.SystemNotifyUtils;
import base.widget.activity.BaseActivity;

import com.live.level.utils.LevelDrawableFactory;
import com.live.level.widget.LiveLevelImageView;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.ViewUtil;

public class TestTempActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_view_pager);

        bindLevelSlider(findViewById(R.id.id_grade_lliv), findViewById(R.id.id_grade_bg_view), findViewById(R.id.id_grade_seek_bar), false);
        bindLevelSlider(findViewById(R.id.id_vj_grade_lliv), findViewById(R.id.id_vj_grade_bg_view), findViewById(R.id.id_vj_grade_seek_bar), true);

        // clickCount lives in the listener and starts at zero with each new listener. Tap 1 gives
        // 1 % 3 = 1 and variant 4, tap 2 gives variant 3, tap 3 gives 0 and variant 2, and the
        // cycle repeats.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            int clickCount;

            @Override
            public void onClick(View v) {
                int i = ++clickCount;
                switch (i % 3) {
                    case 1:
                        SystemNotifyUtils.showEntranceNotify(TestTempActivity.this, 4, ProfileSourceHelper.currentUid());
                        break;
                    case 2:
                        SystemNotifyUtils.showEntranceNotify(TestTempActivity.this, 3, ProfileSourceHelper.currentUid());
                        break;
                    case 0:
                        SystemNotifyUtils.showEntranceNotify(TestTempActivity.this, 2, ProfileSourceHelper.currentUid());
                        break;
                }
            }
        }, findViewById(R.id.id_click_btn));
    }

    @Nullable
    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        // 0xffffffff is opaque white in ARGB.
        builder.setColor(0xffffffff);
        return builder.build();
    }

    /**
     * The starting level is 0 for the vj slider and 1 for the user slider. background is created
     * once and passed as the last factory argument on each progress change, so later calls receive
     * the drawable already set on bgView instead of null.
     */
    private void bindLevelSlider(final LiveLevelImageView levelView, View bgView, SeekBar seekBar, boolean isVj) {
        int leve = isVj ? 0 : 1;
        final GradientDrawable background;
        if (isVj) {
            background = LevelDrawableFactory.createSolidDrawable(leve, ResourceUtils.dpToPx(4f), null);
        } else {
            background = LevelDrawableFactory.createGradientDrawable(leve, ResourceUtils.dpToPx(4f), null);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The user slider ignores progress 0, so dragging never sets its level below 1;
                // the vj slider accepts 0.
                if (!isVj && progress <= 0) return;
                levelView.setLevel(progress);
                if (isVj) {
                    LevelDrawableFactory.createSolidDrawable(progress, ResourceUtils.dpToPx(4f), background);
                } else {
                    LevelDrawableFactory.createGradientDrawable(progress, ResourceUtils.dpToPx(4f), background);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Sets the badge to the same starting level the background was created with, before any
        // progress event arrives.
        levelView.setLevel(leve);
        ViewCompat.setBackground(bgView, background);
    }
}
