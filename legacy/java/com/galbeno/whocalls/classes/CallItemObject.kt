/*
 * Holds one call record as nine nullable strings and makes it Parcelable so it can travel in a
 * Bundle or Intent. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them back in that same order, so the two must change together. CREATOR is the
 * entry point Android uses to rebuild instances from a Parcel.
 */
package com.galbeno.whocalls.classes

import android.os.Parcel
import android.os.Parcelable

class CallItemObject(
    var callNumber: String?,
    var callIntType: String?,
    var callTime: String?,
    var repeat: String?,
    var callName: String?,
    var callType: String?,
    var callSpam: String?,
    var callComplaints: String?,
    var checked: String?
) : CallItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null strings and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callNumber)
        dest.writeString(callIntType)
        dest.writeString(callTime)
        dest.writeString(repeat)
        dest.writeString(callName)
        dest.writeString(callType)
        dest.writeString(callSpam)
        dest.writeString(callComplaints)
        dest.writeString(checked)
    }

    private constructor(parcel: Parcel) : this(
        callNumber = parcel.readString(),
        callIntType = parcel.readString(),
        callTime = parcel.readString(),
        repeat = parcel.readString(),
        callName = parcel.readString(),
        callType = parcel.readString(),
        callSpam = parcel.readString(),
        callComplaints = parcel.readString(),
        checked = parcel.readString()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
        // reflection.
        @JvmField
        val CREATOR: Parcelable.Creator<CallItemObject> = object : Parcelable.Creator<CallItemObject> {
            override fun createFromParcel(source: Parcel): CallItemObject {
                return CallItemObject(source)
            }

            override fun newArray(size: Int): Array<CallItemObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
