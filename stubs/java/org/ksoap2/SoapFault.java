// Stand-in for the ksoap2-android library, which no registry serves here: a SOAP 1.1 Fault read
// from a reply. The envelope puts it in bodyIn; its message is the faultstring.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	public String faultcode;
	public String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
