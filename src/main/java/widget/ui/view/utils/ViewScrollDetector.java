package widget.ui.view.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * Watches a scrolling view and tells its callback whether the scroll is still short of the
 * callback's distance (a page's header over its cover) each time that changes, and once at the
 * start.
 */
public class ViewScrollDetector {

    private ViewScrollDetector() {
    }

    public static Builder newBuilder(@NonNull View view) {
        return new Builder(view);
    }

    public static class Builder {
        private View scrollingView;
        private FullScrollDetectCallback callback;

        Builder(View view) {
            scrollingView = view;
        }

        public Builder setScrollingView(View scrollingView) {
            this.scrollingView = scrollingView;
            return this;
        }

        public Builder setCallback(FullScrollDetectCallback callback) {
            this.callback = callback;
            return this;
        }

        /** A page's callback that hears scrollUp: the scroll has passed the distance. */
        public Builder setCallback(final ScrollDetectCallback callback) {
            this.callback = new FullScrollDetectCallback() {
                @Override
                protected boolean onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {
                    return false;
                }

                @Override
                public int getDetectDistance() {
                    return callback.getDetectDistance();
                }

                @Override
                public void onScrollDetectChanged(boolean isTransType) {
                    callback.onScrollDetectChanged(!isTransType);
                }
            };
            return this;
        }

        public ViewScrollDetector build() {
            final FullScrollDetectCallback detect = callback;
            if (scrollingView != null && detect != null) {
                scrollingView.setOnScrollChangeListener(detect::onScrolled);
                detect.onScrolled(scrollingView, scrollingView.getScrollX(), scrollingView.getScrollY(), 0, 0);
            }
            return new ViewScrollDetector();
        }
    }

    public interface ScrollDetectCallback {
        int getDetectDistance();

        void onScrollDetectChanged(boolean scrollUp);
    }

    public abstract static class FullScrollDetectCallback {
        private Boolean wasShort;

        /** A nested scroll view's scroll, first; true: handled here, the distance is not checked. */
        protected abstract boolean onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy);

        public abstract int getDetectDistance();

        /** isTransType: the scroll is short of the distance. */
        public abstract void onScrollDetectChanged(boolean isTransType);

        void onScrolled(View view, int x, int y, int oldx, int oldy) {
            if (view instanceof NestedScrollView && onScrollChange((NestedScrollView) view, x, y, oldx, oldy)) {
                return;
            }
            boolean isShort = y < getDetectDistance();
            if (wasShort == null || wasShort != isShort) {
                wasShort = isShort;
                onScrollDetectChanged(isShort);
            }
        }
    }
}
