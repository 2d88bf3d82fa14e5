/*
 * Holds a user's current place as a code and a display name, parsed from JSON with the keys code
 * and name and written back the same way. The code is a hyphen-joined path, which getCodeSplit
 * breaks into its parts.
 */
package com.lanvalix.data.user.model;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import core.common.log.Logger;

import java.io.Serializable;

import libx.android.common.JsonBuilder;

public class UserCurrentPlace implements Serializable {

    private String code; //北美-加勒比海-巴哈马-Bahamas
    private String name; // 现居地

    public UserCurrentPlace(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns null for empty input, JSON null, a missing or empty code or name, or a parse error,
     * which is logged. A place that is returned therefore always has both values non-empty.
     */
    public static UserCurrentPlace getUserCurrentPlace(String localeJson) {
        if (!ObjectUtils.isEmptyString(localeJson)) {
            try {
                JsonWrapper jsonWrapper = new JsonWrapper(localeJson);
                if (jsonWrapper.isNull()) {
                    return null;
                }
                String code = jsonWrapper.get("code");
                String name = jsonWrapper.get("name");
                if(ObjectUtils.isEmptyString(code) || ObjectUtils.isEmptyString(name)){
                    return null;
                }
                return new UserCurrentPlace(code, name);
            } catch (Throwable e) {
                Logger.e(e);
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Never returns null: an empty code gives an empty array, and "A-B-C" gives three parts.
     */
    public String[] getCodeSplit() {
        try {
            if (!ObjectUtils.isEmptyString(code)) {
                return code.split("-");
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
        return new String[0];
    }

    public String getName() {
        return name;
    }

    /**
     * Writes the same code and name keys that getUserCurrentPlace reads.
     */
    @Override
    public String toString() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("code", code);
        builder.append("name", name);
        return builder.toString();
    }
}
