package app.base2

/** An event a screen sends to its view model (BaseViewModel.dispatchEvent). */
abstract class ViewEvent {
    open fun onDispatch() {}
}
