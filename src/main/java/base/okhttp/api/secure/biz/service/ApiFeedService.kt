package base.okhttp.api.secure.biz.service

import base.common.json.JsonWrapper
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.CommentCreateHandler
import base.okhttp.api.secure.biz.handler.CommentDeleteHandler
import base.okhttp.api.secure.biz.handler.FeedCreateHandler
import base.okhttp.api.secure.biz.handler.FeedDetailShowHandler
import base.okhttp.api.secure.biz.handler.FeedDestroyHandler
import base.okhttp.api.secure.biz.handler.FeedLikeHandler
import com.lanvalix.data.feed.model.FeedPostInfo
import com.lanvalix.data.feed.model.MDFeedInfo
import com.lanvalix.data.user.model.UserInfo
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The requests on one feed.
 */
object ApiFeedService {
    /** Likes the feed of ownerUid; the caller has already counted the like (FeedCache.updateLiked). */
    @JvmStatic
    fun likeFeed(feedInfo: MDFeedInfo, ownerUid: Long, source: String?) {
        ApiBizService.request(FeedLikeHandler(feedInfo)) {
            it.feedLike(feedInfo.feedId, ownerUid, source)
        }
    }

    /** Likes ownerUid's feed known only by its id (no list holds it): the answer changes nothing shown. */
    @JvmStatic
    fun likeFeedByCid(feedId: String, ownerUid: Long, source: String?) {
        ApiBizService.request(object : BaseApiHandler() {
            override fun onSuccess(json: JsonWrapper) {}
            override fun onFailure(errorCode: Int, msg: String?) = ApiErrorHandler.handleError(errorCode, msg)
        }) { it.feedLike(feedId, ownerUid, source) }
    }

    /** Deletes the user's feed; FeedDestroyHandler posts it deleted for the sender. */
    @JvmStatic
    fun deleteFeed(sender: Any?, feedInfo: MDFeedInfo?) {
        ApiBizService.request(FeedDestroyHandler(sender, feedInfo)) { it.feedDestroy(feedInfo?.feedId) }
    }

    /** Comments on ownerUid's feed, in answer to toUser when there is one. */
    @JvmStatic
    fun createComment(sender: Any?, feedInfo: MDFeedInfo?, ownerUid: Long, toUser: UserInfo?, content: String?) {
        ApiBizService.request(CommentCreateHandler(sender, toUser, content, feedInfo)) {
            it.feedCommentCreate(feedInfo?.feedId, ownerUid, toUser?.uid ?: 0, content)
        }
    }

    /** The feed with its owner; FeedDetailShowHandler posts it for the sender. */
    @JvmStatic
    fun requestFeedDetail(sender: Any?, feedId: String?, ownerUid: Long) {
        ApiBizService.request(FeedDetailShowHandler(sender)) { it.feedShow(feedId, ownerUid) }
    }

    /** Deletes a comment of the feed (the user's own, or any on the user's feed). */
    @JvmStatic
    fun deleteComment(sender: Any?, commentId: String?, feedInfo: MDFeedInfo?, toUid: Long, commentUid: Long, ownerUid: Long) {
        ApiBizService.request(CommentDeleteHandler(sender, commentId, feedInfo)) {
            it.feedCommentDelete(feedInfo?.feedId, commentId)
        }
    }

    /**
     * Posts a new feed in one request: its text, card, place and mentioned uids as fields, its local
     * files as parts (the video's as "video", the images as "images"); FeedCreateHandler posts the answer.
     */
    @JvmStatic
    fun createFeed(postInfo: FeedPostInfo) {
        val text = MediaType.parse("text/plain")
        val fields = HashMap<String, RequestBody>()
        fields["text"] = RequestBody.create(text, postInfo.text ?: "")
        postInfo.cardJson?.let { fields["card"] = RequestBody.create(text, it) }
        postInfo.locationInfo?.let {
            fields["lat"] = RequestBody.create(text, it.latitude.toString())
            fields["lng"] = RequestBody.create(text, it.longitude.toString())
            fields["location"] = RequestBody.create(text, it.name ?: "")
        }
        fields["mentions"] = RequestBody.create(text, postInfo.mentionUids.joinToString(","))
        val files = ArrayList<MultipartBody.Part>()
        for (path in postInfo.imagePaths ?: emptyList<String>()) {
            val file = File(path)
            val video = path == postInfo.videoPath
            files.add(MultipartBody.Part.createFormData(if (video) "video" else "images", file.name,
                RequestBody.create(MediaType.parse(if (video) "video/*" else "image/*"), file)))
        }
        ApiBizService.request(FeedCreateHandler(postInfo)) { it.feedCreate(fields, files) }
    }
}
