/*
 * Forwards a labour rate id to the listener only when it is non-empty, so the listener never
 * receives an empty string.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

internal class ServiceRequestViewModelLabourRateIdCallback(
    private val dataListener: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(labourRateId: String) {
        if (labourRateId.isNotEmpty()) {
            dataListener(labourRateId)
        }
    }
}
