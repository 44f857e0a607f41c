/*
 * Carries vehicle, service type, division, estimate and code-list fields as a Gson-mapped,
 * Java-serializable data object.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TATDataRequest(
        @SerializedName("ServiceType") var serviceType: String = "",
        @SerializedName("CurrentDatetime") var currentDatetime: String = "",
        var vehicleRegNo: String = "",
        var chassisNo: String = "",
        @SerializedName("DivId") var divId: String ="",
        var TMTotalEstimate: String ="",
        var list_of_code: List<ListOfCode> =  ArrayList()
) : Serializable
