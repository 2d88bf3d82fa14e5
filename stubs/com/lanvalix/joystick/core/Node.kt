/*
 * Stand-in for the joystick GLES engine's scene node (the engine is not rebuilt, README): a tree of
 * nodes with position, scale, visibility, z-order and a queue of delayed actions, stepped by tick(),
 * and touches handed down to the top-most node that takes them. It draws nothing.
 */
package com.lanvalix.joystick.core

open class Node {
    var parent: Node? = null
        private set
    private val childList = ArrayList<Node>()
    private val actionQueue = ArrayList<Action>()
    private var actionElapsed = 0f

    @get:JvmName("isVisible")
    var visible: Boolean = true
    var translateX: Float = 0f
    var translateY: Float = 0f
    var scaleX: Float = 1f
        private set
    var scaleY: Float = 1f
        private set
    var zOrder: Int = 0
    var userInteractEnable: Boolean = true
    val renderContext = RenderContext()

    fun getChildren(): List<Node> = childList

    fun addChild(child: Node) {
        child.parent?.removeChild(child)
        child.parent = this
        childList.add(child)
    }

    fun removeChild(child: Node) {
        if (childList.remove(child)) child.parent = null
    }

    fun setTranslate(x: Float, y: Float) {
        translateX = x
        translateY = y
    }

    fun setScale(x: Float, y: Float) {
        scaleX = x
        scaleY = y
    }

    /** Queues an action that runs its delay after the one before it; returns this node for chaining. */
    fun addAction(action: Action): Node {
        if (actionQueue.isEmpty()) actionElapsed = 0f
        actionQueue.add(action)
        return this
    }

    fun clearActions() {
        actionQueue.clear()
        actionElapsed = 0f
    }

    open fun update(deltaTime: Float) {}

    /** A touch in the parent's coordinates; true when this node took it. */
    open fun onTouchEvent(event: TouchEvent): Boolean = false

    /** Gives a touch to the top-most visible, interactive child that takes it, else to this node. */
    fun dispatchTouchEvent(event: TouchEvent): Boolean {
        if (!visible || !userInteractEnable) return false
        for (child in childList.reversed()) {
            if (child.dispatchTouchEvent(event)) return true
        }
        return onTouchEvent(event)
    }

    open fun preDraw(batchRenderer: BatchRenderer, renderContext: RenderContext) {}

    /** One frame of the engine's loop: this node's update and due actions, then its children. */
    fun tick(deltaTime: Float) {
        update(deltaTime)
        actionElapsed += deltaTime
        while (actionQueue.isNotEmpty() && actionElapsed >= actionQueue[0].delay) {
            val action = actionQueue.removeAt(0)
            actionElapsed -= action.delay
            action.run()
        }
        for (child in ArrayList(childList)) child.tick(deltaTime)
    }
}
