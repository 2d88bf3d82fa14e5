/*
 * Wraps the subclass's content in a DialogContainerLayout and uses a BaseDialog as the window. The
 * framework's onCreateView is final. It builds the container, asks the abstract overload for
 * content with the container as parent, applies the clip setting and then attaches the content, so
 * the framework always receives the container.
 */
package base.widget.dialog.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FeaturedDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogContainerLayout layout = new DialogContainerLayout(getContext());
        View createdView = onCreateView(layout, inflater, savedInstanceState);
        // Clipping is applied before the content is added, so it is already set when the content
        // is first attached.
        layout.setClipChildren(shouldClipChildren());
        layout.addView(createdView);
        return layout;
    }

    @NonNull
    @Override
    protected BaseDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BaseDialog(getContext());
    }


    /** The dialog's own ways to close, back and a tap outside; off, only its views close it. */
    protected void setFeatureEnabled(boolean enabled) {
        setCancelable(enabled);
    }

    // layout
    protected boolean shouldClipChildren() {
        // Defaults to clipping; override and return false to let content draw outside the
        // container's bounds.
        return true;
    }

    // abstract
    @NonNull
    protected abstract View onCreateView(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState);
}
