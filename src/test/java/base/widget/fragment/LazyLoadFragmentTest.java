/*
 * Checks LazyLoadFragment's one-time load as a pager would drive it through setUserVisibleHint. A
 * page added while marked not visible gets its view binding, whose root becomes the fragment's
 * view, but no load yet. Turning the hint on fires one LAZY_LOAD_FIRST load and clears the pending
 * state. resetLazyLoad(true) then fires a LAZY_LOAD_RESET load.
 */
package base.widget.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.IncludeLivePrepareViewLiveModeBinding;

/** A pager page loads when first seen, once, and again after resetLazyLoad. */
@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** The binding comes from the type argument of a superclass. */
    public abstract static class ModePage<T> extends LazyLoadFragment<IncludeLivePrepareViewLiveModeBinding> {
    }

    public static class Page extends ModePage<String> {
        /**
         * Records each loadType in the order onLazyLoad receives it, so the test can check both
         * the count and the kind of each load.
         */
        final List<Integer> loads = new ArrayList<>();
        IncludeLivePrepareViewLiveModeBinding bound;

        @Override
        protected void onViewBindingCreated(@NonNull IncludeLivePrepareViewLiveModeBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
            // Kept so the test can check that the binding's root is the fragment's view.
            bound = binding;
        }

        @Override
        protected void onLazyLoad(int loadType) {
            loads.add(loadType);
        }
    }

    @Test
    public void loadsOnceWhenSeenAndAgainAfterReset() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Page page = new Page();
        // Marked not visible before it is added, so that creating the view does not count as the
        // page being seen.
        page.setUserVisibleHint(false);
        // commitNow into android.R.id.content creates the view synchronously, so the binding is
        // available on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertNotNull(page.bound);
        assertSame(page.bound.getRoot(), page.getView());
        assertTrue(page.loads.isEmpty());
        // Active here means a first load is still pending.
        assertTrue(page.isLazyLoadActive());

        page.setUserVisibleHint(true);
        assertEquals(1, page.loads.size());
        assertEquals(LazyLoadFragment.LAZY_LOAD_FIRST, (int) page.loads.get(0));
        assertFalse(page.isLazyLoadActive());

        // The page is already visible, so the next assertions expect this reset to load at once
        // with the reset type, making it the second entry.
        page.resetLazyLoad(true);
        assertEquals(2, page.loads.size());
        assertEquals(LazyLoadFragment.LAZY_LOAD_RESET, (int) page.loads.get(1));
    }
}
