/*
 * Builds a Toast whose custom view is a frame capped at three quarters of the screen width. The
 * message text goes on the TextView with id android.R.id.message inside the inflated layout.
 */
package app.toast.window;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
final class ModernToast extends Toast implements ToastApi
{

    ModernToast(Context context, @NonNull CharSequence message) {
        super(context);
        FrameLayout layout = new ModernToastLayout(context);
        // The inflated layout must hold a TextView with this id, because findViewById returns null
        // otherwise and setText then throws.
        TextView messageView = layout.findViewById(android.R.id.message);
        messageView.setText(message);
        setView(layout);
    }

    private static final class ModernToastLayout extends FrameLayout {
        private final int maxWidth;

        ModernToastLayout(@NonNull Context context) {
            super(context);
            float widthFraction = .75f;
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // For a screen 1080 pixels wide this gives Math.round(0.75 * 1080) = 810 pixels.
            this.maxWidth = Math.round(widthFraction * (float) screenWidth);
            inflate(context, ToastLayouts.toastLayoutNarrow, this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Replaces the parent's width spec outright, so the frame can be narrower than
            // maxWidth but never wider, whatever room the parent offers.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.START);
        }
    }
}
