/*
 * Lists the users in a live room as avatars, with up to two crowned entries at the front and a
 * trailing row showing a count derived from the response total. Everything is read from one
 * LiveUsersResponse, which starts empty and is replaced by setResponse. getItemViewType picks a
 * crown, ordinary or count row from the rich users list and the user list size, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Taps on avatar rows go to the
 * ItemClickListener with the adapter position.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.live.LiveUsersResponse;
import com.zalmerio.android.ui.chatroom.listener.ItemClickListener;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class RoomUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Taken from the parent in onCreateViewHolder, so binding relies on a holder having been
     * created first.
     */
    private Context context;
    private ItemClickListener itemClickListener;


    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; any other code inflates
     * the ordinary user layout.
     */
    private int TYPE_USER = 1;
    private int TYPE_CROWN_FIRST = 2;
    private int TYPE_CROWN_SECOND = 3;
    private int TYPE_LIST_COUNT = 4;

    public RoomUserAdapter(){
        // Field initializers run before the constructor body, so the field declared below is
        // already non-null here. It receives an empty list, which getItemCount and clearUsers
        // depend on.
        response.setUsermodels(new ArrayList<>());
    }
    private LiveUsersResponse response = new LiveUsersResponse();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (i == TYPE_CROWN_FIRST) {
            View view = inflater.inflate(R.layout.layout_room_crownuser_first_item, viewGroup, false);
            return new RoomUserViewHolder(view);
        }
        if (i == TYPE_CROWN_SECOND) {
            View view = inflater.inflate(R.layout.layout_room_crownuser_second_item, viewGroup, false);
            return new RoomUserViewHolder(view);
        }
        if (i == TYPE_LIST_COUNT) {
            View view = inflater.inflate(R.layout.layout_room_userlist_nums, viewGroup, false);
            return new RoomUserListViewHolder(view);
        }
        View view = inflater.inflate(R.layout.layout_room_user_item, viewGroup, false);
        return new RoomUserViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder.getItemViewType() == TYPE_CROWN_FIRST) {
            // Crown rows still read the avatar from the user list at the same position; the rich
            // users list only decides whether the crown is shown.
            UserModel user = response.getUsermodels().get(i);
            RoomUserViewHolder holder = (RoomUserViewHolder) viewHolder;
            holder.userPortrait.setCustomBadge(context.getResources().getDrawable(R.drawable.ic_user_crown_golden_1));
            ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(holder.userPortrait);

            return;
        }
        if (viewHolder.getItemViewType() == TYPE_CROWN_SECOND) {
            UserModel user = response.getUsermodels().get(i);
            RoomUserViewHolder holder = (RoomUserViewHolder) viewHolder;
            holder.userPortrait.setCustomBadge(context.getResources().getDrawable(R.drawable.ic_user_crown_silver_2));
            ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(holder.userPortrait);

            return;
        }
        if (viewHolder.getItemViewType() == TYPE_USER) {
            UserModel user = response.getUsermodels().get(i);
            RoomUserViewHolder holder = (RoomUserViewHolder) viewHolder;
            if (user.isOfficialAccount()) {
                holder.userPortrait.setOfficialBadge();
                ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(holder.userPortrait);

            } else {
                holder.userPortrait.setUserBadge(context, user);
                ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(holder.userPortrait);

            }
            return;
        }
        if (viewHolder.getItemViewType() == TYPE_LIST_COUNT) {
            RoomUserListViewHolder holder = (RoomUserListViewHolder) viewHolder;
            // A total of 20 or less hides the count. Above that, the row shows the total minus 20;
            // for example, a total of 35 shows 15.
            if (response.getTotal() <= 20) {
                holder.roomUserlistTv.setVisibility(View.GONE);
            } else {
                holder.roomUserlistTv.setVisibility(View.VISIBLE);
                holder.roomUserlistTv.setText(String.valueOf(response.getTotal() - 20));
            }

            return;
        }

    }

    public ArrayList<UserModel> getUsers() {
        return response.getUsermodels();
    }

    // one extra trailing item shows the user count
    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the count row; three users give four rows, and the
        // last one is the count.
        return response.getUsermodels().isEmpty() ? 0 : response.getUsermodels().size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        // The crown types need the rich users list to be present and long enough: position 1 is
        // crowned only when that list holds at least two entries.
        if (null != response.getRichUsers()) {//自定义头部
            if (position == 0 && response.getRichUsers().size() >= 1) {
                return TYPE_CROWN_FIRST;
            } else if (position == 1 && response.getRichUsers().size() >= 2) {
                return TYPE_CROWN_SECOND;
            }
        }
        // The count row sits at the index equal to the user list size, one past the last user;
        // with three users it is position 3.
        if (position > 0 && position == response.getUsermodels().size()) {
            return TYPE_LIST_COUNT;
        }


        return TYPE_USER;
    }


    public void setResponse(LiveUsersResponse response) {
        // A response with a null user list is ignored and the previous one is kept. No refresh is
        // triggered here.
        if (response.getUsermodels() != null)
            this.response = response;
    }

    public void clearUsers() {
        // Empties the current user list, which brings getItemCount to 0, so the count row
        // disappears as well.
        response.getUsermodels().clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class RoomUserListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_userlist_nums)
        public TextView roomUserlistTv;

        public RoomUserListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    class RoomUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_portrait)
        public MarkedImageView userPortrait;

        public RoomUserViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every exit path pairs this enter call with an exit call, including the early
                    // return below.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (itemClickListener != null) {
                        // getAdapterPosition is negative when the holder has no position, for
                        // example while it is being removed, so such taps are dropped.
                        int adpPosition = getAdapterPosition();
                        if (adpPosition < 0) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        itemClickListener.onUserItemClick(v, adpPosition);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    public List<UserModel> getUserList() {
        return response.getUsermodels();
    }
}
