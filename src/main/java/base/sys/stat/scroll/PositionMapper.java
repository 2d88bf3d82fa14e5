/*
 * Maps a header-free list position to an index in the adapter's data.
 */
package base.sys.stat.scroll;

import androidx.annotation.IntRange;

public interface PositionMapper {

    int toDataPosition(@IntRange(from = 0) int position);
}
