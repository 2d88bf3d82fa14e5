/*
 * Plain dialog fragment base: show and dismiss go straight to the parent class, and onStart asks
 * onStartToShow with false, unlike the retaining variant, which passes true.
 */
package base.widget.dialog.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public abstract class DialogFragment extends BaseDialogFragment {

    // core
    @Override
    public void dismiss() {
        super.dismiss();
    }


    // cycle
    @Override
    public void onStart() {
        super.onStart();
        onStartToShow(false);
    }

    // do show
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
