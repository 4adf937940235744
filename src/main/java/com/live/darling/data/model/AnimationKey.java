/*
 * Holds static string constants, some lowercase keys and some colour strings in "#RRGGBB" form.
 * The private constructor leaves INSTANCE as the only object.
 */
package com.live.darling.data.model;

public final class AnimationKey {
    public static final AnimationKey INSTANCE = new AnimationKey();
    public static final String AVATAR_FRAME = "avatarframe";
    public static final String AVATAR = "avatar";
    public static final String NAME = "name";
    /**
     * NAME_COLOR and ENTER_CONTENT_COLOR hold colour values rather than keys.
     */
    public static final String NAME_COLOR = "#FFB600";
    public static final String ENTER = "enter";
    public static final String ENTER_CONTENT_COLOR = "#ffffff";

    private AnimationKey() {
    }

}
