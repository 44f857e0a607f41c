/*
 * Turns a ReadingFaultCode into display text by converting its code to a string.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import tmsa.pv.adarsh.model.ReadingFaultCode

internal object FaultCodeText : (ReadingFaultCode) -> CharSequence {
    override fun invoke(raw: ReadingFaultCode): CharSequence = raw.code.toString()
}
