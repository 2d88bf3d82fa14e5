package com.live.service.arc;

/**
 * The audience room's recommendations (slide recommend panel).
 */
public interface SlideRecommendProxy extends LiveBizProxy {

    /** Asks the server for rooms to recommend. */
    void requestRecommend();

    /** Shows the recommendations again. */
    void refreshRecommend();

    void release();
}
