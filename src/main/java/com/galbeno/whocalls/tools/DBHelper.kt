/*
 * Opens the app's SQLite database, which holds one phones table, through a single shared instance
 * created on first use. Any version change, up or down, drops and recreates that table, so stored
 * rows are lost.
 */
package com.galbeno.whocalls.tools

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        // If you change the database schema, you must increment the database version.
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "zvonili.db"
        private var mInstance: DBHelper? = null

        fun get(context: Context): DBHelper {
            if (mInstance == null) {
                // The application context is held so the stored instance does not keep an Activity
                // alive.
                mInstance = DBHelper(context.applicationContext)
            }
            return mInstance!!
        }

        private const val SQL_CREATE_ENTRIES =
            "CREATE TABLE phones (id INTEGER PRIMARY KEY, phone TEXT UNIQUE," +
                    " type TEXT, dt INTEGER, region TEXT, operator TEXT, spam INTEGER, complaints INTEGER )"
        private const val SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS phones"
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ENTRIES)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(SQL_DELETE_ENTRIES)
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }
}
