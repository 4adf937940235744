/*
 * Abstract Room database declaring accessors for the user and local music DAOs. It also holds a
 * volatile static INSTANCE field, null until assigned, and an empty companion holder.
 */
package com.live.darling.data.database;

import androidx.room.RoomDatabase;

import app.data.local.MusicDao;
import dao.UserDao;

public abstract class CommonDb extends RoomDatabase {
    public static volatile CommonDb INSTANCE = null;
    public static final Companion companion = new Companion();

    public abstract UserDao getUserDao();

    public abstract MusicDao getLocalMusicDao();

    public static final class Companion {
    }
}
