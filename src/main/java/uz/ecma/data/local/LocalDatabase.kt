package uz.ecma.data.local

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The phone's copy of the backend: each row of each table kept as JSON under its id, in the order
 * they were stored; a row stored again replaces the one with its id.
 */
@Singleton
class LocalDatabase @Inject constructor(context: Application) :
    SQLiteOpenHelper(context, "ussdc20.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE rows (tableName TEXT NOT NULL, id TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (tableName, id))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getAll(table: String): List<String> {
        readableDatabase.query("rows", arrayOf("json"), "tableName = ?", arrayOf(table), null, null, "rowid")
            .use { cursor ->
                val rows = ArrayList<String>()
                while (cursor.moveToNext()) rows.add(cursor.getString(0))
                return rows
            }
    }

    fun insert(table: String, rows: Map<String, String>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            for ((id, json) in rows) db.insertWithOnConflict("rows", null, ContentValues().apply {
                put("tableName", table)
                put("id", id)
                put("json", json)
            }, SQLiteDatabase.CONFLICT_REPLACE)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun delete(table: String) {
        writableDatabase.delete("rows", "tableName = ?", arrayOf(table))
    }
}
