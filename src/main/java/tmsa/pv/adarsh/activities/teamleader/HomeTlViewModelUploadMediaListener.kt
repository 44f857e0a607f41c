/*
 * Passes the list of UploadMedia records to the wrapped callback unchanged.
 */
package tmsa.pv.adarsh.activities.teamleader

import tmsa.pv.adarsh.local.UploadMedia

internal class HomeTlViewModelUploadMediaListener constructor(private val dataListener: (List<UploadMedia>) -> Unit) : Function1<List<UploadMedia>, Unit> {
    override fun invoke(p1: List<UploadMedia>) = dataListener.invoke(p1)
}
