/*
 * Shows comments in a list and records the uid of each author and reply target it receives through
 * updateData or addComment, so hasUser can tell whether a user appears in it. Rows are
 * CommentViewHolders bound with the shared FeedListenerHolder.
 */
package app.feed.adapter;

import static base.sys.utils.ValueUtils.isEmptyCollection;
import static base.sys.utils.ValueUtils.isNull;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.feed.holder.CommentViewHolder;
import app.feed.listener.FeedListenerHolder;
import app.recycler.BaseListAdapter;
import app.resources.LayoutIdRes;

import com.lanvalix.data.feed.model.MDComment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CommentAdapter extends BaseListAdapter<CommentViewHolder, MDComment> {

    private FeedListenerHolder listener;

    /**
     * Nothing here ever clears this set: uids from replaced pages and from removed comments still
     * make hasUser true.
     */
    private HashSet<Long> userIds = new HashSet<>();

    public CommentAdapter(Context context, FeedListenerHolder listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * A null comment, author or reply target is skipped.
     */
    private void collectUserIds(MDComment comment) {
        if (!isNull(comment)) {
            if (!isNull(comment.getUserInfo())) {
                userIds.add(comment.getUserInfo().getUid());
            }
            if (!isNull(comment.getToUser())) {
                userIds.add(comment.getToUser().getUid());
            }
        }
    }

    @Override
    public void updateData(List<MDComment> data, boolean append) {
        // Uids are recorded before the superclass updates the list; null or empty data records
        // nothing.
        if (!isEmptyCollection(data)) {
            for (MDComment comment : data) {
                collectUserIds(comment);
            }
        }
        super.updateData(data, append);
    }

    public void addComment(MDComment comment) {
        // New comments go to the top.
        dataList.add(0, comment);
        collectUserIds(comment);
        notifyDataSetChanged();
    }

    public boolean hasUser(long uid) {
        return userIds.contains(uid);
    }

    @Override
    protected void bindViewHolder(CommentViewHolder holder, int position) {
        holder.bind(getItem(position), listener);
    }

    @NonNull
    @Override
    protected CommentViewHolder createViewHolder(ViewGroup parent, int viewType, int position) {
        return new CommentViewHolder(inflateItemView(parent, LayoutIdRes.item_feed_comment));
    }

    /**
     * Finds the first comment with this id in a copy of the list and removes that object. An
     * unknown id changes nothing and triggers no refresh.
     */
    public void removeComment(String commentId) {
        MDComment deleteComment = null;
        List<MDComment> oldList = new ArrayList<>(dataList);
        for (MDComment comment : oldList) {
            if (comment.getCommentId().equals(commentId)) {
                deleteComment = comment;
                break;
            }
        }
        if (!isNull(deleteComment)) {
            dataList.remove(deleteComment);
            notifyDataSetChanged();
        }
    }
}
