/*
 * Describes one feedback record: creator, updater, both timestamps, area, status and two remark
 * fields.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class FeedbackHistory(
        var created_by: String,
        var updated_time: String,
        var fb_area: String,
        var updated_by: String,
        var created_time: String,var status:String,var user_remarks:String,var tml_remarks:String
)
