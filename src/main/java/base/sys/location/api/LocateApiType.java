package base.sys.location.api;

/** Which finder gave a location; FAIL_HISTORY is a stored one used when locating failed. */
public enum LocateApiType {
    Android(1),
    Baidu(2),
    Google(3),
    FAIL_HISTORY(4);

    private final int value;

    LocateApiType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
