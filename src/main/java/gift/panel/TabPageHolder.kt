package gift.panel

import zalnozo.GiftTabListener
import zalnozo.GiftTabPage

/**
 * The gift panel's current tab page and its tab listener, set by gift.GiftPanelFragment when its
 * view is made and read by the pages, their handlers and bindings.
 */
object TabPageHolder {
    lateinit var tabPage: GiftTabPage
    lateinit var tabListener: GiftTabListener
}
