/*
 * Describes one makeup asset by id and level, with an optional name, file id, checksum and
 * download url. Only the checksum decides where the asset is looked up in the local cache.
 */
package com.live.bottommenu.beauty.entity

import core.common.storage.ExtraCacheDirectories

class MakeUpEntity(var id:String,var makeLevel:Float) {
    var makeUpName:String?=null
    var makeUpFid:String?=null
    var md5:String?=null
    var url:String?=null

    fun localPath(): String {
        return ExtraCacheDirectories.getPathByMd5(md5)
    }

    override fun toString(): String {
        return "MakeUpEntity{" +
            "id='" + id +
            ", makeLevel='" + makeLevel +
            ", makeUpName='" + makeUpName +
            ", makeUpFid='" + makeUpFid +
            ", md5='" + md5 +
            ", url='" + url +
            '}'
    }


}
