package base.widget.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.view.ViewBindingExtKt;

/**
 * A guide shown once over the screen below: a dialog-like screen whose content is the view binding
 * named by its type argument.
 */
public abstract class BaseAsGuideActivity<VB extends ViewBinding> extends BaseAsDialogActivity {

    private VB viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ViewBindingExtKt.createViewBinding(getClass(), getLayoutInflater(), null);
        setContentView(viewBinding.getRoot());
        onViewBindingCreated(viewBinding, savedInstanceState);
    }

    protected abstract void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState);

    @Nullable
    public VB getViewBinding() {
        return viewBinding;
    }
}
