package com.live.service.arc;

/**
 * The presenter's room as the beauty helper drives it (the beauty and make-up effects on the
 * presenter's camera).
 */
public interface BeautyProxy extends LiveBizProxy {
}
