package app.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A page built from a layout: getLayoutId names it, initViews finds its views.
 */
public interface PageView {

    int getLayoutId();

    void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState);
}
