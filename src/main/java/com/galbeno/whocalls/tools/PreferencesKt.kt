package com.galbeno.whocalls.tools

import android.content.Context

import androidx.fragment.app.Fragment

val Context.pref: Preferences
    get() = Preferences.get(this)

val Fragment.pref: Preferences
    get() = requireContext().pref
