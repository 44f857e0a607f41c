/*
 * Holds one gate-in vehicle entry, with Gson mapping each property to the snake_case JSON key of
 * the same name.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The last three fields default to empty strings when the constructor omits them.
 */
data class GateInVehiclesList(

        @SerializedName("registration_number")
        val registration_number: String,

        @SerializedName("gate_in_datetime")
        val gate_in_datetime: String,

        @SerializedName("gate_integration_id")
        val gate_integration_id: String,

        @SerializedName("sr_number")
        val sr_number: String = "",

        @SerializedName("sr_creation_time")
        val sr_creation_time: String = "",

        @SerializedName("road_test_out_time")
        val road_test_out_time: String = "") : Serializable
