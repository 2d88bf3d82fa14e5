/* Stand-in for the joystick engine's service registry (see Node): services by name, and the identity matrix. */
package com.lanvalix.joystick.core

import android.opengl.Matrix

class ServiceLocator private constructor() {
    private val services = HashMap<String, GameService>()

    operator fun get(name: String): GameService? = services[name]

    fun register(name: String, service: GameService) {
        services[name] = service
        service.init()
    }

    fun loadIdentity(matrix: FloatArray, offset: Int) {
        Matrix.setIdentityM(matrix, offset)
    }

    companion object {
        val instance = ServiceLocator()
    }
}
