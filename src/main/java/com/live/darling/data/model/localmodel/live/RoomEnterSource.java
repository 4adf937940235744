/*
 * Holds the string values reported as the source when a room is entered, one constant per entry
 * point. They sit in a class with a private constructor and a single INSTANCE, and all values are
 * static, so no instance state exists. Callers pass these plain strings, so nothing checks that a
 * value comes from this list.
 */
package com.live.darling.data.model.localmodel.live;

/**
 * Each constant's Javadoc number orders the entry points from 1 to 15; the numbers are not part of
 * the reported values.
 */
public final class RoomEnterSource {

    /**
     * 1. 分享房间消息
     */
    public static final String ENTER_SOURCE_SHARE = "share_room_msg";
    /**
     * 2. 最小化浮球小窗
     */
    public static final String ENTER_SOURCE_MIN_ROOM_FLOAT_BALL = "room_floating_ball";
    /**
     * 3. 房间界面底部的聊天列表，进入好友所在的房间
     */
    public static final String ENTER_SOURCE_FRIEND = "chat_list_in_room";
    /**
     * 4. 游戏匹配上
     */
    public static final String ENTER_SOURCE_GAME_MATCH = "fun_page";
    /**
     * 5. 游戏首页-我的房间按钮
     */
    public static final String ENTER_SOURCE_GAME_TOP_ROOM_BUTTON = "fun_my_room";
    /**
     * 6. 游戏切换房间
     */
    public static final String ENTER_SOURCE_GAME_SWITCH_ROOM = "fun_switch_room";
    /**
     * 7. 游戏内-好友私聊-寻找好友按钮
     */
    public static final String ENTER_SOURCE_GAME_FIND_FRIEND = "find_friend";
    /**
     * 8. 首页的房间列表界面，点入房按钮
     */
    public static final String ENTER_SOURCE_LIST_MINE_MY_ROOM = "room_list_mine_my_room";
    /**
     * 9. 首页的房间列表界面，关注列表点入房按钮
     */
    public static final String ENTER_SOURCE_LIST_MINE_FOLLOWING = "room_list_mine_following";
    /**
     * 10. 首页的房间列表界面，管理列表点入房按钮
     */
    public static final String ENTER_SOURCE_LIST_MINE_MANAGED = "room_list_mine_managed";
    /**
     * 11. 首页的房间列表界面，最近访问列表点入房按钮
     */
    public static final String ENTER_SOURCE_LIST_MINE_VIEWED = "room_list_mine_viewed";
    /**
     * 12. 首页的房间列表界面，房间推荐列表入房按钮
     */
    public static final String ENTER_SOURCE_LIST_RECOMMEND = "room_list_recommend";
    /**
     * 13. 首页的房间列表界面，右上角创建房间按钮
     */
    public static final String ENTER_SOURCE_CREATE_BUTTON = "room_list_create_button";
    /**
     * 14. 个人详情-关注的房间列表-入房按钮
     */
    public static final String ENTER_SOURCE_FOLLOW_ROOM_PAGE = "profile_following_room";
    /**
     * 15. 热门房间邀请弹窗
     */
    public static final String ENTER_SOURCE_HOT_ROOM_GUIDE = "hot_room_invitation_popup";

    /**
     * The only instance, since the constructor is private; the constants are static and can be
     * read without it.
     */
    public static final RoomEnterSource INSTANCE = new RoomEnterSource();

    /**
     * Private so that no further instances can be created.
     */
    private RoomEnterSource() {
    }

}
