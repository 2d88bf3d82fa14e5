package com.live.common.old.bean;

import java.io.Serializable;

/**
 * A cash-out account as the server keeps it: a bank card, or a Gpay account (name, gpayAccount).
 */
public class BankInfoEntity implements Serializable {
    public String accountHolderName;
    public String bankAccount;
    public String bankName;
    public String extraInfo;
    public String name;
    public String gpayAccount;
}
