/*
 * Builds the NavDirections for the two actions that leave the customer complaint screen. One
 * action carries a ComplaintMaster array as a Parcelable array under "complaints", and the other
 * carries no arguments. The constructor is private, so callers use the companion functions.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.local.ComplaintMaster

class CustomerComplaintFragmentDirections private constructor() {
    private data class NavCustomerComplaintToComplaintList(
        val complaints: Array<ComplaintMaster>
    ) : NavDirections {
        override fun getActionId(): Int = R.id.nav_customer_complaint_to_complaint_list

        override fun getArguments(): Bundle {
                val result = Bundle()
                @Suppress("UNCHECKED_CAST")
                result.putParcelableArray("complaints", this.complaints as Array<Parcelable>)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavCustomerComplaintToComplaintList) return false

            // Arrays compare by reference here, so two instances are equal only when they share
            // the same array.
            if (complaints != other.complaints) return false
            return true
        }

        override fun hashCode(): Int {
            val result = complaints.contentHashCode()
            return result
        }

        override fun toString(): String =
                "NavCustomerComplaintToComplaintList(complaints=${complaints.contentToString()})"
    }

    companion object {
        fun navCustomerComplaintToComplaintList(complaints: Array<ComplaintMaster>): NavDirections =
                NavCustomerComplaintToComplaintList(complaints)

        fun actionNavNewSrCustomerComplaintToFragmentPerformedJob(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_new_sr_customer_complaint_to_fragmentPerformedJob)
    }
}
