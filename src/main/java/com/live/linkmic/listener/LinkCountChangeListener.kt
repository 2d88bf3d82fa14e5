package com.live.linkmic.listener

/** A seat was added to ([added]) or removed from the link seats' container, which now holds [count]. */
interface LinkCountChangeListener {
    fun onLinkCountChanged(added: Boolean, count: Int)
}
