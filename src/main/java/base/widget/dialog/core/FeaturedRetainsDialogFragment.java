/*
 * Gives the retaining dialog fragment the same container wrapping as the non-retaining featured
 * fragment, so show and dismiss go through the retaining paths. The final onCreateView puts the
 * abstract overload's content into a DialogContainerLayout. Unlike the other featured fragment, it
 * applies no clip setting, so the container keeps its own clipping.
 */
package base.widget.dialog.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FeaturedRetainsDialogFragment extends RetainsDialogFragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogContainerLayout layout = new DialogContainerLayout(getContext());
        View createdView = onCreateView(layout, inflater, savedInstanceState);
        layout.addView(createdView);
        return layout;
    }

    @NonNull
    @Override
    protected BaseDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BaseDialog(getContext());
    }


    // abstract
    @NonNull
    protected abstract View onCreateView(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState);
}
