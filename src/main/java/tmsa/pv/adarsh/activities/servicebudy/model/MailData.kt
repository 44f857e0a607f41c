/*
 * Holds a PartDetailsMail list, which Gson maps to the JSON key part_details.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class MailData(
    @SerializedName("part_details") var part_details:ArrayList<PartDetailsMail>
)
