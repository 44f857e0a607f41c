/*
 * Checks how the calls a home screen makes keep the session going when the server changes token
 * state under them. Each test signs in, alters tokens through server.auth, builds a home screen
 * and waits for its counters or its next activity. An expired access token must be refreshed and
 * the new one stored in Room. When both tokens are refused, the session must carry on, and revoked
 * tokens must end on the login screen.
 */
package tmsa.pv.adarsh.activities.auth

import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.teamleader.HomeTlActivity
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.stubs.AuthRoutes

/** Session upkeep on a screen's calls: refresh, re-login on error code 80, 401 to Login. */
class SessionTest : AppTest() {

    /**
     * Reads the access token from the token row in Room, on the IO dispatcher like the other Room
     * reads in these tests.
     */
    private fun storedToken() = runBlocking(Dispatchers.IO) {
        AppDataBase2.getInstance(context).dataBaseDao2().getUserToken2().access_token
    }

    /**
     * Builds the team leader's home and waits until its two counters read 1 and 3.
     */
    private fun counters(): HomeTlActivity {
        val home = Robolectric.buildActivity(HomeTlActivity::class.java).setup().get()
        // both counters, so that neither call is still renewing its token when the test ends
        waitFor { home.findViewById<TextView>(R.id.textView)!!.text == "1" && home.findViewById<TextView>(R.id.textView3)!!.text == "3" }
        // The activity is returned for callers that want to inspect it further.
        return home
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetriedWithTheNewOne() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        val old = storedToken()
        server.auth.expireAccessTokens()
        counters()
        // A different token in Room shows the refresh happened and its result was stored. Reaching
        // the counters shows the calls went through after it.
        assertNotEquals(old, storedToken())
    }

    @Test
    fun aRefusedRefreshSignsInAgainWithTheStoredPassword() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        server.auth.expireAccessTokens()
        server.auth.expireRefreshTokens()
        // There is no assertion of its own: with both tokens expired on the server, counters()
        // reaching 1 and 3 is the whole check.
        counters()
    }

    @Test
    fun aRefusedRefreshOnTheAdvisorHomeKeepsTheSession() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        server.auth.expireAccessTokens()
        server.auth.expireRefreshTokens()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // the active count, asked for again with the new sign-in's token
        waitFor { home.findViewById<TextView>(R.id.textView)!!.text == "4" }
        // No started activity means the advisor stays on the home screen and is not sent to login.
        assertNull(shadowOf(home).peekNextStartedActivity())
    }

    @Test
    fun anUnknownTokenSendsTheUserToLogin() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        // Revoked tokens are unknown to the server rather than expired, and that case must make
        // the home screen start LoginActivity.
        server.auth.revokeTokens()
        val home = Robolectric.buildActivity(HomeTlActivity::class.java).setup().get()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
