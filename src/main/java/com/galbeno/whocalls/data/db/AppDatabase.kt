/*
 * Declares the Room database whose only entity is PhoneInfo, at schema version 2, with field types
 * converted through GsonTypeConverters.
 */
package com.galbeno.whocalls.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.galbeno.whocalls.data.item.PhoneInfo

@Database(
    entities = [
        PhoneInfo::class
    ], version = 2, exportSchema = false
)
@TypeConverters(
    GsonTypeConverters::class
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun phoneDao(): PhoneDao
}
