/*
 * Lists fans the presenter may summon. The selection lives in the caller's mutable set, which this
 * adapter changes in place. Each bind sets the check box from that set. Ticking the box adds or
 * removes the uid and calls onSelectionChanged. A tap on the row toggles the box, which runs that
 * same path, and then calls onUserSelected. onSummonSent clears the set, rebinds every row and
 * calls onListDismissed.
 */
package com.live.pk.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.image.loader.options.ImageSourceType
import base.syncbox.model.live.pk.SummonUser
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.user.avatar.UserAvatarLoader
import core.widget.adapter.BaseRecyclerAdapter
import lib.basement.databinding.ItemPkSummonFriendBinding
import widget.ui.view.utils.TextViewUtils

/**
 * The fans the presenter may summon to the PK, each with a check box. The selected uids are the
 * set the dialog hands in: a tap on a row adds or removes its fan there and tells the listener.
 */
class PkSummonAdapter(
    context: Context,
    private val listener: SummonActionListener?,
    private val selectedUids: MutableSet<Long>
) : BaseRecyclerAdapter<PkSummonAdapter.SummonHolder, SummonUser>(context) {

    interface SummonActionListener {
        fun onSelectionChanged()

        fun onListDismissed()

        fun onUserSelected(info: UserInfo?)
    }

    class SummonHolder(val binding: ItemPkSummonFriendBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummonHolder {
        return SummonHolder(ItemPkSummonFriendBinding.inflate(mInflater, parent, false))
    }

    override fun onBindViewHolder(holder: SummonHolder, position: Int) {
        val item = getItem(position)
        val user = item.user
        val binding = holder.binding
        UserAvatarLoader.displayAvatar(binding.dePrivilegeAvatar, user?.privilegeAvatarInfo, user?.avatar,
            0, ImageSourceType.AVATAR_MID, user?.userVerify, 0)
        UserAvatarLoader.bindName(user, binding.tvName)
        // A missing user shows age 0 here and level 0 on the next line.
        binding.idUserGenderageView.setGenderAndAge(user?.gendar, user?.age ?: 0)
        binding.userLevel.setLevelWithVisible(user?.liveLevel ?: 0)
        TextViewUtils.setText(binding.contribution, item.receiveDiamond.toString())
        // Every row without a user shares the key 0, so checking one of them shows all of them
        // checked after the next bind.
        val uid = user?.uid ?: 0L
        // The old listener is removed first; otherwise setting isChecked on a recycled row would
        // fire the previous row's listener and change the set with the wrong uid.
        binding.cbPkSummonFriend.setOnCheckedChangeListener(null)
        binding.cbPkSummonFriend.isChecked = selectedUids.contains(uid)
        binding.cbPkSummonFriend.setOnCheckedChangeListener { _, checked ->
            if (checked) selectedUids.add(uid) else selectedUids.remove(uid)
            listener?.onSelectionChanged()
        }
        binding.root.setOnClickListener {
            // Toggling fires the checked listener above, so the set is updated and
            // onSelectionChanged runs before onUserSelected.
            binding.cbPkSummonFriend.toggle()
            listener?.onUserSelected(user)
        }
    }

    /** The summons went out: no fan stays chosen. */
    fun onSummonSent() {
        selectedUids.clear()
        // Rebinding every row unticks all check boxes to match the now empty set.
        notifyDataSetChanged()
        listener?.onListDismissed()
    }
}
