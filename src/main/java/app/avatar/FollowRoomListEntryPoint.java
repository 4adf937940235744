/*
 * Declares the injection call FollowRoomListContextListener makes once.
 */
package app.avatar;

public interface FollowRoomListEntryPoint {

    void injectFollowRoomList();

}
