/*
 * Revised labour, parts and total estimates and their dates, all held as strings, so amounts must
 * be parsed before any arithmetic.
 */
package tmsa.pv.adarsh.model

data class RevisedEstimate(
    val freeze_revised_estimate:String,
    val revised_estimate_date:String,
    val revised_estimate_flg_freeze_date:String,
    val revised_labour_estimate:String,
    val revised_parts_estimate:String,
    val total_revised_estimate:String,
    )
