/*
 * Holds one campaign record as empty-default text fields and a false-default campaignFlag,
 * Serializable for Bundle or Intent transfer.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import java.io.Serializable

data class CampaignDetails(
    var cmp_name: String = "",
    var cmp_id: String = "",
    var camp_start_date: String = "",
    var camp_end_date: String ="",
    var camp_stat: String = "",
    var cmp_description: String ="",
    var campaignFlag: Boolean =false
) : Serializable
