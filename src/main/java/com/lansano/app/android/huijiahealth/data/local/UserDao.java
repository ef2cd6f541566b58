package com.lansano.app.android.huijiahealth.data.local;

/** The user rows of the app's database. */
public class UserDao {
    private final AppDatabase database;

    public UserDao(AppDatabase database) {
        this.database = database;
    }

    public void deleteUser(String userId) {
        database.getWritableDatabase().delete("user", "id = ?", new String[]{userId});
    }
}
