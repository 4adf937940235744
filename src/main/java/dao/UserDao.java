package dao;

import androidx.room.Dao;

/**
 * CommonDb's user DAO (UserDaoImpl implements it). Its callers call no member: UserRepo keeps it as
 * its local store.
 */
@Dao
public interface UserDao {
}
