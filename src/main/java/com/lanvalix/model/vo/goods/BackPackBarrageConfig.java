package com.lanvalix.model.vo.goods;

import java.io.Serializable;

/** The barrage that a backpack item sends: its look (BarrageType's code) and the experience it gives. */
public class BackPackBarrageConfig implements Serializable {

    public int type;
    public int exp;

    public int getType() {
        return type;
    }

    public int getExp() {
        return exp;
    }
}
