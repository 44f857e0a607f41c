/*
 * Handles the result of the rowId1 lookup. If a row is found and its slno is not empty, the new
 * link reuses that number. Otherwise the shared counter moves up and is used, so a counter at 7
 * gives slno 8. The link is inserted in both cases.
 */
package tmsa.pv.adarsh.activities.teamleader

import kotlin.jvm.internal.Ref
import tmsa.pv.adarsh.local.ComplaintJobCodeLink

internal class HomeTlViewModelLinkSlnoListener constructor(
    private val data: ComplaintJobCodeLink,
    private val id: Ref.IntRef,
    private val model: HomeTlViewModel
) : Function1<ComplaintJobCodeLink?, Unit> {
    override fun invoke(p1: ComplaintJobCodeLink?) {
        when {
            p1 != null && p1.slno.toString().isNotEmpty() -> {
                data.slno = p1.slno
            }
            else -> {
                id.element++
                data.slno = id.element
            }
        }
        model.repository.insertComplaintJobCodeLink(data)
    }
}
