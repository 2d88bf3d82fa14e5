/*
 * Builds small screens on the screen base classes with Robolectric to check back handling, the
 * page tag and the title bar. TitleBinding supplies a layout whose only child is a toolbar with
 * the id the base looks up. TitleActivity takes its title bar mode from a static field, so each
 * test sets the mode before building a screen. DialogActivity can swallow the back key through a
 * flag, which shows that the dialog base routes back presses to onDialogBackPressed, whose base
 * version finishes the screen.
 */
package base.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.widget.toolbar.LiveFixedToolbar;
import res.app.AppIds;
import widget.nice.common.toolbar.TitleBarConfig;

/** The screen bases: one back path, the page tag, the title bar from the screen's config. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBaseTest {

    /** A binding that builds a title bar with the id the bases look for. */
    public static final class TitleBinding implements ViewBinding {
        final LinearLayout root;
        final LiveFixedToolbar toolbar;

        private TitleBinding(LinearLayout root, LiveFixedToolbar toolbar) {
            this.root = root;
            this.toolbar = toolbar;
        }

        /**
         * Has the signature of a generated binding's inflate but ignores parent and attach; the
         * toolbar is 100 px high, the height the header-mode test adds to.
         */
        public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            LiveFixedToolbar toolbar = new LiveFixedToolbar(inflater.getContext());
            toolbar.setId(AppIds.id_fixed_toolbar);
            root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new TitleBinding(root, toolbar);
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    public static class TitleActivity extends BaseMixToolbarVBActivity<TitleBinding> {
        /**
         * Static so a test can pick the mode before the framework creates the instance;
         * createToolbarConfig reads it when the screen is built.
         */
        static int mode;
        int pageBacks;
        TitleBinding created;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in force when the base creates the
            // window's content.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected TitleBarConfig createToolbarConfig() {
            return createToolbarBuilder().setMode(mode).build();
        }

        @Override
        protected void onViewBindingCreated(@NonNull TitleBinding binding, @Nullable Bundle savedInstanceState) {
            created = binding;
        }

        /**
         * Counts calls instead of finishing, so the test can see both back paths arrive here while
         * the screen stays open.
         */
        @Override
        public void onPageBack() {
            pageBacks++;
        }

        @Override
        protected int getStatusBarHeight() {
            // A fixed 24 px status bar lets the header-mode padding and height be checked exactly.
            return 24;
        }
    }

    public static class DialogActivity extends BaseAsDialogActivity {
        boolean forced;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onDialogBackPressed() {
            // When forced, the back press is swallowed; otherwise the base handler runs and the
            // screen finishes.
            if (!forced) {
                super.onDialogBackPressed();
            }
        }
    }

    @Test
    public void backKeyAndTitleBarBackGoThroughOnPageBack() {
        TitleActivity.mode = TitleBarConfig.MODE_NORMAL;
        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();

        assertSame(activity.created, activity.getViewBinding());
        assertSame(activity.created.toolbar, activity.toolbar);
        activity.onBackPressed();
        // A toolbar adds its navigation button only once an icon is set, so the icon is set before
        // the button is looked for.
        activity.toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        assertTrue(clickNavigation(activity.toolbar));
        // One back key plus one navigation click make two calls.
        assertEquals(2, activity.pageBacks);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void normalTitleBarColoursTheStatusBarAndHeaderModePadsTheTitleBar() {
        TitleActivity.mode = TitleBarConfig.MODE_NORMAL;
        TitleActivity normal = Robolectric.buildActivity(TitleActivity.class).setup().get();
        assertEquals(Color.WHITE, normal.getWindow().getStatusBarColor());
        assertTrue((normal.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(0, normal.toolbar.getPaddingTop());

        TitleActivity.mode = TitleBarConfig.MODE_HEADER;
        TitleActivity header = Robolectric.buildActivity(TitleActivity.class).setup().get();
        assertEquals(Color.TRANSPARENT, header.getWindow().getStatusBarColor());
        assertTrue((header.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        // In header mode the toolbar is padded by the 24 px status bar height and grows from 100
        // to 100 + 24 = 124.
        assertEquals(24, header.toolbar.getPaddingTop());
        assertEquals(124, header.toolbar.getLayoutParams().height);
    }

    @Test
    public void pageTagIsStableForOneScreenAndDiffersBetweenScreens() {
        TitleActivity first = Robolectric.buildActivity(TitleActivity.class).setup().get();
        TitleActivity second = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // The same screen returns equal tags on repeated calls, and two screens of one class get
        // different tags.
        assertEquals(first.getPageTag(), first.getPageTag());
        assertNotEquals(first.getPageTag(), second.getPageTag());
    }

    @Test
    public void dialogScreenBackKeyGoesToOnDialogBackPressed() {
        DialogActivity forced = Robolectric.buildActivity(DialogActivity.class).setup().get();
        forced.forced = true;
        forced.onBackPressed();
        assertFalse(forced.isFinishing());

        DialogActivity normal = Robolectric.buildActivity(DialogActivity.class).setup().get();
        normal.onBackPressed();
        assertTrue(normal.isFinishing());
    }

    /**
     * Clicks the first child that has a content description or is an image button, taken as the
     * navigation button; if none is found it returns false, which fails the assertion.
     */
    private static boolean clickNavigation(LiveFixedToolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child.getContentDescription() != null || child instanceof android.widget.ImageButton) {
                return child.performClick();
            }
        }
        return false;
    }
}
