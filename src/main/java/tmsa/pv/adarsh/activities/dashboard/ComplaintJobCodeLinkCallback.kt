/*
 * Callback that fills in a ComplaintJobCodeLink's slno and saves it through the repository: a
 * non-null lookup result supplies its slno, otherwise the shared counter advances.
 */
package tmsa.pv.adarsh.activities.dashboard

import kotlin.jvm.internal.Ref
import tmsa.pv.adarsh.local.ComplaintJobCodeLink

internal class ComplaintJobCodeLinkCallback(
    private val data: ComplaintJobCodeLink,
    private val id: Ref.IntRef,
    private val viewModel: HomeActivityViewModel
) :
    Function1<ComplaintJobCodeLink?, Unit> {

    override fun invoke(it: ComplaintJobCodeLink?) {
        if (it != null && it.slno.toString().isNotEmpty()) {
            data.slno = it.slno
        } else {
            // Pre-increment shares the IntRef with InsertComplaintJobCodeListener, so the two
            // never hand out the same value.
            data.slno = ++id.element
        }

        viewModel.repository.insertComplaintJobCodeLink(
            data
        )
    }

}
