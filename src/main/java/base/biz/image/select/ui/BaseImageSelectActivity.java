/*
 * Base screen for picking images or videos from the device gallery. onViewBindingCreated reads
 * intent extras and the subclass options, binds views, seeds the shared ImageSelectHelper with the
 * limit and preselected uris, builds the grid and album spinner, and then asks for photo
 * permission. When permission is granted, media are loaded and grouped by folder into albumMap,
 * the spinner is filled and reset to its first entry, and the grid shows the "GALLERY_ALL_FOLDER"
 * entry. When it is refused, a no-permission panel is shown, whose set-up button asks again. Media
 * taps go to the subclass through handleMediaClick, and finish clears the helper.
 */
package base.biz.image.select.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import base.biz.image.select.AlbumSpinnerAdapter;
import base.biz.image.select.ImageSelectAdapter;
import base.biz.image.select.ImageClickHandler;
import base.biz.image.select.ImageSelectHelper;
import base.biz.image.select.MediaSelectEvent;
import base.biz.image.select.log.ImageSelectLogger;
import base.biz.image.select.utils.ImageFilterSourceType;
import base.biz.image.select.utils.ImageSelectOptions;
import base.biz.image.select.utils.ImageSpacingDecoration;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.media.AppMediaGalleryServiceKt;
import base.sys.media.ImageFilterLauncher;
import base.sys.media.ImageFilterResultCallback;
import base.sys.media.MediaGalleryData;
import base.sys.permission.PermissionManifest;
import base.sys.permission.PermissionRequester;
import base.sys.permission.PermissionSource;
import base.sys.permission.utils.PermissionCallback;
import base.widget.activity.BaseActivity;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.launch.ChatImageSender;
import com.lanvalix.widget.color.state.TextColorBuilder;

import app.res.ColorRes;
import app.res.IdRes2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.basement.databinding.LayoutNopermissionImageSelectBinding;
import lib.basement.databinding.MdActivityImageSelectBinding;

import libx.android.media.album.MediaData;
import libx.android.media.album.MediaType;

import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public abstract class BaseImageSelectActivity extends BaseMixToolbarVBActivity<MdActivityImageSelectBinding> {
    protected String fromTag;
    private boolean allowMultiSelect;    //是否支持多选
    private boolean showPreviewLayout;//选择时是否显示预览
    private boolean showOkButton;//选择时是否显示確定按钮
    private int selectLimit;  //最多可选择数量

    private AlbumSpinnerAdapter albumAdapter;

    // album
    private String currentFolder;

    // views
    View okLayout;
    TextView previewView;
    View previewLayout;
    View emptyView;
    AppCompatSpinner albumSpinner;
    RecyclerView recyclerView;
    View noPermissionView;
    View loadingView;
    View saveLoadingView;
    TextView parseProgressView;
    MicoTextView noPermissionText;
    MicoTextView setUpView;

    protected ImageFilterSourceType sourceType;
    protected boolean enableCamera;
    protected boolean enableCrop;
    protected boolean enableVideo;

    protected ImageSelectAdapter adapter;

    protected MediaType mediaType = MediaType.IMAGE;
    /**
     * Maps folder keys to their media lists. It is cleared and refilled on each successful load,
     * and selectFolder reads from it.
     */
    protected ConcurrentHashMap<String, List<MediaData>> albumMap = new ConcurrentHashMap<>();
    /**
     * Created as a field, so it exists before onViewBindingCreated passes it to the click handler.
     * Its results go to onCropResult, which does nothing unless a subclass overrides it.
     */
    protected ActivityResultLauncher<Uri> cropLauncher = ImageFilterLauncher.createLauncher(this, new ImageFilterResultCallback() {
        @Override
        public void onFilterResult(@Nullable String path) {
            onCropResult(path);
        }
    });


    /**
     * The set-up button calls this again, so a later grant reloads all media and replaces the
     * folders.
     */
    private void requestPermission() {
        PermissionRequester.request(this, PermissionSource.PHOTO_SELECT_IMAGE, new PermissionCallback(this) {
            @Override
            public void onResult(Activity result, boolean granted, boolean forever, PermissionSource source) {

                if (granted) {
                    // The loading view is shown only for video loads and is hidden again when the
                    // result arrives.
                    if (MediaType.VIDEO == mediaType) {
                        ViewVisibleUtils.setVisibleGone(loadingView, true);
                    }
                    showNoPermission(false);
                    AppMediaGalleryServiceKt.loadMedia(mediaType, new Function1<MediaGalleryData, Unit>() {
                        @Override
                        public Unit invoke(MediaGalleryData mediaGalleryData) {

                            if (albumAdapter != null) albumAdapter.setFolders(mediaGalleryData.getFolders());
                            if (albumSpinner != null) {
                                albumSpinner.setVisibility(View.VISIBLE);
                                albumSpinner.setSelection(0);
                            }
                            // Clearing before putAll drops folders left from an earlier load.
                            albumMap.clear();
                            albumMap.putAll(mediaGalleryData.getFolderMap());
                            if (ObjectUtils.nonNull(adapter)) {
                                // After each load the grid switches to the "GALLERY_ALL_FOLDER"
                                // key, matching the spinner's reset to entry 0.
                                selectFolder("GALLERY_ALL_FOLDER");
                            }
                            if (MediaType.VIDEO == mediaType) {
                                ViewVisibleUtils.setVisibleGone(loadingView, false);
                            }
                            // Function1 returns Unit; returning null from Java is accepted here.
                            return null;
                        }

                    });
                } else {
                    showNoPermission(true);
                }
            }
        });
    }


    private void initRecyclerView() {
        // Item animations are off, so the notifyDataSetChanged calls after selection changes
        // redraw cells without animating them.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new ImageSpacingDecoration());
        // Camera, crop and multi-select flags are read from the options before this runs. Each
        // media tap is forwarded to the subclass together with the folder shown at that moment.
        adapter = new ImageSelectAdapter(this,
                new ImageClickHandler(this, fromTag, cropLauncher) {
                    @Override
                    public void onMediaClick(BaseActivity activity, MediaData mediaData, String fromTag) {
                        handleMediaClick(activity, fromTag, mediaData, currentFolder);
                    }
                },
                enableCamera,
                enableCrop,
                allowMultiSelect);
        recyclerView.setAdapter(adapter);
    }

    protected abstract void handleMediaClick(BaseActivity activity, String fromTag, MediaData mediaData, String currentFolder);


    private void initAlbumSpinner() {
        albumAdapter = new AlbumSpinnerAdapter(this);
        albumSpinner.setAdapter(albumAdapter);
        albumSpinner.setOnItemSelectedListener(new AlbumItemSelectedListener(this, albumAdapter));
    }

    private void bindViews(MdActivityImageSelectBinding vb) {
        okLayout = vb.tvNext;
        previewView = vb.idPreviewTv;
        previewLayout = vb.idPreviewLv;
        // The empty and loading views are found by id inside the root rather than through binding
        // fields.
        emptyView = vb.getRoot().findViewById(IdRes2.id_empty_view);
        albumSpinner = vb.idAlbumSpinner;
        recyclerView = vb.idRecyclerView;
        noPermissionView = vb.idNoPermissionView.getRoot();
        loadingView = vb.getRoot().findViewById(IdRes2.id_loading_view);
        saveLoadingView = vb.idSaveLoadingFl;
        parseProgressView = vb.idParseProgressTv;

        LayoutNopermissionImageSelectBinding idNoPermissionView = vb.idNoPermissionView;
        noPermissionText = idNoPermissionView.nopermissionTv;
        setUpView = idNoPermissionView.idSetUpTv;


        previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens the helper's currently selected uris, starting at index 0.
                ChatImageSender.previewImages(
                        BaseImageSelectActivity.this,
                        fromTag,
                        ImageSelectHelper.instance.getSelectedUris(),
                        0,
                        true);
            }
        });

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onOkClick runs before finish, and finish clears the helper. Subclasses must
                // therefore read the selection inside onOkClick.
                onOkClick();
                finish();
            }
        });

        setUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to deliver the selection.
     */
    protected void onOkClick() {

    }

    /**
     * OK and preview are enabled together, and only while the helper holds at least one selected
     * item.
     */
    private void updateOkState() {
        boolean hasSelect = ImageSelectHelper.instance.hasSelectedMedia();
        okLayout.setEnabled(hasSelect);
        previewView.setEnabled(hasSelect);
    }

    private void updateViewState() {

        ViewVisibleUtils.setVisibleGone(previewLayout, showPreviewLayout);

        TextColorBuilder.Builder builder = TextColorBuilder.create();
        // A negative attribute id means "not enabled" in a color state list. Disabled text takes
        // the first color, and every other state takes the default color.
        builder.setStateColor(ResourceUtils.getColor(ColorRes.colorE6E8EB), -android.R.attr.state_enabled);
        builder.setDefaultColor(ResourceUtils.getColor(ColorRes.color636B82));
        previewView.setTextColor(builder.build());
        // Both controls start disabled; onResume and onAlbumSelectEvent enable them again from the
        // helper's state.
        previewView.setEnabled(false);

        ViewVisibleUtils.setVisibleGone(okLayout, showOkButton);
        okLayout.setEnabled(false);
    }


    protected void showNoPermission(boolean show) {
        ViewVisibleUtils.setVisibleGone(noPermissionView, show);
    }

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityImageSelectBinding vb, @Nullable Bundle savedInstanceState) {
        // Uris preselected by the caller, handed to the helper together with the limit.
        ArrayList<Uri> selectedData = getIntent().getParcelableArrayListExtra("IMAGE_SELECT_URIS");

        enableVideo = getIntent().getBooleanExtra("flag_video", false);

        fromTag = getIntent().getStringExtra("FROM_TAG");
        sourceType = ImageFilterSourceType.which(getIntent().getIntExtra("ImageFilterSourceType", 0));

        ImageSelectOptions selectConfig = getSelectConfig();
        // With no options, the flags stay false, selectLimit stays 0 and mediaType stays IMAGE.
        if (ObjectUtils.nonNull(selectConfig)) {
            allowMultiSelect = selectConfig.allowMultiSelect();
            enableCamera = selectConfig.enableCamera();
            enableCrop = selectConfig.enableCrop();
            showPreviewLayout = selectConfig.showPreviewLayout();
            showOkButton = selectConfig.showOkButton();
            selectLimit = selectConfig.selectLimit();
            mediaType = selectConfig.mediaType();
        }

        // Views must be bound before the text, grid, view state and spinner steps below use them.
        bindViews(vb);

        ImageSelectLogger.d("onCreate:" + getPageTag() + ",selected:" + selectedData);

        // The helper is one shared instance, seeded here and cleared in finish. The scan screen
        // reads and changes the same selection.
        ImageSelectHelper.instance.init(selectLimit, selectedData);

        TextViewUtils.setText(noPermissionText, PermissionManifest.getContent(PermissionManifest.PHOTO_SELECT));
        initRecyclerView();
        updateViewState();
        initAlbumSpinner();
        // Permission is requested last, so the grid adapter and spinner already exist when media
        // arrive.
        requestPermission();
    }


    protected abstract ImageSelectOptions getSelectConfig();

    /**
     * A folder missing from albumMap gives the adapter a null list. currentFolder is recorded and
     * passed along with later media taps.
     */
    public void selectFolder(String folder) {
        if (ObjectUtils.nonNull(adapter)) {
            currentFolder = folder;
            adapter.setMediaList(albumMap.get(folder));
        }
    }


    @Override
    public void finish() {
        // Clearing here, not in onDestroy, empties the shared selection as soon as the screen
        // closes, including after OK.
        ImageSelectHelper.instance.clear();
        super.finish();
    }

    /**
     * Receives the crop launcher's result path and does nothing unless overridden.
     */
    protected void onCropResult(String uri) {

    }

    protected void onAlbumSelectEvent(MediaSelectEvent event) {
        if (ObjectUtils.allNonNull(adapter, event)) {
            // Every cell is redrawn, and the OK and preview states are recomputed from the helper.
            adapter.notifyDataSetChanged();
            updateOkState();
        }
    }

    @Override
    protected void onDestroy() {
        if (albumSpinner != null) {
            // Detaches the spinner listener, which was built with this activity and the album
            // adapter.
            albumSpinner.setOnItemSelectedListener(null);
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up selection changes made on other screens that share the
        // helper, such as the scan screen.
        updateOkState();
    }
}
