/*
 * Builds a fixed set of named GPUImage filters with preset values, renders a bitmap through one
 * filter off-screen, and maps a 0..100 slider value onto one parameter of a supported filter.
 * createFilterList calls createFilter once per entry, so each list holds new filter instances in a
 * set order. FilterAdjuster wraps one such filter and picks a per-type adjuster by instanceof.
 * Each preset that createFilter gives an adjustable type equals a whole percentage on that
 * adjuster's scale. applyFilter stands apart from the other two and destroys the filter it is
 * given.
 */
package com.zalmerio.android.ui.user.util;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import core.common.log.AppLog;

public class GPUImageFilterTools {

    private static final String TAG = "GPUImageFilterTools";

    /**
     * Holds display names and filters as two parallel lists, where names.get(i) labels
     * filters.get(i); add appends to both so the lengths stay equal, and writing to either public
     * list on its own would break that pairing.
     */
    public static class FilterList {
        public List<String> names = new LinkedList<>();
        public List<GPUImageFilter> filters = new LinkedList<>();

        public void add(final String name, final GPUImageFilter filter) {
            names.add(name);
            filters.add(filter);
        }

    }

    /**
     * Builds ten entries in a fixed order with Normal at index 0; each call makes new filter
     * objects, so two lists never share a filter, and the labels are free text that doesn't follow
     * the FilterType names.
     */
    public static FilterList createFilterList() {
        final FilterList list = new FilterList();
        list.add("Normal", createFilter(FilterType.NORMAL));
        list.add("Sunny", createFilter(FilterType.SATURATION));//SATURATION
        list.add("Summer", createFilter(FilterType.CONTRAST));
        list.add("Instant", createFilter(FilterType.WHITE_BALANCE));
        list.add("Winter", createFilter(FilterType.RGB));
        list.add("Bright", createFilter(FilterType.LEVELS_FILTER_MIN));
        list.add("Chrome", createFilter(FilterType.MONOCHROME));
        list.add("Lomo", createFilter(FilterType.VIGNETTE));
        list.add("Black & White", createFilter(FilterType.GRAYSCALE));
        list.add("Oil Painting", createFilter(FilterType.KUWAHARA));
        return list;
    }

    /**
     * Returns a new filter with preset values for the type; a null type throws
     * NullPointerException at the switch, and since all ten FilterType values have a case, the
     * default branch is reached only by an enum value that has no case here.
     */
    public static GPUImageFilter createFilter(final FilterType type) {
        switch (type) {
            case NORMAL:
                return new GPUImageFilter();
            case CONTRAST:
                // Contrast 1.4 is 70 on ContrastAdjuster's 0..2 scale.
                return new GPUImageContrastFilter(1.4f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SATURATION:
                // Saturation 1.2 is 60 on SaturationAdjuster's 0..2 scale.
                return new GPUImageSaturationFilter(1.2f);
            case RGB:
                // Red is scaled to 0.8 and green and blue are left at 1.0; RgbAdjuster changes
                // only red on a 0..1 scale, where 0.8 is 80.
                return new GPUImageRGBFilter(0.8f, 1.0f, 1.0f);
            case VIGNETTE:
                // The center sits in the middle of the image in normalized 0..1 coordinates; the
                // vignette color is black and its start is 0.0.
                final PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                // 0.75f equals the top of the range VignetteAdjuster passes to setVignetteEnd, which is 100 on
                // its scale.
                return new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.0f, 0.75f);
            case MONOCHROME:
                // Intensity 0.5 is 50 on MonochromeAdjuster's 0..1 scale; the array is the RGBA
                // tint color.
                return new GPUImageMonochromeFilter(0.5f,
                        new float[]{0.6f, 0.45f, 0.3f, 1.0f});//样式1写死 TODO 不写死 用参数来调整
            case LEVELS_FILTER_MIN:
                final GPUImageLevelsFilter levelsFilter = new GPUImageLevelsFilter();
                // Applies min 0.0, mid 1.5, max 1.0 to all three channels; LevelsMinMidAdjuster
                // maps 0..100 onto 3.0 down to 0.0, so a mid of 1.5 is 50.
                levelsFilter.setMin(0.0f, 1.5f, 1.0f);
                return levelsFilter;
            case WHITE_BALANCE:
                // Temperature 4400 with tint 0.0; on WhiteBalanceAdjuster's 2000..8000 scale, 4400
                // is 2000 + 6000 × 40 / 100, which is 40.
                return new GPUImageWhiteBalanceFilter(4400f, 0.0f);
            case KUWAHARA:
                return new GPUImageKuwaharaFilter();
            default:
                throw new IllegalStateException("No filter of that type!");
        }

    }

    public enum FilterType {
        NORMAL,
        CONTRAST,
        GRAYSCALE,
        SATURATION,
        MONOCHROME,
        RGB,
        WHITE_BALANCE,
        VIGNETTE,
        KUWAHARA,
        LEVELS_FILTER_MIN
    }

    /**
     * Renders off-screen into a buffer with the bitmap's own width and height and returns the
     * rendered bitmap. A null bitmap throws NullPointerException at getWidth(). filter.destroy() runs
     * only after the result has been read back.
     */
    public static Bitmap applyFilter(final Bitmap bitmap, final GPUImageFilter filter) {
        final GPUImageRenderer gpuImage = new GPUImageRenderer(filter);
        // No rotation and no flips, so the output keeps the bitmap's orientation.
        gpuImage.setRotation(Rotation.NORMAL, false, false);
        // The buffer below has the bitmap's exact size, so the aspect ratios match and CENTER_CROP
        // fills it without cutting anything off.
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_CROP);
        final PixelBuffer renderer = new PixelBuffer(bitmap.getWidth(), bitmap.getHeight());
        renderer.setRenderer(gpuImage);
        // false leaves the input bitmap unrecycled, so the caller still owns it.
        gpuImage.setImageBitmap(bitmap, false);
        // getBitmap draws a frame with the attached renderer and reads the pixels back, so the
        // renderer and the bitmap are both set before it.
        Bitmap result = renderer.getBitmap();
        filter.destroy();
        // Frees the uploaded image and then the off-screen buffer, both after the filter.
        gpuImage.deleteImage();
        renderer.destroy();
        return result;
    }

    /**
     * Wraps one filter and routes adjust(percentage) to a type-specific adjuster chosen once in
     * the constructor. A filter with no matching branch, such as the plain, grayscale and Kuwahara
     * filters from createFilterList, gets a null adjuster: adjust then does nothing and
     * hasAdjuster returns false.
     */
    public static class FilterAdjuster {
        private final BaseAdjuster<? extends GPUImageFilter> adjuster;

        public FilterAdjuster(GPUImageFilter filter) {
            // instanceof picks the branch, and setFilter's unchecked cast relies on this, since
            // each branch pairs an adjuster with its own filter type.
            if (filter instanceof GPUImageContrastFilter) {
                adjuster = new ContrastAdjuster().setFilter(filter);
            } else if (filter instanceof GPUImagePixelationFilter) {
                // createFilter produces no pixelation filter, so only a pixelation filter passed
                // in from outside it reaches this branch.
                adjuster = new BrightnessAdjuster().setFilter(filter);
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = new SaturationAdjuster().setFilter(filter);
            } else if (filter instanceof GPUImageMonochromeFilter) {
                adjuster = new MonochromeAdjuster().setFilter(filter);
            } else if (filter instanceof GPUImageRGBFilter) {
                adjuster = new RgbAdjuster().setFilter(filter);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                adjuster = new WhiteBalanceAdjuster().setFilter(filter);
            } else if (filter instanceof GPUImageVignetteFilter) {
                adjuster = new VignetteAdjuster().setFilter(filter);
            } else if (filter instanceof GPUImageLevelsFilter) {
                adjuster = new LevelsMinMidAdjuster().setFilter(filter);
            } else {
                adjuster = null;
            }
        }

        /**
         * Percentages are expected in 0..100, but scaleToRange doesn't clamp, so other values
         * extrapolate past the ends; for example, 150 on 0..2 gives 3.0.
         */
        public void adjust(final int percentage) {
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }

        public boolean hasAdjuster() {
            return adjuster != null;
        }

        /**
         * Stores the filter as its concrete type T, so subclasses call typed setters through
         * getFilter().
         */
        private static abstract class BaseAdjuster<T extends GPUImageFilter> {
            private T filter;

            /**
             * The cast to T is unchecked and erased, so a wrong filter type fails only later, with
             * ClassCastException, when a subclass calls a T method on it; returning this lets
             * construction and binding share one expression.
             */
            public BaseAdjuster<T> setFilter(final GPUImageFilter filter) {
                this.filter = (T) filter;
                return this;
            }

            public T getFilter() {
                return filter;
            }

            public abstract void adjust(int percentage);

            // Maps a 0..100 percentage linearly onto the given range.
            protected float scaleToRange(final int percentage, final float minFilterRange, final float maxFilterRange) {
                // For example, 70 on 0..2 gives 2 × 70 / 100 + 0 = 1.4; a range given high to low
                // maps 0 to the first bound and falls toward the second.
                return (maxFilterRange - minFilterRange) * percentage / 100.0f + minFilterRange;
            }
        }

        private static class ContrastAdjuster extends BaseAdjuster<GPUImageContrastFilter> {
            @Override
            public void adjust(final int percentage) {
                getFilter().setContrast(scaleToRange(percentage, 0.0f, 2.0f));
                // The logged value is for a fixed 70, which is 1.4, the preset contrast from
                // createFilter.
                AppLog.log(TAG, "ContrastAdjuster" + scaleToRange(70, 0.0f, 2.0f));
            }
        }

        private static class BrightnessAdjuster extends BaseAdjuster<GPUImagePixelationFilter> {
            @Override
            public void adjust(final int percentage) {
                // Maps 0..100 onto a pixel size of 1..100; for example, 50 gives 99 × 0.5 + 1 =
                // 50.5.
                getFilter().setPixel(scaleToRange(percentage, 1.0f, 100.0f));
            }
        }

        private static class MonochromeAdjuster extends BaseAdjuster<GPUImageMonochromeFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setIntensity(scaleToRange(percentage, 0.0f, 1.0f));
                // Logs the value for a fixed 50, which is 0.5, the preset intensity.
                AppLog.log(TAG, "MonochromeAdjuster" + scaleToRange(50, 0.0f, 1.0f));
            }
        }

        private static class SaturationAdjuster extends BaseAdjuster<GPUImageSaturationFilter> {
            @Override
            public void adjust(final int percentage) {
                getFilter().setSaturation(scaleToRange(percentage, 0.0f, 2.0f));
                // Logs the value for a fixed 60, which is 1.2, the preset saturation.
                AppLog.log(TAG, "SaturationAdjuster" + scaleToRange(60, 0.0f, 2.0f));
            }
        }

        private static class RgbAdjuster extends BaseAdjuster<GPUImageRGBFilter> {
            @Override
            public void adjust(final int percentage) {
                // Only red changes; green and blue keep their values, which are 1.0 from
                // createFilter.
                getFilter().setRed(scaleToRange(percentage, 0.0f, 1.0f));
                AppLog.log(TAG, "RGBAdjuster" + scaleToRange(80, 0.0f, 1.0f));
            }
        }

        private static class WhiteBalanceAdjuster extends BaseAdjuster<GPUImageWhiteBalanceFilter> {
            @Override
            public void adjust(final int percentage) {
                getFilter().setTemperature(scaleToRange(percentage, 2000.0f, 8000.0f));
                AppLog.log(TAG, "WhiteBalanceAdjuster" + scaleToRange(40, 2000.0f, 8000.0f));
            }
        }


        private static class VignetteAdjuster extends BaseAdjuster<GPUImageVignetteFilter> {
            @Override
            public void adjust(final int percentage) {
                // Only the vignette end moves while the start stays at 0.0 from createFilter, so a
                // percentage of 0 gives a start and end of 0.0.
                getFilter().setVignetteEnd(scaleToRange(percentage, 0.0f, 0.75f));
                AppLog.log(TAG, "VignetteAdjuster" + scaleToRange(0, 0.0f, 0.75f));
            }
        }

        private static class LevelsMinMidAdjuster extends BaseAdjuster<GPUImageLevelsFilter> {

            @Override
            public void adjust(final int percentage) {
                // The range runs from 3.0 down to 0.0, so a higher percentage lowers the mid
                // value: 0 gives 3.0, 50 gives 1.5 and 100 gives 0.0, while min and max stay at
                // 0.0 and 1.0 for every channel.
                getFilter().setMin(0.0f, scaleToRange(percentage, 3.0f, 0.0f), 1.0f);
                AppLog.log(TAG, "LevelsMinMidAdjuster" + scaleToRange(50, 3.0f, 0.0f));
            }
        }

    }
}
