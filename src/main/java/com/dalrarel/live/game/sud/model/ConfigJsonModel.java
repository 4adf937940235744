package com.dalrarel.live.game.sud.model;

/** The game's UI config, answered to the game's config request (only the buttons the app sets). */
public final class ConfigJsonModel {
    public final Ui ui = new Ui();

    public static final class Ui {
        public final Btn game_help_btn = new Btn();
        public final Btn game_setting_btn = new Btn();
    }

    public static final class Btn {
        public boolean hide;
    }
}
