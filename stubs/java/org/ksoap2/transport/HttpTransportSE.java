// Stand-in for the ksoap2-android library, which no registry serves here: posts a SOAP 1.1
// request to a URL over HttpURLConnection and reads the reply into the envelope.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;

public class HttpTransportSE {

	private final String url;
	private final int timeout;

	/** When set, responseDump keeps the text of the last reply. */
	public boolean debug;
	public String responseDump;

	public HttpTransportSE(String url) {
		this(url, 20000);
	}

	/** timeout in ms, for connecting and for reading. */
	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * Sends the envelope's request with the SOAPAction header and puts the reply in
	 * envelope.bodyIn. A Fault reply (also under HTTP 500) is not thrown: bodyIn holds it.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		byte[] request = envelope.toXml().getBytes(StandardCharsets.UTF_8);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		byte[] reply;
		int status;
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(request);
			}
			status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			reply = in == null ? new byte[0] : readAll(in);
		} finally {
			connection.disconnect();
		}
		responseDump = debug ? new String(reply, StandardCharsets.UTF_8) : null;
		try {
			envelope.parse(reply);
		} catch (IOException e) {
			if (status >= 400) {
				throw new IOException("HTTP request failed, HTTP status: " + status, e);
			}
			throw e;
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = input.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
