/*
 * Wraps a listener as a function object that passes each received FuelInventory straight through
 * without inspecting it.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import tmsa.pv.adarsh.local.FuelInventory

internal class ServiceRequestViewModelFuelInventoryCallback(
    private val dataListener: (FuelInventory) -> Unit
) : (FuelInventory) -> Unit {
    override fun invoke(fuelInventory: FuelInventory) {
        dataListener(fuelInventory)
    }
}
