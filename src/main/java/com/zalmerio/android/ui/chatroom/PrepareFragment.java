/*
 * Is created with a title in its arguments, binds its views in onCreateView and tells the callback
 * it is shown, then in onDestroyView cancels the prepare request and tells the callback it is
 * hidden. The room feeds in the location, its switch and the cover from outside. Each setter
 * stores the value and redraws only if the views exist, so it may run before or after the view is
 * built. startLive sends the title and cover on an IO thread; on the main thread the response goes
 * to the callback in a set order, and then the fragment removes itself.
 */
package com.zalmerio.android.ui.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.StreamingPusher2;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.response.live.LivePrepareResponse;
import com.zalmerio.android.ui.chatroom.callback.RoomChatCallback;
import com.zalmerio.android.ui.feed.widget.StartLiveButton;
import com.zalmerio.android.ui.widget.DeleteEditText;
import com.zalmerio.android.ui.widget.FlowLayout;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.util.DialogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The broadcaster's prepare screen over the camera: the live's title, cover, city and share
 * switches; start opens the live on the server and hands it to the room (onLiveModelPrepared), and
 * the screen goes away; close leaves the room (onLeaveRoom).
 */
public class PrepareFragment extends Fragment {
    /** Request code of the gallery pick for the cover (the room crops it). */
    public static final int REQUEST_COVER = 21;

    RelativeLayout mContainer;
    DeleteEditText mRoomNameEdt;
    NoNetworkView mNoNetworkView;
    StartLiveButton mStartLiveBtn;
    ImageView mShareLocation;
    ImageView mShareFacebook;
    ImageView mShareTwitter;
    TextView mTvCity;
    FlowLayout mFlowLayout;
    ImageView mTagInput;
    ImageView mPrepareCoverIv;

    /**
     * May be null; every use is guarded, so without it start and close reach no room.
     */
    private RoomChatCallback callback;
    private Unbinder unbinder;
    /**
     * Stays null until setCover, and is passed as it is to prepareLive.
     */
    private String cover;
    private String location;
    private boolean locationEnabled;
    /**
     * Kept so onDestroyView can unsubscribe it and no result arrives for a gone view.
     */
    private Subscription prepare;

    public static PrepareFragment newInstance(String title, int resId, int resType) {
        PrepareFragment fragment = new PrepareFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("res_id", resId);
        args.putInt("res_type", resType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(RoomChatCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_prepare, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A missing bundle or title leaves the edit box as laid out.
        String title = getArguments() != null ? getArguments().getString("title") : null;
        if (title != null) {
            mRoomNameEdt.setText(title);
        }
        // Checked here and again on each retry; nothing else updates this view when the network
        // changes.
        mNoNetworkView.setVisibility(NetworkUtils.isNetworkConnected(requireContext()) ? View.GONE : View.VISIBLE);
        mNoNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                mNoNetworkView.setVisibility(NetworkUtils.isNetworkConnected(requireContext()) ? View.GONE : View.VISIBLE);
            }
        });
        // Draws any location state the setters stored before the views existed.
        showLocation();
        if (callback != null) {
            callback.onVisibilityChanged(true);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (prepare != null) {
            prepare.unsubscribe();
        }
        if (callback != null) {
            callback.onVisibilityChanged(false);
        }
        // Unbinding sets the bound views to null, which is why setCover and showLocation check
        // them first.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void setLocationEnabled(boolean enabled) {
        this.locationEnabled = enabled;
        showLocation();
    }

    public void setLocation(String location) {
        this.location = location;
        showLocation();
    }

    public void setCover(String cover) {
        this.cover = cover;
        if (mPrepareCoverIv != null) {
            ImageLoader.with(requireContext()).load(cover).placeholder(R.drawable.live_cover_default).into(mPrepareCoverIv);
        }
    }

    private void showLocation() {
        if (mTvCity != null) {
            // Example: switched on with no location yet, or a known location while switched off,
            // both show the no-location text.
            mTvCity.setText(locationEnabled && location != null ? location : getString(R.string.live_prepare_no_location));
            mShareLocation.setSelected(locationEnabled);
        }
    }

    /**
     * Opens the live on the server, as the signed-in host titled it; the room gets the live and
     * the address to push its stream to, and this screen goes away.
     */
    public void startLive(View v) {
        DataManager dataManager = LiveApplication.get(requireContext()).getAppComponent().dataManager();
        // Trimmed, so a title of only spaces is sent as an empty string.
        String title = mRoomNameEdt.getText() == null ? "" : mRoomNameEdt.getText().toString().trim();
        // Disabled so a second tap can't open a second live; only the error path turns it back on,
        // since success removes the screen.
        mStartLiveBtn.setEnabled(false);
        prepare = dataManager.getDataSource(requireContext()).prepareLive(title, cover)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLivePrepared, error -> {
                    mStartLiveBtn.setEnabled(true);
                    DialogUtils.showNetworkError(requireContext());
                });
    }

    private void onLivePrepared(LivePrepareResponse response) {
        // The fragment may have been removed before the result came; then the live is not handed
        // on.
        if (!isAdded()) {
            return;
        }
        // The callback gets the whole response, then its live, then the ready signal, in that
        // order.
        if (callback != null) {
            callback.onPublishUrlSaved(response);
            callback.onLiveModelPrepared(response.getLive());
            callback.onRoomReady();
        }
        // commitAllowingStateLoss lets the removal go through even after the activity saved its
        // state, where commit would throw.
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public void shareLocation() {
        setLocationEnabled(!locationEnabled);
    }

    public void shareLiveFromFacebook() {
        // The two share switches exclude each other: turning one on clears the other, so at most
        // one is selected.
        mShareFacebook.setSelected(!mShareFacebook.isSelected());
        mShareTwitter.setSelected(false);
    }

    public void shareLiveFromTwitter() {
        mShareTwitter.setSelected(!mShareTwitter.isSelected());
        mShareFacebook.setSelected(false);
    }

    /** A tag typed into the title becomes a chip under it. */
    public void tagInput() {
        // The tag is taken from the title box itself, which is then emptied. Example: "music "
        // becomes a chip "#music"; blank input adds nothing.
        String tag = mRoomNameEdt.getText() == null ? "" : mRoomNameEdt.getText().toString().trim();
        if (!tag.isEmpty()) {
            TextView chip = new TextView(requireContext());
            chip.setText("#" + tag);
            chip.setBackgroundResource(R.drawable.bg_live_tag);
            mFlowLayout.addView(chip);
            mRoomNameEdt.setText("");
        }
    }

    /** Picks the cover from the gallery; the room crops it and posts it back (CoverEvent). */
    public void settingsLiveCover(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // With no app to handle the pick, nothing happens.
        if (pick.resolveActivity(requireActivity().getPackageManager()) != null) {
            // Started from the activity, so the result comes back to the activity under
            // REQUEST_COVER.
            requireActivity().startActivityForResult(pick, REQUEST_COVER);
        }
    }

    public void cancelCreateRoom(View v) {
        if (callback != null) {
            callback.onLeaveRoom();
        }
    }

    public void switchCamera(View v) {
        StreamingPusher2.getInstance().switchCamera();
    }
}
