/*
 * Carries a PhoneAuthTag over the event bus; the private constructor leaves postPhoneAuthEvent as
 * the only way to create one.
 */
package base.auth.library.mobile;

import com.lanvalix.event.bus.EventBus;

import java.io.Serializable;

public class PhoneAuthEvent implements Serializable {
    private PhoneAuthTag phoneAuthTag;

    private PhoneAuthEvent(PhoneAuthTag phoneAuthTag) {
        this.phoneAuthTag = phoneAuthTag;
    }

    /**
     * Wraps the tag and posts it to subscribers.
     */
    public static void postPhoneAuthEvent(PhoneAuthTag phoneAuthTag) {
        EventBus.post(new PhoneAuthEvent(phoneAuthTag));
    }

    public PhoneAuthTag getPhoneAuthTag() {
        return this.phoneAuthTag;
    }
}
