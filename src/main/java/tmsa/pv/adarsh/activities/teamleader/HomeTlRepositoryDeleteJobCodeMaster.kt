/*
 * A suspend block on a CoroutineScope that does nothing when run.
 */
package tmsa.pv.adarsh.activities.teamleader

import kotlinx.coroutines.CoroutineScope

internal val homeTlRepositoryDeleteJobCodeMaster: suspend CoroutineScope.() -> Unit = {}
