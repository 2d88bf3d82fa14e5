/*
 * Keeps notifications in a local SQLite database with two tables: message, which appends every
 * message saved, and conversation, one row per sender's user id. Each public method wraps its work
 * in Observable.fromCallable, so the database is touched only once the Observable is subscribed,
 * on whatever thread the subscriber picks. saveNotificationModels reads each sender's stored
 * unread count inside its own transaction and writes the sum over the old row, so counts add up
 * across saves until clearUnread sets them to zero. loadNotifications reads the conversation rows
 * back, and deleteNotification removes a sender from both tables.
 */
package com.zalmerio.android.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.model.notification.NotificationDBModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The notifications kept on the device: the messages users sent, and one conversation row per
 * sender (its latest message, unread count, relation and time), summed with what is stored.
 */
public class NotificationStore extends SQLiteOpenHelper {
    private static final String DB = "notifications.db";
    private final Gson gson = new Gson();

    /**
     * Version 1 of the schema; SQLiteOpenHelper creates the file and calls onCreate on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public NotificationStore(Context context) {
        super(context, DB, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The message table has no key, so saving the same message twice stores two rows.
        db.execSQL("CREATE TABLE message (user_id INTEGER, created_at INTEGER, type INTEGER, content TEXT)");
        // user_id is the primary key, which is what lets CONFLICT_REPLACE in
        // saveNotificationModels swap a sender's whole row instead of adding a second one.
        db.execSQL("CREATE TABLE conversation (user_id INTEGER PRIMARY KEY, update_time INTEGER, type INTEGER,"
                + " relation INTEGER, user TEXT, latest_message TEXT, unread INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Observable<Void> saveMessages(final List<BaseMessageModel> messages) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SQLiteDatabase db = getWritableDatabase();
                // One transaction for the batch: if the loop throws, setTransactionSuccessful is
                // skipped and endTransaction rolls back every insert of this call.
                db.beginTransaction();
                try {
                    for (BaseMessageModel message : messages) {
                        ContentValues values = new ContentValues();
                        values.put("user_id", message.getUserId());
                        values.put("created_at", message.getCreatedAt());
                        values.put("type", message.getType());
                        values.put("content", message.getContent());
                        db.insert("message", null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Emits a single null item, so subscribers only learn that the write finished.
                return null;
            }
        });
    }

    /** Adds each sender's row to the stored one; emits the number of rows written. */
    public Observable<Integer> saveNotificationModels(final Map<Integer, NotificationDBModel> models) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                SQLiteDatabase db = getWritableDatabase();
                db.beginTransaction();
                try {
                    for (Map.Entry<Integer, NotificationDBModel> entry : models.entrySet()) {
                        NotificationDBModel model = entry.getValue();
                        ContentValues values = new ContentValues();
                        // The map's key, not anything inside the model, decides which conversation
                        // row is written.
                        values.put("user_id", entry.getKey());
                        values.put("update_time", model.getUpdateTime());
                        values.put("type", model.getType());
                        values.put("relation", model.getRelation());
                        // The user is stored as Gson JSON and parsed back into a UserModel by
                        // loadNotifications.
                        values.put("user", gson.toJson(model.getUserInfo()));
                        values.put("latest_message", model.getLatestMessage());
                        // Read before the replace, inside the same transaction: with 3 unread
                        // stored and 2 arriving, the new row holds 5; for a new sender unread()
                        // gives 0, so it holds 2.
                        values.put("unread", model.getUnread() + unread(db, entry.getKey()));
                        db.insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // The number of map entries, one row each.
                return models.size();
            }
        });
    }

    /** The conversations, newest first. */
    public Observable<java.util.ArrayList<NotificationDBModel>> loadNotifications() {
        return Observable.fromCallable(new Callable<java.util.ArrayList<NotificationDBModel>>() {
            @Override
            public java.util.ArrayList<NotificationDBModel> call() {
                java.util.ArrayList<NotificationDBModel> models = new java.util.ArrayList<>();
                // try-with-resources closes the cursor even when parsing a row throws; rows come
                // newest update_time first.
                try (android.database.Cursor cursor = getReadableDatabase().rawQuery("SELECT update_time, type, relation,"
                        + " user, latest_message, unread FROM conversation ORDER BY update_time DESC", null)) {
                    while (cursor.moveToNext()) {
                        NotificationDBModel model = new NotificationDBModel();
                        model.setUpdateTime(cursor.getLong(0));
                        model.setType(cursor.getInt(1));
                        model.setRelation(cursor.getInt(2));
                        model.setUserInfo(gson.fromJson(cursor.getString(3), com.zalmerio.android.data.model.user.UserModel.class));
                        model.setLatestMessage(cursor.getString(4));
                        model.setUnread(cursor.getInt(5));
                        models.add(model);
                    }
                }
                return models;
            }
        });
    }

    /** Deletes a sender's conversation and its messages. */
    public Observable<Void> deleteNotification(final int userId) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                String[] args = {String.valueOf(userId)};
                SQLiteDatabase db = getWritableDatabase();
                // Removes rows matching the id from both tables; an id with no rows changes
                // nothing.
                db.delete("conversation", "user_id = ?", args);
                db.delete("message", "user_id = ?", args);
                return null;
            }
        });
    }

    /** Marks a sender's conversation read. */
    public Observable<Void> clearUnread(final int userId) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                ContentValues values = new ContentValues();
                values.put("unread", 0);
                // Touches only an existing conversation row; without one no row is updated and
                // nothing is created.
                getWritableDatabase().update("conversation", values, "user_id = ?", new String[]{String.valueOf(userId)});
                return null;
            }
        });
    }

    /** The unread count stored for this sender, 0 when none. */
    private int unread(SQLiteDatabase db, int userId) {
        try (android.database.Cursor cursor = db.rawQuery("SELECT unread FROM conversation WHERE user_id = ?",
                new String[]{String.valueOf(userId)})) {
            // moveToFirst is false when the sender has no row yet, which gives the 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
