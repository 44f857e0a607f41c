/*
 * Wraps an encrypted key-value store: construction gets or creates an AES-256-GCM master key
 * through MasterKeys, opens the encrypted preference file with it, then wipes the older plain file
 * through migrate. Reads go straight to the encrypted preferences, while setString and setBoolean
 * stage writes on one shared editor and apply them asynchronously. The set and get operator
 * extensions dispatch on the value's runtime type or on the reified type parameter, and accept
 * only String, Int, Boolean, Float and Long.
 */
package tmsa.pv.adarsh.datastore

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SharedPrefs(val context: Context) {

    val MY_PREF_NAME = "TMSACVSECURE"
    private val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
    private val mainKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)
    var sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        MY_PREF_NAME,
        mainKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    init {
        // Runs during construction before preferences and editor below are initialized, so migrate
        // may only use context.
        migrate()
    }

    private val preferences: SharedPreferences = sharedPreferences
    /**
     * Created once and shared by setString, setBoolean and getAllClear, so changes staged by one
     * call are written by whichever apply comes next.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    fun customPrefs(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Opens a fresh editor, lets operation stage changes, then applies them in one step.
     */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        // A null value matches String? first and goes to putString. Any other type, such as
        // Double, throws UnsupportedOperationException.
        when (value) {
            is String? -> edit { it.putString(key, value) }
            is Int -> edit { it.putInt(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is Long -> edit { it.putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    inline operator fun <reified T : Any> SharedPreferences.get(
        key: String,
        defaultValue: T? = null
    ): T {
        // The type must be known at the call site. A default of another type is ignored in favour
        // of the fallback, so get<Int>("count", "x") returns -1 for a missing key.
        return when (T::class) {
            String::class -> getString(key, if (defaultValue is String) defaultValue else "") as T
            Int::class -> getInt(key, if (defaultValue is Int) defaultValue else -1) as T
            Boolean::class -> getBoolean(key, if (defaultValue is Boolean) defaultValue else false) as T
            Float::class -> getFloat(key, if (defaultValue is Float) defaultValue else -1f) as T
            Long::class -> getLong(key, if (defaultValue is Long) defaultValue else -1L) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    fun setString(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun setBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getAllClear() {
        editor.clear().apply()
        preferences.all.clear()
        preferences.edit().clear().apply()
    }

    // Wipes the old unencrypted preference file
    fun migrate() {
        val oldPrefs = context.getSharedPreferences("TMSA", Context.MODE_PRIVATE)
        oldPrefs.all.clear()
        oldPrefs.edit().clear().apply()
    }

}
