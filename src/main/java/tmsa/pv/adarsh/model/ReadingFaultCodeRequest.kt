/*
 * Gson request body that sends a list of chassis numbers under the key chassis_number.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ReadingFaultCodeRequest(
    @SerializedName("chassis_number")
    val chassis_number: ArrayList<String>
)
