package lib.basement.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.IdRes;

/** The resource path: a layout of src/main/res, through a generated holder, into a binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void inflatesLayoutThroughHolderAndBindsItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        IncludeLivePrepareViewLiveModeBinding binding =
                IncludeLivePrepareViewLiveModeBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.getRoot(), binding.llModeSelectContainer);
        assertEquals(IdRes.tv_live_video_mode, binding.tvLiveVideoMode.getId());
        assertEquals("Video", binding.tvLiveVideoMode.getText().toString());
        assertSame(binding.liveGameMode, binding.tvLiveGameMode.getParent());
    }
}
