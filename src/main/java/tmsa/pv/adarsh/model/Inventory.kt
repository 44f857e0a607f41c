/*
 * Holds one vehicle's inventory as nine lists of local record types. Gson's @SerializedName maps
 * each property to a capitalised JSON key, such as "BodyMarking" for bodyMarking or "KYC" for kyc.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName
import tmsa.pv.adarsh.local.Accessories
import tmsa.pv.adarsh.local.CarBodyMarkingInventory
import tmsa.pv.adarsh.local.CustomerSignature
import tmsa.pv.adarsh.local.CustomerVoice
import tmsa.pv.adarsh.local.ExternalImage
import tmsa.pv.adarsh.local.Fuel
import tmsa.pv.adarsh.local.Kyc
import tmsa.pv.adarsh.local.Parts
import tmsa.pv.adarsh.local.VehicleInterior

/**
 * Each list has a non-null Kotlin type, but Gson fills fields reflectively, so a key missing from
 * the JSON can still leave that property null at runtime.
 */
data class Inventory(
    @SerializedName("Accessories")
    val accessories: List<Accessories>,
    @SerializedName("BodyMarking")
    val bodyMarking: List<CarBodyMarkingInventory>,
    @SerializedName("CustomerVoice")
    val customerVoice: List<CustomerVoice>,
    @SerializedName("ExternalImage")
    val externalImage: List<ExternalImage>,
    @SerializedName("Fuel")
    val fuel: List<Fuel>,
    @SerializedName("Parts")
    val parts: List<Parts>,
    @SerializedName("VehicleInterior")
    val vehicleInterior: List<VehicleInterior>,
    @SerializedName("CustomerSignature")
    val customerSignature: List<CustomerSignature>,
    @SerializedName("KYC")
    val kyc: List<Kyc>
)
