/*
 * Room database base class that exposes a gift DAO and has a volatile static slot for one shared
 * instance.
 */
package com.belnolor.repository.repo.gift.db;

import androidx.room.RoomDatabase;

import app.gift.dao.GiftDao;

public abstract class PersonalDb extends RoomDatabase {
   public static volatile PersonalDb instance;
   public static final PersonalDbCompanion companion = new PersonalDbCompanion();


   public abstract GiftDao getPersonalDao();

   public static final class PersonalDbCompanion {
   }
}
