/*
 * Abstract ViewEvent base for user events such as FollowUser.
 */
package app.user;

import app.base2.ViewEvent;

public abstract class UserEvent extends ViewEvent {
}
