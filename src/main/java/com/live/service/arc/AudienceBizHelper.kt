/*
 * Audience-side helper whose methods mostly forward to the proxy. It keeps three pieces of its own
 * state: the page source type, the invite flag and the recruit-invite dialog currently shown. It
 * also plays the recruit gift animation through Fresco and handles switching to another room in
 * the slide list. reset dismisses the dialog after the base class clears its request flags.
 */
package com.live.service.arc

import android.graphics.drawable.Animatable
import base.okhttp.download.service.getNetImageResUri
import base.syncbox.model.live.pk.PkUserInfo
import base.syncbox.model.live.room.LiveRoomEntity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.live.common.dialog.LiveRecruitFamilyInviteFragment
import com.live.common.old.task.LivePageSourceType
import com.live.common.old.task.LivePageSwitch
import com.live.common.old.task.LivePageSwitchManager
import com.live.service.LiveRoomService
import com.live.util.LiveReporter
import com.lanvalix.core.store.pref.FamilyStore
import com.lanvalix.data.user.model.UserInfo
import shared.data.model.family.FamilyRecruitInvite
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class AudienceBizHelper constructor(proxy: AudienceBizProxy) :
    BaseLiveBizHelperImpl<AudienceBizProxy>(proxy) {

    private var pageSourceType: LivePageSourceType? = null

    private var inviteEnabled: Boolean = false

    private var inviteFragment: LiveRecruitFamilyInviteFragment? = null

    fun pause() {
        proxy.pause()
    }

    fun refreshView() {
        proxy.refreshView()
    }

    fun refreshPage() {
        proxy.refreshPage()
    }

    fun getPageSourceType(): LivePageSourceType? {
        return pageSourceType
    }

    fun resume() {
        proxy.resume()
    }

    fun showInviteEntry() {
        proxy.showInviteEntry()
    }

    fun isInviteEnabled(): Boolean {
        return inviteEnabled
    }

    fun showGiftEffect() {
        // Nothing is shown when the proxy has no gift view or no image URI is found.
        val view = proxy.recruitGiftView ?: return
        val uri =
            getNetImageResUri("recruit_gift_effect") ?: return

        //显示gif的view
        ViewVisibleUtils.setVisible(view)
        // On failure the view is hidden again. On success the animation starts, the effect is
        // reported and ViewUtil.removeChild is called on the view 5000 ms later through
        // commonHelper's handler. Without that handler the view stays.
        val controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    super.onFailure(id, throwable)
                    ViewVisibleUtils.setGone(view)
                }

                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    super.onFinalImageSet(id, imageInfo, animatable)
                    animatable?.start()
                    LiveReporter.reportGiftEffectShown()
                    LiveRoomService.commonHelper?.let {
                        it.handler?.postDelayed({
                            ViewUtil.removeChild(view)

                        }, 5000)
                    }
                }
            })
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()

        // Assigning the controller starts the load, and the listener above then reacts to it.
        view.controller = controller
    }

    fun setPageSourceType(pageSourceType: LivePageSourceType?) {
        this.pageSourceType = pageSourceType
    }

    fun setInviteEnabled(inviteEnabled: Boolean) {
        this.inviteEnabled = inviteEnabled
    }

    fun dismissOverlay() {
        proxy.dismissOverlay()
    }

    fun bindUser(userInfo: UserInfo?, audience: PkUserInfo?) {
        proxy.bindUser(userInfo, audience)
    }

    fun setAudioEnabled(enabled: Boolean) {
        proxy.setAudioEnabled(enabled)
    }

    fun showRecruitInvite(entity: FamilyRecruitInvite?) {
        // Any family role other than 0 skips the invite.
        if (FamilyStore.getFamilyRole() != 0) {
            return
        }

        if (entity == null) {
            return
        }

        // A dialog that is still visible blocks a new invite. A stored fragment that is no longer
        // visible is replaced by the new one.
        inviteFragment?.let { fragment ->
            if (fragment.isVisible) {
                return
            }
        }
        // Without commonHelper or its fragmentManager, no dialog is shown and inviteFragment keeps
        // its old value.
        LiveRoomService.commonHelper?.let { commonHelper ->
            commonHelper.fragmentManager?.let { fragmentManager ->
                inviteFragment =
                    LiveRecruitFamilyInviteFragment(entity).also {
                        it.show(fragmentManager, "LiveRecruitFamilyInviteFragment")
                    }
            }
        }
    }

    fun clearPage() {
        return proxy.clearPage()
    }

    override fun reset() {
        super.reset()
        // Dismissing the dialog and dropping the reference lets the next invite create a fresh
        // dialog.
        inviteFragment?.let {
            it.dismiss()
            inviteFragment = null
        }
    }

    fun setSilent(silent: Boolean) {
        proxy.setSilent(silent)
    }

    fun checkRoomAccess(roomId: Long): Boolean {
        // Access is decided only by proxy.isRoomOwner for the given id.
        return proxy.isRoomOwner(roomId)
    }

    fun switchRoom(roomId: Long, index: Int, livePageInfoList: List<LiveRoomEntity>?) {
        // Choosing the room of the current presenter does nothing. Otherwise the source type must
        // be set before parseLivePageSwitch, which receives it, and the preload runs only after
        // the switch is prepared.
        if (LiveRoomService.presenterUid != roomId) {
            proxy.switchToRoom(roomId)
            pageSourceType = LivePageSourceType.RECOMMEND_SLIDE_LIST
            LivePageSwitchManager.INSTANCE.prepareLivePageSwitch(
                LivePageSwitch.parseLivePageSwitch(
                    livePageInfoList,
                    index,
                    pageSourceType
                )
            )
            LivePageSwitchManager.INSTANCE.preLoadPageSwitchInfo(proxy.nextPageRooms)
        }
    }

}
