/*
 * The base type for profile view events; it adds no members to ViewEvent.
 */
package app.datepicker;

import app.base2.ViewEvent;

public abstract class ProfileEvent extends ViewEvent {

}
