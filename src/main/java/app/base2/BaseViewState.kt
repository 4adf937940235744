package app.base2

/** A state or one-off effect a view model hands back to its screen. */
abstract class BaseViewState
