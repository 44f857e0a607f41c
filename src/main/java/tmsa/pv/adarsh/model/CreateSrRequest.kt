/*
 * Holds the data for a request that creates a service request, with one read-only property for
 * each JSON key, for Gson to serialize. Each @SerializedName string sets the key on the wire.
 * Renaming a Kotlin property therefore leaves the payload unchanged, but editing an annotation
 * string changes what the receiver gets. The keys mix styles (TMBusinessUnit, srLat, division_id,
 * Account_Id) and must be kept exactly as written.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every property is a non-null String except manual_gatein, which is a Boolean, and the complaint
 * list, so a caller must supply all of them. Dates, coordinates and mileage are plain Strings, so
 * nothing here checks their format. As a data class it gets equals, hashCode and copy from these
 * properties. Because customerComplaintList is a mutable java.util.ArrayList, the contents can
 * change after construction, and the hashCode changes with them.
 */
data class CreateSrRequest(
    @SerializedName("IntegrationId")
    val integrationId: String,
    @SerializedName("TMActualWorkStartDate")
    val workStartDate: String,
    @SerializedName("TMBusinessUnit")
    val businessUnit: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("VehicleLicenseNumber")
    val vehicleLicenseNumber: String,
    @SerializedName("Channel")
    val channel: String,
    @SerializedName("RateListId")
    val rateListId: String,
    @SerializedName("OrganizationId")
    val organizationId: String,
    @SerializedName("Organization")
    val organization: String,
    @SerializedName("TMOperation")
    val operation: String,
    @SerializedName("TMInsuranceCo")
    val insuranceCo: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Priority")
    val priority: String,
    @SerializedName("SRType")
    val srType: String,
    @SerializedName("Owner")
    val owner: String,
    @SerializedName("OwnedByGroupId")
    val ownedByGroupId: String,
    @SerializedName("PriceListId")
    val priceListId: String,
    @SerializedName("CurrentMileage")
    val currentMileage: String,
    @SerializedName("CustContact")
    val custContact: String,
    @SerializedName("ListOfTmCustomerComplaint")
    val customerComplaintList: ArrayList<ListOfTmCustomerComplaint>,
    @SerializedName("TMRoadType")
    val TMRoadType: String,
    @SerializedName("TMHours")
    val TMHours: String,
    @SerializedName("srLat")
    val srLat: String,
    @SerializedName("srLng")
    val srLng: String,
    @SerializedName("srGPSCaptureDateTime")
    val srGPSCaptureDateTime: String,
    @SerializedName("srgateInTime")
    val srgateInTime: String,
    @SerializedName("division_id")
    val division_id: String,
    @SerializedName("division_name")
    val division_name: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("AssetNumber")
    val AssetNumber: String,
    @SerializedName("Account_Id")
    val Account_Id: String,
    @SerializedName("manual_gatein")
    val manual_gatein: Boolean,
    @SerializedName("sa_fullname")
    val sa_fullname: String,
    @SerializedName("gate_integration_id")
    val gate_integration_id: String,
    @SerializedName("DealerCode")
    val DealerCode: String,
    @SerializedName("div_icc_id")
    val div_icc_id: String
)
