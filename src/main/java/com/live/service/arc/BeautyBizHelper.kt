/*
 * Drives the face-effect engine returned by LiveServiceInit.getFaceUnity(): the beauty switch and
 * parameters, the filter, makeup, a local face sticker and face-gift stickers. Makeup and the
 * local face sticker exclude each other in the engine. Loading a non-empty one clears the other,
 * but both paths stay remembered so that clearing one brings the other back. lastValidIsMakeup
 * records which of the two was set last, and applyFaceGift uses it to choose what to restore when
 * a gift is cancelled. Engine calls are skipped whenever getFaceUnity() returns null.
 */
package com.live.service.arc

import base.syncbox.model.live.gift.LiveMagicGiftEntity
import beauty.engine.model.MakeupItem
import beauty.engine.model.StickerItem
import com.live.service.beauty.params.BeautyParamStore
import com.live.service.sdk.LiveServiceInit
import com.live.util.BeautyPrefs
import com.live.util.LiveLogger

class BeautyBizHelper(proxy: BeautyProxy) : BaseLiveBizHelperImpl<BeautyProxy>(proxy) {
    /**
     * Starts from the stored preference; setBeautyOn changes only this field and never writes back
     * to BeautyPrefs.
     */
    private var beautyOn: Boolean = BeautyPrefs.isBeautyOn()
    private var makeupPath: String? = null
    private var localFacePath: String? = null
    private var makeupLevel: Float = 1.0f
    /**
     * Becomes true after a non-empty makeup load and false after a non-empty local face; loads
     * with an empty path leave it unchanged.
     */
    private var lastValidIsMakeup: Boolean = false

    val isBeautyOn: Boolean
        get() = beautyOn

    fun applyBeauty(beautyParam: String) {
        BeautyParamStore.select(beautyParam)
        LiveServiceInit.getFaceUnity()?.setBeautyParam(beautyParam, BeautyParamStore.getLevel(beautyParam), false)
    }

    fun setBeautyOn(on: Boolean) {
        beautyOn = on
        LiveServiceInit.getFaceUnity()?.setBeautyEnabled(beautyOn)
        // Re-runs loadMakeup with the remembered makeup. Switching off clears makeup in the
        // engine, and switching on loads it again.
        loadMakeup(makeupPath, makeupLevel)
    }


    fun setBeautyValue(beautyParam: String, value: Float) {
        LiveServiceInit.getFaceUnity()?.setBeautyParam(beautyParam, value, true)
    }

    fun setFilter(filterName: String, intensity: Float) {
        LiveServiceInit.getFaceUnity()?.setFilter(filterName, intensity)
    }

    fun loadMakeup(path: String?, level: Float) {

        val faceUnity = LiveServiceInit.getFaceUnity()
        if (faceUnity != null) {
            // Path and level are stored only while beauty is on. When it is off, the engine gets
            // an empty makeup and the stored values stay for the next setBeautyOn(true).
            if (beautyOn) {
                makeupPath = path
                makeupLevel = level
                faceUnity.loadMakeup(MakeupItem(0, "", path, false), makeupLevel)

                // An empty path puts back a remembered local face, and a real path clears the
                // sticker. loadMakeup and setLocalFace call each other only with a non-empty path,
                // which takes the other branch, so the chain stops after one step.
                if (makeupPath.isNullOrEmpty()) {
                    if (!localFacePath.isNullOrEmpty()) {
                        setLocalFace(localFacePath)
                    }
                } else {
                    faceUnity.loadSticker(StickerItem(0, "", ""))
                    lastValidIsMakeup = true
                }
            } else {
                faceUnity.loadMakeup(MakeupItem(0, "", "", false), level)
            }
            LiveLogger.info("FaceUnity", "加载美妆：path=$path,makeupLevel=$level,beautyOn=$beautyOn")
        }
    }

    fun setLocalFace(path: String?) {
        val faceUnity = LiveServiceInit.getFaceUnity()
        if (faceUnity != null) {
            localFacePath = path

            faceUnity.loadSticker(StickerItem(0, path, ""))

            // Clearing the local face restores remembered makeup through loadMakeup, which only
            // happens while beauty is on. Setting a face clears makeup in the engine but keeps
            // makeupPath.
            if(localFacePath.isNullOrEmpty()){
                if (!makeupPath.isNullOrEmpty()) {
                    loadMakeup(makeupPath, makeupLevel)
                }
            }else{
                faceUnity.loadMakeup(MakeupItem(0, "", "", false), makeupLevel)
                lastValidIsMakeup = false
            }

            LiveLogger.info("FaceUnity", "设置本地变脸：$path")
        }
    }

    fun applyFaceGift(magic: LiveMagicGiftEntity?) {
        val faceUnity = LiveServiceInit.getFaceUnity()
        if (faceUnity != null) {
            if (null == magic) {
                LiveLogger.info("FaceUnity", "取消变脸礼物：path=$localFacePath,lastValidEffectIsMakeup=$lastValidIsMakeup")
                // A null gift means a cancel: the effect set last is restored, and if nothing is
                // remembered the sticker is cleared.
                if (lastValidIsMakeup) {
                    if (!makeupPath.isNullOrEmpty()) {
                        loadMakeup(makeupPath, makeupLevel)
                    } else {
                        faceUnity.loadSticker(StickerItem(0, "", ""))
                    }
                } else if (!localFacePath.isNullOrEmpty()) {
                    setLocalFace(localFacePath)
                } else {
                    faceUnity.loadSticker(StickerItem(0, "", ""))
                }
            } else {
                LiveLogger.info("FaceUnity",
                        "加载变脸礼物：path=${magic.resourcePath},lastValidEffectIsMakeup=$lastValidIsMakeup")

                // The gift clears makeup and takes the sticker slot. It leaves the remembered
                // paths and lastValidIsMakeup untouched, so cancelling can restore them.
                faceUnity.loadMakeup(MakeupItem(0, "", "", false), makeupLevel)
                faceUnity.loadSticker(StickerItem(0, magic.resourcePath, ""))
            }
        }
    }
}
