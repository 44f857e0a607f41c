/*
 * Turns a list of ComplaintJobCodeData into ComplaintJobCodeLink rows, numbering them from the
 * starting id passed to invoke. A shared counter gives each link its slno. The repository then
 * looks up any stored row with the same rowId1, and HomeTlViewModelLinkSlnoListener sets the final
 * slno and inserts the link.
 */
package tmsa.pv.adarsh.activities.teamleader

import kotlin.jvm.internal.Ref
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.model.ComplaintJobCodeData

internal class HomeTlViewModelInsertLinkListener constructor(
    private val dataList: ArrayList<ComplaintJobCodeData>,
    private val model: HomeTlViewModel
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        Ref.IntRef().let { id ->
            id.element = p1
            dataList.map {
                // Example, before any lookup callback runs: starting at 5 with two items, the
                // links are built with 5 and 6 and get slno 6 and 7.
                ComplaintJobCodeLink(
                    it.bussinessUnit,
                    it.complaintCode,
                    it.complaintDescription,
                    it.complaintId,
                    it.complaintStatus,
                    it.complaintType,
                    it.jobCode,
                    it.jobCodeDescription,
                    it.jobCodeStatus,
                    it.jobCodeType,
                    it.jobId,
                    it.ppl,
                    it.rowId1,
                    id.element
                ).also { link ->
                    id.element++
                    link.slno = id.element
                    model.repository.getDataComplaintJobCodeData(
                        it.rowId1,
                        HomeTlViewModelLinkSlnoListener(link, id, model)
                    )
                }
            }
        }
    }
}
