package tmsa.pv.adarsh.model

/**
 * Job card record that keeps every field, dates included, as a String under a snake_case name.
 */
data class JobCardDetail(
    val chassis_num: String,
    val dealer_comm_name: String,
    val jc_closed_dt: String,
    val jc_created_dt: String,
    val job_card_id: String,
    val job_card_num: String,
    val reg_num: String,
    val service_type: String
)
