/*
 * Abstract Room database type whose concrete setup is in BillingDatabase_Impl.
 */
package com.torletor.gppay.old.googleplay.billing.db;

import androidx.room.RoomDatabase;

public abstract class BillingDatabase extends RoomDatabase {
}
