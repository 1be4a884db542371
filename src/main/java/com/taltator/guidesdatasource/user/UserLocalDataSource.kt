/*
 * Stores and reads typed values in an injected SharedPreferences instance, keyed by string. The
 * init block fills the preferences field through the data component before any method runs. Writes
 * choose the setter by the value's runtime type; reads choose the getter by the default's type,
 * which also fixes the result type.
 */
package com.taltator.guidesdatasource.user

import android.content.SharedPreferences
import androidx.core.content.edit
import com.taltator.guidesdatasource.DataComponent
import com.taltator.guidesdatasource.DataInjector
import javax.inject.Inject

internal class UserLocalDataSource {
    @Inject lateinit var sharedPreferences: SharedPreferences

    init {
        // If no component is returned, the lateinit field stays unset and the first preference
        // access throws UninitializedPropertyAccessException.
        val component: DataComponent? = DataInjector.getComponent()
        component?.inject(this)
    }

    fun putPreference(key: String, value: Any?) {
        // A null value, or any type other than these five (such as Double), leaves the stored
        // entry unchanged.
        value?.let { pref ->
            when (pref) {
                is String -> {
                    sharedPreferences.edit {
                        putString(key, pref)
                    }
                }
                is Boolean -> {
                    sharedPreferences.edit {
                        putBoolean(key, pref)
                    }
                }
                is Int -> {
                    sharedPreferences.edit {
                        putInt(key, pref)
                    }
                }
                is Long -> {
                    sharedPreferences.edit {
                        putLong(key, pref)
                    }
                }
                is Float -> {
                    sharedPreferences.edit {
                        putFloat(key, pref)
                    }
                }
            }
        }
    }

    fun putStringSet(key: String, set: Set<String>) {
        sharedPreferences.edit {
            putStringSet(key, set)
        }
    }

    fun getPreference(key: String, default: Any): Any {
        // With default 5, the stored Int or 5 is returned; an unsupported default type is returned
        // without reading.
        return when (default) {
            is String -> sharedPreferences.getString(key, default) ?: default
            is Boolean -> sharedPreferences.getBoolean(key, default)
            is Int -> sharedPreferences.getInt(key, default)
            is Long -> sharedPreferences.getLong(key, default)
            is Float -> sharedPreferences.getFloat(key, default)
            else -> default
        }
    }

    fun getStringSet(key: String, default: Set<String>): Set<String> = sharedPreferences.getStringSet(key, default) ?: default
}
