/*
 * Older bottom panel, marked deprecated, with six fixed seek bars for red level, blur level, color
 * level, eye enlarging, cheek thinning and chin. Its text views and seek bars are held in arrays
 * that share one index order. Dragging a bar divides its progress by 100 and sends that value with
 * its key to the beauty helper. updateUI works the other way, multiplying the current values by
 * 100 to set the bars and labels. The restore button is enabled only while any current value
 * differs from the defaults captured in init. The switch shows or hides the controls and asks the
 * stream manager to update its beauty state.
 */
package com.live.bottommenu.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.live.bottommenu.BottomPanel;
import com.live.common.widget.BeautySwitchView;
import com.live.service.LiveRoomModule;
import com.live.service.LiveRoomService;
import com.live.service.arc.BeautyBizHelper;
import com.live.service.beauty.BeautyValues;
import com.live.util.BeautyPrefs;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.ViewUtil;

@Deprecated
public class BeautyPanelOld extends BottomPanel implements SeekBar.OnSeekBarChangeListener {
    private BeautySwitchView switchCompat;
    private SeekBar[] seekBars;
    private TextView[] textViews;
    private ImageButton mImageButton;
    private MicoTextView micoTextView;
    private LinearLayout mLinearLayoutOne;
    private LinearLayout mLinearLayoutTwo;
    private LinearLayout mLinearLayoutThree;

    /**
     * These hold the six default values captured once in init. setButtonEnable compares the
     * current values against them to decide whether restoring would change anything.
     */
    private float redLevel;
    private float blurLevel;
    private float colorLevel;
    private float eyeEnlarging;
    private float cheekThinning;
    private float intensityChin;

    public BeautyPanelOld(Context context) {
        super(context);
    }

    public BeautyPanelOld(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls applyBeauty for each of the six keys without passing a value, and does nothing if the
     * helper is null. The restore click then calls updateUI so the bars re-read the current
     * values.
     */
    private void setBeautyDefault() {
        BeautyBizHelper beautyBizHelper = LiveRoomService.INSTANCE.getBeautyHelper();
        if (null != beautyBizHelper) {
            //美颜
            beautyBizHelper.applyBeauty("red_level");
            beautyBizHelper.applyBeauty("blur_level");
            beautyBizHelper.applyBeauty("color_level");
            beautyBizHelper.applyBeauty("eye_enlarging");
            beautyBizHelper.applyBeauty("cheek_thinning");
            beautyBizHelper.applyBeauty("intensity_chin");
        }
    }

    /**
     * The button is enabled when any of the six current values differs from its captured default.
     * The comparison uses exact float equality, so a value that differs only by rounding still
     * counts as changed.
     */
    private void setButtonEnable() {
        float curRedLevel = BeautyValues.instance.getCurrentValue("red_level");
        float curBlurLevel = BeautyValues.instance.getCurrentValue("blur_level");
        float curColorLeverl = BeautyValues.instance.getCurrentValue("color_level");
        float curEyeEnlarging = BeautyValues.instance.getCurrentValue("eye_enlarging");
        float curCheekThinning = BeautyValues.instance.getCurrentValue("cheek_thinning");
        float curIntensityChin = BeautyValues.instance.getCurrentValue("intensity_chin");
        boolean hasChanged = true;
        if (curRedLevel == redLevel
                && curBlurLevel == blurLevel
                && curColorLeverl == colorLevel
                && curEyeEnlarging == eyeEnlarging
                && curCheekThinning == cheekThinning
                && curIntensityChin == intensityChin) {
            hasChanged = false;
        }
        ViewUtil.setEnabled(mImageButton, hasChanged);
    }

    /**
     * Shows or hides the beauty controls.
     *
     * @param visible
     */
    private void tongleView(boolean visible) {
        // Hidden views are set to GONE rather than INVISIBLE, so they stop taking up layout space.
        if (visible) {
            mImageButton.setVisibility(View.VISIBLE);
            micoTextView.setVisibility(View.VISIBLE);
            mLinearLayoutOne.setVisibility(View.VISIBLE);
            mLinearLayoutTwo.setVisibility(View.VISIBLE);
            mLinearLayoutThree.setVisibility(View.VISIBLE);
        } else {
            mImageButton.setVisibility(View.GONE);
            micoTextView.setVisibility(View.GONE);
            mLinearLayoutOne.setVisibility(View.GONE);
            mLinearLayoutTwo.setVisibility(View.GONE);
            mLinearLayoutThree.setVisibility(View.GONE);
        }
    }

    /**
     * Each current value is multiplied by 100 and cast to int, which truncates; for example, 0.457
     * becomes progress 45. progressArr follows the same order as textViews and seekBars. This
     * method also refreshes the restore button.
     */
    private void updateUI() {
        int redProgress = (int) (BeautyValues.instance.getCurrentValue("red_level") * 100);
        int smoothProgress = (int) (BeautyValues.instance.getCurrentValue("blur_level") * 100);
        int whiteProgress = (int) (BeautyValues.instance.getCurrentValue("color_level") * 100);

        int eyeEnlargeProgress = (int) (BeautyValues.instance.getCurrentValue("eye_enlarging") * 100);
        int shrinkFaceProgress = (int) (BeautyValues.instance.getCurrentValue("cheek_thinning") * 100);
        int shrinkJawProgress = (int) (BeautyValues.instance.getCurrentValue("intensity_chin") * 100);


        int[] progressArr = {
                redProgress, smoothProgress, whiteProgress, eyeEnlargeProgress,
                shrinkFaceProgress, shrinkJawProgress};

        setButtonEnable();

        // The length checks stop the loop early if either array has fewer than six entries.
        for (int i = 0; i < 6; i++) {
            if (i >= textViews.length || i >= seekBars.length) {
                break;
            }
            textViews[i].setText(String.format("%s", progressArr[i]));
            seekBars[i].setProgress(progressArr[i]);
        }
    }

    /**
     * The baseline defaults are captured before updateUI runs. updateUI calls setButtonEnable, so
     * moving these reads after it would compare against the fields' initial 0f values.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        switchCompat = (BeautySwitchView) findViewById(IdRes2.sc_beauty);
        mLinearLayoutOne = (LinearLayout) findViewById(IdRes2.ll_beauty_one);
        mLinearLayoutTwo = (LinearLayout) findViewById(IdRes2.ll_beauty_two);
        mLinearLayoutThree = (LinearLayout) findViewById(IdRes2.ll_beauty_three);
        mImageButton = (ImageButton) findViewById(IdRes2.ib_beauty_restore);
        micoTextView = (MicoTextView) findViewById(IdRes2.id_tv_beauty_right);

        // Indexes 0 to 5 must stay in the same order as progressArr in updateUI and the index
        // chosen in onProgressChanged.
        textViews = new TextView[6];
        textViews[0] = (TextView) findViewById(IdRes2.tv_redden_strength);
        textViews[1] = (TextView) findViewById(IdRes2.tv_smooth_strength);
        textViews[2] = (TextView) findViewById(IdRes2.tv_whiten_strength);
        textViews[3] = (TextView) findViewById(IdRes2.tv_enlarge_eye_ratio);
        textViews[4] = (TextView) findViewById(IdRes2.tv_shrink_face_ratio);
        textViews[5] = (TextView) findViewById(IdRes2.tv_shrink_jaw_ratio);

        int[] seekBarIds = {
                IdRes2.seekbar_redden_strength, IdRes2.seekbar_smooth_strength,
                IdRes2.seekbar_whiten_strength, IdRes2.seekbar_enlarge_eye_ratio,
                IdRes2.seekbar_shrink_face_ratio, IdRes2.seekbar_shrink_jaw_ratio};

        seekBars = new SeekBar[6];
        for (int i = 0; i < 6; i++) {
            seekBars[i] = (SeekBar) findViewById(seekBarIds[i]);
        }

        redLevel = BeautyValues.instance.getDefaultValue("red_level");
        blurLevel = BeautyValues.instance.getDefaultValue("blur_level");
        colorLevel = BeautyValues.instance.getDefaultValue("color_level");
        eyeEnlarging = BeautyValues.instance.getDefaultValue("eye_enlarging");
        cheekThinning = BeautyValues.instance.getDefaultValue("cheek_thinning");
        intensityChin = BeautyValues.instance.getDefaultValue("intensity_chin");

        boolean beautyEnabled = BeautyPrefs.isBeautyOn();
        switchCompat.setChecked(beautyEnabled);

        switchCompat.setOnClickCheckedListener(new BeautySwitchView.OnCheckClickListener() {

            @Override
            public void onCheckClick(boolean check) {
                // The stream manager may be null and is skipped in that case. Values are refreshed
                // only when the switch is turned on, because turning it off hides the controls
                // anyway.
                LiveRoomModule liveRoomModule = LiveRoomService.INSTANCE.getStreamManager();
                if (null != liveRoomModule) {
                    liveRoomModule.updateBeautyState();
                }

                if (check) {
                    updateUI();
                }
                BeautyPanelOld.this.tongleView(check);
            }
        });

        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBeautyDefault();
                updateUI();
            }
        });

        tongleView(beautyEnabled);
        updateUI();

        // Listeners are attached after updateUI, so its first setProgress calls reach no listener.
        for (SeekBar seekBar : seekBars) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    protected int layoutRes() {
        return LayoutRes2.layout_live_beauty_panel_old;
    }

    /**
     * Progress changes made in code, such as those from updateUI, arrive with fromUser false and
     * are ignored. Otherwise the bar's id selects the key and label index. For example, dragging
     * the redden bar to 37 shows "37" in textViews[0] and sends 0.37f for "red_level".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int viewId = seekBar.getId();

        float beautyVaule = (float) progress / 100f;
        String beautyKey = "";
        int index = 0;
        if (viewId == IdRes2.seekbar_redden_strength) {
            //红润
            beautyKey = "red_level";
            index = 0;
        } else if (viewId == IdRes2.seekbar_smooth_strength) {
            //磨皮
            beautyKey = "blur_level";
            index = 1;
        } else if (viewId == IdRes2.seekbar_whiten_strength) {
            //美白
            beautyKey = "color_level";
            index = 2;
        } else if (viewId == IdRes2.seekbar_enlarge_eye_ratio) {
            //大眼
            beautyKey = "eye_enlarging";
            index = 3;
        } else if (viewId == IdRes2.seekbar_shrink_face_ratio) {
            //瘦脸
            beautyKey = "cheek_thinning";
            index = 4;
        } else if (viewId == IdRes2.seekbar_shrink_jaw_ratio) {
            //下巴
            beautyKey = "intensity_chin";
            index = 5;
        }
        textViews[index].setText(String.format("%s", progress));
        //美颜
        BeautyBizHelper beautyBizHelper = LiveRoomService.INSTANCE.getBeautyHelper();
        if (null != beautyBizHelper) {
            beautyBizHelper.setBeautyValue(beautyKey, beautyVaule);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The restore button's state is recomputed only when a drag ends, not on every progress step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        setButtonEnable();
    }

    /**
     * Sets the switch and the visibility directly, without calling updateUI or the stream manager,
     * so the bars keep whatever values they last showed.
     */
    public void setEnableBeauty(boolean enable) {
        switchCompat.setChecked(enable);
        tongleView(enable);
    }
}
