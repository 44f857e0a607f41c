/*
 * Gson request body sending a single vendor name under the vendor_name key.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class subContractorRequest(

    @SerializedName("vendor_name")
    val vendor_name: String,
)
