/*
 * Fragment base that adds no members to ViewEvent.
 */
package app.ui;

import app.base2.ViewEvent;

public abstract class BaseComponentFragment extends ViewEvent {
}
