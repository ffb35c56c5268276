/*
 * Abstract SQLite helper that opens one fixed database file and leaves schema creation in onCreate
 * to subclasses, while giving them generic insert, bulk insert, delete and query helpers. Writes
 * open the database through getWritableDatabase and reads through getReadableDatabase. The shorter
 * queryRows overloads route through queryRowsDefault, whose bit mask decides which WHERE, argument
 * and ORDER BY values reach the five-argument queryRows, which builds a raw SELECT. Inserts report
 * failure as -1 instead of throwing, but null arguments and mismatched column and value arrays
 * throw.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SoundDatabase extends SQLiteOpenHelper {

    // region Constructor
    public SoundDatabase(Context context, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, "com.androidstore.sound.db", null, 1);
    }
    // endregion

    // region Overrides
    @Override
    public abstract void onCreate(SQLiteDatabase db);

    public int insertValues(String tableName, String[] columnNames, String[] columnValues) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(columnNames, "columns");
        Intrinsics.checkNotNullParameter(columnValues, "values");

        // Pairs are matched by index, so a length mismatch is rejected before the database is
        // opened.
        if (columnNames.length != columnValues.length)
            throw new SQLException("The column names size must be the same as values size");

        ContentValues cv = new ContentValues();

        for (int index = 0; index < columnNames.length; index++)
            cv.put(columnNames[index], columnValues[index]);

        final SQLiteDatabase db = getWritableDatabase();
        int id;

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, so either
        // path yields -1 on failure.
        try {
            id = (int) db.insert(tableName, null, cv);
        } catch (SQLException e) {
            id = -1;
        }

        return id;
    }

    public static Cursor queryRowsDefault(SoundDatabase database, String tableName, String selection, String whereClause, String[] whereArgs, String orderBy, int mask, Object marker) {
        // Mask bit 4 drops the WHERE clause and bit 8 replaces the arguments with an empty array.
        // Example: mask 12 queries the whole table with no arguments. Bit 16 drops the ordering.
        String where = (mask & 4) != 0 ? null : whereClause;
        // Bits left clear pass the caller's value through unchanged.
        String[] args = (mask & 8) != 0 ? new String[0] : whereArgs;
        String order = (mask & 16) != 0 ? null : orderBy;
        return database.queryRows(tableName, selection, where, args, order);
    }

    public int insertAll(String tableName, ContentValues[] values) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(values, "values");

        final SQLiteDatabase db = this.getWritableDatabase();
        int count;

        // All rows share one transaction, so a single failure discards every row inserted so far.
        db.beginTransaction();

        try {
            for (ContentValues row : values) {
                // A row id of zero or less counts as a failure and jumps to the catch before the
                // transaction is marked successful.
                if (db.insert(tableName, " ", row) <= 0)
                    throw new SQLException("Failed to insert row into " + tableName);
            }

            db.setTransactionSuccessful();
            // An empty array commits nothing and returns 0.
            count = values.length;
        } catch (SQLException e) {
            count = -1;
        }
        finally {
            // Without setTransactionSuccessful, ending the transaction rolls it back.
            db.endTransaction();
        }

        return count;
    }

    public int deleteRows(String tableName, String whereClause, String[] whereArgs) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(whereClause, "whereClause");
        Intrinsics.checkNotNullParameter(whereArgs, "whereArgs");

        final SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted, with whereArgs bound to the ? placeholders in
        // whereClause.
        return db.delete(tableName, whereClause, whereArgs);
    }

    /** Every row of the table. */
    public Cursor queryRows(String tableName, String selection) {
        return queryRowsDefault(this, tableName, selection, null, null, null, 12, null);
    }

    /** The rows that match whereClause, in no given order. */
    public Cursor queryRows(String tableName, String selection, String whereClause, String[] whereArgs) {
        return queryRowsDefault(this, tableName, selection, whereClause, whereArgs, null, 16, null);
    }

    public Cursor queryRows(String tableName, String selection, String whereClause, String[] whereArgs, String orderBy) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(whereArgs, "whereArgs");

        final SQLiteDatabase db = this.getReadableDatabase();
        final StringBuilder builder = new StringBuilder("SELECT ");

        builder.append(selection);
        builder.append(" FROM ").append(tableName);

        // Example: selection "*", table "sounds" and whereClause "id = ?" with orderBy null build
        // "SELECT * FROM sounds WHERE id = ?".
        if (whereClause != null)
            builder.append(" WHERE " + whereClause);

        if (orderBy != null)
            builder.append(" ORDER BY " + orderBy);

        // The whereArgs values bind to the ? placeholders in order, so their count must match the
        // placeholders.
        final Cursor cursor = db.rawQuery(builder.toString(), whereArgs);

        Intrinsics.checkNotNullExpressionValue(cursor, "db.rawQuery(\n           \u2026      whereArgs\n        )");
        return cursor;
    }
    // endregion
}
