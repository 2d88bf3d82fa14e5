package base.okhttp.utils;

import com.lanvalix.event.bus.EventBus;

/**
 * A request's outcome, posted on the event bus: who asked (the sender), whether it succeeded, and
 * the error code and message when it did not.
 */
public class BaseResult {
    public Object sender;
    public boolean flag;
    public int errorCode;
    public String errorMsg;

    public BaseResult(Object sender, boolean flag, int errorCode) {
        this.sender = sender;
        this.flag = flag;
        this.errorCode = errorCode;
    }

    public boolean getFlag() {
        return flag;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getSender() {
        return sender;
    }

    /**
     * Whether this result answers the given sender's request. A result with no sender answers none.
     */
    public boolean isSenderEqualTo(Object sender) {
        return this.sender != null && this.sender.equals(sender);
    }

    public void post() {
        EventBus.post(this);
    }
}
