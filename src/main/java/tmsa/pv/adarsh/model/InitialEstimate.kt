/*
 * Holds initial labour, parts, delivery and total estimates plus freeze flag and date, all as
 * required strings.
 */
package tmsa.pv.adarsh.model

data class InitialEstimate (
        val freeze_initial_estimate: String,
        val initial_delivery_estimate: String,
        val initial_estimate_flg_freeze_date: String,
        val initial_labour_estimate: String,
        val initial_parts_estimate: String,
        val total_initial_estimate: String
)
