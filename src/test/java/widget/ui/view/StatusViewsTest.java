/*
 * Exercises several small status widgets inside one Robolectric activity. MultiStatusLayout
 * switches between its content and its status views, and MultiStatusImageView keeps a two-state
 * flag. MixSwitchCompat sets its check silently, LiveLevelImageView shows a number and hides
 * itself, and UserGenderAgeView shows a sign and a colour. TipsHelperView hides itself on a timer,
 * and SectionIndexView reports touches. Each case builds its own view, so the cases share only the
 * activity.
 */
package widget.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lanvalix.data.user.model.Gendar;
import com.live.common.widget.UserGenderAgeView;
import com.live.level.widget.LiveLevelImageView;
import com.zalmerio.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** The status views as the screens drive them: status layouts, two-status images, switches, grades. */
@RunWith(RobolectricTestRunner.class)
public class StatusViewsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void statusLayoutShowsItsContentOrOneStatusView() {
        // The content is the layout's first child and is expected back as the Normal status view.
        MultiStatusLayout layout = new MultiStatusLayout(activity);
        View content = new View(activity);
        layout.addView(content);
        assertSame(content, layout.getView(MultiStatusLayout.Status.Normal));

        layout.setCurrentStatus(MultiStatusLayout.Status.Failed);
        View failed = layout.getView(MultiStatusLayout.Status.Failed);
        // The failed view is expected to carry the refresh id, so a screen can hook its retry to
        // it.
        assertNotNull(failed.findViewById(R.id.id_load_refresh));
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        layout.setCurrentStatus(MultiStatusLayout.Status.Loading);
        assertEquals(View.GONE, failed.getVisibility());
        // Only the current status's view is visible; making Loading current hides the failed view
        // again.
        assertEquals(View.VISIBLE, layout.getView(MultiStatusLayout.Status.Loading).getVisibility());
        // A status without a layout has no view; the content stays hidden while it is current.
        layout.setCurrentStatus(MultiStatusLayout.Status.Status1);
        assertNull(layout.getView(MultiStatusLayout.Status.Status1));
        assertEquals(View.GONE, content.getVisibility());

        layout.setCurrentStatus(MultiStatusLayout.Status.Normal);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, failed.getVisibility());
        assertSame(content, layout.getView(MultiStatusLayout.Status.Normal));
    }

    @Test
    public void imageStatusToggles() {
        MultiStatusImageView view = new MultiStatusImageView(activity);
        assertFalse(view.isPositiveStatus());
        view.toggleImageStatus();
        assertTrue(view.isPositiveStatus());
        view.setImageStatus(false);
        assertFalse(view.isPositiveStatus());
    }

    @Test
    public void silentCheckDoesNotReachTheListener() {
        // The switch gets an AppCompat theme because SwitchCompat reads AppCompat theme attributes
        // when it is built.
        MixSwitchCompat view = new MixSwitchCompat(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        List<Boolean> heard = new ArrayList<>();
        view.setOnCheckedChangeListener((button, checked) -> heard.add(checked));
        view.setSilentlyChecked(true);
        assertTrue(view.isChecked());
        view.toggle();
        assertFalse(view.isChecked());
        // The silent change to true reaches no listener, so the only call heard is the toggle to
        // false.
        assertEquals(List.of(false), heard);
    }

    @Test
    public void gradeShowsItsNumberAndHidesBelowOne() {
        LiveLevelImageView view = new LiveLevelImageView(activity);
        view.setLevel(12);
        // The level number is expected in the view's second child, a TextView.
        assertEquals("12", ((TextView) view.getChildAt(1)).getText().toString());
        view.setLevelWithVisible(0);
        // setLevelWithVisible with 0 is expected to hide the whole view, and 3 shows it again.
        assertEquals(View.GONE, view.getVisibility());
        view.setLevelType(1);
        view.setLevelWithVisible(3);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("3", ((TextView) view.getChildAt(1)).getText().toString());
        // Types other than 0 and 1 are ignored.
        view.setLevelType(5);
        view.setLevel(7);
        assertEquals("7", ((TextView) view.getChildAt(1)).getText().toString());
    }

    @Test
    public void genderAgeBadgeShowsSignAndAgeOnItsGendersColour() {
        UserGenderAgeView view = new UserGenderAgeView(activity);
        view.setGenderAndAge(Gendar.Female, 23);
        // The text is the gender sign, a space and the age; an int age and a string age are
        // expected to give the same form.
        assertEquals("\u2640 23", view.getText().toString());
        int female = ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
        view.setGenderAndAge(Gendar.Male, "30");
        assertEquals("\u2642 30", view.getText().toString());
        // Only the background colours are compared, and they must differ between female and male;
        // an UNKNOWN gender with age 0 is expected to clear the text.
        assertTrue(female != ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor());
        view.setGenderAndAge(Gendar.UNKNOWN, 0);
        assertEquals("", view.getText().toString());
    }

    @Test
    public void tipHidesItselfAfterItsTime() {
        TipsHelperView tip = new TipsHelperView(activity);
        activity.setContentView(tip);
        tip.setVisibility(View.GONE);
        // With a 3000 ms delay the tip is still shown at 2900 ms and expected INVISIBLE after 3100
        // ms; dismissTips with these arguments is expected to leave it GONE instead.
        tip.showAutoDismissTips(3000, false, false);
        assertEquals(View.VISIBLE, tip.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, tip.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.INVISIBLE, tip.getVisibility());
        tip.showAutoDismissTips(3000, false, true);
        tip.dismissTips(false, true);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void sectionIndexReportsEachSectionSlidOver() {
        // The index gets three entries over 300 px of height. Touches at y 50 and 60 are expected
        // in section 0, which is reported once, and y 250 in section 2; section 1 is skipped
        // because the move jumps past it.
        SectionIndexView index = new SectionIndexView(activity);
        index.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"A", "B", "C"}));
        index.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        index.layout(0, 0, 40, 300);
        List<Integer> sections = new ArrayList<>();
        index.setOnSectionIndexChangedListener((section, position) -> sections.add(section));
        index.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        index.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 60, 0));
        index.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 250, 0));
        assertEquals(List.of(0, 2), sections);
    }
}
