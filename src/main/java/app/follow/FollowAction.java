/*
 * Abstract ViewEvent subtype extended by FollowUserAction, FollowUserIdAction and
 * LoadFollowUserListAction.
 */
package app.follow;

import app.base2.ViewEvent;

public abstract class FollowAction extends ViewEvent {
}
