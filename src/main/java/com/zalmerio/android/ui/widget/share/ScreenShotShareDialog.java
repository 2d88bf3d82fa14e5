/*
 * Shows a full-screen dialog that previews a screenshot over a live-stream cover image, lets the
 * user pick a share target from a horizontal list, then plays an exit animation and hands the
 * image on. Callers pass data with setShareData and then call showDialog. initData reads those
 * arguments and builds the animations and sound, initViews fills the platform list, and onStart
 * asks the presenter to save the screenshot. The presenter answers through setShareText and
 * onSaveResult. A platform click and the saved file path can arrive in either order: platform 1 is
 * shared at once as a bitmap, and the others wait until both selectedPlatform and filePath are
 * set.
 */
package com.zalmerio.android.ui.widget.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.share.ScreenShotSaveResultModel;
import com.zalmerio.android.data.model.share.SharePlatformModel;
import com.zalmerio.android.injection.BaseDialogFragment;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.share.adapter.SharePlatformAdapter;
import com.zalmerio.android.ui.widget.share.animation.ShareZoomAnimation;
import com.zalmerio.android.ui.widget.share.decoration.SpacingItemDecoration;
import com.zalmerio.android.ui.widget.share.listener.PlatformClickListener;
import com.zalmerio.android.ui.widget.share.listener.ShareListener;
import com.zalmerio.android.ui.widget.share.presenter.SharePresenter;
import com.zalmerio.android.ui.widget.share.view.ScreenShotShareView;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.util.ShareIntentUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as its own PlatformClickListener for the list adapter and as the ScreenShotShareView that
 * the presenter calls back.
 */
public class ScreenShotShareDialog extends BaseDialogFragment implements PlatformClickListener,
        ScreenShotShareView {

    @BindView(R.id.content_view)
    View mContentView;
    @BindView(R.id.iv_share_bg)
    ImageView mBgIv;
    @BindView(R.id.iv_share_picture)
    ImageView mShareIv;
    @BindView(R.id.iv_share_light)
    ImageView mLightIv;
    @BindView(R.id.iv_dialog_close)
    ImageView mCloseIv;
    @BindView(R.id.rv_share_platform)
    RecyclerView mSharePlatformRv;
    /**
     * Captured in onStart and used as the context for messages, network checks and getViewContext,
     * so it is null before onStart.
     */
    private Activity activity;
    private TranslateAnimation lightAnimation;
    private Bitmap screenshot;
    private boolean shouldSave;
    private LiveModel liveModel;
    private String userType;
    private AlphaAnimation fadeAnimation;
    private String shareText;
    /**
     * Path of the saved screenshot from onSaveResult; it is null until then, and while it is null
     * or empty a platform click only records the choice.
     */
    private String filePath;
    /**
     * 0 means no pending platform; a click on any id other than 1 stores that id here so
     * onSaveResult can finish the share when the path arrives.
     */
    private int selectedPlatform;
    private SoundPool soundPool;
    /**
     * Optional; when it is null, deliverShare does nothing.
     */
    ShareListener shareResultListener;
    @Inject
    SharePresenter presenter;
    DialogInterface.OnDismissListener dismissListener;
    SharePlatformAdapter shareAdapter;

    public static ScreenShotShareDialog newInstance() {
        return new ScreenShotShareDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        // Stretches the dialog window to fill the screen; this is done in onStart because the
        // dialog's window exists by then.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .MATCH_PARENT);
        // Runs on every onStart, so returning to the dialog starts the save, tracking and intro
        // animations again.
        showContent(activity);
    }

    @Override
    public void dismiss() {
        // Dismisses without the state-loss check, so a call from an animation callback after the
        // activity has saved its state does not throw.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ScreenShotShareDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_screen_shot_share;
    }

    @Override
    public void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // The presenter is attached first so its callbacks have a view; releaseResources detaches
        // it.
        presenter.attachView(this);
        // Must run before initViews, because setupPlatformList attaches a listener to
        // lightAnimation.
        initAnimations();

        // Allows up to 10 simultaneous streams on the system audio stream; the loaded sound is
        // played when a share starts.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(getActivity(), R.raw.load_over, 1);

        // Resets per data load so that a stale path or platform from an earlier show cannot
        // trigger a share.
        filePath = null;
        selectedPlatform = 0;

        // Reads the keys written by setShareData, so setShareData must be called before the dialog
        // is shown.
        Bundle bundle = getArguments();
        liveModel = bundle.getParcelable("extra_live_model");
        userType = bundle.getString("user_type");
        shouldSave = bundle.getBoolean("should_save");
    }

    @Override
    public void initViews(View parentView, Bundle bundle) {
        setupPlatformList(getActivity());
    }

    @Override
    public Context getViewContext() {
        return activity;
    }

    @Override
    public void onShareError(String rawMsg) {

    }

    @Override
    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    public void onPlatformClick(int position, SharePlatformModel sharePlatformModel) {

        // Ignores rapid repeat taps whenever isFastClick reports true.
        if (isFastClick()) {
            return;
        }

        // Without a network, shows the error and leaves selectedPlatform unchanged, so nothing is
        // queued.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogUtils.showNetworkError(activity);
            return;
        }

        int platform = sharePlatformModel.getPlatform();

        // Facebook gets the bitmap directly; other platforms wait for the saved file
        if (platform == 1) {
            // The exit animation runs with a null path, and shareToApp has no case for id 1, so
            // nothing more is sent once the animation ends.
            deliverShare(platform, shareText, null, screenshot);
            soundPool.play(1, 1, 1, 0, 0, 1);
            playExitAnimation(activity, 0, 90, null, platform);
        } else {
            // A later click replaces an earlier pending one. For example, a tap on id 8 before the
            // save finishes only stores 8; when onSaveResult sets filePath, it calls sharePlatform
            // with 8.
            selectedPlatform = platform;
            if (!TextUtils.isEmpty(filePath)) {
                sharePlatform(activity, filePath, selectedPlatform);
            }
        }
    }

    @Override
    public void onSaveResult(ScreenShotSaveResultModel resultModel) {
        // A null result is ignored, which leaves any pending platform waiting.
        if (resultModel != null) {
            if (resultModel.isShouldSaveToGallery()) {
                if (resultModel.isNotifyToGallerySucess()) {
                    DialogUtils.showMessage(activity, R.string.screen_shot_save_success, mContentView);
                } else {
                    DialogUtils.showMessage(activity, R.string.screen_shot_save_fail, mContentView);
                }
            }
            // Stored even when null or empty; onPlatformClick checks for that before sharing, but
            // a pending platform is shared here regardless.
            filePath = resultModel.getFilePath();

            // Finishes a share that the user requested before the file was ready.
            if (selectedPlatform != 0) {
                sharePlatform(activity, filePath, selectedPlatform);
            }
        }
    }

    @OnClick(R.id.iv_dialog_close)
    public void onCloseClick(View view) {
        dismiss();
    }

    public void setShareResultListener(ShareListener listener) {
        this.shareResultListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setShareData(LiveModel pLiveModel, String pUserType, Bitmap bitmap, boolean
            shouldSave) {

        // The text and flags go into the arguments for initData to read, while the bitmap is held
        // in a field.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_live_model", pLiveModel);
        bundle.putString("user_type", pUserType);
        bundle.putBoolean("should_save", shouldSave);
        setArguments(bundle);

        // Any earlier bitmap is recycled before it is replaced, so the caller must not keep
        // drawing a bitmap it passed in an earlier call.
        if (screenshot != null) {
            screenshot.recycle();
        }
        screenshot = bitmap;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Flushes pending transactions first so that isAdded reflects an add still queued from an
        // earlier call, which prevents adding the fragment twice.
        fragmentManager.executePendingTransactions();
        if (!isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, ScreenShotShareDialog.class.getName());
            // Committing with state loss allowed means showing after the activity has saved its
            // state does not throw, but the transaction is not restored with that state.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Frees the sound pool, detaches the presenter and recycles the bitmap; after this the
     * screenshot must not be drawn or shared again.
     */
    public void releaseResources() {
        if (soundPool != null) {
            soundPool.release();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (screenshot != null) {
            screenshot.recycle();
        }
    }

    private void setupPlatformList(Context pContext) {

        mSharePlatformRv.setHasFixedSize(true);
        mSharePlatformRv.setLayoutManager(new LinearLayoutManager(pContext, LinearLayoutManager
                .HORIZONTAL, false));

        ArrayList<SharePlatformModel> platformList = buildPlatformList(pContext);
        // The decoration is built from the item count and a 12 dp gap, so it must use the same
        // list that is given to the adapter.
        mSharePlatformRv.addItemDecoration(new SpacingItemDecoration(platformList.size(),
                DensityUtils.dp2px(12)));
        shareAdapter = new SharePlatformAdapter(pContext, platformList, false, this);
        mSharePlatformRv.setAdapter(shareAdapter);

        // Hides the light strip once its sweep ends, so it shows only during the intro.
        lightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLightIv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // Platform ids: 1 Facebook, 2 Twitter, 3 Instagram, 5 Line, 6 Messenger, 7 BBM, 8 WhatsApp, 10 more
    private ArrayList<SharePlatformModel> buildPlatformList(Context pContext) {

        // Ids 1, 2 and 10 are always listed, and the others only when their package is installed,
        // in the order 1, 3, 2, 5, 7, 6, 8, 10. For example, with only the package for id 8
        // installed, the list is 1, 2, 8, 10 and the decoration is built for 4 items.
        ArrayList<SharePlatformModel> platformList = new ArrayList<>();
        platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_facebook, R.string
                .share_facebook,
                1));
        if (ScreenUtils.isAppInstalled(pContext, "com.instagram.android")) {
            platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_instagram, R
                    .string.share_instagram,
                    3));
        }
        platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_twitter, R.string
                .share_twitter,
                2));

        if (ScreenUtils.isAppInstalled(pContext, "jp.naver.line.android")) {
            platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_line, R.string
                    .share_line,
                    5));
        }
        if (ScreenUtils.isAppInstalled(pContext, "com.bbm")) {
            platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_bbm, R.string
                    .share_bbm, 7));
        }
        if (ScreenUtils.isAppInstalled(pContext, "com.facebook.orca")) {
            platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_messenger, R
                    .string.share_messenger,
                    6));
        }
        if (ScreenUtils.isAppInstalled(pContext, "com.whatsapp")) {
            platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_whatsapp, R
                    .string.share_wahtsapp,
                    8));
        }
        platformList.add(new SharePlatformModel(R.drawable.selector_btn_share_more, R.string
                .global_more, 10));
        return platformList;
    }

    private void initAnimations() {
        // The light sweep moves from 900 px left to 900 px right of its own position over 800 ms,
        // after a 200 ms delay; the screenshot fades in over 1000 ms.
        int duration = 800;
        lightAnimation = new TranslateAnimation(-900, 900, 0, 0);
        lightAnimation.setDuration(duration);
        lightAnimation.setStartOffset(200);
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(1000);
    }

    private void showContent(Activity pActivity) {
        // Starts the save; the presenter reports the file path back through onSaveResult.
        presenter.saveScreenShot(pActivity, screenshot, shouldSave);
        presenter.trackShareShow(pActivity, userType, "snapshot_share");

        mContentView.setVisibility(View.VISIBLE);
        // Loads the cover image for liveModel into the background, showing the default cover until
        // it arrives.
        ImageLoader.with(this).load(AvatarUrlHelper.getCoverUrl(liveModel, 1)).placeholder(R.drawable
                .live_cover_default).centerCrop()
                .dontAnimate().into(mBgIv);
        mShareIv.setImageBitmap(screenshot);
        mShareIv.setAnimation(fadeAnimation);

        mLightIv.setVisibility(View.VISIBLE);
        mLightIv.setAnimation(lightAnimation);
        mLightIv.startAnimation(lightAnimation);
        mShareIv.startAnimation(fadeAnimation);

        // Resets the list to its first item each time the content is shown.
        mSharePlatformRv.scrollToPosition(0);
    }

    private void sharePlatform(Context pContext, String filePath, int pPlatform) {
        // For id 2, the file goes to the listener after the animation, in shareToApp. The other
        // listed ids first call deliverShare with no image, which reaches onNoop, and then send
        // intents in shareToApp. Id 1 and unknown ids do nothing here.
        switch (pPlatform) {
            case 2: // Twitter
                soundPool.play(1, 1, 1, 0, 0, 1);
                playExitAnimation(pContext, 0, 90, filePath, pPlatform);
                break;

            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
                deliverShare(pPlatform, shareText, null, null);
                soundPool.play(1, 1, 1, 0, 0, 1);
                playExitAnimation(pContext, 0, 90, filePath, pPlatform);
                break;

            default:
        }
    }

    private void playExitAnimation(final Context pContext, float fromDegrees, float toDegrees,
                                   final String pFilePath, final int pPlatform) {

        // The pivot lies 200 px right of and below the content centre; for a 1080 by 1920 view,
        // that is 740, 1160.
        float centerX = mContentView.getWidth() / 2.0f + 200;
        float centerY = mContentView.getHeight() / 2.0f + 200;
        int duration = 500;
        ShareZoomAnimation zoomAnim = new ShareZoomAnimation(fromDegrees, toDegrees, centerX,
                centerY, 200, true);
        zoomAnim.setDuration(duration);
        zoomAnim.setInterpolator(new AccelerateInterpolator());
        zoomAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posts the teardown to the handler's queue instead of running it inside the
                // animation callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Recycles the screenshot unless selectedPlatform is 1.
                        if (selectedPlatform != 1 && screenshot != null) {
                            screenshot.recycle();
                        }
                        // Clears any message shown through DialogUtils, such as the save result,
                        // before hiding the content and closing.
                        DialogUtils.dismissMessage();
                        mContentView.setVisibility(View.GONE);
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The set moves the content 1200 px right while it zooms and fades out, all over 500 ms;
        // passing true makes the children share the set's interpolator.
        AnimationSet animSet = new AnimationSet(true);
        TranslateAnimation translateAnim = new TranslateAnimation(0, 1200, 0, 0);
        translateAnim.setDuration(duration);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(duration);

        animSet.addAnimation(translateAnim);
        animSet.addAnimation(zoomAnim);
        animSet.addAnimation(alphaAnim);
        // The listener is set after the start call and still fires, because the animation only
        // advances on later frames.
        mContentView.startAnimation(animSet);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the whole set finishes, handing the file or intent to the target app.
                shareToApp(pContext, pFilePath, pPlatform);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void shareToApp(Context pContext, String pFilePath, int pPlatform) {
        String shareUrl;
        switch (pPlatform) {
            case 2: // Twitter
                deliverShare(pPlatform, shareText, pFilePath, null);
                break;

            case 5: // Line
                // Example: shareText "Watch this" and share URL u give "Watch this u"; this needs
                // liveModel to be non-null.
                shareUrl = shareText + " " + liveModel.getShareUrl();
                ShareIntentUtils.shareToPackage(pContext, "jp.naver.line.android", pFilePath,
                        shareUrl);
                break;

            case 3: // Instagram
                // Instagram gets shareText alone, without the stream URL.
                ShareIntentUtils.shareToPackage(pContext, "com.instagram.android", pFilePath, shareText);
                break;

            case 7: // BBM
                shareUrl = shareText + " " + liveModel.getShareUrl();
                ShareIntentUtils.shareToPackage(pContext, "com.bbm", pFilePath, shareUrl);
                break;

            case 6: // Messenger
                shareUrl = shareText + " " + liveModel.getShareUrl();
                ShareIntentUtils.shareToPackage(pContext, "com.facebook.orca", pFilePath, shareUrl);
                break;

            case 8: // WhatsApp
                shareUrl = shareText + " " + liveModel.getShareUrl();
                ShareIntentUtils.shareToPackage(pContext, "com.whatsapp", pFilePath, shareUrl);
                break;

            case 10: // more
                shareUrl = shareText + " " + liveModel.getShareUrl();
                // The system chooser lets the user pick any app that accepts the file and text.
                ShareIntentUtils.shareWithChooser(pContext, pFilePath, shareUrl);
                break;

            default:
        }
    }

    /**
     * Sends the bitmap first, then the file, and otherwise calls onNoop; nothing is sent when no
     * listener is set, and the third argument is always null here.
     */
    void deliverShare(int pPlatformId, String title, String pFilePath, Bitmap screenShot) {

        if (shareResultListener != null) {
            if (screenShot != null) {
                shareResultListener.onImageBitmapSelected(pPlatformId, title, null, screenShot);
            } else if (pFilePath != null) {
                shareResultListener.onImageFileSelected(pPlatformId, title, null, new File(pFilePath));
            } else {
                shareResultListener.onNoop();
            }
        }
    }
}
