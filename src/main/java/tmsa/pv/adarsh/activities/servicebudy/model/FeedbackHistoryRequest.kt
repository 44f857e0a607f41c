/*
 * Wraps one FeedbackHistoryData object under a property named data.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class FeedbackHistoryRequest( var data: FeedbackHistoryData)
