/*
 * Exposes the repository's stored lists, token and user data to the UI as LiveData, and passes
 * per-request lookups and key-value store calls straight to the repository. Each Flow is wrapped
 * once, when the ViewModel is built, so every observer shares the same LiveData for a stream. The
 * fetch methods pass the service request number through and give the repository's result to the
 * caller's listener unchanged.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import tmsa.pv.adarsh.activities.servicerequest.srdetails.ServiceRequestRepository
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.Inventory
import tmsa.pv.adarsh.local.PartsInventory

class AccessoryViewModel(
    private val repository: ServiceRequestRepository
) : ViewModel() {

    val accessories = repository.accessories.asLiveData()
    val parts = repository.parts.asLiveData()
    val tyreList = repository.tyreList.asLiveData()
    val batteryList = repository.batteryList.asLiveData()
    val fuelList = repository.fuelList.asLiveData()
    val carBodyMarkingInventoryList = repository.carBodyMarkingInventoryList.asLiveData()
    val token = repository.token.asLiveData()
    val userData = repository.userData.asLiveData()

    fun saveDataInStore(key: String, data: String) {
        repository.saveDataInStore(key, data)
    }
    fun getDataFromStore(key: String): String {

        return repository.getDataFromStore(key)
    }
    /**
     * The listener runs inside the repository's callback, so it runs on whatever thread the
     * repository uses; this method adds no thread switch.
     */
    fun getFuelInventory(srNum:String,dataListener:(FuelInventory)->Unit) {
        repository.getFuelInventory(srNum) {
            dataListener(it)
        }
    }

    fun getAccessoriesData(
        srNum: String,
        dataListener: (List<Inventory>) -> Unit
    ) {
        repository.getAccessoriesData(srNum) {
            dataListener(it)
        }
    }

    fun getPartsInventoryData(
        srNum: String,
        dataListener: (List<PartsInventory>) -> Unit
    ) {
        repository.getPartsInventoryData(srNum) {
            dataListener(it)
        }
    }

}
