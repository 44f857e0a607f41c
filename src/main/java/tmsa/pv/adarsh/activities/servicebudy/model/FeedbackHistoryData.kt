/*
 * Wraps a list of FeedbackHistory records with integer total_results, start and end.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class FeedbackHistoryData(   var total_results: Int,    var start: Int,  var end: Int, var result: ArrayList<FeedbackHistory>)
