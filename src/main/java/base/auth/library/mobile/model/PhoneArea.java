/*
 * Holds one row of a phone country-code list: either a country entry built from four strings, or a
 * header row that carries only a type marker and a first character. strToPhoneArea parses a
 * colon-separated record into a country entry, and getShowText picks the displayed text from the
 * row's type value.
 */
package base.auth.library.mobile.model;

import base.common.utils.ObjectUtils;

import java.io.Serializable;

/**
 * 手机号区域对象
 */
public class PhoneArea implements Serializable {
    /**
     * Header-row type markers. Rows built with the four-argument constructor keep type 0.
     */
    public static final int TYPE_LABEL = 1;
    public static final int TYPE_SECTION = 2;
    private String phoneCode;
    private String countryCode;
    private String countryName;
    private String firstChar;
    private int typeValue;
    /**
     * Starts at -1, meaning no position has been set through setOriginPosition.
     */
    private int originPosition = -1;

    public PhoneArea(String phoneCode, String countryCode, String countryName, String firstChar) {
        this.phoneCode = phoneCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.firstChar = firstChar;
    }

    public PhoneArea(int typeValue, String firstChar) {
        this.typeValue = typeValue;
        this.firstChar = firstChar;
    }

    /**
     * Splits on ':' and uses the first four fields as phone code, country code, name and first
     * character; for example "1:US:United States:U" gives a country row with phoneCode "1".
     * Returns null for empty input or fewer than four fields, and ignores any fields after the
     * fourth.
     */
    public static PhoneArea strToPhoneArea(String str) {
        if (ObjectUtils.isEmpty(str)) {
            return null;
        }
        PhoneArea phoneArea = null;
        String[] split = str.split(":");
        if (split.length >= 4) {
            phoneArea = new PhoneArea(split[0], split[1], split[2], split[3]);
        }
        return phoneArea;
    }

    @Override
    public String toString() {
        return "PhoneArea{phoneCode='" + this.phoneCode + '\'' + ", countryCode='" + this.countryCode + '\'' + ", countryName='" + this.countryName + '\'' + ", firstChar='" + this.firstChar + '\'' + ", typeValue=" + this.typeValue + ", originPosition=" + this.originPosition + '}';
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getFirstChar() {
        return this.firstChar;
    }

    public int getOriginPosition() {
        return this.originPosition;
    }

    public String getPhoneCode() {
        return this.phoneCode;
    }

    /**
     * Header rows (type 1 or 2) show only their first character; country rows show name and code
     * with two spaces before the parenthesis, e.g. "United States  (1)".
     */
    public String getShowText() {
        if (this.typeValue == TYPE_LABEL || this.typeValue == TYPE_SECTION) {
            return this.firstChar;
        }
        return this.countryName + "  (" + this.phoneCode + ")";
    }

    public int getTypeValue() {
        return this.typeValue;
    }

    public void setOriginPosition(int originPosition) {
        this.originPosition = originPosition;
    }
}
