/*
 * Serves the noble ranks' fixed data by level. Each table holds seven entries read at index level
 * - 1, once Title.isNobleValid has accepted the level. NobleData objects are made once per level
 * and cached under a lock, so every caller shares and mutates the same instance. Privilege lists
 * are built fresh from the PRIVILEGES table on each call, taking each row whose first level the
 * asked level has reached.
 */
package com.lanvalix.md.noble.core;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import base.common.utils.ResourceUtils;

import com.lanvalix.data.user.model.Title;
import com.lanvalix.md.noble.model.NobleData;
import com.lanvalix.md.noble.model.NoblePrivilege;
import com.zalmerio.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The noble ranks as the app ships them (knight 1 ... king 7): their names, badges and
 * privileges. A privilege comes with a rank from its first level on.
 */
class NobleDataStore {

    /**
     * One name per rank, read at level - 1. It must keep the same order and length as IMAGES.
     */
    private static final int[] TITLES = {R.string.noble_knight, R.string.noble_baron, R.string.noble_viscount,
            R.string.noble_earl, R.string.noble_marquis, R.string.noble_duke, R.string.noble_king};
    private static final int[] IMAGES = {R.drawable.ic_noble_level_1, R.drawable.ic_noble_level_2, R.drawable.ic_noble_level_3,
            R.drawable.ic_noble_level_4, R.drawable.ic_noble_level_5, R.drawable.ic_noble_level_6, R.drawable.ic_noble_level_7};
    /** name, the first level that has it, shown (1) or not (0) */
    private static final int[][] PRIVILEGES = {
            {R.string.noble_privilege_identification, 1, 1},
            {R.string.noble_privilege_decoration, 1, 1},
            {R.string.noble_privilege_car_join, 1, 1},
            {R.string.noble_privilege_effect, 1, 1},
            {R.string.noble_privilege_skin, 1, 1},
            {R.string.noble_privilege_exp, 1, 1},
            {R.string.noble_privilege_sign, 1, 1},
            {R.string.noble_privilege_link_mic, 1, 1},
            {R.string.noble_privilege_chat, 2, 1},
            {R.string.noble_privilege_barrage, 2, 1},
            {R.string.noble_privilege_invisible, 4, 1},
            {R.string.noble_privilege_immune, 5, 1},
            {R.string.noble_privilege_kick, 5, 1},
            {R.string.noble_privilege_ranking, 6, 0},
    };

    /**
     * Lazily filled cache of NobleData by level. SparseArray does no locking of its own, so every
     * access goes through synchronized(DATA).
     */
    private static final SparseArray<NobleData> DATA = new SparseArray<>();

    static NobleData getNobleData(int level) {
        if (!Title.isNobleValid(level)) {
            return null;
        }
        // The get-then-put runs under the lock so that two threads asking for the same level at
        // once get the same object.
        synchronized (DATA) {
            NobleData data = DATA.get(level);
            if (data == null) {
                // A rank enters the cache both available and active; later changes are made on
                // this shared instance.
                data = new NobleData(level, true, true);
                DATA.put(level, data);
            }
            return data;
        }
    }

    @DrawableRes
    static int getNobleImage(int level) {
        // -1 stands for "no drawable" when the level is out of range.
        return Title.isNobleValid(level) ? IMAGES[level - 1] : -1;
    }

    @NonNull
    static String getNobleTitle(int level) {
        // An empty string rather than null keeps the @NonNull promise for bad levels.
        return Title.isNobleValid(level) ? ResourceUtils.getString(TITLES[level - 1]) : "";
    }

    static Drawable getNobleIcon(int level) {
        return Title.isNobleValid(level) ? ContextCompat.getDrawable(ResourceUtils.getAppContext(), IMAGES[level - 1]) : null;
    }

    /** A new list on each call; none for an invalid level. */
    static List<NoblePrivilege> getNoblePrivileges(int level) {
        List<NoblePrivilege> privileges = new ArrayList<>();
        if (!Title.isNobleValid(level)) {
            return privileges;
        }
        for (int[] row : PRIVILEGES) {
            // For example, level 4 keeps the eight level-1 rows, the two level-2 rows and the
            // level-4 row, 11 in all. It skips immune and kick (5) and ranking (6).
            if (level < row[1]) {
                continue;
            }
            NoblePrivilege privilege = new NoblePrivilege();
            privilege.title = ResourceUtils.getString(row[0]);
            privilege.activeIcon = resUri(R.drawable.pic_noble_privilege_on);
            privilege.inactiveIcon = resUri(R.drawable.pic_noble_privilege_off);
            // Every privilege of a rank gets that rank's badge as its only image.
            privilege.images = new int[]{IMAGES[level - 1]};
            privilege.enabled = row[2] == 1;
            // available copies enabled, so a row marked 0 (ranking) is both hidden and not
            // openable.
            privilege.available = privilege.enabled;
            privileges.add(privilege);
        }
        return privileges;
    }

    private static String resUri(@DrawableRes int id) {
        return "res://" + ResourceUtils.getAppContext().getPackageName() + "/" + id;
    }
}
