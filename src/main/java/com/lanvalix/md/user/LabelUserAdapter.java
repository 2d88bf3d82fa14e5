/*
 * Shows a list of MDLabelUser entries. An entry without user info is drawn as the header naming
 * the tag, and every other entry as a user row. The row type is chosen per position from that null
 * check, not from being first. updateDatas replaces or appends entries and redraws everything.
 * Each user row keeps its MDLabelUser as the view tag, and the data source handles its clicks.
 */
package com.lanvalix.md.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.lanvalix.common.adapter.handler.LabelUserDataSource;
import com.lanvalix.data.user.model.UserLabel;
import com.lanvalix.md.user.model.MDLabelUser;

import java.util.ArrayList;
import java.util.List;

import app.res.IdRes2;
import app.res.StringRes;
import lib.basement.databinding.ItemLayoutIntereststagSearchingHeaderBinding;
import lib.basement.databinding.ItemLayoutIntereststagSearchingUserBinding;
import lib.image.loader.ImageLoader;

/**
 * The users of an interest tag: the first row (a blank user) says which tag, each other row is a
 * user with his tags (the searched one first) and his distance; a tap goes to the data source.
 */
public class LabelUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_USER = 1;

    private final Context context;
    private final LabelUserDataSource dataSource;
    private final String tagName;
    /**
     * Header and user entries share this list, so getItemCount counts the header too.
     */
    private final List<MDLabelUser> users = new ArrayList<>();

    public LabelUserAdapter(Context context, LabelUserDataSource dataSource, String tagName) {
        this.context = context;
        this.dataSource = dataSource;
        this.tagName = tagName;
    }

    /** append: add to the rows; else the rows become these. */
    public void updateDatas(List<MDLabelUser> datas, boolean append) {
        // With append false and a null list, the adapter ends up empty.
        if (!append) {
            users.clear();
        }
        if (datas != null) {
            users.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A list holding only the header entry counts as not empty.
     */
    public boolean isEmpty() {
        return users.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry lacking user info becomes a header, wherever it sits.
        return users.get(position).getUserInfo() == null ? TYPE_HEADER : TYPE_USER;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = viewType == TYPE_HEADER
                ? ItemLayoutIntereststagSearchingHeaderBinding.inflate(inflater, parent, false).getRoot()
                : ItemLayoutIntereststagSearchingUserBinding.inflate(inflater, parent, false).getRoot();
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The bindings
        // are made again from itemView at each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            ItemLayoutIntereststagSearchingHeaderBinding header = ItemLayoutIntereststagSearchingHeaderBinding.bind(holder.itemView);
            // A null tag name shows as an empty string in the formatted text.
            header.idLabelTopDescTv.setText(context.getString(StringRes.string_interests_tag_users, tagName == null ? "" : tagName));
            return;
        }
        MDLabelUser user = users.get(position);
        ItemLayoutIntereststagSearchingUserBinding row = ItemLayoutIntereststagSearchingUserBinding.bind(holder.itemView);
        ImageLoader.loadImage(user.getUserInfo(), ImageSourceType.AVATAR_MID, (MicoImageView) holder.itemView.findViewById(IdRes2.id_user_avatar_iv));
        ((TextView) holder.itemView.findViewById(IdRes2.id_user_name_tv)).setText(user.getUserInfo().getDisplayName());
        ((TextView) holder.itemView.findViewById(IdRes2.id_user_distance_tv)).setText(user.getDistance(true));
        // The user's label names are joined with " · " into the one label text view. For example,
        // names Music and Travel give "Music · Travel", and a null label list gives an empty text.
        List<String> names = new ArrayList<>();
        if (user.getUserLabelList() != null) {
            for (UserLabel label : user.getUserLabelList()) {
                names.add(label.name);
            }
        }
        ((TextView) row.idLabelFlv.findViewById(IdRes2.id_label_tv)).setText(TextUtils.join(" · ", names));
        // Only the last entry hides its divider.
        row.idLineView.setVisibility(position == users.size() - 1 ? View.GONE : View.VISIBLE);
        // The tag and listener are set at each bind, so a recycled row's click reports the user it
        // now shows.
        holder.itemView.setTag(user);
        holder.itemView.setOnClickListener(dataSource);
    }
}
