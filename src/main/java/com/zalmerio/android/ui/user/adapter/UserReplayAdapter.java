/*
 * Feeds a RecyclerView with rows built from a list of LiveModel replays, each showing a cover,
 * audience count, title with highlighted hashtags, location, creation date and duration.
 * onCreateViewHolder and onBindViewHolder hand off to createReplayHolder and bindReplayItem.
 * bindReplayItem reads the shared selectMode flag and each model's select state to draw a
 * selection icon. Taps on that icon reach the OnReplayClickListener only for rows bound after
 * setOnItemClickListener was called, since the click handler is attached at bind time.
 */
package com.zalmerio.android.ui.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.util.TimeFormat;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserReplayAdapter extends RecyclerView.Adapter<UserReplayAdapter.UserReplayHolder> {
    public Context context;
    /**
     * When true, every row bound afterwards shows its selection icon.
     */
    public boolean selectMode;
    // Durations (in seconds) below one hour use the short time format.
    private static long hourThreshold = 60 * 60;
    /**
     * The empty list is replaced by the constructor's argument, which must not be null because
     * getItemCount calls size on it.
     */
    private ArrayList<LiveModel> models = new ArrayList<>();
    private OnReplayClickListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to it show up
     * on the next bind.
     */
    public UserReplayAdapter(Context context, ArrayList<LiveModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(UserReplayHolder holder, final int position) {
        bindReplayItem(holder, position);
    }

    @Override
    public UserReplayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReplayHolder(parent, viewType);
    }

    public UserReplayHolder createReplayHolder(ViewGroup parent, int
            viewType) {
        // The parent supplies layout params, while false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_replays_list_item, parent, false);
        return new UserReplayHolder(view);
    }

    /**
     * Position indexes models directly; the icon's visibility and image are set on every bind
     * because holders are reused across rows.
     */
    public void bindReplayItem(final UserReplayAdapter.UserReplayHolder holder, final int position) {
        final LiveModel live = models.get(position);
        live.getUser();
        if (selectMode) {
            holder.mReplayselect.setVisibility(View.VISIBLE);
        } else {
            holder.mReplayselect.setVisibility(View.GONE);
        }
        if (live.isSelect()) {
            holder.mReplayselect.setImageResource(R.drawable.replay_edit_selected);
        } else {
            holder.mReplayselect.setImageResource(R.drawable.replay_edit_select);
        }

        ImageLoader.with(context)
                .load(AvatarUrlHelper.getCoverUrl(live, 3))
                .centerCrop()
                .placeholder(R.drawable.feed_cover_default)
                .into(holder.mReplayAvatar);
        holder.mReplayAudience.setText(String.valueOf(live.getOnlineCount()));
        String title = live.getTitle();
        if (TextUtils.isEmpty(title)) {
            holder.mReplayTittle.setVisibility(View.GONE);
        } else {
            holder.mReplayTittle.setVisibility(View.VISIBLE);
            // Highlight #hashtags in the title
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
            // A tag is # plus at least one non-space character, ended lazily by the first
            // delimiter in the set. For title "Hi #fun!" the matcher scans "Hi #fun! ", finds
            // "#fun!" from 3 to 8, and colors 3 to 7, so "#fun" is colored and "!" is not.
            Pattern pattern = Pattern.compile("#\\S+?[,.!?:;#$@/ ]");
            // The appended space lets a tag at the very end still match, and end minus one keeps
            // every span inside the original title.
            Matcher matcher = pattern.matcher(title + " ");
            while (matcher.find()) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.primary)),
                        matcher.start(), matcher.end() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.mReplayTittle.setText(spannableStringBuilder);
        }
        if (live.getLocation() == null || live.getLocation().isEmpty()) {
            // INVISIBLE keeps the row's space reserved, whereas an empty title collapses with
            // GONE.
            holder.mReplayLocation.setVisibility(View.INVISIBLE);
        } else {
            holder.mReplayLocation.setVisibility(View.VISIBLE);
            holder.mReplayLocation.setText(live.getLocation());
            setLeftDrawable(holder.mReplayLocation, R.drawable.replay_location);
        }

        // The created time is read as epoch milliseconds and shown as MM/dd/yyyy.
        holder.mReplayTime.setText(String.valueOf(formatDate(live.getCreatedTime())));
        if (live != null) {
            // Duration is in seconds and converted to milliseconds; 125 is below 3600 and goes to
            // formatMinuteDuration(125000), while 3600 or more uses formatHourDuration.
            long duration = live.getDuration();
            if (duration < hourThreshold) {
                holder.mReplayDuration.setText(TimeFormat.formatMinuteDuration(duration * 1000));
            } else {
                holder.mReplayDuration.setText(TimeFormat.formatHourDuration(duration * 1000));
            }
        }

        if (listener != null) {
            // The listener receives the position captured at bind time, not one looked up at click
            // time.
            holder.mReplayselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    listener.onItemClick(v, position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    public void setOnItemClickListener(OnReplayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; rows must be rebound, for example after a notify call, before the
     * icons appear or disappear.
     */
    public void setSelectMode(boolean flag) {
        this.selectMode = flag;
    }

    public void setLeftDrawable(TextView textView, int drawableId) {
        // Bounds are set to the minimum size because setCompoundDrawables draws a drawable only
        // within the bounds it already has.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Uses the device's default time zone and locale with a new formatter per call; 0 gives
     * 01/01/1970 where the zone is UTC.
     */
    public static String formatDate(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return format.format(calendar.getTime());
    }

    public interface OnReplayClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binding and
     * stay set until that binding is unbound.
     */
    class UserReplayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_replay_select)
        ImageView mReplayselect;
        @BindView(R.id.img_replay_avatar)
        ImageView mReplayAvatar;
        @BindView(R.id.tv_replay_audience)
        TextView mReplayAudience;
        @BindView(R.id.tv_replay_tittle)
        TextView mReplayTittle;
        @BindView(R.id.tv_replay_location)
        TextView mReplayLocation;
        @BindView(R.id.tv_replay_time)
        TextView mReplayTime;
        @BindView(R.id.txt_replay_duration)
        TextView mReplayDuration;

        public UserReplayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
