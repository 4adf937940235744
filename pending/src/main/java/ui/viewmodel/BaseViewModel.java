package ui.viewmodel;

import androidx.lifecycle.q0_2;

/**
 * Base class for all view models.
 */
public abstract class BaseViewModel extends q0_2 {
}
