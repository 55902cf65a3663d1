package uz.ecma.data.local

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The phone's copy of the backend: each row of each table kept as JSON, in the backend's order.
 */
@Singleton
class LocalDatabase @Inject constructor(context: Application) :
    SQLiteOpenHelper(context, "ussdc20.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE rows (tableName TEXT NOT NULL, json TEXT NOT NULL)")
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

    fun insert(table: String, rows: List<String>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            for (json in rows) db.insert("rows", null, ContentValues().apply {
                put("tableName", table)
                put("json", json)
            })
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun delete(table: String) {
        writableDatabase.delete("rows", "tableName = ?", arrayOf(table))
    }
}
