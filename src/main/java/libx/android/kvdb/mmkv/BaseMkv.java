package libx.android.kvdb.mmkv;

import com.tencent.mmkv.MMKV;

/**
 * A named key-value store on MMKV, opened on first use.
 */
public class BaseMkv {
    private final String name;
    private MMKV mmkv;

    public BaseMkv(String name) {
        this.name = name;
    }

    private synchronized MMKV kv() {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(name);
        }
        return mmkv;
    }

    public void put(String key, String value) {
        kv().encode(key, value);
    }

    public void put(String key, long value) {
        kv().encode(key, value);
    }

    public void put(String key, boolean value) {
        kv().encode(key, value);
    }

    public String getString(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return kv().decodeLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }
}
