/*
 * Maps numeric report-reason codes 0 to 11 to constants. valueOf(int) scans values() in order and
 * returns UN_KNOWN for any unlisted code, such as 12 or -1.
 */
package base.biz.report.model;

public enum ReportReasonType {
    UN_KNOWN(0),

    FAKE_INFO(1),
    AD(2),
    POLITICS(3),
    VIOLENCE(4),
    EROTICISM(5),
    HARASSMENT(6),
    FRAUD(7),

    LOW_QUALITY(8),
    SMOKING(9),
    TORT(10),

    OTHER(11);;

    ReportReasonType(int type) {
        this.type = type;
    }

    private final int type;

    public int value() {
        return type;
    }

    public static ReportReasonType valueOf(int type) {
        for (ReportReasonType item : ReportReasonType.values()) {
            if (type == item.value()) {
                return item;
            }
        }
        return UN_KNOWN;
    }
}
