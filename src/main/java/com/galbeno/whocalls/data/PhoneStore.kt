/*
 * Mirrors the system call log into the local phone table and adds server lookup data to its rows.
 * collect runs one at a time on an IO thread and merges each call-log row with the newest stored
 * lookup fields of its number before reload replaces the table. updateNumberData fetches one
 * stored number and writes back any changed fields, with the two maps guarding against repeat
 * lookups.
 */
package com.galbeno.whocalls.data

import android.Manifest
import android.common.appScope
import android.common.logD
import android.content.Context
import android.provider.CallLog
import com.galbeno.whocalls.client.NumberData
import com.galbeno.whocalls.client.StatusOK
import com.galbeno.whocalls.client.requestNumber
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.tools.hasPermissions
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class PhoneStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appDB: AppDB,
) {
    private val projection = arrayOf(
        CallLog.Calls.NUMBER,
        CallLog.Calls.TYPE,
        CallLog.Calls.DATE,
        CallLog.Calls.CACHED_NAME,
        CallLog.Calls.CACHED_NUMBER_TYPE,
        CallLog.Calls.DURATION
    )

    /**
     * collect does nothing unless all four are granted.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CONTACTS
    )

    /**
     * Numbers whose lookup returned data; cleared on each collect so they are looked up again.
     * collect clears it on an IO thread while lookups fill it on the main thread.
     */
    private val numberDataCheckedMap = ConcurrentHashMap<String, Boolean>()
    /**
     * Holds the running lookup for each number; an entry blocks a second lookup until the job
     * removes it.
     */
    private val numberDataCheckJobMap = HashMap<String, Job>()

    private var collectJob: Job? = null

    fun collect() {
        if (!hasPermissions(context, *permissions)) return
        if (collectJob?.isActive == true) return

        collectJob = appScope.launch(Dispatchers.IO) {
            val items = LinkedHashSet<PhoneInfo>()

            // all() is newest first: the newest row of a number holds its latest lookup data.
            val infoMap = appDB.all()
                .distinctBy { it.number }
                .associateBy { it.number }

            // With no selection or sort order, every call-log row comes back in the provider's
            // default order, which is why the list is sorted by date before saving.
            val cursor = context.contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                projection,
                null,
                null,
                null
            )

            cursor?.use {
                val numberIndex = it.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
                val typeIndex = it.getColumnIndexOrThrow(CallLog.Calls.TYPE)
                val dateIndex = it.getColumnIndexOrThrow(CallLog.Calls.DATE)
                val nameIndex = it.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)

                while (it.moveToNext()) {
                    // Rows with no number are skipped; a null type or date becomes 0, and a null
                    // cached name becomes an empty string.
                    val number = it.getString(numberIndex) ?: continue
                    val type = if (it.isNull(typeIndex)) 0 else it.getInt(typeIndex)
                    val date = if (it.isNull(dateIndex)) 0L else it.getLong(dateIndex)
                    val name = it.getString(nameIndex) ?: ""

                    // A number with no stored row gets type 0, an empty region and operator, and
                    // false flags.
                    val info = infoMap[number]

                    items.add(
                        PhoneInfo(
                            number = number,
                            callType = type,
                            date = date,
                            callName = name,
                            phoneType = info?.phoneType ?: 0,
                            region = info?.region ?: "",
                            operator = info?.operator ?: "",
                            spam = info?.spam ?: false,
                            complaints = info?.complaints ?: false,
                        )
                    )
                }

                // This runs only when the cursor opened; a null cursor leaves both the table and
                // the map unchanged.
                numberDataCheckedMap.clear()

                logD { "---------- Phone count: ${items.size}" }

                // Dates 100, 300 and 200 come out as 300, 200, 100, with the newest call first.
                val sortedItems = items.sortedByDescending { it.date }
                appDB.reload(sortedItems)
            }
        }
    }

    fun updateNumberData(number: String, isContact: Boolean) {
        // The call stops if a lookup for this number is already running or has already been
        // answered with ok.
        if(numberDataCheckJobMap[number] != null) return
        if(numberDataCheckedMap[number] == true) return

        numberDataCheckJobMap[number] = appScope.launch {
            // A number missing from the table drops its job entry and stops, so a later call can
            // try again.
            val phone = appDB.getByPhone(number) ?: run {
                numberDataCheckJobMap.remove(number)
                return@launch
            }

            val numberData = context.requestNumber(
                number = phone.number,
                fr = "calls",
                isContact = isContact
            )

            if (numberData?.status == StatusOK) {
                // Writes only when spam, region, operator or complaints differ; phoneType is
                // neither compared nor copied.
                if (!phone.equalNumberData(numberData)) {
                    appDB.update(
                        phone.copy(
                            region = numberData.region,
                            operator = numberData.operator,
                            spam = numberData.spam,
                            complaints = numberData.complaints,
                        )
                    )
                }
                // Only an ok answer marks the number checked, so a failed or refused lookup can be
                // retried.
                numberDataCheckedMap[number] = true
            }

            // Also reached after a null or non-ok answer, so the next call for this number retries
            // it.
            numberDataCheckJobMap.remove(number)
        }
    }

    /**
     * True when all four lookup fields stored on the row match the answer.
     */
    private fun PhoneInfo.equalNumberData(numberData: NumberData) =
        spam == numberData.spam &&
        region == numberData.region &&
        operator == numberData.operator &&
        complaints == numberData.complaints
}
