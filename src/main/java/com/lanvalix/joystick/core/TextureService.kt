/*
 * Caches textures by name in a ConcurrentHashMap and owns them, so replacing or clearing an entry
 * releases its GL texture. loadTexture uses the name both as cache key and as the path given to
 * BitmapLoader, and builds the texture with Texture.Builder from a TextureOptions.
 * Texture.getDefaultTexture reads and stores its own entry through getTexture and putTexture.
 */
package com.lanvalix.joystick.core

import core.common.log.Logger
import base.lib.common.util.BitmapLoader
import java.util.concurrent.ConcurrentHashMap

class TextureService : GameService
{
    companion object TextureServiceCompanion {
        const val NAME = "service_texture"
    }

    private val textures = ConcurrentHashMap<String, Texture>()

    // Each cached GL texture is released before the map is emptied, so any texture still
    // referenced elsewhere is left with textureId 0.
    override fun releaseAll() {
        val texEntries = textures.entries
        for(texEntry in texEntries) {
            val tex = texEntry.value
            tex.release()
        }
        textures.clear()
    }

    fun getTexture(name: String): Texture? {
        return textures[name]
    }

    fun loadDefaultTexture(name: String): Texture? {
        val defaultOption = Texture.TextureOptions()
        return loadTexture(name, defaultOption)
    }

    // A cached name is returned without consulting option. Failed loads or builds are not cached,
    // so the next call tries again.
    fun loadTexture(name: String, option: Texture.TextureOptions): Texture? {
        var texture = textures[name]
        if(texture == null) {
            val currWnd: JKWindow = JKWindow.getCurrentWindow()
            val context = currWnd.context
            val contextImpl = context

            val bitmap = BitmapLoader.loadBitmap(contextImpl, name)
            if(bitmap != null) {
                texture = Texture.Builder()
                    .withTarget(option.target)
                    .withWrapS(option.wrapS)
                    .withWrapT(option.wrapT)
                    .withGenerateMipmap(option.generateMipmap)
                    .withMinFilter(option.minFilter)
                    .withMagFilter(option.magFilter)
                    .withRecycleAfterBuild(option.recycleAfterBuild)
                    .withBitmap(bitmap)
                    .build()

                if(texture != null) {
                    textures[name] = texture
                }
            }
        }
        return texture
    }

    // Putting the same instance again does nothing. A different texture under an existing name
    // releases the old one before replacing it.
    fun putTexture(name: String, texture: Texture) {
        val existP = textures[name]

        if(existP === texture) {
            Logger.debug("JKTextureService", "put same texture multiple times")
            return
        }

        if(existP != null) {
            Logger.error("JKTextureService", "already has a texture with same name '$name', releasing old one")
            existP.release()
        }

        textures[name] = texture
    }

    override fun init() {

    }
}
