package libx.android.design.core.feature;

import androidx.annotation.NonNull;

/**
 * Layout params that carry a ParamsHolder.
 */
public interface ParamsHolderProvider {

    @NonNull
    ParamsHolder getHolder();
}
