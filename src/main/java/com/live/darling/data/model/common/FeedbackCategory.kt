/*
 * A feedback category with an id and a name; the defaults allow building one without arguments.
 */
package com.live.darling.data.model.common

class FeedbackCategory(val id: Long = 0, val name: String = "")
