package base.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A fragment built from a layout id rather than a view binding.
 */
public interface LayoutFragmentCallback {

    /**
     * The layout, or 0 for none.
     */
    int getLayoutId();

    /**
     * The views of that layout, found by id.
     */
    void initViews(@NonNull View rootView, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState);
}
