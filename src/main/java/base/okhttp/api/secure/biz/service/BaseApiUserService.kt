package base.okhttp.api.secure.biz.service

import android.text.TextUtils
import androidx.collection.ArraySet
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.biz.handler.UserElasticSearchHandler
import base.okhttp.api.secure.biz.handler.UserFuzzySearchHandler
import base.okhttp.api.secure.biz.handler.UserInfoGradeNativeHandler
import base.okhttp.api.secure.biz.handler.UserInfoQueryHandler
import base.okhttp.api.secure.biz.handler.UserLabelSearchHandler
import base.okhttp.api.secure.biz.handler.UserMedalShowHandler
import base.okhttp.api.secure.biz.handler.UserMedalUpdateHandler
import base.okhttp.api.secure.biz.handler.UserStatusHandler
import base.okhttp.api.secure.biz.handler.UserWalletHandler
import com.lanvalix.md.dialog.ToastUtils

/**
 * The signed-in user's requests; each handler posts its result for the sender.
 */
object BaseApiUserService {

    /** The server's latest notice for the user, until checkUserPopup shows it. */
    @Volatile
    @JvmStatic
    var pendingPopup: String? = null

    /** The signed-in user's balances, kept by MedalEventReporter. */
    @JvmStatic
    fun requestUserInfo() {
        ApiBizService.request(UserWalletHandler()) { it.userWallet() }
    }

    // 用户的勋章: page from 1; medalIds keeps the ids listed, so a further page lists no medal twice
    @JvmStatic
    fun requestUserMedals(sender: Any?, targetUid: Long, page: Int, medalIds: ArraySet<String?>) {
        ApiBizService.request(UserMedalShowHandler(sender, targetUid, page, medalIds)) { it.userMedalList(targetUid) }
    }

    /** Wears the medal at a place (from 1); false when there is no medal to wear. */
    @JvmStatic
    fun updateUserMedal(sender: Any?, medalId: String?, position: Int): Boolean {
        if (TextUtils.isEmpty(medalId)) {
            return false
        }
        ApiBizService.request(UserMedalUpdateHandler(sender)) { it.wearMedal(medalId, position) }
        return true
    }

    // 账号状态（正常、受限、封禁）与给用户的提示
    @JvmStatic
    fun refreshUserStatus() {
        ApiBizService.request(UserStatusHandler(null)) { it.userStatus() }
    }

    /**
     * Shows the server's notice that the last status refresh brought, once; true if one showed.
     */
    @JvmStatic
    fun checkUserPopup(): Boolean {
        val popup = pendingPopup
        if (TextUtils.isEmpty(popup)) {
            return false
        }
        pendingPopup = null
        ToastUtils.showTextToast(popup)
        return true
    }

    // 按名字搜索用户: a page (from 1) of 20; id tells the searches apart
    @JvmStatic
    fun searchUsers(sender: Any?, id: Long, name: String?, page: Int) {
        ApiBizService.request(UserElasticSearchHandler(sender, id, page)) { it.userSearchByName(name, page, 20) }
    }

    private var lastSearchId = 0L

    /**
     * A page (from 1) of size users whose name holds the text, as users (type 1) or contacts
     * (type 2); returns the search's id, which its result carries.
     */
    @JvmStatic
    fun searchUsers(sender: Any?, name: String?, size: Int, page: Int, type: Int): Long {
        val searchId = synchronized(this) { ++lastSearchId }
        ApiBizService.request(UserFuzzySearchHandler(sender, searchId, page, type)) { it.userSearchByName(name, page, size) }
        return searchId
    }

    /** A page (from 1) of size users whose name holds the text, for UserElasticSearchHandler; returns the search's id. */
    @JvmStatic
    fun searchUsers(sender: Any?, name: String?, size: Int, page: Int): Long {
        val searchId = synchronized(this) { ++lastSearchId }
        ApiBizService.request(UserElasticSearchHandler(sender, searchId, page)) { it.userSearchByName(name, page, size) }
        return searchId
    }

    /** A page (from 1) of the users of the interest tag lid, with their tags and where they were. */
    @JvmStatic
    fun searchUsersByLabel(sender: Any?, lid: Long, page: Int) {
        ApiBizService.request(UserLabelSearchHandler(sender, page, lid)) { it.userSearchByLabel(lid, page) }
    }

    /** A user's grades, for the given action of the asking screen (the top panel's 0 to 2). */
    @JvmStatic
    fun requestUserGrade(sender: Any?, uid: Long, action: Int) {
        ApiBizService.request(UserInfoQueryHandler(sender, action)) { it.userGrade(uid) }
    }

    /** The signed-in user's levels for the levels page; from is the page that opened it. */
    @JvmStatic
    fun requestUserInfoGrade(sender: Any?, from: Int) {
        ApiBizService.request(UserInfoGradeNativeHandler(sender)) { it.userGradeNative(from) }
    }
}
