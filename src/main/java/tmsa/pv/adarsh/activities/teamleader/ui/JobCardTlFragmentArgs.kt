/*
 * Carries the single tabPos argument, default 0, to and from a Bundle or SavedStateHandle under
 * the key "tabPos". The two read paths treat absent values the same way but differ on a stored
 * null.
 */
package tmsa.pv.adarsh.activities.teamleader.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class JobCardTlFragmentArgs(
  val tabPos: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Written under the key fromBundle reads, so toBundle then fromBundle yields an equal object.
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
    fun fromBundle(bundle: Bundle): JobCardTlFragmentArgs {
      bundle.setClassLoader(JobCardTlFragmentArgs::class.java.classLoader)
      val __tabPos : Int
      if (bundle.containsKey("tabPos")) {
        __tabPos = bundle.getInt("tabPos")
      } else {
        // A missing key falls back to the default 0.
        __tabPos = 0
      }
      return JobCardTlFragmentArgs(__tabPos)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JobCardTlFragmentArgs {
      val __tabPos : Int?
      if (savedStateHandle.contains("tabPos")) {
        __tabPos = savedStateHandle["tabPos"]
        // A key present with a null value is rejected rather than defaulted.
        if (__tabPos == null) {
          throw IllegalArgumentException("Argument \"tabPos\" of type integer does not support null values")
        }
      } else {
        __tabPos = 0
      }
      return JobCardTlFragmentArgs(__tabPos)
    }
  }
}
