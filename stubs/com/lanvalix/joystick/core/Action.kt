/* Stand-in for the joystick engine's node action (see Node): runs once, delay seconds after the action before it. */
package com.lanvalix.joystick.core

abstract class Action(val delay: Float = 0f) : Runnable
