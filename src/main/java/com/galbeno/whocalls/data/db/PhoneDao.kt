/*
 * Declares Room queries over the phone_info table: reads newest date first, lookups by id or
 * number, deletes, and writes that replace on key conflict. Room generates the implementation, and
 * the Flow variants re-emit whenever the table changes. reload and lastDate are plain methods
 * built on the generated ones.
 */
package com.galbeno.whocalls.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.galbeno.whocalls.data.item.PhoneInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface PhoneDao {
    @Query("SELECT * FROM phone_info ORDER BY date DESC")
    suspend fun all(): List<PhoneInfo>

    @Query("SELECT * FROM phone_info ORDER BY date DESC")
    fun allFlow(): Flow<List<PhoneInfo>>

    @Query("SELECT * FROM phone_info WHERE id = :id")
    suspend fun get(id: Long): PhoneInfo?

    @Query("SELECT * FROM phone_info WHERE number = :phone")
    suspend fun getByPhone(phone: String): PhoneInfo?

    @Query("SELECT * FROM phone_info WHERE number = :phone")
    fun getByPhoneFlow(phone: String): Flow<PhoneInfo?>

    /**
     * Orders by id rather than date, so it can return a different row than lastByDate when an
     * older call is inserted later.
     */
    @Query("SELECT * FROM phone_info ORDER BY id DESC LIMIT 1")
    suspend fun last(): PhoneInfo?

    @Delete
    suspend fun delete(phoneInfo: PhoneInfo)

    @Query("DELETE FROM phone_info WHERE id = :id")
    suspend fun delete(id: Long)

    @Query("DELETE FROM phone_info")
    suspend fun clear()

    /**
     * lastDate below turns this query's null on an empty table into 0L.
     */
    @Query("SELECT * FROM phone_info ORDER BY date DESC LIMIT 1")
    suspend fun lastByDate(): PhoneInfo?

    suspend fun lastDate() = lastByDate()?.date ?: 0L

    /**
     * Returns the number of rows changed, so a phoneInfo whose id matches no row changes nothing
     * and returns 0.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(phoneInfo: PhoneInfo): Int

    /**
     * REPLACE deletes a conflicting row and inserts the new one; the return value is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(phoneInfo: PhoneInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<PhoneInfo>)

    /**
     * Replaces the whole table in one transaction; an empty list leaves it empty.
     */
    @Transaction
    suspend fun reload(newCallPhoneList: List<PhoneInfo>) {
        // Clearing first drops rows missing from the new list, which a REPLACE insert alone would
        // leave in place.
        clear()
        insert(newCallPhoneList)
    }
}
