/*
 * Holds an optional title and whether a red dot is shown.
 */
package ui.title

data class TitleWithRedDot(val title: String?, val isShowRedDot: Boolean)
