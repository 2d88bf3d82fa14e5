/*
 * Drives dialog fragments on the Robolectric main looper. Each test shows a dialog through a fresh
 * activity's support fragment manager, then idles the looper so the queued transaction and the
 * dialog's show can run. It then checks the fragment by its tag and the state of its dialog. The
 * plain featured dialog is removed both when it is dismissed and when its dialog is cancelled. The
 * subclass that reports itself not cancelable survives the back key. The retaining variant is only
 * hidden on dismiss, and is removed for good through dismissNoRetains.
 */
package base.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.LayoutIdRes;
import base.widget.dialog.core.DialogContainerLayout;
import lib.basement.databinding.IncludeLivePrepareViewLiveModeBinding;

import static org.robolectric.Shadows.shadowOf;

/** The dialog fragments: showing, dismissing, and the retaining ones hiding instead of going. */
@RunWith(RobolectricTestRunner.class)
public class DialogFragmentTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // AppCompatActivity requires an AppCompat theme, and setting it before super.onCreate
            // makes it the theme in force when the window is built.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    public static class ModeDialog extends BaseFeaturedDialogFragment {
        /**
         * Holds the view handed to initViews, so the tests can check where the inflated layout
         * ended up inside the fragment's view.
         */
        View content;

        @Override
        protected int getLayoutResId() {
            return LayoutIdRes.include_live_prepare_view_live_mode;
        }

        @Override
        protected void initViews(View view, LayoutInflater inflater) {
            content = view;
        }
    }

    public static class FixedModeDialog extends ModeDialog {
        @Override
        protected boolean isDialogCancelable() {
            // The test below also calls setCancelable(true) on this dialog, and expects this false
            // to decide how the back key is handled.
            return false;
        }
    }

    public static class RetainedModeDialog extends BaseFeaturedRetainsDialogFragment {
        @Override
        protected int getLayoutResId() {
            return LayoutIdRes.include_live_prepare_view_live_mode;
        }
    }

    private HostActivity activity;
    private FragmentManager manager;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // dialogs can be shown on it straight away.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        manager = activity.getSupportFragmentManager();
    }

    @Test
    public void featuredDialogShowsItsLayoutInADialogAndDismissRemovesIt() {
        ModeDialog dialog = new ModeDialog();
        // This test uses the show overload that takes the activity; the next test uses the one
        // that takes the fragment manager.
        dialog.show(activity, "mode");
        // show only queues a fragment transaction, so without idling, the lookup by tag below
        // would find nothing.
        idle();

        assertSame(dialog, manager.findFragmentByTag("mode"));
        assertTrue(dialog.getDialog().isShowing());
        // The fragment's root is a DialogContainerLayout, and the layout given by getLayoutResId
        // sits at its child index 0.
        assertTrue(dialog.getView() instanceof DialogContainerLayout);
        assertSame(dialog.content, ((DialogContainerLayout) dialog.getView()).getChildAt(0));
        // A generated binding's bind throws when a required id is missing, so a non-null result
        // shows the content really is that layout.
        assertNotNull(IncludeLivePrepareViewLiveModeBinding.bind(dialog.content));

        dialog.dismiss();
        idle();
        assertNull(manager.findFragmentByTag("mode"));
        // Once dismissed, the fragment no longer holds a dialog.
        assertNull(dialog.getDialog());
    }

    @Test
    public void closingTheDialogItselfRemovesTheFragment() {
        ModeDialog dialog = new ModeDialog();
        dialog.show(manager, "mode");
        idle();

        // Cancelling goes through the dialog itself rather than the fragment's dismiss, yet the
        // fragment is still expected to leave the manager.
        dialog.getDialog().cancel();
        idle();
        assertNull(manager.findFragmentByTag("mode"));
    }

    @Test
    public void aDialogThatIsNotCancelableStaysOnTheBackKey() {
        FixedModeDialog dialog = new FixedModeDialog();
        // The flag is set to true on purpose, so the test shows that isDialogCancelable returning
        // false still keeps the dialog open on back.
        dialog.setCancelable(true);
        dialog.show(manager, "fixed");
        idle();

        dialog.getDialog().onBackPressed();
        idle();
        assertTrue(dialog.getDialog().isShowing());
        assertSame(dialog, manager.findFragmentByTag("fixed"));
    }

    @Test
    public void retainedDialogHidesOnDismissAndShowsAgainAsTheSameFragment() {
        RetainedModeDialog dialog = new RetainedModeDialog();
        dialog.show(manager, "retained");
        idle();
        // Kept so the test can later prove that showing the dialog again reuses this view instead
        // of inflating a new one.
        View view = dialog.getView();

        dialog.dismiss();
        idle();
        assertSame(dialog, manager.findFragmentByTag("retained"));
        assertTrue(dialog.isHidden());
        // The fragment is hidden but still owns a dialog, which is no longer showing.
        assertFalse(dialog.getDialog().isShowing());

        dialog.show(manager, "retained");
        idle();
        assertFalse(dialog.isHidden());
        assertTrue(dialog.getDialog().isShowing());
        assertSame(view, dialog.getView());

        // Unlike dismiss, this call takes the retained fragment out of the manager.
        dialog.dismissNoRetains();
        idle();
        assertNull(manager.findFragmentByTag("retained"));
    }

    /**
     * Runs every task queued on the main looper, including pending fragment transactions and
     * dialog callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
