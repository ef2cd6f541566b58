/*
 * Reads and writes AppDatabase's token table, with member_code as the row key: update and delete
 * work one token at a time through the writable database, and findToken reads lazily through the
 * readable one. Each method asks the helper for the database on every call instead of keeping a
 * handle.
 */
package com.lansano.app.android.huijiahealth.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lansano.app.android.entity.Token;

import io.reactivex.Flowable;

/** Stores the member's token: update writes a token whether or not it was stored before. */
public class TokenDao {
    private final AppDatabase database;

    public TokenDao(AppDatabase database) {
        this.database = database;
    }

    /**
     * With CONFLICT_REPLACE, a row holding the same member_code is deleted and a fresh one
     * inserted. An empty varargs writes nothing.
     */
    public void update(Token... tokens) {
        for (Token token : tokens) {
            ContentValues values = new ContentValues();
            values.put("member_code", token.getMemberCode());
            values.put("nonce_str", token.getNonceStr());
            values.put("expire", token.getExpire());
            values.put("digest", token.getDigest());
            values.put("client_id", token.getClientId());
            database.getWritableDatabase().insertWithOnConflict("token", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Matches rows on member_code alone; the token's other fields are not compared.
     */
    public void delete(Token... tokens) {
        for (Token token : tokens) {
            database.getWritableDatabase().delete("token", "member_code = ?", new String[]{token.getMemberCode()});
        }
    }

    /** Emits the latest login's token (a replaced row gets the next rowid), or completes without one when nobody is logged in. */
    public Flowable<Token> findToken() {
        // defer runs the query when each subscriber subscribes, not when findToken is called, so a
        // token stored in between is still seen; the cursor closes before the inner Flowable is
        // returned.
        return Flowable.defer(() -> {
            try (Cursor cursor = database.getReadableDatabase().query("token",
                    new String[]{"member_code", "nonce_str", "expire", "digest", "client_id"},
                    null, null, null, null, "rowid DESC", "1")) {
                if (!cursor.moveToFirst()) {
                    return Flowable.<Token>empty();
                }
                return Flowable.just(new Token(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        });
    }
}
