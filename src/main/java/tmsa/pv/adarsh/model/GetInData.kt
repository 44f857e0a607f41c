/*
 * Gate-in record with service request and job card numbers and times, all nullable mutable strings
 * defaulting to empty, and Serializable for Java serialization.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetInData(

        var registration_number: String? = "",

        var gate_in_datetime: String? = "",

        var gate_integration_id: String? = "",

        @SerializedName("sr_id")
        var sr_id: String? = "",

        @SerializedName("sr_number")
        var sr_number: String? = "",

        @SerializedName("sr_creation_time")
        var sr_creation_time: String? = "",

        @SerializedName("jc_number")
        var jc_number: String? = "",

        @SerializedName("jc_creation_time")
        var jc_creation_time: String? = "",

        @SerializedName("road_test_out_time")
        var road_test_out_time: String? = "") : Serializable
