package base.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.event.bus.EventBus;

import base.widget.view.ViewBindingExtKt;

/**
 * A fragment whose view is the view binding named by its type argument, or, when getLayoutId is
 * not 0, that layout (its binding then only holds the root).
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment implements LayoutFragmentCallback {

    private VB viewBinding;
    private String pageTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's @EventSubscribe handlers receive events while it lives.
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            final View root = inflater.inflate(layoutId, container, false);
            viewBinding = (VB) new ViewBinding() {
                @NonNull
                @Override
                public View getRoot() {
                    return root;
                }
            };
        } else if (viewBinding == null) {
            viewBinding = onCreateViewBinding(inflater, container, savedInstanceState);
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        if (getLayoutId() != 0) {
            initViews(view, inflater, savedInstanceState);
        }
        onViewBindingCreated(viewBinding, savedInstanceState, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }

    /**
     * The view binding of this page; by default the one its type argument names.
     */
    protected VB onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ViewBindingExtKt.createViewBinding(getClass(), inflater, container);
    }

    /**
     * Inflates this page's view binding before the page is shown (a live room's fragment does it
     * while the room loads); its view then shows that binding.
     */
    public VB createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        viewBinding = onCreateViewBinding(inflater, container, null);
        return viewBinding;
    }

    @Nullable
    public VB getViewBinding() {
        return viewBinding;
    }

    /** Whether the page's views exist (between onViewCreated's binding and onDestroyView). */
    public boolean isViewInitialized() {
        return viewBinding != null;
    }

    /**
     * Stays the same for the life of this fragment and differs between two fragments.
     */
    public String getPageTag() {
        if (pageTag == null) {
            pageTag = getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
        }
        return pageTag;
    }

    /**
     * A layout id instead of a binding; 0 uses the binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews(@NonNull View rootView, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
    }

    protected abstract void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater);
}
