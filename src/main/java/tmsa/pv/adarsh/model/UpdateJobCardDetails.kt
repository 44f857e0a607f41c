/*
 * Bundles customer, job card, initial estimate and revised estimate lists as read-only
 * Serializable fields with no defaults.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class UpdateJobCardDetails(
        val cust_details: List<CustDetail>,
        val initial_estimate: List<InitialEstimate>,
        val job_card_details: List<JobCardDetail>,
        val revised_estimate: List<RevisedEstimate>
) : Serializable
