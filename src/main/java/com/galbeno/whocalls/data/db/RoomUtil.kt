package com.galbeno.whocalls.data.db

import android.content.Context
import androidx.room.Room

object RoomUtil {
    /**
     * A version bump drops and recreates the tables, so the stored rows are lost.
     */
    fun createDB(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "phone_info.db")
            .fallbackToDestructiveMigration()
            .build()
}
