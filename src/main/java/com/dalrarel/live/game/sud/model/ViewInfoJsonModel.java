package com.dalrarel.live.game.sud.model;

/** The game view's size, answered to the game's view-info request. */
public final class ViewInfoJsonModel {
    public int ret_code;
    public final ViewSize view_size = new ViewSize();

    public static final class ViewSize {
        public int width;
        public int height;
    }
}
