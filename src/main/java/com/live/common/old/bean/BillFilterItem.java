package com.live.common.old.bean;

/**
 * One filter of the bills screen, as the server lists them: type 0 is the default (all bills), and
 * billType is what a records request asks for.
 */
public class BillFilterItem {
    public int type;
    public int billType;
    public String name;

    public BillFilterItem(int type, int billType, String name) {
        this.type = type;
        this.billType = billType;
        this.name = name;
    }
}
