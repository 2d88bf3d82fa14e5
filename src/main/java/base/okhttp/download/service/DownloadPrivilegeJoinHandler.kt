package base.okhttp.download.service

import base.okhttp.utils.BaseResult
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo

/** Tells the pages that a room-entry effect's file has been fetched (or could not be). */
class DownloadPrivilegeJoinHandler {

    class Result(val privilegeJoinInfo: PrivilegeJoinInfo, flag: Boolean) : BaseResult(null, flag, 0)
}
