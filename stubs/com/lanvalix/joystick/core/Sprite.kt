/*
 * Stand-in for the joystick engine's sprite (see Node): a node showing one of its frames, advanced by
 * an optional frame animation. It draws nothing.
 */
package com.lanvalix.joystick.core

open class Sprite(frames: List<SpriteFrame>) : Node() {

    interface FrameAnimation {
        fun nextFrame(numFrames: Int, currentFrame: Int, dt: Float): Int
        fun onAttach()
        fun onDetach()
        fun reset()
    }

    val frames: List<SpriteFrame> = ArrayList(frames)
    var currentFrameIndex: Int = 0
        set(value) {
            if (value in frames.indices) field = value
        }
    var opacity: Float = 1f

    /** The size of the frame shown, scaled. */
    open val width: Float
        get() = (frames.getOrNull(currentFrameIndex)?.width ?: 0f) * scaleX
    open val height: Float
        get() = (frames.getOrNull(currentFrameIndex)?.height ?: 0f) * scaleY
    var frameAnimation: FrameAnimation? = null
        set(value) {
            field?.onDetach()
            field = value
            value?.onAttach()
        }

    override fun update(deltaTime: Float) {
        frameAnimation?.let { currentFrameIndex = it.nextFrame(frames.size, currentFrameIndex, deltaTime) }
    }

    companion object {
        fun fromFrame(frame: SpriteFrame?): Sprite = Sprite(listOfNotNull(frame))
        fun fromFrames(frames: List<SpriteFrame>): Sprite = Sprite(frames)
    }
}
