/*
 * Translates a noble level, handled as 1 through 7, into display data: the ordered privilege list,
 * the level's icon and name, and its mini card. getPrivileges assembles PrivilegeItems through
 * private create methods. Each of those pulls per-level key strings from a matching key helper,
 * and that helper returns null for any level it doesn't cover. The icon and mini-card lookups
 * share level-indexed caches held in NobleDataCenter; getCachedMiniCard builds a card on first use
 * and also warms the icon cache by calling getNobleIconDrawable. For levels outside 1..7 the
 * lookups return -1, an empty name, a null drawable, a null card or a null key list.
 */
package com.biz.noble.core

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import core.common.config.AppBrand
import app.resources.NobleDrawableIds
import app.resources.NobleResIds
import base.sys.utils.SystemUtils
import base.sys.utils.TextUtils2
import base.sys.utils.ValueUtils
import com.biz.noble.model.NobleMiniCard
import com.biz.noble.model.PrivilegeItem
import com.biz.noble.utils.NobleTitleChecker
import com.biz.user.data.model.Title

/**
 * Holds only string constants of its own; every cached value lives in the level-indexed arrays of
 * NobleDataCenter, so results persist across calls.
 */
object NoblePrivilegeFactory {

    /**
     * Always enabled. Its keys come three per level in chat, mini card, rank order, the same order
     * as the three labels in extraIconResIds; level 2, for example, yields the baron chat,
     * minicard and rank identity keys.
     */
    private fun createIdentificationPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.iconName = "pic_noble_privilege_identification"
        item.grayIconName = "pic_noble_privilege_gray_identification"
        item.titleResId = NobleResIds.identificationTitle
        item.descResId = NobleResIds.identificationDesc
        item.enabled = true
        item.extraIconResIds = intArrayOf(NobleResIds.identificationChatLabel, NobleResIds.miniCardLabel, NobleResIds.rankLabel)
        // Null when nobleLevel is outside 1..7, so anything reading keys must accept a missing
        // list.
        item.keys = getIdentityKeys(nobleLevel)
        return item
    }

    /**
     * getPrivileges adds this only from level 2 upward, which matches getBarrageKeys having no
     * entry for level 1.
     */
    private fun createBarragePrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = true
        item.titleResId = NobleResIds.barrageTitle
        item.descResId = NobleResIds.barrageDesc
        item.iconName = "pic_noble_privilege_barrage"
        item.grayIconName = "pic_noble_privilege_gray_barrage"
        item.keys = getBarrageKeys(nobleLevel)
        return item
    }

    /**
     * Keys come from getAvatarKeys, three per level in chat, minicard, rank order, paired with the
     * same three extra labels as the identification item.
     */
    private fun createDecorationPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.iconName = "pic_noble_privilege_decoration"
        item.grayIconName = "pic_noble_privilege_gray_decoration"
        item.titleResId = NobleResIds.decorationTitle
        item.descResId = NobleResIds.decorationDesc
        item.enabled = true
        item.extraIconResIds = intArrayOf(NobleResIds.decorationChatLabel, NobleResIds.miniCardLabel, NobleResIds.rankLabel)
        item.keys = getAvatarKeys(nobleLevel)
        return item
    }

    /**
     * The show flag is copied straight into enabled. getPrivileges passes true and adds this item
     * only from level 5, right after the immune item.
     */
    private fun createKickedPrivilege(nobleLevel: Int, show: Boolean): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = show
        item.titleResId = NobleResIds.kickedTitle
        item.descResId = NobleResIds.kickedDesc
        item.iconName = "pic_noble_privilege_kicked"
        item.grayIconName = "pic_noble_privilege_gray_kicked"
        // One fixed key for every level, unlike the per-level helpers, so this list is never null.
        item.keys = listOf("android_noble_avoid_kickout")
        return item
    }

    /**
     * Always enabled and always included by getPrivileges, with the same single key at every
     * level.
     */
    private fun createSignPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = true
        item.titleResId = NobleResIds.signTitle
        item.descResId = NobleResIds.signDesc
        item.iconName = "pic_noble_privilege_sign"
        item.grayIconName = "pic_noble_privilege_gray_sign"
        item.keys = listOf("android_noble_checkin")
        return item
    }

    /**
     * getChatBackgroundKeys starts at level 2, and getPrivileges only calls this for level 2 and
     * above, so its keys are non-null in normal use.
     */
    private fun createChatPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.iconName = "pic_noble_privilege_chat"
        item.grayIconName = "pic_noble_privilege_gray_chat"
        item.titleResId = NobleResIds.chatTitle
        item.descResId = NobleResIds.chatDesc
        item.enabled = true
        item.keys = getChatBackgroundKeys(nobleLevel)
        return item
    }

    /**
     * Keys are numeric strings rather than named ones, one per level 1..7, and null for any other
     * level.
     */
    private fun createEffectPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.iconName = "pic_noble_privilege_effect"
        item.grayIconName = "pic_noble_privilege_gray_effect"
        item.titleResId = NobleResIds.effectTitle
        item.descResId = NobleResIds.effectDesc
        item.enabled = true
        item.keys = getEffectKeys(nobleLevel)
        return item
    }

    /**
     * Enabled follows show, and getPrivileges always passes true. Each valid level contributes two
     * keys, a two variant followed by a multi variant.
     */
    private fun createSytaToPrivilege(nobleLevel: Int, show: Boolean): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = show
        item.titleResId = NobleResIds.sytaToTitle
        item.descResId = NobleResIds.sytaToDesc
        item.iconName = "pic_noble_privilege_miclink"
        item.grayIconName = "pic_noble_privilege_gray_miclink"
        item.keys = getSytaToKeys(nobleLevel)
        return item
    }

    /**
     * One car key per level 1..7; keys at levels 4 to 7 carry an extra suffix, so they can't be
     * rebuilt from the level name alone.
     */
    private fun createCarJoinPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.iconName = "pic_noble_privilege_carjoin"
        item.grayIconName = "pic_noble_privilege_gray_carjoin"
        item.titleResId = NobleResIds.carJoinTitle
        item.descResId = NobleResIds.carJoinDesc
        item.enabled = true
        item.keys = getCarKeys(nobleLevel)
        return item
    }

    /**
     * Same fixed key at every level; always enabled and always part of the base list.
     */
    private fun createExpPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = true
        item.titleResId = NobleResIds.expTitle
        item.descResId = NobleResIds.expDesc
        item.iconName = "pic_noble_privilege_exp"
        item.grayIconName = "pic_noble_privilege_gray_exp"
        item.keys = listOf("android_noble_exp_bonus")
        return item
    }

    /**
     * Added only from level 5, alongside the kicked item. Its key differs from the kicked item's
     * key, so the two items are not interchangeable.
     */
    private fun createImmunePrivilege(nobleLevel: Int, show: Boolean): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = show
        item.titleResId = NobleResIds.immuneTitle
        item.descResId = NobleResIds.immuneDesc
        item.iconName = "pic_noble_privilege_immune"
        item.grayIconName = "pic_noble_privilege_gray_immune"
        item.keys = listOf("android_noble_avoid_kicked")
        return item
    }

    /**
     * Only levels 4 to 7 have keys, so a lower level passed here gives an item with null keys.
     * Whether the item is listed at all is decided by NobleTitleChecker in getPrivileges, not
     * here.
     */
    private fun createInvisiblePrivilege(nobleLevel: Int, show: Boolean): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = show
        item.titleResId = NobleResIds.invisibleTitle
        item.descResId = NobleResIds.invisibleDesc
        item.iconName = "pic_noble_privilege_invisible"
        item.grayIconName = "pic_noble_privilege_gray_invisible"
        item.keys = getInvisibleEnterKeys(nobleLevel)
        return item
    }

    /**
     * Sets no keys. getPrivileges passes show = false, so from level 6 upward this item is listed
     * but disabled.
     */
    private fun createRankingPrivilege(nobleLevel: Int, show: Boolean): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = show
        item.titleResId = NobleResIds.rankingTitle
        item.descResId = NobleResIds.rankingDesc
        item.iconName = "pic_noble_privilege_ranking"
        item.grayIconName = "pic_noble_privilege_gray_ranking"
        return item
    }

    private fun createSkinPrivilege(nobleLevel: Int): PrivilegeItem {
        val item = PrivilegeItem()
        item.iconName = "pic_noble_privilege_skin"
        item.grayIconName = "pic_noble_privilege_gray_skin"
        item.titleResId = NobleResIds.skinTitle
        item.descResId = NobleResIds.skinDesc
        item.enabled = true
        item.keys = getMiniCardKeys(nobleLevel)
        return item
    }

    /**
     * Uses one key shared by every level. It is included only in debug builds or when the app
     * brand enables the feature.
     */
    private fun createVisitInvisiblePrivilege(nobleLevel: Int, show: Boolean): PrivilegeItem {
        val item = PrivilegeItem()
        item.enabled = show
        item.titleResId = NobleResIds.visitInvisibleTitle
        item.descResId = NobleResIds.visitInvisibleDesc
        item.iconName = "nobile_privilege_visit_invisible"
        item.grayIconName = "nobile_privilege_gray_visit_invisible"
        item.keys = listOf("noble_visit_invisible_all_level")
        return item
    }

    /**
     * Each key helper follows the same pattern: a fresh list filled by a when on the level,
     * returning null rather than an empty list for an unsupported level. For example, 4 gives a
     * single earl entry, while 0 or 8 give null.
     */
    private fun getCarKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            1 -> keys.add("android_noble_car_knight")
            2 -> keys.add("android_noble_car_baron")
            3 -> keys.add("android_noble_car_viscount")
            4 -> keys.add("android_noble_car_earl_191029")
            5 -> keys.add("android_noble_car_marquis_191029")
            6 -> keys.add("android_noble_car_duke_191029")
            7 -> keys.add("android_noble_car_king_191029")
            else -> return null
        }
        return keys
    }

    /**
     * One key per level 1..7 and null otherwise, used by the effect privilege.
     */
    private fun getEffectKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            1 -> keys.add("629489122188042248")
            2 -> keys.add("629489164107530248")
            3 -> keys.add("629489215794421768")
            4 -> keys.add("629489226447994888")
            5 -> keys.add("629489277815070728")
            6 -> keys.add("629489288958894088")
            7 -> keys.add("629489329006632968")
            else -> return null
        }
        return keys
    }

    /**
     * Level 1 has no chat background key and returns null, which is why getPrivileges gates the
     * chat item at level 2.
     */
    private fun getChatBackgroundKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            2 -> keys.add("android_noble_chat_bg_baron_180919")
            3 -> keys.add("android_noble_chat_bg_viscount_180919")
            4 -> keys.add("android_noble_chat_bg_earl_180919")
            5 -> keys.add("android_noble_chat_bg_marquis_180919")
            6 -> keys.add("android_noble_chat_bg_duke_180919")
            7 -> keys.add("android_noble_chat_bg_king_180919")
            else -> return null
        }
        return keys
    }

    /**
     * Covers levels 2 to 7 only; level 1 returns null, matching the level-2 gate in getPrivileges.
     */
    private fun getBarrageKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            2 -> keys.add("android_noble_barrage_baron")
            3 -> keys.add("android_noble_barrage_viscount")
            4 -> keys.add("android_noble_barrage_earl")
            5 -> keys.add("android_noble_barrage_marquis")
            6 -> keys.add("android_noble_barrage_duke")
            7 -> keys.add("android_noble_barrage_king")
            else -> return null
        }
        return keys
    }

    /**
     * Two keys per level in a fixed order, two variant first and then multi; level 6, for example,
     * gives the two duke key followed by the multi duke key.
     */
    private fun getSytaToKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            1 -> {
                keys.add("android_noble_sytato_two_knight")
                keys.add("android_noble_sytato_multi_knight")
            }
            2 -> {
                keys.add("android_noble_sytato_two_baron")
                keys.add("android_noble_sytato_multi_baron")
            }
            3 -> {
                keys.add("android_noble_sytato_two_viscount")
                keys.add("android_noble_sytato_multi_viscount")
            }
            4 -> {
                keys.add("android_noble_sytato_two_earl")
                keys.add("android_noble_sytato_multi_earl")
            }
            5 -> {
                keys.add("android_noble_sytato_two_marquis")
                keys.add("android_noble_sytato_multi_marquis")
            }
            6 -> {
                keys.add("android_noble_sytato_two_duke")
                keys.add("android_noble_sytato_multi_duke")
            }
            7 -> {
                keys.add("android_noble_sytato_two_king")
                keys.add("android_noble_sytato_multi_king")
            }
            else -> return null
        }
        return keys
    }

    /**
     * One mini card key per level 1..7, used as the skin privilege's keys; null for any other
     * level.
     */
    private fun getMiniCardKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            1 -> keys.add("android_noble_minicard_knight")
            2 -> keys.add("android_noble_minicard_baron")
            3 -> keys.add("android_noble_minicard_viscount")
            4 -> keys.add("android_noble_minicard_earl")
            5 -> keys.add("android_noble_minicard_marquis")
            6 -> keys.add("android_noble_minicard_duke")
            7 -> keys.add("android_noble_minicard_king")
            else -> return null
        }
        return keys
    }

    /**
     * Only levels 4 to 7 have keys, and levels 1 to 3 return null.
     */
    private fun getInvisibleEnterKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            4 -> keys.add("android_noble_invisible_enter_earl")
            5 -> keys.add("android_noble_invisible_enter_marquis")
            6 -> keys.add("android_noble_invisible_enter_duke")
            7 -> keys.add("android_noble_invisible_entere_king")
            else -> return null
        }
        return keys
    }

    /**
     * Builds three keys in chat, minicard, rank order from three separate when blocks. Because the
     * first block already returns null for any level outside 1..7, the second and third blocks
     * only run for valid levels, and the list ends up with exactly three entries.
     */
    private fun getAvatarKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            1 -> keys.add("android_noble_avatar_chat_knight")
            2 -> keys.add("android_noble_avatar_chat_baron")
            3 -> keys.add("android_noble_avatar_chat_viscount")
            4 -> keys.add("android_noble_avatar_chat_earl")
            5 -> keys.add("android_noble_avatar_chat_marquis")
            6 -> keys.add("android_noble_avatar_chat_duke")
            7 -> keys.add("android_noble_avatar_chat_king")
            else -> return null
        }
        when (nobleLevel) {
            1 -> keys.add("android_noble_avatar_minicard_knight")
            2 -> keys.add("android_noble_avatar_minicard_baron")
            3 -> keys.add("android_noble_avatar_minicard_viscount")
            4 -> keys.add("android_noble_avatar_minicard_earl")
            5 -> keys.add("android_noble_avatar_minicard_marquis")
            6 -> keys.add("android_noble_avatar_minicard_duke")
            7 -> keys.add("android_noble_avatar_minicard_king")
            else -> return null
        }
        when (nobleLevel) {
            1 -> keys.add("android_noble_avatar_rank_knight")
            2 -> keys.add("android_noble_avatar_rank_baron")
            3 -> keys.add("android_noble_avatar_rank_viscount")
            4 -> keys.add("android_noble_avatar_rank_earl")
            5 -> keys.add("android_noble_avatar_rank_marquis")
            6 -> keys.add("android_noble_avatar_rank_duke")
            7 -> keys.add("android_noble_avatar_rank_king")
            else -> return null
        }
        return keys
    }

    /**
     * Three keys per level in chat, minicard, rank order. Level 5's chat key carries an extra
     * suffix the other levels lack, so these keys can't be generated from the level name.
     */
    private fun getIdentityKeys(nobleLevel: Int): List<String>? {
        val keys: MutableList<String> = ArrayList()
        when (nobleLevel) {
            1 -> {
                keys.add("android_noble_identity_chat_knight")
                keys.add("android_noble_identity_minicard_knight")
                keys.add("android_noble_identity_rank_knight")
            }
            2 -> {
                keys.add("android_noble_identity_chat_baron")
                keys.add("android_noble_identity_minicard_baron")
                keys.add("android_noble_identity_rank_baron")
            }
            3 -> {
                keys.add("android_noble_identity_chat_viscount")
                keys.add("android_noble_identity_minicard_viscount")
                keys.add("android_noble_identity_rank_viscount")
            }
            4 -> {
                keys.add("android_noble_identity_chat_earl")
                keys.add("android_noble_identity_minicard_earl")
                keys.add("android_noble_identity_rank_earl")
            }
            5 -> {
                keys.add("android_noble_identity_chat_marquis_0125")
                keys.add("android_noble_identity_minicard_marquis")
                keys.add("android_noble_identity_rank_marquis")
            }
            6 -> {
                keys.add("android_noble_identity_chat_duke")
                keys.add("android_noble_identity_minicard_duke")
                keys.add("android_noble_identity_rank_duke")
            }
            7 -> {
                keys.add("android_noble_identity_chat_king")
                keys.add("android_noble_identity_minicard_king")
                keys.add("android_noble_identity_rank_king")
            }
            else -> return null
        }
        return keys
    }

    /**
     * Icon names for the mini card, one per level, assigned in createMiniCard.
     */
    private const val KEY_MINI_CARD_KNIGHT = "pic_noble_minicard_knight"
    private const val KEY_MINI_CARD_BARON = "pic_noble_minicard_baron"
    private const val KEY_MINI_CARD_VISCOUNT = "pic_noble_minicard_viscount"
    private const val KEY_MINI_CARD_EARL = "pic_noble_minicard_earl"
    private const val KEY_MINI_CARD_MARQUIS = "pic_noble_minicard_marquis"
    private const val KEY_MINI_CARD_DUKE = "pic_noble_minicard_duke"
    private const val KEY_MINI_CARD_KING = "pic_noble_minicard_king"

    /**
     * Background names are shared by pairs of levels: 1 and 2 use BARON, 3 and 4 use VISCOUNT, 5
     * and 6 use MARQUIS, and 7 alone uses KING.
     */
    private const val KEY_MINI_CARD_BACKGROUND_BARON = "pic_noble_bg_minicard_knight_baron"
    private const val KEY_MINI_CARD_BACKGROUND_KING = "pic_noble_bg_minicard_king"
    private const val KEY_MINI_CARD_BACKGROUND_VISCOUNT = "pic_noble_bg_minicard_viscount_earl"
    private const val KEY_MINI_CARD_BACKGROUND_MARQUIS = "pic_noble_bg_minicard_marquis_duke"

    /**
     * Returns -1 for any level outside 1..7, and getNobleIconDrawable treats -1 as no icon. For
     * valid levels the resource matches the iconResId that createMiniCard sets.
     */
    @JvmStatic
    @DrawableRes
    fun getNobleIconRes(nobleLevel: Int): Int {
        when (nobleLevel) {
            1 -> return NobleDrawableIds.iconNobleKnight
            2 -> return NobleDrawableIds.iconNobleBaron
            3 -> return NobleDrawableIds.iconNobleViscount
            4 -> return NobleDrawableIds.iconNobleEarl
            5 -> return NobleDrawableIds.iconNobleMarquis
            6 -> return NobleDrawableIds.iconNobleDuke
            7 -> return NobleDrawableIds.iconNobleKing

        }
        return -1
    }

    // Prefers the cached or downloaded icon bitmap, falling back to the bundled drawable.
    @JvmStatic
    fun getNobleIconDrawable(nobleLevel: Int): Drawable? {
        // resId serves both as the validity check and as the last fallback drawable.
        val resId = getNobleIconRes(nobleLevel)
        var iconDrawable: Drawable? = null
        // Indexed by level; entries stored here are returned directly on later calls.
        val array = NobleDataCenter.iconSavedArray
        if (resId != -1) {
            // A cached entry wins, and the cast assumes only Drawables are stored at these
            // indices.
            iconDrawable = array[nobleLevel] as Drawable?
            if (ValueUtils.isNull(iconDrawable)) {
                val bitmap = NobleDataCenter.getNobleIconBitmap(nobleLevel)
                if (ValueUtils.isNotNull(bitmap)) {
                    iconDrawable = BitmapDrawable(TextUtils2.resources(), bitmap)
                    // Only bitmap-backed drawables are cached. The bundled fallback below is never
                    // stored, so later calls keep retrying the bitmap lookup until one becomes
                    // available.
                    array.put(nobleLevel, iconDrawable)
                }
            }
            if (ValueUtils.isNull(iconDrawable)) {
                iconDrawable = TextUtils2.resourceDrawable(resId)
            }
        }
        // Null for levels outside 1..7, since the whole lookup is skipped when resId is -1.
        return iconDrawable
    }

    @JvmStatic
    fun getNobleName(nobleLevel: Int): String {
        // -1 marks an unmatched level, and the resource lookup below is skipped for it.
        var nameRes = -1
        when (nobleLevel) {
            1 -> nameRes = NobleResIds.nobleKnight
            2 -> nameRes = NobleResIds.nobleBaron
            3 -> nameRes = NobleResIds.nobleViscount
            4 -> nameRes = NobleResIds.nobleEarl
            5 -> nameRes = NobleResIds.nobleMarquis
            6 -> nameRes = NobleResIds.nobleDuke
            7 -> nameRes = NobleResIds.nobleKing
        }
        var name = ""
        if (nameRes != -1) {
            name = TextUtils2.resourceString(nameRes)
        }
        // Empty string, never null, for levels outside 1..7.
        return name
    }

    // Creates and caches the mini card on first access, preloading its icon as well.
    @JvmStatic
    fun getCachedMiniCard(nobleLevel: Int): NobleMiniCard? {
        // Once a card is stored for a level, every later call returns that same instance without
        // rebuilding it.
        val saved = NobleDataCenter.dataSavedArray
        var card = saved[nobleLevel] as NobleMiniCard?
        if (ValueUtils.isNull(card)) {
            val created = createMiniCard(nobleLevel)
            // Levels outside 1..7 yield null and nothing is cached, so each call for them repeats
            // the creation attempt and returns null.
            if (ValueUtils.isNotNull(created)) {
                saved.put(nobleLevel, created)
                // The return value is ignored; the call fills NobleDataCenter.iconSavedArray for
                // this level whenever a downloaded bitmap already exists.
                getNobleIconDrawable(nobleLevel)
                card = created
            }
        }
        return card
    }

    /**
     * Returns a new visible card for levels 1..7 and null otherwise. Each card's nameResId and
     * iconResId match what getNobleName and getNobleIconRes use for the same level.
     */
    private fun createMiniCard(nobleLevel: Int): NobleMiniCard? {
        var card: NobleMiniCard? = null
        when (nobleLevel) {
            1 -> {
                card = NobleMiniCard(nobleLevel)
                card.nameResId = NobleResIds.nobleKnight
                card.visible = true
                card.iconResId = NobleDrawableIds.iconNobleKnight
                card.iconName = KEY_MINI_CARD_KNIGHT
                card.backgroundName = KEY_MINI_CARD_BACKGROUND_BARON
            }
            2 -> {
                card = NobleMiniCard(nobleLevel)
                card.nameResId = NobleResIds.nobleBaron
                card.visible = true
                card.iconResId = NobleDrawableIds.iconNobleBaron
                card.iconName = KEY_MINI_CARD_BARON
                card.backgroundName = KEY_MINI_CARD_BACKGROUND_BARON
            }
            3 -> {
                card = NobleMiniCard(nobleLevel)
                card.nameResId = NobleResIds.nobleViscount
                card.visible = true
                card.iconResId = NobleDrawableIds.iconNobleViscount
                card.iconName = KEY_MINI_CARD_VISCOUNT
                card.backgroundName = KEY_MINI_CARD_BACKGROUND_VISCOUNT
            }
            4 -> {
                card = NobleMiniCard(nobleLevel)
                card.nameResId = NobleResIds.nobleEarl
                card.visible = true
                card.iconResId = NobleDrawableIds.iconNobleEarl
                card.iconName = KEY_MINI_CARD_EARL
                card.backgroundName = KEY_MINI_CARD_BACKGROUND_VISCOUNT
            }
            5 -> {
                card = NobleMiniCard(nobleLevel)
                card.nameResId = NobleResIds.nobleMarquis
                card.visible = true
                card.iconResId = NobleDrawableIds.iconNobleMarquis
                card.iconName = KEY_MINI_CARD_MARQUIS
                card.backgroundName = KEY_MINI_CARD_BACKGROUND_MARQUIS
            }
            6 -> {
                card = NobleMiniCard(nobleLevel)
                card.nameResId = NobleResIds.nobleDuke
                card.visible = true
                card.iconResId = NobleDrawableIds.iconNobleDuke
                card.iconName = KEY_MINI_CARD_DUKE
                card.backgroundName = KEY_MINI_CARD_BACKGROUND_MARQUIS
            }
            7 -> {
                card = NobleMiniCard(nobleLevel)
                card.nameResId = NobleResIds.nobleKing
                card.visible = true
                card.iconResId = NobleDrawableIds.iconNobleKing
                card.iconName = KEY_MINI_CARD_KING
                card.backgroundName = KEY_MINI_CARD_BACKGROUND_KING
            }
        }
        return card
    }

    /**
     * Builds the list in a fixed display order: eight base items for every level, then level-gated
     * items appended after them. For example, level 1 yields 8 items, while level 6 adds chat,
     * barrage, immune, kicked and ranking to reach 13. The title-checker and debug-or-brand items
     * can push that to 15.
     */
    @JvmStatic
    fun getPrivileges(noblelevel: Int): List<PrivilegeItem> {
        val list: MutableList<PrivilegeItem> = ArrayList()
        // The base items don't check the level, so an unsupported level still yields them, but
        // with null keys.
        list.add(createIdentificationPrivilege(noblelevel))
        list.add(createDecorationPrivilege(noblelevel))
        list.add(createCarJoinPrivilege(noblelevel))
        list.add(createEffectPrivilege(noblelevel))
        list.add(createSkinPrivilege(noblelevel))
        list.add(createExpPrivilege(noblelevel))
        list.add(createSignPrivilege(noblelevel))
        list.add(createSytaToPrivilege(noblelevel, true))
        // Chat and barrage keys start at level 2, so this gate keeps items with null keys out of
        // the list.
        if (noblelevel >= 2) {
            list.add(createChatPrivilege(noblelevel))
            list.add(createBarragePrivilege(noblelevel))
        }
        // Gated by the title checker rather than by a numeric threshold. getInvisibleEnterKeys
        // covers only levels 4 to 7, so a level the checker accepts outside that range would
        // produce an item with null keys.
        if (NobleTitleChecker.supportsInvisibleEnter(Title.valueOf(noblelevel)))
            list.add(createInvisiblePrivilege(noblelevel, true))
        // Immune and kicked are added together from level 5, in that order.
        if (noblelevel >= 5) {
            list.add(createImmunePrivilege(noblelevel, true))
            list.add(createKickedPrivilege(noblelevel, true))
        }
        // Added before ranking, so for level 6 and above the disabled ranking item always stays
        // last.
        if (SystemUtils.isDebug() || AppBrand.isVisitInvisibleEnabled()) {
            list.add(createVisitInvisiblePrivilege(noblelevel, true))
        }
        // Listed with show = false, so it appears disabled even for qualifying levels.
        if (noblelevel >= 6) {
            list.add(createRankingPrivilege(noblelevel, false))
        }
        return list
    }
}
