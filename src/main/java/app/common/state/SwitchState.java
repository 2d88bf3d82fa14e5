/*
 * Singleton that exposes the integer codes for a switch being on (1) and off (0) through getters.
 */
package app.common.state;

/**
 * 状态分类
 */
public final class SwitchState {
    public static final SwitchState INSTANCE = new SwitchState();

    private static final int STATE_ON = 1;
    private static final int STATE_OFF = 0;

    private SwitchState() {
    }

    public final int getStateOn() {
        return STATE_ON;
    }

    public final int getStateOff() {
        return STATE_OFF;
    }
}
