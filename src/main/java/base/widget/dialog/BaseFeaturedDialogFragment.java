package base.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.widget.dialog.core.FeaturedDialogFragment;

/**
 * A featured dialog built from one layout: the subclass names it and sets up its views.
 */
public abstract class BaseFeaturedDialogFragment extends FeaturedDialogFragment {

    @NonNull
    @Override
    protected final View onCreateView(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), parent, false);
        initViews(view, inflater);
        return view;
    }

    protected abstract int getLayoutResId();

    protected void initViews(View view, LayoutInflater inflater) {
    }
}
