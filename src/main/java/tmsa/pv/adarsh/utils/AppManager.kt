/*
 * Counts the activities that are started, using lifecycle callbacks kept in the companion, so the
 * count outlives each AppManager. When the count has fallen to zero, the next activity start opens
 * EnterPinActivity, unless the splash flag is set or isShowPin is already true.
 */
package tmsa.pv.adarsh.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import tmsa.pv.adarsh.activities.auth.EnterPinActivity
import tmsa.pv.adarsh.application.ApplicationSingleTone

/**
 * Asks for the PIN when the app comes back to the foreground while a home screen is alive
 * (splash false). Built on every home onCreate; the callbacks are registered once.
 */
class AppManager(application: Application) {

    init {
        // The check compares identity, so building it again with the same Application registers
        // nothing more and each lifecycle event is counted once; a different Application resets
        // the counters.
        if (registeredOn !== application) {
            registeredOn = application
            started = 0
            inBackground = false
            application.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    companion object {
        var isShowPin = false
        private var registeredOn: Application? = null
        private var started = 0
        private var inBackground = false

        private val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                started++
                if (inBackground && !ApplicationSingleTone.splash && !isShowPin) {
                    isShowPin = true
                    activity.startActivity(Intent(activity, EnterPinActivity::class.java))
                }
                inBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                // Example: A starts (1), B starts (2), A stops (1), and the app is still in the
                // foreground. When B stops the count is 0, so the next start asks for the PIN.
                started--
                if (started == 0) inBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
    }
}
