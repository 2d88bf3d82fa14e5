/*
 * Parses a label search response, whose root is an array of user entries, into MDLabelUser objects
 * and posts them along with the handler's type. parseUsers builds each entry from its "user" node,
 * its labels from parseLabels and its location from "label_location". Entries whose user does not
 * parse, or that have no usable labels, are skipped. When parseUsers returns null, which happens
 * if the root is not an array or parsing throws, no Result is posted and an error is reported.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.user.model.UserLabel
import com.lanvalix.md.user.model.MDLabelUser
import lib.net.api.result.ApiResultChecker
import core.common.log.Logger

class UserLabelSearchHandler(sender: Any?, private val type: Int, private val labelId: Long) :
  BaseApiHandler(sender) {
  override fun onFailure(code: Int, msg: String?) {
    // The first Result argument is stored in the field named page; both here and on success it
    // receives the handler's type.
    Result(sender, type, null).setError(code, msg).post()
  }

  override fun onSuccess(wrapper: JsonWrapper) {
    val labelUserList = parseUsers(wrapper, labelId)
    if (ObjectUtils.isNotNull(labelUserList)) {
      // An empty list counts as non-null and is still posted.
      Result(sender, type, labelUserList).post()
    } else {
      ApiErrorReporter.ApiLogger.reportError(this@UserLabelSearchHandler,"UserLabelSearchHandler json is null")
    }
  }

  class Result(
    sender: Any?,
    var page: Int,
    var mdLabelUsers: List<MDLabelUser>?
  ) : ApiBaseResult(sender)

  companion object {

    private fun parseUsers(wrapper: JsonWrapper, labelId: Long): List<MDLabelUser>? {
      try {
        // The response root itself must be the array; there is no wrapping field.
        if (ObjectUtils.isNotNull(wrapper) && !wrapper.isNull() && wrapper.isArray()) {
          val labelUsers = ArrayList<MDLabelUser>()
          val size = wrapper.size()
          for (index in 0 until size) {
            val inWrapper = wrapper.getArrayNode(index)
            val userInfo = ApiResultChecker.parseUserInfo(inWrapper.getNode("user"))
            if (ObjectUtils.isNotNull(userInfo)) {
              val userLabels = parseLabels(inWrapper, labelId)
              // A user is kept only when isEmptyCollection reports its parsed labels as non-empty.
              if (!ObjectUtils.isEmptyCollection(userLabels)) {
                val labelUser = MDLabelUser()
                labelUser.userInfo = userInfo
                labelUser.userLabelList = userLabels
                labelUser.setLocation(
                  ApiResultChecker.parseLocation(inWrapper.getNode("label_location")),
                  true,
                  true
                )
                labelUsers.add(labelUser)
              }
            }
          }
          return labelUsers
        }
      } catch (e: Throwable) {
        Logger.e(e)
      }

      return null
    }

    // the label matching labelId is placed first
    private fun parseLabels(wrapper: JsonWrapper, labelId: Long): List<UserLabel>? {
      val body = wrapper.getJsonNode("labels")
      try {
        // Returns null when "labels" is missing or not an array, and an empty list when no element
        // has a name.
        if (!ObjectUtils.isNull(body) && !body.isNull() && body.isArray()) {
          val labels = ArrayList<UserLabel>()
          val size = body.size()
          for (index in 0 until size) {

            val inWrapper = body.getArrayNode(index)
            if (!ObjectUtils.isNull(inWrapper) && !inWrapper.isNull()) {
              val lid = inWrapper.getLong("lid")
              val originText = inWrapper["originText"]
              val locale = inWrapper["locale"]
              val name = inWrapper["name"]
              // Labels with an empty name are dropped, even if their lid matches labelId.
              if (!ObjectUtils.isEmptyString(name)) {
                val label = UserLabel(lid, originText, locale, name)
                if (lid == labelId) {
                  // For labels with lids 5, 7 and 9 and a labelId of 7, the resulting order is 7,
                  // 5, 9; if several labels match, the last matching one ends up first.
                  labels.add(0, label)
                } else {
                  labels.add(label)
                }
              }
            }
          }
          return labels
        }
      } catch (e: Throwable) {
        Logger.e(e)
      }

      return null
    }
  }
}
