/*
 * Holds UpdateJobCardListData entries under data, starting as an empty ArrayList.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

data class UpdateJobCardListResponse(
    var data: ArrayList<UpdateJobCardListData> = ArrayList()
)
