/*
 * Two steps share one screen, chosen by whether cropped is set: first the crop view, then a
 * GPUImage preview with a row of filter thumbnails and, for adjustable filters, a seek bar. The
 * first onDone moves from crop to filters; the second writes the picture, filtered or not, as a
 * JPEG in the cache folder and returns its file uri with RESULT_OK. onCancel steps back from
 * filters to crop, or leaves with RESULT_CANCELED. showStep must follow every change to cropped or
 * adjuster.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.widget.activity.BaseActivity;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.function.crop.view.UCropView;
import com.zalmerio.android.ui.user.adapter.FilterAdapter;
import com.zalmerio.android.ui.user.util.GPUImageFilterTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Crops a picked picture (a square for the crop model {@link #CROP_MODEL_SQUARE}, else the
 * picture's own shape), then lets a filter be picked and adjusted, and hands the result back to
 * the caller (PickerHelper's request 22) as the file's uri.
 */
public class CropActivity extends BaseActivity implements FilterAdapter.OnFilterSelectListener {
    /**
     * No extra means square (ratio 1); any other crop model passes 0 as the target aspect ratio.
     */
    public static final int CROP_MODEL_SQUARE = 0;
    private static final String EXTRA_URI = "crop_uri";
    private static final String EXTRA_CROP_MODEL = "crop_model";
    /**
     * Bound in pixels on the picture's longer side when decoding.
     */
    private static final int MAX_SIZE = 1080;

    UCropView mCropView;
    GPUImageView mGPUImageView;
    TextView mSeekTv;
    SeekBar mSeekBar;
    RecyclerView mFilterRV;
    TextView mCancelTv;
    TextView mDoneTv;

    private final FilterAdapter filterAdapter = new FilterAdapter();
    /** The cropped picture, once the crop is done: the filters' step. */
    private Bitmap cropped;
    /**
     * Last picked filter. While it is null, onDone keeps the crop unfiltered.
     */
    private GPUImageFilter filter;
    /**
     * Tunes the current filter from the seek bar. It is null until a filter is picked and again
     * after stepping back to the crop.
     */
    private GPUImageFilterTools.FilterAdjuster adjuster;

    public static Intent createIntent(Context context, Uri uri, int cropModel) {
        return new Intent(context, CropActivity.class)
                .putExtra(EXTRA_URI, uri)
                .putExtra(EXTRA_CROP_MODEL, cropModel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        Bitmap picture = decode((Uri) getIntent().getParcelableExtra(EXTRA_URI));
        if (picture == null) {
            // With no result set, the caller receives RESULT_CANCELED.
            finish();
            return;
        }
        mCropView.setTargetAspectRatio(getIntent().getIntExtra(EXTRA_CROP_MODEL, CROP_MODEL_SQUARE)
                == CROP_MODEL_SQUARE ? 1f : 0f);
        mCropView.setImageBitmap(picture);
        mFilterRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mFilterRV.setAdapter(filterAdapter);
        filterAdapter.setFilterListener(this);
        // A change shows the number. Once an adjustable filter is chosen, it also applies the
        // value and redraws the preview; with no adjuster, only the label changes.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSeekTv.setText(String.valueOf(progress));
                if (adjuster != null) {
                    adjuster.adjust(progress);
                    mGPUImageView.requestRender();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showStep();
    }

    /** The picture, made smaller (by halves) until it is at most MAX_SIZE across. */
    private Bitmap decode(Uri uri) {
        // A null uri counts as an unreadable picture.
        if (uri == null) return null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, with no pixels, which is why the stream is
            // opened twice.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Example: a 4000×3000 picture gives 4000 > 1080, then 2000 > 1080, then 1000 fits, so
            // the sample size is 4 and the result is about 1000×750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure to open or read the picture gives null, which makes onCreate close the
            // screen.
            return null;
        }
    }

    /** The crop, or the filters on the cropped picture. */
    private void showStep() {
        boolean filtering = cropped != null;
        mCropView.setVisibility(filtering ? View.GONE : View.VISIBLE);
        mGPUImageView.setVisibility(filtering ? View.VISIBLE : View.GONE);
        mFilterRV.setVisibility(filtering ? View.VISIBLE : View.GONE);
        // The seek bar and its label appear only in the filter step, and only for a filter its
        // adjuster can tune.
        boolean adjustable = filtering && adjuster != null && adjuster.hasAdjuster();
        mSeekBar.setVisibility(adjustable ? View.VISIBLE : View.GONE);
        mSeekTv.setVisibility(adjustable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onFilterSelect(int index, GPUImageFilter filter, String name) {
        // Each pick replaces both the filter and its adjuster.
        this.filter = filter;
        adjuster = new GPUImageFilterTools.FilterAdjuster(filter);
        mGPUImageView.setFilter(filter);
        if (adjuster.hasAdjuster()) {
            // An adjustable filter starts at 50. The explicit adjust covers a bar already at 50,
            // where setProgress calls no listener.
            mSeekBar.setProgress(50);
            adjuster.adjust(50);
        }
        showStep();
        return true;
    }

    public void onCancel(View view) {
        if (cropped != null) {
            // back from the filters to the crop
            cropped = null;
            filter = null;
            adjuster = null;
            // The adapter is released; the next onDone gives it fresh data through setData.
            filterAdapter.release();
            showStep();
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onDone(View view) {
        if (cropped == null) {
            // The crop view's result becomes the preview image and, scaled to a square of the
            // thumbnail size, the source for every filter thumbnail.
            cropped = mCropView.getCroppedBitmap();
            mGPUImageView.setImage(cropped);
            int size = getResources().getDimensionPixelSize(R.dimen.filter_item_image_size);
            filterAdapter.setData(this, Bitmap.createScaledBitmap(cropped, size, size, true),
                    GPUImageFilterTools.createFilterList());
            showStep();
            return;
        }
        // the plain filter (the list's first) leaves the picture as it is
        Bitmap result = filter == null || filter.getClass() == GPUImageFilter.class ? cropped
                : GPUImageFilterTools.applyFilter(cropped, filter);
        // The current time in milliseconds gives each result its own file in the app's cache
        // folder; the JPEG quality is 90.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // A failed write returns RESULT_CANCELED, the same as a cancel by the user.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The cache file goes back as a file-scheme uri in the intent's data.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is released here too, so leaving from the filter step releases it as well.
        filterAdapter.release();
    }
}
