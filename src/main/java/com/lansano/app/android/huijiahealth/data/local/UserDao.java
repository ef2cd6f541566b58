/*
 * Looks up and deletes rows of AppDatabase's one-column user table by id.
 */
package com.lansano.app.android.huijiahealth.data.local;

import android.database.Cursor;

/** The user rows of the app's database. */
public class UserDao {
    private final AppDatabase database;

    public UserDao(AppDatabase database) {
        this.database = database;
    }

    public String findUser(String userId) {
        try (Cursor cursor = database.getReadableDatabase().query("user", new String[]{"id"}, "id = ?",
                new String[]{userId}, null, null, null)) {
            // Returns the stored id when a row matches and null when none does; the cursor closes
            // on both paths.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void deleteUser(String userId) {
        database.getWritableDatabase().delete("user", "id = ?", new String[]{userId});
    }
}
