/*
 * Shows a ToastApi made for the text "Saved" and uses Robolectric's ShadowToast to check that the
 * toast on screen is that same object and that its view holds the text in the view with the
 * platform's android.R.id.message id.
 */
package app.toast.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastApiTest {

    @Test
    public void showsTheMessageInItsOwnLayout() {
        ToastApi toast = ToastApi.make(RuntimeEnvironment.getApplication(), "Saved");
        toast.show();

        Toast shown = ShadowToast.getLatestToast();
        assertSame(toast, shown);
        TextView message = shown.getView().findViewById(android.R.id.message);
        assertEquals("Saved", message.getText().toString());
    }
}
