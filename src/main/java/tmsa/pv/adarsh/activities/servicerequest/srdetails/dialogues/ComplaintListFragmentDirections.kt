/*
 * Describes the navigation action back_to_complaints_fragment, with an optional ComplaintMaster
 * sent under "complaints". Callers get it only through the companion factory, because the
 * constructor is private.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.local.ComplaintMaster

class ComplaintListFragmentDirections private constructor() {
    private data class BackToComplaintsFragment(
        val complaints: ComplaintMaster? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.back_to_complaints_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Picks the Bundle method at runtime by checking ComplaintMaster's class. Parcelable
            // is tried first, then Serializable. If it is neither, the bundle stays empty. A null
            // complaints stores null under the key.
            if (Parcelable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
                // Parcelable Type
                result.putParcelable("complaints",
                    this.complaints as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
                // Serializable Type
                result.putSerializable("complaints",
                    this.complaints as? Serializable)
            }
            return result
        }
    }

    companion object {
        fun backToComplaintsFragment(
            complaints: ComplaintMaster? = null
        ): NavDirections = BackToComplaintsFragment(complaints)
    }
}
