/*
 * Builds a two-branch fragment tree under an activity that implements a marker interface, then
 * checks how LayoutDirectionUtils resolves a host of that type. The assertions expect findHost to
 * return an enclosing fragment that implements the type, and to fall back to the activity. They
 * expect findParent to return null when no enclosing fragment matches, even though the activity
 * does. They also expect getCallback to reach the activity through a ContextWrapper.
 */
package base.widget.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fragment finds its host: the nearest enclosing fragment of the type, else the activity. */
@RunWith(RobolectricTestRunner.class)
public class LayoutDirectionUtilsTest {

    /**
     * Has no methods; the lookups only test whether an object is of this type.
     */
    public interface Host {
    }

    public static class HostActivity extends AppCompatActivity implements Host {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    public static class HostFragment extends Fragment implements Host {
    }

    @Test
    public void findHostPrefersTheEnclosingFragmentThenTheActivity() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Fragment plainParent = new Fragment();
        HostFragment hostParent = new HostFragment();
        // commitNow attaches both parents synchronously, which is required before their child
        // fragment managers can be used.
        activity.getSupportFragmentManager().beginTransaction()
                .add(plainParent, "plain").add(hostParent, "host").commitNow();
        Fragment underPlain = new Fragment();
        Fragment underHost = new Fragment();
        plainParent.getChildFragmentManager().beginTransaction().add(underPlain, "a").commitNow();
        hostParent.getChildFragmentManager().beginTransaction().add(underHost, "b").commitNow();

        assertSame(hostParent, LayoutDirectionUtils.findHost(underHost, Host.class));
        assertSame(activity, LayoutDirectionUtils.findHost(underPlain, Host.class));
        // The activity implements Host, yet null is expected here, because no enclosing fragment
        // of underPlain implements it.
        assertNull(LayoutDirectionUtils.findParent(underPlain, Host.class));
        assertSame(activity, LayoutDirectionUtils.getCallback(new ContextWrapper(activity), Host.class));
    }
}
