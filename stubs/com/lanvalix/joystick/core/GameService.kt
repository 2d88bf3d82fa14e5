/* Stand-in for the joystick engine's service interface (see ServiceLocator): a service the window keeps by name. */
package com.lanvalix.joystick.core

interface GameService {
    fun init()
    fun releaseAll()
}
