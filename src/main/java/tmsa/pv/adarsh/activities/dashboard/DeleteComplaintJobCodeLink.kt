/*
 * Suspend extension on CoroutineScope with an empty body, doing nothing.
 */
package tmsa.pv.adarsh.activities.dashboard

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.deleteComplaintJobCodeLink(){
}
