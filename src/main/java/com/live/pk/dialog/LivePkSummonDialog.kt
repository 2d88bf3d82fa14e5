/*
 * Lists users who can be summoned into a PK, preselects all of them, and sends a summon push for
 * the chosen uids. onViewCreated starts a refresh, and the layout's onRefresh callback requests
 * the list tagged with pageTag. Results come back as bus events, and the dialog drops any whose
 * sender is not this page. selectedUids is handed to the adapter by reference; selection changes
 * reach this dialog through onSelectionChanged, which updates the invite button. A successful push
 * shows a toast and closes the dialog, and a failed one goes to ApiErrorHandler.
 */
package com.live.pk.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.res.ColorRes
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.net.minisock.handler.LivePkSummonListHandler
import base.net.minisock.handler.LivePkSummonPushHandler
import base.okhttp.api.secure.ApiErrorHandler
import base.sys.link.LinkOpener
import base.sys.web.WebUrlUtils
import base.syncbox.model.live.pk.SummonUser
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.pk.adapter.PkSummonAdapter
import com.live.service.LiveLinkState
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.md.main.widget.PullRefreshLayout
import event.bus.annotation.EventSubscribe
import lib.net.api.pk.PkSummonRequests
import widget.decoration.DividerDecoration
import widget.nice.rv.NiceRecyclerView
import widget.nice.swipe.MultiSwipeRefreshLayout
import widget.nice.swipe.NiceSwipeRefreshLayout
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

class LivePkSummonDialog : LivingLifecycleDialogFragment(),
        View.OnClickListener,
        NiceSwipeRefreshLayout.NiceRefreshListener,
        PkSummonAdapter.SummonActionListener {
  private var pullRefreshLayout: PullRefreshLayout? = null
  private var adapter: PkSummonAdapter? = null
  /**
   * Shared with the adapter, which reads it and can change it; as a set, each uid counts once
   * toward the invite count.
   */
  private val selectedUids = HashSet<Long>()
  private var helpView: View? = null
  private var inviteButton: TextView? = null

  override fun getLayoutResId(): Int {
    return LayoutRes2.dialog_live_pk_summon
  }

  override fun initViews(view: View, inflater: LayoutInflater) {
    pullRefreshLayout = view.findViewById(IdRes2.id_pull_refresh_layout)
    helpView = view.findViewById(IdRes2.iv_help)
    inviteButton = view.findViewById(IdRes2.tv_summon_invite)
    view.findViewById<TextView>(IdRes2.tv_info)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
    ViewUtil.setOnClickListener(this, view.findViewById<View>(IdRes2.id_load_refresh), view.findViewById<View>(IdRes2.tv_info))
    bindListeners()
    // The pull gesture is off, so a load only starts in code, through startRefresh or the
    // id_load_refresh button.
    pullRefreshLayout!!.setEnabled(false)
    val recyclerView: NiceRecyclerView = pullRefreshLayout!!.recyclerView
    // Paging is off, which is why onLoadMore is empty.
    recyclerView.setLoadEnable(false)
    recyclerView.applyDefaultConfig()
    DividerDecoration.builder(ColorRes.pk_summon_divider).setHeight(ResourceUtils.dpToPx(0.5f)).setMarginLeft(78).attachTo(recyclerView)
    recyclerView.setScrollMode(View.OVER_SCROLL_ALWAYS)
    adapter = PkSummonAdapter(recyclerView.context, this, selectedUids)
    recyclerView.setAdapter(adapter)
  }

  private fun bindListeners() {
    pullRefreshLayout?.setNiceRefreshListener(this)
    ViewUtil.setOnClickListener(this, inviteButton, helpView)
  }

  @EventSubscribe
  fun handlePkSummonFriendListResult(result: LivePkSummonListHandler.Result) {
    // Both list and push results are broadcast, so the pageTag check keeps this dialog from
    // reacting to another page's requests.
    if (!result.isSenderEqualTo(pageTag)) {
      return
    }
    if (result.flag) {
      pullRefreshLayout?.finishRefresh()
      pullRefreshLayout?.postResult(object : NiceSwipeRefreshLayout.ResultCallback<List<SummonUser>?>(result.users) {
        override fun onResult(list: List<SummonUser>?) {
          // 默认选中列表中的全部用户
          selectedUids.clear()
          list?.forEach { user -> selectedUids.add(user.user.uid) }
          adapter?.updateDatas(list, false)
          // Empty shows only when the new list has no rows; otherwise Normal.
          if (adapter?.isEmpty() == true) {
            pullRefreshLayout?.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty)
          } else {
            pullRefreshLayout?.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal)
          }
          updateInviteButton()
        }
      })
    } else {
      pullRefreshLayout?.finishLoadFailed()
      // The Failed status replaces the view only when nothing is listed; a failed reload keeps the
      // old rows and their selection.
      if (adapter?.isEmpty() == true) {
        pullRefreshLayout?.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed)
      }
      updateInviteButton()
    }
  }

  @EventSubscribe
  fun handlePkSummonPushResult(result: LivePkSummonPushHandler.Result) {
    if (!result.isSenderEqualTo(pageTag)) {
      return
    }
    if (result.flag) {
      // The adapter is told before dismiss, while it is still attached.
      adapter?.onSummonSent()
      ToastUtils.showToast(StringRes.string_pk_summon_invite_button)
      dismiss()
    } else {
      ApiErrorHandler.handleError(result.errorCode)
    }
  }

  override fun onClick(view: View) {
    when (view.id) {
      IdRes2.id_load_refresh -> {
        startRefresh()
      }
      IdRes2.iv_help, IdRes2.tv_info -> {
        LinkOpener.open(activity, WebUrlUtils.buildUrl("/mobile/help/item/620"))
      }
      IdRes2.tv_summon_invite -> {
        // Sends the current selection; updateInviteButton keeps the button disabled while the set
        // is empty.
        PkSummonRequests.pushSummon(pageTag, LiveLinkState.getRoomIdentity(), selectedUids)
      }
    }
  }

  override fun onLoadMore() {}

  override fun onRefresh() {
    PkSummonRequests.loadSummonList(pageTag, LiveLinkState.getRoomIdentity())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    startRefresh()
  }

  private fun startRefresh() {
    pullRefreshLayout?.startRefresh()
  }

  override fun onSelectionChanged() {
    updateInviteButton()
  }

  override fun onListDismissed() {}

  override fun onUserSelected(info: UserInfo?) {}

  private fun updateInviteButton() {
    ViewUtil.setEnabled(inviteButton, ObjectUtils.isNotEmpty(selectedUids))
    // With 3 selected the label gets "(3)"; with none it gets no suffix and the button is
    // disabled.
    val suffix = if (selectedUids.size > 0) "(" + selectedUids.size + ")" else ""
    TextViewUtils.setText(inviteButton, ResourceUtils.getString(StringRes.string_pk_summon_invite_fans) + suffix)
  }

  companion object {
    fun createInstance(): LivePkSummonDialog {
      return LivePkSummonDialog()
    }
  }
}
