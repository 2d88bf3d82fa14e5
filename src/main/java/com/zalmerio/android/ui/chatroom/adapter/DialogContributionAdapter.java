/*
 * Shows a ranked contribution list in a dialog and picks one of three row layouts by position: the
 * first row gets a large card, rows 1 and 2 get a medium card with rank-specific colors and
 * images, and every later row gets a plain contributor row. getItemViewType chooses the layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder sends the position to one
 * of three bind methods that all read the same models list. setModels must be called before the
 * list is laid out, because getItemCount and every bind method read models directly.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.contribute.ContributorsModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;

import java.util.ArrayList;

public class DialogContributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = DialogContributionAdapter.class.getSimpleName();
    /**
     * Used for inflating, for string and color lookup, and for image loading; it is kept for the
     * adapter's lifetime.
     */
    private Context context;
    private int sourceType;
    /**
     * The list order decides the layouts: index 0 always gets the first-place card, whatever rank
     * its model holds.
     */
    private ArrayList<ContributorsModel> models;
    private ContributionListener listener;

    public interface ContributionListener {

    }

    public DialogContributionAdapter(Context context, int source) {
        this.context = context;
        this.sourceType = source;
    }

    // 0: top contributor, 1: second and third place, 2: everyone else
    @Override
    public int getItemViewType(int position) {
        // Position alone decides the type; for a list of five, positions 0 to 4 map to types 0, 1,
        // 1, 2, 2.
        if (position == 0) {
            return 0;
        } else if (position == 1 || position == 2) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType values must match those returned by getItemViewType; any value other than 0 or
        // 1 falls through to the plain row layout.
        if (viewType == 0) {
            View newView = inflater.inflate(R.layout.layout_dialog_contribution_first, parent, false);
            return new ContributionFirstViewHolder(newView);
        } else if (viewType == 1) {
            View newView = inflater.inflate(R.layout.layout_dialog_contribution_second, parent, false);
            return new ContributionSecondViewHolder(newView);
        } else {
            View newView = inflater.inflate(R.layout.layout_contributor_list_item, parent, false);
            return new ContributorsItemViewHolder(newView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind method casts the holder to the class created for that type, so this mapping
        // must stay identical to the one in onCreateViewHolder.
        if (getItemViewType(position) == 0) {
            bindFirstItem(holder, position);
        } else if (getItemViewType(position) == 1) {
            bindSecondItem(holder, position);
        } else if (getItemViewType(position) == 2) {
            bindContributorItem(holder, position);
        }
    }

    /**
     * Fills the first-place card with the avatar at size argument 4, the coin amount shown through
     * the contributed-text string, the nickname, the gender icon and the level drawable.
     */
    private void bindFirstItem(RecyclerView.ViewHolder holder, int position) {
        ContributorsModel contribution = models.get(position);
        UserModel user = contribution.getUser();

        ContributionFirstViewHolder firstVh = (ContributionFirstViewHolder) holder;
        ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(firstVh.firstHeader);
        firstVh.firstCount.setText(context.getString(R.string.contributed_txt_you_contributed, String.valueOf(contribution.getCoin())));
        firstVh.firstCount.setVisibility(View.VISIBLE);
        firstVh.firstName.setText(user.getNickname());
        int gender = user.getGender();
        // Gender 1 shows the male icon, 2 shows the female icon, and any other value hides the
        // view with GONE. Visibility is set in every branch because holders are reused.
        if (gender == 1) {
            firstVh.firstGender.setImageResource(R.drawable.gender_male);
            firstVh.firstGender.setVisibility(View.VISIBLE);
        } else if (gender == 2) {
            firstVh.firstGender.setImageResource(R.drawable.gender_female);
            firstVh.firstGender.setVisibility(View.VISIBLE);
        } else {
            firstVh.firstGender.setVisibility(View.GONE);
        }
        firstVh.firstLevel.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), context));
    }

    /**
     * Serves both medium cards; which one a card looks like depends on the model's rank, not on
     * its position.
     */
    private void bindSecondItem(RecyclerView.ViewHolder holder, int position) {
        ContributorsModel contribution = models.get(position);
        UserModel user = contribution.getUser();

        ContributionSecondViewHolder secondVh = (ContributionSecondViewHolder) holder;
        ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(
                secondVh.secondHeader);
        int rank = contribution.getRank();
        // Rank 2 gets the second-place border color and images, and rank 3 gets the third-place
        // ones; any other rank changes none of these three views.
        if (rank == 2) {
            secondVh.secondHeader.setBorderColor(context.getResources().getColor(R.color.contribution_second));
            secondVh.secondHeaderTop.setImageResource(R.drawable.ranklist_no2_crown);
            secondVh.secondHeaderBottom.setImageResource(R.drawable.ranklist_no2);
        } else if (rank == 3) {
            secondVh.secondHeader.setBorderColor(context.getResources().getColor(R.color.contribution_third));
            secondVh.secondHeaderTop.setImageResource(R.drawable.ranklist_no3_crown);
            secondVh.secondHeaderBottom.setImageResource(R.drawable.ranklist_no3);
        }
        // The coin count is turned into a string and passed as the format argument of the
        // contributed-text resource.
        secondVh.secondCount.setText(context.getString(R.string.contributed_txt_you_contributed, String.valueOf(contribution.getCoin())));
        secondVh.secondCount.setVisibility(View.VISIBLE);
        secondVh.secondName.setText(user.getNickname());
        int gender = user.getGender();
        if (gender == 1) {
            secondVh.secondGender.setImageResource(R.drawable.gender_male);
            secondVh.secondGender.setVisibility(View.VISIBLE);
        } else if (gender == 2) {
            secondVh.secondGender.setImageResource(R.drawable.gender_female);
            secondVh.secondGender.setVisibility(View.VISIBLE);
        } else {
            secondVh.secondGender.setVisibility(View.GONE);
        }
        secondVh.secondLevel.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), context));
    }

    /**
     * Fills a plain row, where the rank is shown as a number in text instead of as images.
     */
    private void bindContributorItem(RecyclerView.ViewHolder holder, int position) {
        ContributorsModel contribution = models.get(position);
        UserModel user = contribution.getUser();

        ContributorsItemViewHolder vh = (ContributorsItemViewHolder) holder;
        // The badge comes from the user and is set before the avatar image is loaded into the same
        // view.
        vh.userPortrait.setUserBadge(context, user);
        ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(
                vh.userPortrait);
        int rank = contribution.getRank();
        // Clearing the background with resource 0 leaves only the number; for example, rank 7
        // shows as the text 7.
        vh.rankTv.setBackgroundResource(0);
        vh.rankTv.setText(String.valueOf(rank));

        vh.tip.setText(context.getString(R.string.contributed_txt_you_contributed, String.valueOf(contribution.getCoin())));
        vh.tip.setVisibility(View.VISIBLE);
        vh.userName.setText(user.getNickname());
        int gender = user.getGender();
        if (gender == 1) {
            vh.userGender.setImageResource(R.drawable.gender_male);
            vh.userGender.setVisibility(View.VISIBLE);
        } else if (gender == 2) {
            vh.userGender.setImageResource(R.drawable.gender_female);
            vh.userGender.setVisibility(View.VISIBLE);
        } else {
            vh.userGender.setVisibility(View.GONE);
        }
        vh.userLevel.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), context));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holder for position 0. Its fields have package access so the ViewBinding class in this
     * package can assign them.
     */
    public class ContributionFirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_contribution_header_first)
        MarkedImageView firstHeader;
        @BindView(R.id.img_contribution_first_gender)
        ImageView firstGender;
        @BindView(R.id.img_contribution_first_level)
        ImageView firstLevel;
        @BindView(R.id.tv_contribution_first_name)
        TextView firstName;
        @BindView(R.id.tv_contribution_first_count)
        TextView firstCount;

        public ContributionFirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for positions 1 and 2, with two extra image views that bindSecondItem fills according
     * to rank.
     */
    public class ContributionSecondViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_contribution_header_second)
        MarkedImageView secondHeader;
        @BindView(R.id.img_contribution_second_gender)
        ImageView secondGender;
        @BindView(R.id.img_contribution_second_level)
        ImageView secondLevel;
        @BindView(R.id.tv_contribution_second_name)
        TextView secondName;
        @BindView(R.id.txt_contribution_second_count)
        TextView secondCount;
        @BindView(R.id.img_second_header_top)
        ImageView secondHeaderTop;
        @BindView(R.id.img_second_header_bottom)
        ImageView secondHeaderBottom;

        public ContributionSecondViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list itself and does not call notifyDataSetChanged, so the caller must
     * refresh the adapter after replacing the list.
     */
    public void setModels(ArrayList<ContributorsModel> models) {
        this.models = models;
    }

    public void setListener(ContributionListener listener) {
        this.listener = listener;
    }
}
