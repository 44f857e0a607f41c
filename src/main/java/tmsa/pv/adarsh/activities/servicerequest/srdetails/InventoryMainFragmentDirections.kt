/*
 * Builds the single navigation action from the inventory screen to the customer complaint screen.
 * The action carries an optional ComplaintMaster as its "complaints" argument.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.local.ComplaintMaster

class InventoryMainFragmentDirections private constructor() {
  private data class ActionNavNewSrInventoryMainToNavNewSrCustomerComplaint(
    val complaints: ComplaintMaster? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_new_sr_inventory_main_to_nav_new_sr_customer_complaint

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle method at run time by checking whether ComplaintMaster implements
        // Parcelable or Serializable. A null complaint is stored as null under the key. If
        // ComplaintMaster implements neither, the Bundle is returned without the key.
        if (Parcelable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
          result.putParcelable("complaints", this.complaints as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ComplaintMaster::class.java)) {
          result.putSerializable("complaints", this.complaints as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionNavNewSrInventoryMainToNavNewSrCustomerComplaint(complaints: ComplaintMaster? = null):
        NavDirections = ActionNavNewSrInventoryMainToNavNewSrCustomerComplaint(complaints)
  }
}
