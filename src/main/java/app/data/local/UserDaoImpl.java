/*
 * Builds a Room insertion adapter for table_users from the given database. Its bind writes one
 * UserEntity into five placeholders: uid, nickname, avatar, gender and show uid, in that order,
 * with null strings stored as SQL NULL.
 */
package app.data.local;

import androidx.room.RoomDatabase;

import dao.UserDao;

import com.live.darling.data.model.user.Gender;

import androidx.room.EntityInsertionAdapter;
import model.UserEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    public UserDaoImpl(RoomDatabase database) {
        new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Unlike the music adapter, uid has no nullif wrapper, so a uid of 0 is stored as
                // 0; OR REPLACE overwrites an existing row whose key clashes.
                return "INSERT OR REPLACE INTO `table_users` (`uid`,`nick_name`,`avatar`,`gender`,`show_uid`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                UserEntity userEntity = (UserEntity) item;
                statement.bindLong(1, userEntity.getUid());
                String nickname = userEntity.getNickname();
                if (nickname == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, nickname);
                }
                String avatar = userEntity.getAvatar();
                if (avatar == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, avatar);
                }
                Gender gender = userEntity.getGender();
                // A null gender stores NULL; otherwise the enum is written as text equal to its
                // constant name, e.g. Gender.Female binds the string "Female".
                if (gender == null) {
                    statement.bindNull(4);
                } else {
                    String value;
                    switch (gender) {
                        case None: value = "None"; break;
                        case Male: value = "Male"; break;
                        case Female: value = "Female"; break;
                        // Any Gender constant other than None, Male and Female makes the insert
                        // throw IllegalArgumentException instead of binding a value.
                        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + gender);
                    }
                    statement.bindString(4, value);
                }
                String showUid = userEntity.getShowUid();
                if (showUid == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, showUid);
                }
            }
        };
    }
}
