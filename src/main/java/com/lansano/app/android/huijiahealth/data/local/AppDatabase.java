/*
 * Opens app.db at schema version 1 through SQLiteOpenHelper, which calls onCreate only when the
 * file is first created, so both tables exist before TokenDao or UserDao touch them.
 */
package com.lansano.app.android.huijiahealth.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local database: the signed-in member's token and the user rows. */
public final class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // member_code is the primary key, so a second token for the same member collides and
        // TokenDao's CONFLICT_REPLACE swaps the old row out.
        db.execSQL("CREATE TABLE token (member_code TEXT PRIMARY KEY, nonce_str TEXT, expire TEXT, digest TEXT, client_id TEXT)");
        db.execSQL("CREATE TABLE user (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
