/*
 * Shows the daily sign-in dialog. Builder packs awards, tag, source, the immersive flag and the
 * day number into an arguments Bundle. onAttach reads them back, onCreate parses the tag into
 * titles and subtitles, and onViewCreated puts DailySiginPlayFragment, with the same arguments,
 * into the content container and marks the sign-in task in UserPref. The data is exposed through
 * the DailySignInHost methods the dialog implements. showSignInResult swaps in the result fragment
 * and starts the star animation 300 ms later. onDestroyView stops that animation and, when the
 * source is "homepage", posts a LiveRecoNewEvent.
 */
package com.lanvalix.md.task;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.common.utils.ObjectUtils;
import base.sys.utils.LiveRecoNewUtils;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.lanvalix.md.task.model.SignInAward;
import com.lanvalix.md.task.ui.DailySiginPlayFragment;
import com.lanvalix.md.task.ui.DailySiginResultFragment;
import com.lanvalix.md.task.utils.SignInTextParser;
import com.lanvalix.md.task.widget.SignInStarAnimView;
import com.lanvalix.model.pref.basic.UserPref;

import core.log.logger.AvLogger;
import core.common.log.Logger;

import app.res.AnimRes;
import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

public class DailySignInShowDialog extends BaseFeaturedDialogFragment implements DailySignInHost {
    /**
     * Read from the "Immersive" argument in onAttach. When true, onActivityCreated adds the
     * translucent status flag on KitKat and later.
     */
    private boolean immersive;
    private String source;
    /**
     * The root view of the dialog layout, cast in initViews. Both the delayed runnable and
     * onDestroyView use it.
     */
    private SignInStarAnimView starAnimView;
    /**
     * Never reassigned, so getAwards hands out this same list and callers see every change made by
     * initData.
     */
    private List<SignInAward> awards = new ArrayList<>();
    /**
     * Empty until onCreate, where SignInTextParser.parse adds entries to this list and to
     * subtitles.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();
    /**
     * Null until showSignInResult stores the award that was picked. getSelectedAward returns it.
     */
    private SignInAward selectedAward;
    private String tag;

    public static Builder newBuilder(String source) {
        Builder builder = new Builder();
        builder.setSource(source);
        return builder;
    }

    /**
     * onAttach calls this with what Builder.build put in the arguments, so a recreated dialog
     * keeps them. A null or empty list leaves awards empty. Otherwise the elements are copied into
     * the dialog's own list.
     */
    private void initData(List<SignInAward> awards, String tag) {
        if (ObjectUtils.isNotEmpty(awards)) {
            this.awards.addAll(awards);
        }
        this.tag = tag;
    }

    @Override
    public List<SignInAward> getAwards() {
        return awards;
    }

    @Override
    public List<String> getTitles() {
        return titles;
    }

    @Override
    public List<String> getSubtitles() {
        return subtitles;
    }

    @Override
    public void showSignInResult(SignInAward selectedAward) {
        // When the dialog is not added, or is detached, the call is dropped and selectedAward
        // keeps its old value.
        if (isAdded() && !isDetached()) {
            try {
                this.selectedAward = selectedAward;
                if (ObjectUtils.isNotNull(starAnimView)) {
                    // The star animation starts 300 ms after the result fragment swaps in.
                    // onDestroyView removes animRunnable, so it cannot fire after the view is
                    // gone.
                    starAnimView.postDelayed(animRunnable, 300);
                }
                // Runs synchronously and is allowed after state is saved. Any throwable from the
                // swap is logged and swallowed, so a failed swap leaves the play fragment in
                // place.
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(AnimRes.anim_redpacket_show_in, AnimRes.anim_redpacket_show_out)
                        .replace(IdRes2.id_fragment_content_fl, new DailySiginResultFragment())
                        .commitNowAllowingStateLoss();
            } catch (Throwable ignore) {
                Logger.e(ignore);
            }
        }
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_daily_signin;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater inflater) {
        super.initViews(view, inflater);
        // Assumes the root of dialog_daily_signin is a SignInStarAnimView. Any other root type
        // would throw ClassCastException here.
        starAnimView = (SignInStarAnimView) view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is used without a null check, so this depends on the fragment being shown as
        // a dialog.
        if (immersive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getDialog().getWindow();
            if (ObjectUtils.isValid(window)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Defaults are reset before the arguments are read, so a missing Bundle or missing keys
        // give an empty source and a non-immersive window.
        source = "";
        immersive = false;
        Bundle data = getArguments();
        if (ObjectUtils.isValid(data)) {
            source = data.getString("source", "");
            immersive = data.getBoolean("Immersive", false);
            // Builder.build stores either an ArrayList copy or null under "awards". A null there
            // leaves awards empty.
            initData((List<SignInAward>) data.getSerializable("awards"), data.getString("tag"));
        }
        Logger.d("onLiveRecoNewEvent onAttach:" + source);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach's initData sets tag before onCreate runs. parse fills titles and subtitles from it.
        SignInTextParser.parse(tag, titles, subtitles);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ObjectUtils.isNotNull(starAnimView)) {
            starAnimView.stop();
            starAnimView.removeCallbacks(animRunnable);
        }
        // The match is case-insensitive, so "HomePage" posts the event too. Any other source,
        // including empty, posts nothing.
        if (ObjectUtils.isNotEmptyString(source) && source.equalsIgnoreCase("homepage")) {
            Logger.d("onLiveRecoNewEvent post");
            new LiveRecoNewUtils.LiveRecoNewEvent("").post();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment fragment = new DailySiginPlayFragment();
        // The play fragment gets the same Bundle, including "day_num", which this dialog never
        // reads itself.
        fragment.setArguments(getArguments());
        getChildFragmentManager().beginTransaction().replace(IdRes2.id_fragment_content_fl, fragment)
                .commitNowAllowingStateLoss();
        //设置过签到
        UserPref.setDailySignInTask();
        AvLogger.i("DailySignInDialog", "showSignInDialog setDailySignInTask");
    }

    /**
     * Shows the dialog under the fragment tag "DailySignIn".
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "DailySignIn");
    }

    @Override
    public SignInAward getSelectedAward() {
        return selectedAward;
    }

    public static class Builder {

        /**
         * Kept outside args until build, which copies it into the Bundle then.
         */
        private List<SignInAward> awards;
        /**
         * A single Bundle per builder. The immersive, day number and source setters write into it
         * at once, while awards and tag are added only in build.
         */
        private Bundle args = new Bundle();
        private String tag;

        public DailySignInShowDialog build() {
            DailySignInShowDialog dialog = new DailySignInShowDialog();
            // A null or empty list stores null. Otherwise it stores a fresh ArrayList, so later
            // changes to the caller's list do not reach the dialog.
            args.putSerializable("awards", ObjectUtils.isNotEmpty(awards) ? new ArrayList<>(awards) : null);
            args.putString("tag", tag);
            dialog.setArguments(args);
            return dialog;
        }

        public Builder setAwards(List<SignInAward> awards) {
            this.awards = awards;
            return this;
        }

        public Builder setImmersive(boolean immersive) {
            args.putBoolean("Immersive", immersive);
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDayNum(int day) {
            args.putInt("day_num", day);
            return this;
        }

        public Builder setSource(String source) {
            // A null or empty source is not stored, so onAttach falls back to "" and the homepage
            // event is never posted.
            if (!TextUtils.isEmpty(source))
                args.putString("source", source);
            return this;
        }
    }

    /**
     * Starts the star animation only while the view reference is still set. showSignInResult posts
     * it and onDestroyView removes it.
     */
    private Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            if (ObjectUtils.isNotNull(starAnimView)) {
                starAnimView.start();
            }
        }
    };
}
