/*
 * Carries a resolved address string, which postResult sends on the event bus to notify
 * subscribers.
 */
package base.sys.location.service;

import com.lanvalix.event.bus.EventBus;

public class AddressGetEvent {
    public String address;

    public AddressGetEvent(String address) {
        this.address = address;
    }

    public static void postResult(String address) {
        EventBus.post(new AddressGetEvent(address));
    }
}
