package com.lanvalix.data.user.model;

import android.graphics.Color;

import base.common.json.JsonWrapper;
import base.common.utils.ObjectUtils;

import core.common.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a JSON array of label objects into display labels, each made of a parsed color int and a
 * title. The constructor is private, so instances come only from jsonToHonoraryLabels.
 */
public class HonoraryLabel implements Serializable {

   private int color;
   private String title;

    private HonoraryLabel(int color, String title) {
        this.color = color;
        this.title = title;
    }

    /**
     * Always returns a list, never null. A null, JSON-null or non-array input gives an empty list.
     * Items keep their array order. An item is dropped when it is null, when it lacks a non-empty
     * style or title, or when its style fails Color.parseColor; for example, "#FF0000" parses,
     * while "xyz" throws and is logged.
     */
    public static List<HonoraryLabel> jsonToHonoraryLabels(JsonWrapper labels) {
        List<HonoraryLabel> list = new ArrayList<>();

        if(ObjectUtils.isNotNull(labels) && labels.isNotNull() && labels.isArray()){
            int size = labels.size();
            for (int i = 0; i < size; i++) {
                JsonWrapper item = labels.getArrayNode(i);
                if(ObjectUtils.isNotNull(item) && item.isNotNull()){
                    String style = item.get("style");
                    String text = item.get("title");

                    if(ObjectUtils.isNotEmptyString(style) && ObjectUtils.isNotEmptyString(text)){
                        // Catching per item means one bad color skips only that label, and the
                        // rest of the array is still read.
                        try {
                            int color = Color.parseColor(style);
                            HonoraryLabel honoraryLabel = new HonoraryLabel(color, text);
                            list.add(honoraryLabel);
                        } catch (Throwable e) {
                            Logger.e(e);
                        }
                    }
                }
            }
        }

        return list;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }
}
