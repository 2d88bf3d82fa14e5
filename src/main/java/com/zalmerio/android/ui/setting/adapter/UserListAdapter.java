/*
 * Shows followed users, each with a reminder switch, appending pages and removing users that
 * appear twice. setSubscribeList shows a page at once. It then rebuilds the list on a computation
 * thread, keeping the first entry per user id, and swaps the result in on the main thread unless a
 * newer page arrived meanwhile. A tap on a row or its switch updates that item's model and tells
 * the registered OnSubscribeChangeListener. updateSubscribe lets the owner set an item back after
 * a failure.
 */
package com.zalmerio.android.ui.setting.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.model.user.UserSubscribeModel;
import com.zalmerio.android.data.network.response.user.UserSubscribeListResponse;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter {
    public static final String TAG = UserListAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<UserSubscribeModel> items;
    private OnSubscribeChangeListener listener;
    /**
     * Incremented by each non-empty setSubscribeList; a dedup result is applied only if the value
     * it captured still matches.
     */
    private int itemsVersion;

    public UserListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((UserItemViewHolder) holder, position);
    }

    public UserItemViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_following_notification, parent, false);
        return new UserItemViewHolder(view);
    }

    public void bindItemView(final UserItemViewHolder holder, final int position) {
        // The listeners below capture this position, model and user as they were at bind time.
        final UserSubscribeModel subscribeModel = items.get(position);
        final UserModel user = subscribeModel.getUser();
        holder.userPortrait.setUserBadge(context, user);
        ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(holder.userPortrait);
        holder.userName.setText(user.getNickname());

        final String description = user.getDescription();
        // A null or empty description hides the tip line so that it takes no space.
        if (!TextUtils.isEmpty(description)) {
            holder.tip.setText(description);
            holder.tip.setVisibility(View.VISIBLE);
        } else {
            holder.tip.setVisibility(View.GONE);
        }

        //gender and level
        final int gender = user.getGender();
        // A value of 1 shows the male icon, 2 the female one, and any other value hides the icon.
        if (gender == 1) {
            holder.userGender.setImageResource(R.drawable.gender_male);
            holder.userGender.setVisibility(View.VISIBLE);
        } else if (gender == 2) {
            holder.userGender.setImageResource(R.drawable.gender_female);
            holder.userGender.setVisibility(View.VISIBLE);
        } else {
            holder.userGender.setVisibility(View.GONE);
        }
        holder.userLevel.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), context));

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The row tap flips the switch by code, when isPressed() is false, so the switch's
                // own listener stays silent and the listener here is told once.
                boolean checked = !holder.followSwitch.isChecked();
                holder.followSwitch.setChecked(checked);
                subscribeModel.setSubscribe(checked);
                if (listener != null) {
                    listener.onSubscribeChanged(position, user, checked);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Set before the new listener is attached. On a recycled holder the old listener is still
        // attached, but its isPressed guard keeps this change from reaching the previous item.
        holder.followSwitch.setChecked(subscribeModel.isSubscribe());
        holder.followSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only touches on the switch itself pass: setChecked calls from binding or from
                // row taps are filtered out here.
                if (buttonView.isPressed()) {
                    subscribeModel.setSubscribe(isChecked);
                    if (listener != null) {
                        listener.onSubscribeChanged(position, user, isChecked);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor always sets items, so the null branch is only a guard.
        return items != null ? items.size() : 0;
    }

    public void setSubscribeList(UserSubscribeListResponse response) {
        // A null response or an empty page returns before itemsVersion changes, so a dedup still
        // running for the previous page still applies.
        if (response == null) {
            return;
        }
        ArrayList<UserSubscribeModel> subscribeModels = response.getUserRelationModel();
        if (subscribeModels == null || subscribeModels.size() <= 0) {
            return;
        }
        // The page is shown at once with duplicates. For example, items [A(id 1), B(id 2)] plus
        // page [A'(id 1), C(id 3)] show as A, B, A', C and then become A, B, C.
        items.addAll(subscribeModels);
        notifyDataSetChanged();
        final int version = ++itemsVersion;
        // The copy gives the background pass a fixed list while later pages change items on the
        // main thread. buffer(snapshot.size()) can hold every distinct entry, so the result
        // arrives as one list; snapshot is never empty here.
        final ArrayList<UserSubscribeModel> snapshot = new ArrayList<>(items);
        // re-collects the items keyed by user id and refreshes the list when done
        Observable
                .from(snapshot)
                .distinct(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object o) {
                        // Entries with equal user ids count as duplicates, and the first one in
                        // order is kept; a null user would throw here and end in onError.
                        return ((UserSubscribeModel) o).getUser().getUserId();
                    }
                })
                .buffer(snapshot.size())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        // Both completion and failure refresh the list; after a failure, items
                        // keep the appended page with its duplicates.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyDataSetChanged();
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object o) {
                        // A result from an older call is dropped, so an older snapshot never
                        // overwrites pages added after it.
                        if (version == itemsVersion) {
                            replaceItems((List<UserSubscribeModel>) o);
                        }
                    }

                    private void replaceItems(List<UserSubscribeModel> subscribeModels) {
                        items.clear();
                        items.addAll(subscribeModels);
                    }
                });
    }

    public void updateSubscribe(int position, boolean subscribe) {
        // Positions at or past the end are ignored, for example when dedup has shortened the list
        // since the toggle.
        UserSubscribeModel model = getItemCount() > position ? items.get(position) : null;
        if (model != null) {
            model.setSubscribe(subscribe);
            notifyItemChanged(position);
        }
    }

    public void setOnSubscribeChangeListener(OnSubscribeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called after a tap has already updated the switch and the item's model, with the position
     * captured when the row was bound.
     */
    public interface OnSubscribeChangeListener {
        void onSubscribeChanged(int position, UserModel user, boolean subscribe);
    }

    /**
     * Holds one row's views; createItemView is its only creator.
     */
    public class UserItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_setting_notification_live_item)
        RelativeLayout itemLayout;
        @BindView(R.id.user_info_container)
        public RelativeLayout container;
        @BindView(R.id.switch_setting_notification_live_item)
        public SwitchCompat followSwitch;
        @BindView(R.id.user_portrait)
        public MarkedImageView userPortrait;
        @BindView(R.id.img_user_type)
        public ImageView userType;
        @BindView(R.id.txt_username)
        public TextView userName;
        @BindView(R.id.img_gender)
        public ImageView userGender;
        @BindView(R.id.img_level)
        public ImageView userLevel;
        @BindView(R.id.txt_tip)
        public TextView tip;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields by looking up each id in itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
