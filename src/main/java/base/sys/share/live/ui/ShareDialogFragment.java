/*
 * Bottom-sheet dialog that hosts a ShareOptionFragment. newInstance stores only the source's int
 * value in the arguments; the options list and the listener live in fields. onAttach turns the int
 * back into a ShareSource, and onCreateView builds a FrameLayout root and either adds an option
 * fragment or gives the restored one its options again.
 */
package base.sys.share.live.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.sys.share.model.ShareOption;
import base.sys.share.model.ShareSource;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.IdRes2;
import app.res.StyleRes2;

import java.util.List;

public class ShareDialogFragment extends BottomSheetDialogFragment {
    private ShareSource source;
    private List<ShareOption> shareOptions;
    private ShareOptionFragment.PlatformSelectListener optionListener;

    public static ShareDialogFragment newInstance(ShareSource source, List<ShareOption> options) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle data = new Bundle();
        data.putInt("sourceType", source.value);
        fragment.setArguments(data);
        // Options are kept only in this field and are not in the arguments.
        fragment.shareOptions = options;
        return fragment;
    }

    public void setOptionListener(ShareOptionFragment.PlatformSelectListener listener) {
        this.optionListener = listener;
    }

    /**
     * Returns silently when the manager is destroyed or cannot run pending transactions. Running
     * pending transactions first makes isAdded reflect any earlier add of this dialog, so a second
     * call does not add it twice. commitAllowingStateLoss lets the add go through even after state
     * has been saved.
     */
    public void showSafely(FragmentManager fm) {
        if (fm.isDestroyed()) {
            return;
        }
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            return;
        }
        if (!isAdded() && !fm.isDestroyed()) {
            fm.beginTransaction().add(this, ShareDialogFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle data = getArguments();
        // Without arguments, source stays null.
        if (data != null) {
            int typeId = data.getInt("sourceType");
            this.source = ShareSource.valueOf(typeId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleRes2.MDBottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature is requested before any content is set on the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(IdRes2.root);


        // An option fragment is added unless one was restored, which is given the options again.
        // It uses the source resolved in onAttach.
        Fragment existing = getChildFragmentManager().findFragmentById(IdRes2.root);
        // After the system recreates this dialog, the restored fragment gets whatever shareOptions
        // and optionListener hold then, since only the source is restored from the arguments.
        if (existing instanceof ShareOptionFragment) {
            ((ShareOptionFragment) existing).setOptions(source, shareOptions, optionListener);
        } else {
            ShareOptionFragment fragment = new ShareOptionFragment();
            fragment.setOptions(source, shareOptions, optionListener);
            getChildFragmentManager().beginTransaction().add(IdRes2.root, fragment).commit();
        }
        return root;
    }


}
