/*
 * Wraps the Room-generated phone DAO in an injectable singleton that forwards the PhoneDao calls
 * to it. The one exception is allFlow, which hands every caller the single Flow built at
 * construction. The constructor also publishes the object through the companion instance, so code
 * outside injection reaches the same database once Hilt has built it. add puts an upsert keyed by
 * phone number on top of getByPhone, insert and update.
 */
package com.galbeno.whocalls.data.db

import android.content.Context
import com.galbeno.whocalls.data.item.PhoneInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDB @Inject constructor(
    @ApplicationContext context: Context
) : PhoneDao {
    private val db = RoomUtil.createDB(context)
    private val dao = db.phoneDao()

    override suspend fun all() = dao.all()
    override fun allFlow() = phoneFlow
    override suspend fun get(id: Long) = dao.get(id)
    override suspend fun getByPhone(phone: String) = dao.getByPhone(phone)
    override fun getByPhoneFlow(phone: String) = dao.getByPhoneFlow(phone)
    override suspend fun last() = dao.last()
    override suspend fun delete(phoneInfo: PhoneInfo) = dao.delete(phoneInfo)
    override suspend fun delete(id: Long) = dao.delete(id)
    override suspend fun clear() = dao.clear()
    override suspend fun lastByDate() = dao.lastByDate()
    override suspend fun update(phoneInfo: PhoneInfo) = dao.update(phoneInfo)
    override suspend fun insert(phoneInfo: PhoneInfo) = dao.insert(phoneInfo)
    override suspend fun insert(list: List<PhoneInfo>) = dao.insert(list)
    override suspend fun reload(newCallPhoneList: List<PhoneInfo>) = dao.reload(newCallPhoneList)

    private val phoneFlow = dao.allFlow()

    init {
        instance = this
    }

    /**
     * With no row for the number, it inserts and returns the new row id. Otherwise it copies the
     * existing id onto phoneInfo, so update rewrites that row, and returns that id.
     */
    suspend fun add(phoneInfo: PhoneInfo): Long {
        val existInfo = getByPhone(phoneInfo.number)
        return if (existInfo == null) {
            insert(phoneInfo)
        } else {
            phoneInfo.id = existInfo.id
            update(phoneInfo)
            phoneInfo.id
        }
    }

    companion object {
        /**
         * Reading this before Hilt constructs AppDB throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppDB
            private set
    }
}
