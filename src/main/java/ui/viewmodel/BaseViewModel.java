package ui.viewmodel;


/**
 * Base class for all view models.
 */
public abstract class BaseViewModel extends androidx.lifecycle.ViewModel {
}
