/*
 * Passes a received list of UploadMedia records unchanged to the wrapped dataListener function.
 */
package tmsa.pv.adarsh.activities.dashboard

import tmsa.pv.adarsh.local.UploadMedia

private class UploadMediaListener(private val dataListener: (data: List<UploadMedia>) -> Unit) : (List<UploadMedia>) -> Unit {
    override fun invoke(it: List<UploadMedia>) {
        dataListener(it)
    }
}
