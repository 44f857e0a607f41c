/*
 * Holds the optional ComplaintMaster navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "complaints". The write methods store it as Parcelable if
 * ComplaintMaster implements Parcelable, and as Serializable otherwise. If it implements neither,
 * the write methods store nothing, while the read methods throw when the key is present. A missing
 * key reads back as null.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

import tmsa.pv.adarsh.local.ComplaintMaster

data class CustomerComplaintFragmentArgs(
    val complaints: ComplaintMaster? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
            result.putParcelable("complaints", this.complaints as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
            result.putSerializable("complaints", this.complaints as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
            result.set("complaints", this.complaints as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
            result.set("complaints", this.complaints as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerComplaintFragmentArgs {
            // Setting the class loader lets the stored ComplaintMaster class be resolved when the
            // bundle is read.
            bundle.classLoader = CustomerComplaintFragmentArgs::class.java.classLoader
            val __complaints : ComplaintMaster?
            if (bundle.containsKey("complaints")) {
                if (Parcelable::class.java.isAssignableFrom(ComplaintMaster::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
                    // bundle.get is untyped, so a stored value of another type makes this cast
                    // throw ClassCastException.
                    __complaints = bundle.get("complaints") as ComplaintMaster?
                } else {
                    throw UnsupportedOperationException(ComplaintMaster::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, which matches the constructor default.
                __complaints = null
            }
            return CustomerComplaintFragmentArgs(__complaints)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CustomerComplaintFragmentArgs {
            val __complaints : ComplaintMaster?
            if (savedStateHandle.contains("complaints")) {
                if (Parcelable::class.java.isAssignableFrom(ComplaintMaster::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
                    // The type check is repeated here, so both read paths reject the same classes.
                    __complaints = savedStateHandle.get<ComplaintMaster?>("complaints")
                } else {
                    throw UnsupportedOperationException(ComplaintMaster::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __complaints = null
            }
            return CustomerComplaintFragmentArgs(__complaints)
        }
    }
}
