package tmsa.pv.adarsh

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.gson.Gson
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.net.URL
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.model.UserResponse
import tmsa.pv.adarsh.model.VerifyOtpResponse
import tmsa.pv.adarsh.service.SyncService
import tmsa.pv.adarsh.stubs.AndroidKeyStoreStandIn
import tmsa.pv.adarsh.stubs.AuthRoutes
import tmsa.pv.adarsh.stubs.StandInServer

/** Base of the app's tests: the stand-in server, the key store stand-in and a fresh app each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val server: StandInServer = StandInServer.shared()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun freshApp() {
        AndroidKeyStoreStandIn.install()
        // every device has one; Robolectric's has none until set
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server.reset()
    }

    @After
    fun closeDatabases() {
        // The app's calls still running end here, so that no late reply or token write reaches
        // the next test's server state, main looper or databases.
        val end = System.currentTimeMillis() + 10_000
        do Thread.sleep(100) while (!server.quietFor(300) && System.currentTimeMillis() < end)
        // FileProvider keeps each authority's roots for the process; each test has its own files dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Snackbars queue in a process-wide manager: one still on screen at a test's end, whose
        // exit animation the next test never runs, would hold back every later snackbar
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // The databases are process-wide singletons; each test has its own files.
        for (db in listOf(AppDatabase::class.java, AppDataBase2::class.java)) {
            val field = db.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as? androidx.room.RoomDatabase)?.close()
            field.set(null, null)
        }
    }

    /**
     * A signed-in session as LoginActivity or OtpVerifyActivity leaves it (Room user and token,
     * prefs), got from the stand-in server; no PIN is set.
     */
    fun signInAs(login: String, password: String = "") {
        val yes = context.getString(R.string.yes_login_action)
        val prefs = SharedPrefs(context)
        val dao = AppDataBase2.getInstance(context).dataBaseDao2()
        val gson = Gson()
        if (login == AuthRoutes.GUARD_MOBILE) runBlocking(Dispatchers.IO) {
            post("auth/security-login/", """{"contact_number":"$login"}""")
            val otp = server.auth.smsOutbox[login]
            val res = gson.fromJson(post("auth/verify-otp/", """{"contact_number":"$login","otp_number":"$otp"}"""), VerifyOtpResponse::class.java)
            dao.insertUserSecurityData(res.data)
            dao.insertUserToken(res.token)
            prefs.setBoolean("SecurityloggedIn", true)
        } else runBlocking(Dispatchers.IO) {
            val res = gson.fromJson(post("auth/login/", """{"username":"$login","password":"$password"}"""), UserResponse::class.java)
            dao.insertUserData(res.data[0])
            dao.insertUserToken(res.token)
            prefs.setBoolean("loggedInType", res.data[0].postn_type_cd == "DSvTL")
        }
        prefs.setString("username", login)
        prefs.setString("password", password)
        prefs.setString("loggedIn", yes)
    }

    /** The app's master sync after sign-in (SyncService) from the stand-in server, until every list is stored. */
    fun syncMasters(startId: Int = 0) {
        val service = Robolectric.buildService(SyncService::class.java).create().startCommand(0, startId).get()
        waitFor(30_000) { shadowOf(service).isStoppedBySelf }
        service.onDestroy()
        waitFor { runBlocking(Dispatchers.IO) { AppDataBase2.getInstance(context).dataBaseDao2().getSyncList() }.count { it.dateTime > 0 } == 17 }
    }

    private fun post(path: String, json: String): String {
        val c = URL(server.url() + AuthRoutes.API + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (work on background threads included). */
    fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts a screen shows, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is TextView && v.text.isBlank() && !v.hint.isNullOrBlank()) out.add(v.hint.toString())
            if (v is TextInputLayout && !v.hint.isNullOrBlank()) out.add(v.hint.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
