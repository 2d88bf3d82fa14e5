package com.lanvalix.data.feed.service;

/**
 * <p> Feed更新数据类型
 */
public enum MDUpdateFeedType {

    /**
     * Constants carry no codes, so each is identified only by its name or its ordinal.
     */
    FEED_LIKE_UPDATE,// Feed点赞
    FEED_LIKE_DELETE,// 取消Feed点赞
    FEED_LIKE_COUNT_UPDATE,//Feed 点赞数
    FEED_COMMENT_COUNT_UPDATE,// Feed 评论数
    FEED_REPOST_COUNT_UPDATE,// Feed 转发数
    FEED_TRANSLATE_UPDATE,// Feed帖子词条翻译
    FEED_STATE_DELETE,// 帖子状态删除
    FEED_AUDIO_UPDATE,// 更新Feed音频数据
    FEED_VIEW_UPDATE,// 浏览人数变动
}
