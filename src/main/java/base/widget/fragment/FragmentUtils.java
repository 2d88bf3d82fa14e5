package base.widget.fragment;

import androidx.fragment.app.Fragment;

/** What a fragment's hosts give it. */
public class FragmentUtils {

    /** The nearest parent fragment, else the activity, that is of the type; null when none is. */
    public static <T> T findHostCallback(Fragment fragment, Class<T> type) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
        }
        return type.isInstance(fragment.getActivity()) ? type.cast(fragment.getActivity()) : null;
    }
}
