/*
 * Abstract Room database type; PersonalDb_Impl supplies its three tables, schema checks and
 * clearing.
 */
package com.dalrarel.live.gift.db;

import androidx.room.RoomDatabase;

public abstract class PersonalDb extends RoomDatabase {
}
