/*
 * Parses a followed-presenters reply and passes the outcome to a subclass instead of posting it.
 * Both onSuccess and onError build a Result and call the abstract onSettingsResult, which
 * subclasses must implement. The page number given at construction is copied into every Result, so
 * the receiver gets back the page it asked for. Success is judged by ObjectUtils.isValid on the
 * parsed reply, and the error code is 0 on that path.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.room.FollowPresentersRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public abstract class LiveAnchorPushSettingsHandler extends MinisockHandler {
    /**
     * This is the requested page, which is passed unchanged into every Result on both the success
     * and the failure path.
     */
    private int page;

    public LiveAnchorPushSettingsHandler(Object tag, int page, String loggerName) {
        super(tag, loggerName);
        this.page = page;
    }

    @Override
    protected void onError(int errorCode) {
        onSettingsResult(new LiveAnchorPushSettingsHandler.Result(owner, false, errorCode, page));
    }


    @Override
    public void onSuccess(byte[] extensionValue) {
        FollowPresentersRsp followPresentersRsp = MinisockAvParser.parseFollowPresenters(extensionValue);
        // Logging is skipped when the parser returns null, so toLogString is never called on a
        // null reply.
        if (ObjectUtils.isNotNull(followPresentersRsp)) {
            log(followPresentersRsp.toLogString() + ",size: " + sizeOf(followPresentersRsp.presenters));
        }
        onSettingsResult(new LiveAnchorPushSettingsHandler.Result(owner, ObjectUtils.isValid(followPresentersRsp), 0,
                followPresentersRsp, page));
    }

    protected abstract void onSettingsResult(LiveAnchorPushSettingsHandler.Result result);

    public static class Result extends BaseResult {

        public FollowPresentersRsp followPresentersRsp;
        public int page;

        public Result(Object tag, boolean success, int errorCode, FollowPresentersRsp followPresentersRsp, int page) {
            super(tag, success, errorCode);
            this.followPresentersRsp = followPresentersRsp;
            this.page = page;
        }

        /**
         * This is the failure form, so followPresentersRsp stays null.
         */
        protected Result(Object tag, boolean success, int errorCode, int page) {
            super(tag, success, errorCode);
            this.page = page;
        }
    }
}
