/*
 * Exercises sign-in, OTP, PIN setting, unlock and help through real activities built by
 * Robolectric. The login screen is filled in and tapped, the test waits for the server's replies,
 * and then it checks the next started activity, flags in SharedPrefs and the user row in Room.
 * Password users go straight to SetPinActivity. A guard's mobile number goes through
 * OtpVerifyActivity, with the code taken from the server's SMS outbox. The PIN tests first sign in
 * with signInAs, and they set a PIN before trying to unlock with it.
 */
package tmsa.pv.adarsh.activities.auth

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.security.OtpVerifyActivity
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.security.HomeSecurityActivity
import tmsa.pv.adarsh.activities.teamleader.HomeTlActivity
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.service.SyncService
import tmsa.pv.adarsh.stubs.AuthRoutes

/** Sign-in, OTP, set PIN, unlock, help; and the rules they rest on. */
class AuthTest : AppTest() {

    /**
     * Builds a fresh LoginActivity, types both fields and taps login. The password defaults to
     * empty for the OTP path. It returns straight after the tap, before any reply arrives, so
     * callers do their own waiting.
     */
    private fun login(user: String, password: String = ""): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextUserName)!!.setText(user)
        login.findViewById<EditText>(R.id.editTextPassword)!!.setText(password)
        login.findViewById<View>(R.id.buttonLogin)!!.performClick()
        return login
    }

    /**
     * Types pin and confirm into the two fields and taps set. Confirm defaults to pin, so one
     * argument gives a matching pair and two differing ones give a mismatch.
     */
    private fun setPin(pin: String, confirm: String = pin): SetPinActivity {
        val setPin = Robolectric.buildActivity(SetPinActivity::class.java).setup().get()
        setPin.findViewById<EditText>(R.id.textInputPinView1)!!.setText(pin)
        setPin.findViewById<EditText>(R.id.textInputLayoutPassword)!!.setText(confirm)
        setPin.findViewById<View>(R.id.buttonSetPin)!!.performClick()
        return setPin
    }

    @Test
    fun passwordLoginStoresSessionAndOpensSetPin() {
        val login = login(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        // The reply arrives asynchronously, so the test polls with peek, which leaves the intent
        // queued. nextStartedActivity below then takes it off the queue.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(SetPinActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(context.getString(R.string.yes_login_action), SharedPrefs(context).getString("loggedIn", ""))
        // The DAO is called on the IO dispatcher, off the test thread, because Room by default
        // refuses queries on the main thread.
        val stored = runBlocking(Dispatchers.IO) { AppDataBase2.getInstance(context).dataBaseDao2().getUserData2() }
        assertEquals(AuthRoutes.ADVISOR, stored?.user_login_s)
        // A successful sign-in must also have started SyncService on the application and scheduled
        // an alarm. The alarm is only checked for existence, not for its time.
        assertEquals(SyncService::class.java.name, shadowOf(login.application).nextStartedService.component!!.className)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertNotNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val login = login(AuthRoutes.ADVISOR, "wrong")
        // The refusal shows up as text on the login screen. With no activity started and an empty
        // loggedIn flag, no session was stored.
        waitFor { "Invalid username or password" in texts(login) }
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertEquals("", SharedPrefs(context).getString("loggedIn", ""))
    }

    @Test
    fun guardSignsInWithOtp() {
        val login = login(AuthRoutes.GUARD_MOBILE)
        // The password field is already gone right after the tap for the guard's mobile number,
        // before any reply is awaited.
        assertEquals(View.GONE, login.findViewById<View>(R.id.textInputLayoutPassword)!!.visibility)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val otpScreen = follow(login) as OtpVerifyActivity
        // The code is read from what the server recorded as sent to that number, so no fixed OTP
        // is needed.
        otpScreen.findViewById<EditText>(R.id.editTextOtp)!!.setText(server.auth.smsOutbox[AuthRoutes.GUARD_MOBILE])
        otpScreen.findViewById<View>(R.id.buttonProceedLogin)!!.performClick()
        waitFor { shadowOf(otpScreen).peekNextStartedActivity() != null }
        assertEquals(SetPinActivity::class.java.name, shadowOf(otpScreen).nextStartedActivity.component!!.className)
        // A guard's session is marked by the boolean SecurityloggedIn rather than the loggedIn
        // string.
        assertTrue(SharedPrefs(context).getBoolean("SecurityloggedIn", false))
    }

    @Test
    fun resendOnlyAfterTheCountdown() {
        val login = login(AuthRoutes.GUARD_MOBILE)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val otpScreen = follow(login)
        val first = server.auth.smsOutbox[AuthRoutes.GUARD_MOBILE]
        otpScreen.findViewById<View>(R.id.buttonResend)!!.performClick()
        // A tap during the countdown must send nothing. The sleep and idle give a stray request
        // time to reach the server before the outbox is compared with the first code.
        Thread.sleep(300)
        idle()
        assertEquals(first, server.auth.smsOutbox[AuthRoutes.GUARD_MOBILE])
        // Moving the main looper's clock three minutes ahead runs the countdown out without real
        // waiting. After that, a second tap must replace the outbox entry.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        otpScreen.findViewById<View>(R.id.buttonResend)!!.performClick()
        waitFor { server.auth.smsOutbox[AuthRoutes.GUARD_MOBILE] != first }
    }

    @Test
    fun resendIsReadyAfterTheCountdownRanOutWhileTheScreenWasLeft() {
        val login = login(AuthRoutes.GUARD_MOBILE)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        // The screen is built from the intent the login screen started, so it gets the same
        // extras. It is kept as a controller so that its lifecycle can be driven step by step.
        val otpScreen = Robolectric.buildActivity(OtpVerifyActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val first = server.auth.smsOutbox[AuthRoutes.GUARD_MOBILE]
        // off to the messages app until the OTP has expired, then back
        otpScreen.pause().stop()
        // The clock moves on while the screen is stopped. The resend button must still work after
        // restart and resume, not only when the countdown ran in the foreground.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        otpScreen.restart().resume()
        otpScreen.get().findViewById<View>(R.id.buttonResend)!!.performClick()
        waitFor { server.auth.smsOutbox[AuthRoutes.GUARD_MOBILE] != first }
    }

    @Test
    fun setPinOpensTheRolesHome() {
        // Each role signs in anew before setting the same PIN. The started activity shows each
        // role's home: advisor to HomeActivity, team leader to HomeTlActivity and guard to
        // HomeSecurityActivity.
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        assertEquals(HomeActivity::class.java.name, shadowOf(setPin("1234")).nextStartedActivity.component!!.className)
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        assertEquals(HomeTlActivity::class.java.name, shadowOf(setPin("1234")).nextStartedActivity.component!!.className)
        signInAs(AuthRoutes.GUARD_MOBILE)
        assertEquals(HomeSecurityActivity::class.java.name, shadowOf(setPin("1234")).nextStartedActivity.component!!.className)
    }

    @Test
    fun mismatchedPinIsNotStored() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        // With 1234 against 4321, no activity starts and PRE_PIN_In stays empty.
        assertNull(shadowOf(setPin("1234", "4321")).nextStartedActivity)
        assertEquals("", SharedPrefs(context).getString("PRE_PIN_In", ""))
    }

    @Test
    fun pinUnlocksAndAWrongPinEndsTheSession() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        setPin("2468")
        val unlock = Robolectric.buildActivity(EnterPinActivity::class.java).setup().get()
        // No button is tapped. Typing the PIN alone must trigger the check, which is why the next
        // activity is read straight after setText.
        unlock.findViewById<EditText>(R.id.textInputPinView1)!!.setText("2468")
        assertEquals(HomeActivity::class.java.name, shadowOf(unlock).nextStartedActivity.component!!.className)

        val wrong = Robolectric.buildActivity(EnterPinActivity::class.java).setup().get()
        wrong.findViewById<EditText>(R.id.textInputPinView1)!!.setText("1111")
        // A wrong PIN, 1111 against the stored 2468, must open LoginActivity and clear loggedIn.
        assertEquals(LoginActivity::class.java.name, shadowOf(wrong).nextStartedActivity.component!!.className)
        assertEquals("", SharedPrefs(context).getString("loggedIn", ""))
    }

    @Test
    fun helpSlidesRunToDone() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ic_help)!!.performClick()
        val help = follow(login) as HelpActivity
        // Five taps on next reach the last slide, whose button then reads Done, and one more tap
        // finishes HelpActivity. A different number of slides changes the taps needed.
        repeat(5) { help.binding.idBtnNext.performClick() }
        assertEquals(context.getString(R.string.Done), help.binding.idBtnNext.text.toString())
        help.binding.idBtnNext.performClick()
        assertTrue(help.isFinishing)
    }
}
