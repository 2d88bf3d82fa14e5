/*
 * Shows a list of recommended users, each with a follow toggle, followed by one closing row after
 * the last user. Users come in through setUsers. A parallel list of toggle states comes in through
 * addCheckedStates, which starts every entry as selected, and the two lists are matched by
 * position. A tap flips the state at that position and swaps the icon, and getSelectedUserIds
 * reads the states back to collect the ids of users still selected.
 */
package com.zalmerio.android.ui.account.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.util.FollowerCountFormatter;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

public class RecommendBroadcasterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Index i of users pairs with index i of checkedStates.
   */
  private ArrayList<UserModel> users;
  /**
   * Holds one follow flag per user, where true means selected; it only grows, through
   * addCheckedStates.
   */
  private ArrayList<Boolean> checkedStates;
  private Context context;

  public static class RecommendItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_info_container)
    RelativeLayout container;

    @BindView(R.id.iv_follow_added)
    ImageView followIv;

    @BindView(R.id.user_portrait)
    MarkedImageView userPortrait;
    @BindView(R.id.img_user_type)
    ImageView userType;
    @BindView(R.id.txt_username)
    TextView userName;
    @BindView(R.id.img_gender)
    ImageView userGender;

    @BindView(R.id.img_level)
    ImageView userLevel;
    @BindView(R.id.txt_tip)
    TextView tip;

    @BindView(R.id.tv_recommend_followers)
    TextView followers;
    @BindView(R.id.tv_recommend_followers_counts)
    TextView counts;

    public RecommendItemViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }

  public static class FinnalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_recommend_finnal)
    LinearLayout mContainer;

    public FinnalViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }
  }

  public RecommendBroadcasterAdapter(Context context) {
    this.context = context;
    users = new ArrayList<>();
    checkedStates = new ArrayList<>();
  }

  @Override
  public int getItemViewType(int position) {
    // The position just past the last user is the closing row: with 3 users, position 3 gets type
    // 2 and positions 0 to 2 get type 1.
    if (position == users.size()) {
      return 2;
    }
    return 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Type 1 is a user row, and any other type gets the closing-row layout.
    if (viewType == 1) {
      View view = inflater.inflate(R.layout.layout_item_recommend_users, parent, false);
      return new RecommendItemViewHolder(view);
    } else {
      View view = inflater.inflate(R.layout.layout_item_recommend_finnal, parent, false);
      return new FinnalViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    if (getItemViewType(position) == 1) {
      bindRecommendItem(holder, position);
    } else if (getItemViewType(position) == 2) {
      bindFinalViewHolder(holder);
    }
  }

  @Override
  public int getItemCount() {
    // The extra one is the closing row, so an empty user list still shows one row.
    return users.size() + 1;
  }

  public void bindRecommendItem(RecyclerView.ViewHolder holder, final int position) {
    UserModel user = users.get(position);
    final RecommendItemViewHolder item = (RecommendItemViewHolder) holder;

    item.userPortrait.setUserBadge(context, user);
    ImageLoader.with(context)
        .load(AvatarUrlHelper.getAvatarUrl(user, 4))
        .into(item.userPortrait);
    item.userName.setText(user.getNickname());
    String desc = user.getDescription();
    // An empty or null description hides the tip line rather than leaving text from a reused row.
    if (!TextUtils.isEmpty(desc)) {
      item.tip.setText(desc);
      item.tip.setVisibility(View.VISIBLE);
    } else {
      item.tip.setVisibility(View.GONE);
    }

    int gender = user.getGender();
    // A value of 1 shows the male icon, 2 shows the female icon, and any other value hides the
    // gender icon.
    if (gender == 1) {
      item.userGender.setImageResource(R.drawable.gender_male);
      item.userGender.setVisibility(View.VISIBLE);
    } else if (gender == 2) {
      item.userGender.setImageResource(R.drawable.gender_female);
      item.userGender.setVisibility(View.VISIBLE);
    } else {
      item.userGender.setVisibility(View.GONE);
    }

    item.userLevel.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), context));

    String counts = FollowerCountFormatter.format(user.getFollowerCount());
    // The count text is only set when the formatter returns something non-empty.
    if (!TextUtils.isEmpty(counts)) {
      item.counts.setText(String.valueOf(counts));
    }

    item.followIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A tap flips the flag for the position captured at bind time, then picks the icon from
        // the new value: following when selected, follow otherwise.
        boolean curState = checkedStates.get(position);
        checkedStates.set(position, !curState);
        if (checkedStates.get(position)) {
          item.followIv.setImageResource(R.drawable.user_following);

        } else {
          item.followIv.setImageResource(R.drawable.user_follow);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    // The icon is set from the stored state on every bind, since a reused holder may show another
    // user's icon. checkedStates needs an entry at this position, or get throws.
    if (checkedStates.get(position)) {
      item.followIv.setImageResource(R.drawable.user_following);
    } else {
      item.followIv.setImageResource(R.drawable.user_follow);
    }
  }

  public void bindFinalViewHolder(RecyclerView.ViewHolder holder) {
  }

  /**
   * Replaces the row data without touching the toggle states, so addCheckedStates has to be called
   * for the new users.
   */
  public void setUsers(ArrayList<UserModel> users) {
    this.users = users;
  }

  public int getUserCount() {
    if (null != users) {
      return users.size();
    } else {
      return 0;
    }
  }

  public void addCheckedStates(int length) {
    // Appends length flags, all true, so newly added users start selected.
    for (int i = 0; i < length; i++) {
      checkedStates.add(true);
    }
  }

  public ArrayList<Integer> getSelectedUserIds() {
    ArrayList<Integer> userIds = new ArrayList<>();
    // Walks the flags, so every flag needs a user at the same index. With flags true, false, true,
    // the ids of users 0 and 2 are returned.
    for (int i = 0; i < checkedStates.size(); i++) {
      if (checkedStates.get(i)) {
        userIds.add(users.get(i).getUserId());
      }
    }
    return userIds;
  }
}
