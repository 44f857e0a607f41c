/*
 * Groups sixteen read-only, non-null String values about a customer, job card and service adviser
 * into one record.
 */
package tmsa.pv.adarsh.model

/**
 * As a data class, equals, hashCode and copy use all sixteen properties, and kms and job_close_dt
 * stay unparsed text.
 */
data class CustDetail(
    val cust_cnt: String,
    val cust_fname: String,
    val cust_lname: String,
    val cust_name: String,
    val jc_status: String,
    val jc_sub_status: String,
    val job_close_dt: String,
    val kms: String,
    val pl: String,
    val ppl: String,
    val sa_id: String,
    val sa_mobile_number: String,
    val sa_name: String,
    val sr_first_name: String,
    val sr_last_name: String,
    val survey_cust_flg: String
)
