/*
 * Holds the single optional tabPos navigation argument, default 0, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "tabPos".
 */
package tmsa.pv.adarsh.activities.dashboard.ui.jobcard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JobCardFragmentArgs(
    val tabPos: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("tabPos", this.tabPos)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tabPos", this.tabPos)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JobCardFragmentArgs {
            bundle.classLoader = JobCardFragmentArgs::class.java.classLoader
            val __tabPos : Int
            // A missing key falls back to 0, so fromBundle(Bundle()) equals JobCardFragmentArgs().
            if (bundle.containsKey("tabPos")) {
                __tabPos = bundle.getInt("tabPos")
            } else {
                __tabPos = 0
            }
            return JobCardFragmentArgs(__tabPos)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JobCardFragmentArgs {
            val __tabPos : Int?
            if (savedStateHandle.contains("tabPos")) {
                __tabPos = savedStateHandle["tabPos"]
                // Unlike the Bundle path, a key that is present but holds null is rejected with
                // IllegalArgumentException instead of being defaulted.
                if (__tabPos == null) {
                    throw IllegalArgumentException("Argument \"tabPos\" of type integer does not support null values")
                }
            } else {
                __tabPos = 0
            }
            return JobCardFragmentArgs(__tabPos)
        }
    }
}
