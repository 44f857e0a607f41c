/*
 * Callback contract that hands one selected complaint link to a listener.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import tmsa.pv.adarsh.local.ComplaintJobCodeLink

interface OnComplaintSelected {
    fun complaintSelected(complaintMaster: ComplaintJobCodeLink)
}
