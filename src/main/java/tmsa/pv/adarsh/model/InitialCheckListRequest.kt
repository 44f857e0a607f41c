/*
 * Request body whose single field Gson writes under the key jc_number.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class InitialCheckListRequest(

    @SerializedName("jc_number") val  jc_number: String,
    )
