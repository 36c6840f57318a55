/*
 * Turns one SharedPreferences key into a Kotlin read-write property: each get calls the stored
 * reader with the key and default, and each set writes the value through a fresh editor. The
 * public functions differ only in the getter and put pair they hand to the shared private builder.
 */
package android.common

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.booleanDelegate(key: String, default: Boolean) =
    delegate(key, default, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

fun SharedPreferences.intDelegate(key: String, default: Int) =
    delegate(key, default, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

fun SharedPreferences.longDelegate(key: String, default: Long) =
    delegate(key, default, SharedPreferences::getLong, SharedPreferences.Editor::putLong)

/**
 * Reads "" when the key is absent.
 */
fun SharedPreferences.stringDelegate(key: String) =
    delegate(key, "", { k, d -> getString(k, d) ?: d }, SharedPreferences.Editor::putString)

private fun <T> SharedPreferences.delegate(
    key: String,
    default: T,
    read: SharedPreferences.(String, T) -> T,
    write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
) = object : ReadWriteProperty<Any?, T> {
    // Nothing is cached; every read goes back to the preferences.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        edit().write(key, value).apply()
    }
}
