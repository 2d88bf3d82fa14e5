package base.sys.notify.tip;

/** The red-dot tips the app shows on its entries. */
public enum MDUpdateTipType {
    TIP_NEW_HOT_MOMENT,
    TIP_NEW_FOLLOW_MOMENT,
    TIP_NEW_LIKE,
    TIP_NEW_COMMENT,
    TIP_FAMILY_APPLY,
    TIP_SETTINGS,
    TIP_NEW_MEDAL
}
