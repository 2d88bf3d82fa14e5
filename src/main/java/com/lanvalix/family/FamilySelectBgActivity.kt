/*
 * Lets the user pick a family background from a three-column grid and posts the choice back to the
 * caller. A refresh requests the list under pageTag, and getBgResource takes only results for that
 * tag and fills both bgList and the grid. Clicks map grid positions back through bgList. An item
 * of view type 1 opens the custom image picker instead, and a matching image filter event then
 * closes this page.
 */
package com.lanvalix.family

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.biz.image.bg.utils.ImageBgType
import base.biz.image.select.utils.ImageFilterSourceType
import base.biz.image.select.utils.ItemSpaceDecoration
import base.okhttp.api.secure.biz.handler.FamilyBgResourcelHandler
import base.okhttp.api.secure.biz.service.ApiFamilyService
import base.sys.utils.MDImageFilterEvent
import base.sys.utils.MDImageSelectEvent
import base.widget.activity.BaseActivity
import base.widget.activity.BaseMixToolbarVBActivity
import com.lanvalix.launcher.ActivityLauncher
import com.lanvalix.family.adapter.BgSelectAdapter
import com.lanvalix.md.main.widget.PullRefreshLayout
import core.common.log.Logger
import lib.ui.recycler.ItemClickListener
import event.bus.annotation.EventSubscribe
import lib.basement.databinding.MdActivityFamilyImageBgSelectBinding
import widget.nice.swipe.NiceSwipeRefreshLayout

class FamilySelectBgActivity : BaseMixToolbarVBActivity<MdActivityFamilyImageBgSelectBinding>(),
    NiceSwipeRefreshLayout.NiceRefreshListener {
    private var bgAdapter: BgSelectAdapter? = null
    private var alreadySetFamilyBg: String? = null
    private var selectedBg: String? = null
    /**
     * Caller's tag, passed on in the selection event and the picker intent and used to match image
     * filter events; it is empty when the intent carries none.
     */
    private var fromTag = ""
    /**
     * Holds the loaded entries, including the trailing "0" entry, so a tapped position can be
     * turned into its value; each successful result appends to it.
     */
    private var bgList = ArrayList<String>()

    init {
        val type = ImageBgType.BG_CHAT
    }

    override fun onViewBindingCreated(
        binding: MdActivityFamilyImageBgSelectBinding,
        savedInstanceState: Bundle?
    ) {
        fromTag = intent?.getStringExtra("FROM_TAG") ?: ""
        alreadySetFamilyBg = intent?.getStringExtra("alread_set_family_bg")
        init()
    }

    private fun init() {
        binding.idPullRefreshLayout.setNiceRefreshListener(this)
        // Both the pull gesture and load-more are off, so the list loads only through startRefresh
        // below, which is why onLoadMore is empty.
        binding.idPullRefreshLayout.isEnabled = false
        binding.idPullRefreshLayout.recyclerView?.apply {
            setLoadEnable(false)
            addItemDecoration(ItemSpaceDecoration())
            setGridSpanCount(3)
            bgAdapter = BgSelectAdapter(
                this@FamilySelectBgActivity,
                object : ItemClickListener(this@FamilySelectBgActivity) {
                    override fun onItemClick(
                        rv: RecyclerView?,
                        view: View?,
                        position: Int,
                        activity: BaseActivity?
                    ) {
                        // View type 1 marks the item that opens the custom image picker instead of
                        // being selected.
                        val isSelfDefin = bgAdapter?.getItemViewType(position) == 1
                        Logger.d("isSelfDefin $isSelfDefin  position:$position")
                        if (isSelfDefin) {
                            ActivityLauncher.startActivity(
                                this@FamilySelectBgActivity,
                                FamilyImageSelectAvatarActivity::class.java,
                                object : ActivityLauncher.IntentSetter {
                                    override fun setIntent(intent: Intent) {
                                        intent.putExtra("FROM_TAG", fromTag)
                                        intent.putExtra(
                                            "ImageFilterSourceType",
                                            ImageFilterSourceType.FAMILY_EDIT_BG.getCode()
                                        )
                                    }

                                })
                        } else {
                            // Positions outside bgList are ignored, so a tap before data arrives
                            // leaves selectedBg unchanged.
                            if (position < bgList.size && position >= 0) {
                                val selectBg = bgList[position]
                                bgAdapter?.setSelectedBg(selectBg)
                                selectedBg = selectBg
                            }
                        }
                    }
                },
                alreadySetFamilyBg
            )
            adapter = bgAdapter
            binding.idPullRefreshLayout.startRefresh()
            binding.idSelectComplete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // With nothing picked, no event is posted, but the page still closes.
                    selectedBg?.let {
                        MDImageSelectEvent.post(it, fromTag)
                    }
                    finish()
                }
            })
        }
    }


    @EventSubscribe
    fun getBgResource(result: FamilyBgResourcelHandler.Result) {
        // Results for other pages share this event type; comparing the sender with pageTag, the
        // tag onRefresh sends, drops them.
        if (result.isSenderEqualTo(pageTag)) {
            if (result.flag) {
                Logger.d("list: ${result.list}")
                // Appends the string "0" after the fetched entries, so three fetched entries give
                // four items in both bgList and the grid, with "0" last.
                result.list?.add("0")
                result.list?.let {
                    bgList.addAll(it)
                }

                var dataLoader: PullRefreshLayout.DataLoader<String> =
                    PullRefreshLayout.createLoader(true, result.list)
                dataLoader.bind(binding.idPullRefreshLayout, bgAdapter)
                dataLoader.setLoadOptions(true, result.errorCode, result.errorMsg)
                dataLoader.submit()
            } else {
                // A failed load submits no data; beginRefresh ends the refresh.
                PullRefreshLayout.beginRefresh(binding.idPullRefreshLayout)
            }


        }
    }

    @EventSubscribe
    fun onImageFilterEvent(event: MDImageFilterEvent?) {
        // Fires when the picker flow for the same fromTag reports back, so this selector closes
        // with it.
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            finish()
        }
    }


    override fun onLoadMore() {
    }

    override fun onRefresh() {
        ApiFamilyService.loadFamilyBgResource(pageTag)
    }

}
