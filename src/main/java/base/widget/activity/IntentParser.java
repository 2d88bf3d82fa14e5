package base.widget.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * A screen that reads its starting intent before its views are made.
 */
public interface IntentParser {
    void parseIntent(@NonNull Intent intent);
}
