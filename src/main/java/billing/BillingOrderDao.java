package billing;

import androidx.room.Dao;

/**
 * BillingDatabase's DAO of the billing_order table (named in BillingDatabase_Impl's converter map;
 * no caller calls a member).
 */
@Dao
public interface BillingOrderDao {
}
