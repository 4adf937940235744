package app.base2

// A screen that draws the view states its view models publish
interface StateRenderer {
    fun refreshUI(state: BaseViewState)
}
