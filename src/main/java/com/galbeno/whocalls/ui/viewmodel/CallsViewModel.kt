/*
 * Turns the stored call records into a flat list of date headers and call rows for the calls
 * screen. A collector started in init on the IO dispatcher maps each database emission through
 * mapToCalls. It pushes the result into a state flow, which starts empty and is exposed read-only.
 * The collection runs for as long as the view model scope lives.
 */
package com.galbeno.whocalls.ui.viewmodel

import android.common.dayOfYear
import android.common.formatTime
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galbeno.whocalls.data.db.AppDB
import com.galbeno.whocalls.data.item.CallItem
import com.galbeno.whocalls.data.item.CallItemHeader
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.data.item.PhoneInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CallsViewModel @Inject constructor(private val appDB: AppDB) : ViewModel() {

    private val _callFlow: MutableStateFlow<List<CallItem>> = MutableStateFlow(emptyList())
    val callFlow: StateFlow<List<CallItem>> = _callFlow

    init {
        viewModelScope.launch(Dispatchers.IO) {
            appDB.allFlow()
                .map { mapToCalls(it) }
                .collect { _callFlow.emit(it) }
        }
    }

    fun mapToCalls(infoList: List<PhoneInfo>): List<CallItem>{
        var lastDayOfYear = 0
        val list: MutableList<CallItem> = mutableListOf()
        var callItemNumber: CallItemNumber? = null
        for (info in infoList){
            val currentDayOfYear = dayOfYear(info.date)
            // A change of day emits a header followed by a fresh row. Within the same day,
            // consecutive records from one number fold into the current row by incrementing repeat
            // once per extra record. For example, numbers A, A, B, A on one day give three rows:
            // A, B, A, with the first A's repeat raised once.
            if(currentDayOfYear != lastDayOfYear){
                list.add(CallItemHeader(info.date.formatTime()))
                callItemNumber = info.toCallItemNumber()
                list.add(callItemNumber)
                lastDayOfYear = currentDayOfYear
            } else {
                if(callItemNumber?.callNumber == info.number){
                    callItemNumber?.let { it.repeat++ }
                } else {
                    callItemNumber = info.toCallItemNumber()
                    list.add(callItemNumber)
                }
            }
        }
        return list
    }

    private fun PhoneInfo.toCallItemNumber() = CallItemNumber(number, callType, phoneType, date, callName, spam, complaints)
}
