/*
 * Singleton BaseRepository whose reset override is empty, so a reset changes nothing.
 */
package app.party.effect;

import com.dalravik.core.repository.BaseRepository;

public final class AudioRepo extends BaseRepository {
    public static final AudioRepo INSTANCE = new AudioRepo();

    private AudioRepo() {
    }

    @Override
    public void reset() {
    }

}
