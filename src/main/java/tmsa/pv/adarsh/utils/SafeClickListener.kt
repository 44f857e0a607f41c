package tmsa.pv.adarsh.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores a second click within [interval] ms, so a double tap does not
 * run the action twice.
 */
class SafeClickListener(
    private val interval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
