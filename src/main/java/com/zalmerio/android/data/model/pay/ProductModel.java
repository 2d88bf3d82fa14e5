/*
 * Describes a product with a diamond count, a reward count and a price string, bound by Gson and
 * Serializable. getDigitalPrice derives a copy of the price that keeps only its digits and dots.
 */
package com.zalmerio.android.data.model.pay;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductModel implements Serializable {

    @SerializedName(value = "diamond")
    int diamond;

    @SerializedName(value = "reward")
    int reward;

    @SerializedName(value = "price")
    String price;

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Example: for the price "$1,299.00", the matcher finds $ and then the comma, removes each one
     * and returns 1299.00. price must be non-null, because Pattern.matcher throws on null.
     */
    public String getDigitalPrice() {
        return subString(price);
    }

    @Override
    public String toString() {
        return "MolProductModel{" +
                ", diamond=" + diamond +
                ", reward=" + reward +
                ", price=" + price +
                '}';
    }

    /**
     * Strips every character that is neither a digit nor a dot.
     */
    private String subString(String price) {
        String str = price;
        String regEx = "[^\\d.]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // The matcher walks the original price while replace edits the copy str, so every
        // non-digit, non-dot character is removed, even when it repeats.
        while (m.find()) {
            if (!TextUtils.isEmpty(m.group())) {
                str = str.replace(m.group(), "");
            }
        }
        return str;
    }
}
