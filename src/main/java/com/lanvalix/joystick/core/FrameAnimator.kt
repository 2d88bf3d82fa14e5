/*
 * Advances a sprite's frame index over time for the Sprite.FrameAnimation callbacks. nextFrame
 * adds each tick's dt to an accumulator and steps one frame for each whole frameDuration, playing
 * either straight through with wrap-around or back and forth. play, stop, reset and the
 * attach/detach hooks only change the private state and the counters that nextFrame reads. A cycle
 * counter compared with repeatCount decides when playback stops, and a negative repeatCount never
 * stops it.
 */
package com.lanvalix.joystick.core

class FrameAnimator : Sprite.FrameAnimation {
    private var startOnAttach = false
    private var loopOnEnd     = false

    var frameDuration: Float   = 0f // 每帧的时长
    var repeatCount:   Int     = 0 // 播放的重复次数
    var playMode:      Int     = 0 // 播放模式：0 正播，1 镜像往返

    /**
     * Only 2 and 3 let nextFrame step frames. Mirror mode switches between them at each end, and
     * both play and reset set 2.
     */
    private var state           = 0 // 0 停止，2 递增，3 递减
    private var elapsed         = 0f
    private var frameIndex      = 0
    private var remainingRepeats = 0

    /**
     * Counts one finished pass on each call, so it must run exactly once each time an end is
     * reached. With repeatCount 2 the first call returns false and the second returns true; a
     * repeatCount of 0 or 1 ends on the first call.
     */
    private fun isCycleComplete(): Boolean {
        // 无限循环
        if (repeatCount < 0) {
            return false
        }
        remainingRepeats++
        return remainingRepeats >= repeatCount
    }

    override fun nextFrame(numFrames: Int, currentFrame: Int, dt: Float): Int {
        // 状态 0（停止）与状态 1 时不推进帧
        if (state == 1 || state == 0) {
            // While stopped, the caller's currentFrame is returned unchanged rather than the
            // internal frameIndex.
            return currentFrame
        }

        // 只有1帧，即使刷新，结果不变
        if (numFrames <= 1) {
            return currentFrame
        }

        elapsed += dt

        // The comparison is strict and leftover time carries into the next tick: with
        // frameDuration 0.1 and dt 0.25, two frames are stepped and 0.05 remains.
        while (elapsed > frameDuration) {
            elapsed -= frameDuration

            when (playMode) {
                // 正播
                0 -> {
                    // 如果到最后一帧
                    if (frameIndex + 1 >= numFrames) {
                        // 重复次数结束，停下来
                        if (isCycleComplete()) {
                            // With 3 frames and repeatCount 2 the order is 0,1,2,0,1,2, and
                            // playback then stops on 2, or on 0 when loopOnEnd is set.
                            frameIndex = numFrames - 1
                            if (loopOnEnd) {
                                // 结束后回到第一帧
                                frameIndex = 0
                            }
                            state = 0
                        } else {
                            // 从第一帧重新开始
                            frameIndex = 0
                        }
                    } else {
                        frameIndex++
                    }
                }

                // 镜像往返
                1 -> when (state) {
                    // 递增
                    2 -> {
                        if (frameIndex + 1 >= numFrames) {
                            // The last frame is not shown twice in a row: with 4 frames the order
                            // is 0,1,2,3,2,1,0,1 and so on.
                            frameIndex = numFrames - 2
                            // 镜像模式，最后一帧开始倒退
                            state = 3
                        } else {
                            frameIndex++
                        }
                    }

                    // 递减
                    3 -> {
                        if (frameIndex - 1 < 0) {
                            // 重复次数结束，停下来
                            if (isCycleComplete()) {
                                frameIndex = 0
                                state = 0
                            } else {
                                // Jumps straight to 1 so that frame 0 is shown only once per
                                // bounce.
                                frameIndex = 1
                                // 第一帧开始正播
                                state = 2
                            }
                        } else {
                            frameIndex--
                        }
                    }

                    else -> { }
                }

                else -> { }
            }
        }

        return frameIndex
    }

    /**
     * 开始播放
     */
    fun play() {
        state = 2
    }

    /**
     * 停止播放
     */
    fun stop() {
        state = 0
    }

    override fun onAttach() {
        if (startOnAttach) {
            play()
        }
    }

    override fun onDetach() {
        // 重置变量
        reset()
        // stop must come after reset, because reset sets state to 2 and would otherwise leave the
        // animator running.
        stop()
    }

    /**
     * 重置播放状态
     */
    override fun reset() {
        // Resetting also restarts playback, so calling reset on a stopped animator makes it run
        // again.
        state = 2
        elapsed = 0f
        frameIndex = 0
        // 无限循环，无需指定变量初始值
        if (repeatCount >= 0) {
            remainingRepeats = 0
        }
    }

    companion object {

        /**
         * 创建 [FrameAnimator]
         * @param frameDuration 每帧时长
         * @param repeatCount 重复次数
         * @param playMode 播放模式，非 0 或 1 时按 0 处理
         * @param loopOnEnd 在所有帧播放结束后，对应节点的`frameIndex`是否回到开头
         * @param startOnAttach 在 [onAttach] 回调中被调用时，保存当前实例的节点是否相应地进入运行状态
         * @return [FrameAnimator]
         */
        fun create(frameDuration: Float, repeatCount: Int, playMode: Int, loopOnEnd: Boolean, startOnAttach: Boolean): FrameAnimator {
            return FrameAnimator().apply {
                this.frameDuration = frameDuration
                this.repeatCount   = repeatCount
                this.loopOnEnd     = loopOnEnd
                this.startOnAttach = startOnAttach
                // Any other value becomes 0, because nextFrame's inner when has no branch that
                // steps frames for other modes.
                this.playMode      =
                    when (playMode) {
                        0 -> playMode
                        1 -> playMode
                        else -> 0
                    }
            }
        }

        fun createWithRepeats(frameDuration: Float, repeatCount: Int, loopOnEnd: Boolean, startOnAttach: Boolean?): FrameAnimator? {
            // Always plays forward. The nullable return never holds null here, since create always
            // returns an instance.
            return create(frameDuration, repeatCount, 0, loopOnEnd, startOnAttach?: false)
        }

        fun createInfinite(frameDuration: Float, startOnAttach: Boolean?): FrameAnimator? {
            // A repeatCount of -1 makes isCycleComplete always return false, so the animation
            // loops until stop is called.
            return create(frameDuration, -1, 0, false, startOnAttach ?: false)
        }

        fun createSingle(frameDuration: Float, loopOnEnd: Boolean, startOnAttach: Boolean?): FrameAnimator? {
            // A repeatCount of 1 stops playback at the end of the first pass.
            return createWithRepeats(frameDuration, 1, loopOnEnd, startOnAttach ?: false)
        }
    }
}
