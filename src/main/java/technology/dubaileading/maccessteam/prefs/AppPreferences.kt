/*
 * Wraps one named private SharedPreferences file with typed getters and asynchronous setters. The
 * getters fall back to false, 0 or an empty string when a key is missing, and the setters write
 * with apply.
 */
package technology.dubaileading.maccessteam.prefs

import android.content.Context
import android.content.SharedPreferences

class AppPreferences private constructor(val appSharedPrefs: SharedPreferences) {

    fun getBoolean(key: String): Boolean = appSharedPrefs.getBoolean(key, false)

    fun getInt(key: String): Int = appSharedPrefs.getInt(key, 0)

    fun getString(key: String): String = appSharedPrefs.getString(key, "") ?: ""

    fun saveBoolean(key: String, value: Boolean) = appSharedPrefs.edit().putBoolean(key, value).apply()

    fun saveInt(key: String, value: Int) = appSharedPrefs.edit().putInt(key, value).apply()

    /**
     * A null value removes the key.
     */
    fun saveString(key: String, value: String?) = appSharedPrefs.edit().putString(key, value).apply()

    fun clearData() = appSharedPrefs.edit().clear().apply()

    companion object {
        // Each call makes a new wrapper, but wrappers with the same name read and write the same
        // preferences file.
        fun getInstance(context: Context, name: String): AppPreferences =
            AppPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
