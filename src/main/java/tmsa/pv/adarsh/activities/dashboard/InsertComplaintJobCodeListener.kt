/*
 * Builds a ComplaintJobCodeLink from each ComplaintJobCodeData and numbers it from a counter
 * seeded with the invoked Int. It then asks the repository to look up each row by rowId1, and a
 * ComplaintJobCodeLinkCallback either keeps the stored slno or draws the next one before
 * inserting.
 */
package tmsa.pv.adarsh.activities.dashboard

import android.util.Log
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.model.ComplaintJobCodeData

internal class InsertComplaintJobCodeListener(
    private val list: ArrayList<ComplaintJobCodeData>,
    private val viewModel: HomeActivityViewModel
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        try {
            // The IntRef is passed by reference to every callback, so all increments share one
            // sequence.
            val id: Ref.IntRef = Ref.IntRef()
            id.element = it
            list.map { data ->
                val item =
                    ComplaintJobCodeLink(
                        data.bussinessUnit,
                        data.complaintCode,
                        data.complaintDescription,
                        data.complaintId,
                        data.complaintStatus,
                        data.complaintType,
                        data.jobCode,
                        data.jobCodeDescription,
                        data.jobCodeStatus,
                        data.jobCodeType,
                        data.jobId,
                        data.ppl,
                        data.rowId1,
                        id.element
                    )

                // With a seed of 5 and two items, the first item gets 6 and the second gets 7.
                item.slno = ++id.element
                viewModel.repository.getDataComplaintJobCodeData(data.rowId1, ComplaintJobCodeLinkCallback(item, id, viewModel))
            }


        } catch (e: Exception) {
            Log.e("error", "db insert error")
        }
    }
}
