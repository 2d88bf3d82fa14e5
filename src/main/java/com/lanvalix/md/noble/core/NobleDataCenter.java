/*
 * Static lookups for noble levels. The Title overloads unwrap title.code, and for a null title
 * they return null, -1 or an empty string. The int overloads pass straight to NobleDataStore.
 * getNobleIconBitmap decodes the drawable id from getNobleImage at 64 by 64 pixels.
 * getNoblePrivileges can drop entries whose enabled flag is false.
 */
package com.lanvalix.md.noble.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.media.MediaDecodeUtils;

import com.lanvalix.data.user.model.Title;
import com.lanvalix.md.noble.model.NobleData;
import com.lanvalix.md.noble.model.NoblePrivilege;

import java.util.Iterator;
import java.util.List;

public enum NobleDataCenter {

    INSTANCE;

    final SparseArray<NobleData> dataSavedArray = new SparseArray<>();
    final SparseArray<Drawable> iconSavedArray = new SparseArray<>();

    public static NobleData getNobleData(Title title) {
        return ObjectUtils.isNotNull(title) ? getNobleData(title.code) : null;
    }

    @DrawableRes
    public static int getNobleImage(Title title) {
        // A null title gives -1, which is not a usable drawable id, so callers must check for it
        // before decoding or setting it.
        return ObjectUtils.isNotNull(title) ? getNobleImage(title.code) : -1;
    }

    @NonNull
    public static String getNobleTitle(Title title) {
        return ObjectUtils.isNotNull(title) ? getNobleTitle(title.code) : "";
    }

    @Nullable
    public static Drawable getNobleIcon(int nobleLevel) {
        return NobleDataStore.getNobleIcon(nobleLevel);
    }

    public static Bitmap getNobleIconBitmap(int nobleLevel) {
        // The drawable id comes from getNobleImage(int), and the image is decoded at a requested
        // 64 by 64 pixels using the app's Resources.
        return MediaDecodeUtils.decodeBitmap(getNobleImage(nobleLevel), 64, 64, ResourceUtils.getResources());
    }

    public static NobleData getNobleData(int nobleLevel) {
        return NobleDataStore.getNobleData(nobleLevel);
    }

    @DrawableRes
    public static int getNobleImage(int nobleLevel) {
        return NobleDataStore.getNobleImage(nobleLevel);
    }

    @NonNull
    public static String getNobleTitle(int nobleLevel) {
        return NobleDataStore.getNobleTitle(nobleLevel);
    }

    public static List<NoblePrivilege> getNoblePrivileges(int level, boolean onlyEnabled) {
        List<NoblePrivilege> privileges = NobleDataStore.getNoblePrivileges(level);
        // Filtering is skipped when onlyEnabled is false or the list is null or empty, so the
        // store's result, even null, comes back as is.
        if (onlyEnabled && !CollectionUtils.isEmpty(privileges)) {
            // Removal goes through the iterator because calling list.remove inside a for-each
            // would throw ConcurrentModificationException. The removal acts on the very list the
            // store returned.
            Iterator<NoblePrivilege> iterator = privileges.iterator();
            while (iterator.hasNext()) {
                NoblePrivilege item = iterator.next();
                if (!item.enabled) {
                    iterator.remove();
                }
            }
        }
        return privileges;
    }
}
