/*
 * Holds a required array of ComplaintMaster under the key "complaints" and turns it into, and back
 * from, a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the key
 * is absent, and requireNotNull fails when the key holds null.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import tmsa.pv.adarsh.local.ComplaintMaster

data class ComplaintListFragmentArgs(
    val complaints: Array<ComplaintMaster>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("complaints", this.complaints)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stores the array object itself, not a copy.
        result.set("complaints", this.complaints)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComplaintListFragmentArgs {
            // Gives the bundle this class's loader, so it can unparcel app-defined classes.
            bundle.classLoader = ComplaintListFragmentArgs::class.java.classLoader
            val __complaints : Array<ComplaintMaster>?
            if (bundle.containsKey("complaints")) {
                // Each element is cast to ComplaintMaster, so an element of another type, or a
                // null element, throws during the map.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val complaints = bundle.getParcelableArray("complaints")?.map { it as ComplaintMaster }?.toTypedArray()
                // check parcelable/serializable objects are not null
                requireNotNull(complaints) { "Argument \"complaints\" is marked as non-null but was passed a null value." }
                __complaints = complaints
            } else {
                throw IllegalArgumentException("Required argument \"complaints\" is missing and does not have an android:defaultValue")
            }
            return ComplaintListFragmentArgs(__complaints)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ComplaintListFragmentArgs {
            val __complaints : Array<ComplaintMaster>?
            if (savedStateHandle.contains("complaints")) {
                // The handle's value is read as an array of Parcelable and rebuilt into a new
                // typed array. An element that is not ComplaintMaster fails the cast.
                val complaints = savedStateHandle.get<Array<Parcelable?>>("complaints")?.map { it as ComplaintMaster }?.toTypedArray()
                // check parcelable objects are not null
                requireNotNull(complaints) { "Argument \"complaints\" is marked as non-null but was passed a null value" }
                __complaints = complaints
            } else {
                throw IllegalArgumentException("Required argument \"complaints\" is missing and does not have an android:defaultValue")
            }
            return ComplaintListFragmentArgs(__complaints)
        }
    }
}
