package base.biz.image.browser.utils;

/**
 * The host of an image browser page that a double tap likes: whether it likes (the tap then shows
 * the like instead of zooming).
 */
public interface AutoLikeCallback {
    boolean tryAutoLike();
}
