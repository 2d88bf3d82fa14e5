package com.live.service.arc;

/**
 * What AnonymousBizHelper (the anonymous mode and the audience's effect panel) drives: the room
 * itself, with no view of its own ({@link AnonymousProxy}).
 */
public interface AnonymousBizProxy extends LiveBizProxy {
}
