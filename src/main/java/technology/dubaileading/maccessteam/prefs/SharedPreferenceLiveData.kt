package technology.dubaileading.maccessteam.prefs

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * Holds the value of one preference key while observed; a change of that key (or a clear, which
 * reports a null key) reads it again.
 */
class SharedPreferenceLiveData<T>(
    private val sharedPrefs: SharedPreferences,
    private val key: String,
    private val read: SharedPreferences.() -> T
) : LiveData<T>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == null || changedKey == key) value = sharedPrefs.read()
    }

    override fun onActive() {
        super.onActive()
        value = sharedPrefs.read()
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}

fun SharedPreferences.stringLiveData(key: String, defValue: String): SharedPreferenceLiveData<String> =
    SharedPreferenceLiveData(this, key) { getString(key, defValue) ?: defValue }
