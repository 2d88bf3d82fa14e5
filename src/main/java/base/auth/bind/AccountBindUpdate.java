/*
 * Carries no data: post() sends a fresh instance through EventBus as a bare signal.
 */
package base.auth.bind;

import com.lanvalix.event.bus.EventBus;

import java.io.Serializable;

/*
 * 绑定视图更新消息通知
 */
public class AccountBindUpdate implements Serializable {

    public static void post() {
        EventBus.post(new AccountBindUpdate());
    }
}
