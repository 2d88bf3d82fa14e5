/*
 * Binds the gift record panel layout, whose root is a LiveGiftRecordSliderView, to typed fields: a
 * record list, a close icon, a title, a new-record label and several stat text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds every child by id and fails
 * fast on the first one that is absent. Callers get either a fully populated binding or an
 * exception.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.HasNewRecordTextView;
import com.live.gift.widget.LiveGiftRecordSliderView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLiveGiftRecordBinding implements ViewBinding {
    @NonNull
    private final LiveGiftRecordSliderView rootView;
    @NonNull
    public final RecyclerView giftRecordListview;
    @NonNull
    public final HasNewRecordTextView hasNewRecord;
    @NonNull
    public final ImageView idGiftRecordCloseIv;
    @NonNull
    public final MicoTextView idGiftRecordTitle;
    /**
     * This is the same instance as rootView. It is taken by a cast in bind, with no id lookup.
     */
    @NonNull
    public final LiveGiftRecordSliderView liveGiftRecordRoot;
    @NonNull
    public final MicoTextView tvLiveDiamond;
    @NonNull
    public final MicoTextView tvLiveLike;
    @NonNull
    public final MicoTextView tvLiveTime;
    @NonNull
    public final MicoTextView tvLiveViewerNum;
    @NonNull
    public final MicoTextView tvNewFansNum;

    /**
     * Reached only from bind, after all ten child lookups have returned non-null views.
     */
    private IncludeLiveGiftRecordBinding(@NonNull LiveGiftRecordSliderView rootView, @NonNull RecyclerView giftRecordListview, @NonNull HasNewRecordTextView hasNewRecord, @NonNull ImageView idGiftRecordCloseIv, @NonNull MicoTextView idGiftRecordTitle, @NonNull LiveGiftRecordSliderView liveGiftRecordRoot, @NonNull MicoTextView tvLiveDiamond, @NonNull MicoTextView tvLiveLike, @NonNull MicoTextView tvLiveTime, @NonNull MicoTextView tvLiveViewerNum, @NonNull MicoTextView tvNewFansNum) {
        this.rootView = rootView;
        this.giftRecordListview = giftRecordListview;
        this.hasNewRecord = hasNewRecord;
        this.idGiftRecordCloseIv = idGiftRecordCloseIv;
        this.idGiftRecordTitle = idGiftRecordTitle;
        this.liveGiftRecordRoot = liveGiftRecordRoot;
        this.tvLiveDiamond = tvLiveDiamond;
        this.tvLiveLike = tvLiveLike;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveViewerNum = tvLiveViewerNum;
        this.tvNewFansNum = tvNewFansNum;
    }

    @NonNull
    @Override
    public LiveGiftRecordSliderView getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LiveGiftRecordSliderView, because it is cast twice below. A plain View
     * with the right children still fails with ClassCastException.
     */
    @NonNull
    public static IncludeLiveGiftRecordBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The lookup order decides which id an error reports. For example, if both tv_live_like
        // and tv_live_time are absent, the message names tv_live_like, because it is checked
        // first.
        missingId: {
            id = IdRes.gift_record_listview;RecyclerView giftRecordListview = rootView.findViewById(id);
            if (giftRecordListview == null) {
                break missingId;
            }

            id = IdRes.has_new_record;HasNewRecordTextView hasNewRecord = rootView.findViewById(id);
            if (hasNewRecord == null) {
                break missingId;
            }

            id = IdRes.id_gift_record_close_iv;ImageView idGiftRecordCloseIv = rootView.findViewById(id);
            if (idGiftRecordCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_gift_record_title;MicoTextView idGiftRecordTitle = rootView.findViewById(id);
            if (idGiftRecordTitle == null) {
                break missingId;
            }

            // id is not changed here, so only the lookups above and below can be named in a
            // failure message.
            LiveGiftRecordSliderView liveGiftRecordRoot = (LiveGiftRecordSliderView) rootView;

            id = IdRes.tv_live_diamond;MicoTextView tvLiveDiamond = rootView.findViewById(id);
            if (tvLiveDiamond == null) {
                break missingId;
            }

            id = IdRes.tv_live_like;MicoTextView tvLiveLike = rootView.findViewById(id);
            if (tvLiveLike == null) {
                break missingId;
            }

            id = IdRes.tv_live_time;MicoTextView tvLiveTime = rootView.findViewById(id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = IdRes.tv_live_viewer_num;MicoTextView tvLiveViewerNum = rootView.findViewById(id);
            if (tvLiveViewerNum == null) {
                break missingId;
            }

            id = IdRes.tv_new_fans_num;MicoTextView tvNewFansNum = rootView.findViewById(id);
            if (tvNewFansNum == null) {
                break missingId;
            }

            return new IncludeLiveGiftRecordBinding((LiveGiftRecordSliderView) rootView,
                    giftRecordListview, hasNewRecord, idGiftRecordCloseIv, idGiftRecordTitle,
                    liveGiftRecordRoot, tvLiveDiamond, tvLiveLike, tvLiveTime, tvLiveViewerNum,
                    tvNewFansNum);
        }
        // Runs only after a break, so id always holds the id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLiveGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached panel with no parent layout params; the caller adds it to a container
        // later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLiveGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the panel root, so the cast
        // in bind works. Passing the parent lets the inflater create matching layout params for
        // the root.
        View root = inflater.inflate(LayoutIdRes.include_live_gift_record, parent, false);
        // A null parent combined with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
