package app.bag

import app.base2.ViewEvent

/** The bag screen asks its category view model to load the categories. */
sealed class BagCategoryIntent : ViewEvent() {
    object Fetch : BagCategoryIntent()
}
