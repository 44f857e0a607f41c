/*
 * Talks to two SOAP gateways and turns their XML replies into data held in the static fields and
 * arrays of the com.Global holder classes. GetWebAuth1 posts a WS-Security and SAML 1.0 login
 * envelope, and doparse cuts the Signature block out of the last reply line into Variable.auth.
 * GetWebAuth2 then posts a caller-built body to a second address with that value appended as the
 * SAMLart parameter, and returns the raw reply text. Each parse method builds a DOM from a reply
 * string, finds elements by literal tag name and replaces holder arrays sized to the match count,
 * so callers read results from those globals rather than from return values. Each parser
 * overwrites shared static state, and the instance keeps reply fields between calls, so
 * overlapping calls would interleave writes and the login step has to run before GetWebAuth2.
 */
package com.evbevex;

import tmsa.pv.adarsh.network.ServerUrl;
import android.content.Context;
import android.util.Log;

import com.Global.GBilling;
import com.Global.GCampain;
import com.Global.GCustComp;
import com.Global.GEmpl;
import com.Global.GInsurance;
import com.Global.GPrice;
import com.Global.GRate;
import com.Global.GRepeat;
import com.Global.GRevisit;
import com.Global.GRoadType;
import com.Global.GSRH;
import com.Global.GSRLIST;
import com.Global.GSROPER;
import com.Global.GSSRUp;
import com.Global.GService;
import com.Global.GVehBH;
import com.Global.GVendor;
import com.Global.GVersion;
import com.Global.Gvehicle;
import com.Global.Variable;
import com.MelraVik.SqlHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Scanner;

import java.net.HttpURLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Instances carry the login gateway address and the reply-reading state of GetWebAuth1, so one
 * instance keeps the last reply line and every line it has ever read.
 */
public class UrlService {

	BufferedReader responseReader = null;
	String line = null;
	/**
	 * Holds the last non-null line read from the login reply, and GetWebAuth1 passes it to
	 * doparse. Only the final line of a multi-line reply is searched for the signature. The value
	 * survives between calls, so a read that gets no lines leaves the previous call's line in
	 * place.
	 */
	String line1 = null;
	/**
	 * Receives every line read by GetWebAuth1 on this instance. No method here clears it, so it
	 * grows with each login call.
	 */
	ArrayList<String> responseLines = new ArrayList<String>();
	int count = 0;
	String[] result = new String[2];
	/**
	 * Holds the Signature block cut out by doparse or doparse2 before it is copied into
	 * Variable.auth.
	 */
	String var = null;
	Context context;
	String data;
	/**
	 * Login gateway address. GetWebAuth1 passes it through ServerUrl.of before opening the
	 * connection, and its query string carries the organization parameter the gateway reads.
	 */
	String url1 = "https://crmapps.example/cordys/com.eibus.web.soap.Gateway.wcp?organization=o=B2C,cn=cordys,cn=cbop,o=crm.example";

	SqlHandler sqldb;

	// Escapes XML special characters so user input cannot alter the request structure.
	private static String escapeXml(String value) {
		// The ampersand is replaced first so the ampersands added by the later replacements are
		// not escaped a second time. For example a<b becomes a&lt;b, not a&amp;lt;b, and Tom &
		// Jerry becomes Tom &amp; Jerry. A null value throws NullPointerException before any
		// request is built.
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/**
	 * Sends the login envelope and leaves the outcome in Variable.auth instead of returning it. On
	 * success Variable.auth holds the extracted Signature block. A network or read failure first
	 * sets it to an empty string. doparse still runs afterwards on line1 and overwrites that value
	 * with its own result.
	 */
	public void GetWebAuth1(String username, String password) {

		// The user name appears twice, once in the WS-Security UsernameToken next to the password
		// and once as the SAML NameIdentifier. Both copies go through escapeXml, so characters
		// such as < or & stay text. IssueInstant and RequestID are fixed literals, so every
		// request carries the same values.
		String Request = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<SOAP:Header><wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
				+ "<wsse:UsernameToken xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
				+ "<wsse:Username>"
				+ escapeXml(username.toString())
				+ "</wsse:Username>"
				+ "<wsse:Password>"
				+ escapeXml(password.toString())
				+ "</wsse:Password>"
				+ "</wsse:UsernameToken></wsse:Security></SOAP:Header>"
				+ "<SOAP:Body><samlp:Request IssueInstant=\"2004-12-05T09:21:59Z\" MajorVersion=\"1\" MinorVersion=\"1\" RequestID=\"456789\" xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\">"
				+ "<samlp:AuthenticationQuery><saml:Subject xmlns:saml=\"urn:oasis:names:tc:SAML:1.0:assertion\">"
				+ "<saml:NameIdentifier Format=\"urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified\">"
				+ escapeXml(username.toString())
				+ "</saml:NameIdentifier></saml:Subject>"
				+ "</samlp:AuthenticationQuery></samlp:Request></SOAP:Body></SOAP:Envelope>";

		OutputStreamWriter wr = null;
		// Cleared so the finally block below cannot close a reader left in the field by an earlier
		// call on this instance.
		responseReader = null;
		try {

			System.out.println("sending request-------");

			// The address is whatever ServerUrl.of returns for url1. A MalformedURLException from
			// the URL constructor lands in the catch below like any other failure.
			URL url = new URL(ServerUrl.of(url1));
			URLConnection conn = url.openConnection();
			// The read timeout is 1000 milliseconds, so a reply that pauses longer than one second
			// raises SocketTimeoutException and ends on the catch path with an empty auth value.
			// No connect timeout is set here.
			conn.setReadTimeout(1000);
			// Output has to be enabled before getOutputStream is called. On an HTTP connection
			// this also turns the request into a POST.
			conn.setDoOutput(true);
			// No charset is named, so the writer uses the platform default for the user name and
			// password.
			wr = new OutputStreamWriter(
					conn.getOutputStream());
			wr.write(Request);
			// Flushing pushes the whole envelope out before getInputStream, which completes the
			// request and waits for the reply.
			wr.flush();
			responseReader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));

			// Each line overwrites line1 and is appended to responseLines. After the loop, line is
			// null and line1 holds the last line, or keeps its earlier value when the reply has no
			// lines.
			while ((line = responseReader.readLine()) != null) {
				System.out.println("!!!!!!!!!!!!");
				line1 = line;
				responseLines.add(line);
			}
			line = responseReader.readLine();

			// These closes run again in finally. Closing a writer or reader a second time has no
			// further effect, so the repeat is harmless.
			wr.close();
			responseReader.close();
		}

		catch (Exception e) {
			System.out.println("errror" + e.getMessage());
			// Marks the login as failed for callers that test Variable.auth for emptiness. doparse
			// below can still replace this if line1 holds a signature line left from an earlier
			// call.
			Variable.auth = "";

		}
		finally {
			// Each close sits in its own try, so a failure closing the writer does not skip
			// closing the reader.
			try {
				if (wr != null) wr.close();
			} catch (IOException e) {
			}
			try {
				if (responseReader != null) responseReader.close();
			} catch (IOException e) {
			}
		}
		// Runs on every path, success or failure. On a first call that failed, line1 is still
		// null; doparse catches the resulting NullPointerException and sets an empty auth.
		doparse(line1);

	}

	/**
	 * Posts a caller-built body to the second gateway, authenticated by appending Variable.auth as
	 * the SAMLart parameter, and returns the reply body as one string. Any status other than 200
	 * and any IOException give an empty string, so the return value alone cannot tell a failed
	 * call from an empty reply.
	 */
	public String GetWebAuth2(String Request) {
		// Variable.auth is concatenated exactly as stored, so it must already hold the value left
		// by the login step. An empty value gives an empty SAMLart parameter.
		String url2 = "https://crmportal.example/home/B2C/com.eibus.web.soap.Gateway.wcp?organization=o=B2C,cn=cordys,cn=cbop,o=crm.example&SAMLart="
				+ Variable.auth;

		String response = "";

		// Prints the whole request, so everything the caller put in the body appears on standard
		// output.
		System.out.println("Request : " + Request);
		// Holds the HTTP status. The comparison with 200 unboxes it, so only exactly 200 takes the
		// branch that reads the body.
		Long result = 0L;

		System.out.println("URL"+url2);
		HttpURLConnection conn = null;
		try {

			conn = (HttpURLConnection) new URL(ServerUrl.of(url2))
					.openConnection();

			conn.setDoOutput(true);

			// The body is encoded with String.getBytes, which uses the platform default charset.
			// The stream is closed before the status is read so that the request is complete
			// first.
			OutputStream os = conn.getOutputStream();
			os.write(Request.getBytes());
			os.flush();
			os.close();

			// getResponseCode blocks until the status line arrives. It returns -1 when the reply
			// is not valid HTTP, and -1 also takes the non-200 branch.
			result = (long) conn.getResponseCode();
			Log.i("Appygram Example", "Appygram sent with result " + result);
			if (result != 200) {
				// getErrorStream returns null when the server sent no error body, and the check
				// skips the read in that case. The error text is only printed; the method still
				// returns the empty response.
				InputStream error = conn.getErrorStream();

				if (error != null) {
					InputStreamReader isr = new InputStreamReader(error);
					BufferedReader br = new BufferedReader(isr);
					try {
						String s;
						while ((s = br.readLine()) != null) {
							System.out.println(s);
						}
					} finally {
						// Closing the reader also closes the error stream it wraps.
						br.close();
					}
				}
			}

			else {
				System.out.println("inside if");
				// The \A delimiter matches only at the start of input, so next() returns
				// everything up to the end as one token. A reply spread over three lines comes
				// back joined, with its line breaks intact. An empty body makes next() throw
				// NoSuchElementException, which the IOException catch below does not handle.
				Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8");
				try {
					response = scanner.useDelimiter("\\A").next();
				} finally {
					scanner.close();
				}
				System.out.println("UrlService Job_Card response :" + response);
			}

		} catch (IOException e) {
			// Connection and write failures leave response as the empty string set at the top.
			Log.e("Appygram Example", "Error sending appygram", e);
		} finally {
			if (conn != null) {
				// disconnect runs on every path, including the error branch, and releases the
				// connection.
				conn.disconnect();
			}
		}

		return response;
	}

	/**
	 * Stores in Variable.auth everything from the opening Signature tag to the end of the given
	 * line, after removing the fixed closing tags of the response, body and envelope.
	 */
	public void doparse(String s) {

		try {

			// indexOf returns -1 unless the exact opening tag, with both namespace declarations in
			// this order, is present. substring(-1) then throws StringIndexOutOfBoundsException
			// and the catch sets an empty auth. For a line ending in <Signature
			// ...>X</Signature></samlp:Response></SOAP:Body></SOAP:Envelope>, the stored value is
			// <Signature ...>X</Signature>.
			var = s.substring(
					s.indexOf("<Signature xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\" xmlns=\"http://www.w3.org/2000/09/xmldsig#\">"))
					.replace(
							"</samlp:Response></SOAP:Body></SOAP:Envelope>", "");

			// Stored as a global so that GetWebAuth2 can later append it to its gateway address.
			Variable.auth = var;

			System.out.println("auth-------" + Variable.auth);

		}

		catch (Exception e1) {
			System.out.println("auth parse failed " + e1.getMessage());
			// A null argument, as passed after a failed first login, also ends here with an empty
			// auth.
			Variable.auth = "";
		}

	}

	/**
	 * Stores the faultstring of the first SOAP fault in Variable.auth, prefixed with Error :. For
	 * example a faultstring of Invalid user becomes Error :Invalid user. The factory is not
	 * namespace aware, so getElementsByTagName matches the literal prefixed name SOAP:Fault, and a
	 * reply using another prefix finds nothing.
	 */
	public void do_Parse_Error(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			// On this failure builder stays null, and the parse call below throws
			// NullPointerException to the caller.
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			// Parse errors below are only printed and leave doc null, so on malformed input the
			// tag lookup that follows throws NullPointerException.
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("SOAP:Fault");
		System.out.println("xmllllllllllllll");
		// Only index 0 is read, so a second fault is ignored. A reply with no SOAP:Fault gives a
		// null item, and the first getElementsByTagName call on it throws NullPointerException.
		for (int j = 0; j < 1; j++) {
			Element element = (Element) nodes.item(j);

			System.out.println("faultcode: "
					+ element.getElementsByTagName("faultcode").item(0)
							.getTextContent());
			System.out.println("faultstring : "
					+ element.getElementsByTagName("faultstring").item(0)
							.getTextContent());
			// getTextContent joins all the text under faultstring, so text inside nested markup is
			// included as well.
			Variable.auth = "Error :"
					+ element.getElementsByTagName("faultstring").item(0)
							.getTextContent();

			System.out.println("faultstring: " + Variable.auth);

		}

	}

	/**
	 * Fills the GVendor arrays from every tuple element in a lookup reply, one index per tuple in
	 * document order. GVendor.N is set first and each array is reallocated to that length. Earlier
	 * contents are therefore lost even if a later tuple fails, and zero tuples leave every array
	 * empty.
	 */
	public void doparse1(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Called on the document, getElementsByTagName returns tuple elements at any depth, in the
		// order they appear.
		NodeList nodes = doc.getElementsByTagName("tuple");
		System.out.println("xmllllllllllllll");
		GVendor.N = nodes.getLength();
		GVendor.type = new String[GVendor.N];
		GVendor.display = new String[GVendor.N];
		GVendor.subtype = new String[GVendor.N];
		GVendor.langin = new String[GVendor.N];
		GVendor.orderno = new String[GVendor.N];

		// Index j in every GVendor array describes the same tuple, so the arrays stay parallel.
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			// The tuple's first child, often the whitespace text between tags, is read only for
			// the log. A tuple with no children makes item(0) null and throws
			// NullPointerException.
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			// TYPE is read with getTextContent, which gives an empty string for an empty element.
			// The fields below use getCharacterDataFromElement, which gives a single space. So
			// <TYPE/> stores "" but <SUB_TYPE/> stores " ".
			GVendor.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			// element is reassigned to the child here, so the later lookups go back through
			// parent, the tuple itself. Searching from inside DISPLAY_VALUE would find none of the
			// sibling tags.
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GVendor.display[j] = getCharacterDataFromElement(element);

			// A tuple without SUB_TYPE, LANGUAGE_INDEPENDENT_CODE or ORDERID yields a null
			// element. getCharacterDataFromElement then throws NullPointerException, and the
			// arrays are left partly filled with nulls after that index.
			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GVendor.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GVendor.langin[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GVendor.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Uses the same tuple layout and the same rules on missing tags, empty elements and
	 * reallocation as doparse1, but writes to the GInsurance arrays with GInsurance.NI as their
	 * shared length.
	 */
	public void doparse3(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");

		// NI has to be set before the allocations below because each array takes its length from
		// it.
		GInsurance.NI = nodes.getLength();
		GInsurance.type = new String[GInsurance.NI];
		GInsurance.display = new String[GInsurance.NI];
		GInsurance.subtype = new String[GInsurance.NI];
		GInsurance.langin = new String[GInsurance.NI];
		GInsurance.orderno = new String[GInsurance.NI];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			GInsurance.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GInsurance.display[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GInsurance.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GInsurance.langin[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GInsurance.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Fills the GEmpl arrays, one entry per tuple, from USER_ID, FIRST_NAME, LAST_NAME, JOB_TITLE,
	 * POSITION, ORGANIZATION and CELL_PH_NUM. LAST_NAME and ORGANIZATION pass through the
	 * apostrophe step below before they are stored.
	 */
	public void doparse4(String s) {
		System.out.println("!!!!!!!!!!!!");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;

		System.out.println("!!!!!!!!!!!!66666666666666666666666666");
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {

			doc = builder.parse(is);

			System.out.println("xmllllllllllllll11111111111111111111");

		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		System.out.println("xmllllllllllllll22222222222222222222222");
		// EN is the tuple count and the length of all seven GEmpl arrays.
		GEmpl.EN = nodes.getLength();

		GEmpl.id = new String[GEmpl.EN];
		GEmpl.fname = new String[GEmpl.EN];
		GEmpl.lname = new String[GEmpl.EN];
		GEmpl.jt = new String[GEmpl.EN];
		GEmpl.org = new String[GEmpl.EN];
		GEmpl.pos = new String[GEmpl.EN];
		GEmpl.mobileno = new String[GEmpl.EN];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("ID : "
					+ element.getElementsByTagName("USER_ID").item(0)
							.getTextContent());
			// USER_ID is read with getTextContent, so an empty element stores an empty string
			// rather than the single space the helper returns.
			GEmpl.id[j] = element.getElementsByTagName("USER_ID").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("FIRST_NAME")
					.item(0);
			System.out.println("FNAME: " + getCharacterDataFromElement(element));
			GEmpl.fname[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("LAST_NAME")
					.item(0);
			System.out.println("LAST_NAME: " + getCharacterDataFromElement(element));
			String q = getCharacterDataFromElement(element);
			// A second apostrophe is inserted at the index of the first one, so O'Neil becomes
			// O''Neil. Only the first occurrence gets one, so a'b'c becomes a''b'c. A value with
			// no apostrophe is stored as read.
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				// The else branch reads the same value again, so q is unchanged there.
				q = getCharacterDataFromElement(element);
			}

			GEmpl.lname[j] = q;

			element = (Element) parent
					.getElementsByTagName("JOB_TITLE").item(0);
			System.out.println("JOB_TITLE: " + getCharacterDataFromElement(element));
			GEmpl.jt[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("POSITION").item(0);
			System.out.println("POSITION: " + getCharacterDataFromElement(element));

			q = getCharacterDataFromElement(element);
			i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}
			GEmpl.pos[j] = q;

			GEmpl.pos[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORGANIZATION").item(0);
			System.out.println("ORGANIZATION: " + getCharacterDataFromElement(element));

			q = getCharacterDataFromElement(element);
			i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}
			GEmpl.org[j] = q;

			// CELL_PH_NUM is read with getTextContent straight from the lookup. A missing tag
			// throws NullPointerException at item(0).getTextContent().
			GEmpl.mobileno[j] = parent.getElementsByTagName("CELL_PH_NUM")
					.item(0).getTextContent();

		}

	}

	/**
	 * Uses the same tuple layout and rules as doparse1 and stores the results in GRevisit, with NR
	 * as the shared array length.
	 */
	public void doparse5(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		GRevisit.NR = nodes.getLength();
		GRevisit.type = new String[GRevisit.NR];
		GRevisit.display = new String[GRevisit.NR];
		GRevisit.subtype = new String[GRevisit.NR];
		GRevisit.langin = new String[GRevisit.NR];
		GRevisit.orderno = new String[GRevisit.NR];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			GRevisit.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GRevisit.display[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GRevisit.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GRevisit.langin[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GRevisit.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Uses the same tuple layout as doparse1 and stores it in GRepeat with NREP as the shared
	 * length. DISPLAY_VALUE and LANGUAGE_INDEPENDENT_CODE also get a second apostrophe inserted at
	 * their first apostrophe before they are stored.
	 */
	public void doparse6(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		GRepeat.NREP = nodes.getLength();
		GRepeat.type = new String[GRepeat.NREP];
		GRepeat.display = new String[GRepeat.NREP];
		GRepeat.subtype = new String[GRepeat.NREP];
		GRepeat.langin = new String[GRepeat.NREP];
		GRepeat.orderno = new String[GRepeat.NREP];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			GRepeat.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));

			// For example a display value of Driver's seat is stored as Driver''s seat. Text with
			// no apostrophe is kept exactly as read.
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}
			GRepeat.display[j] = q;

			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GRepeat.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));

			q = getCharacterDataFromElement(element);
			i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}
			GRepeat.langin[j] = q;

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GRepeat.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Uses the same tuple layout and rules as doparse1 and stores the results in GRoadType, with
	 * NROAD as the shared array length.
	 */
	public void doparse7(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		GRoadType.NROAD = nodes.getLength();
		GRoadType.type = new String[GRoadType.NROAD];
		GRoadType.display = new String[GRoadType.NROAD];
		GRoadType.subtype = new String[GRoadType.NROAD];
		GRoadType.langin = new String[GRoadType.NROAD];
		GRoadType.orderno = new String[GRoadType.NROAD];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			GRoadType.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GRoadType.display[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GRoadType.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GRoadType.langin[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GRoadType.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Uses the same tuple layout and rules as doparse1 and stores the results in GBilling, with NB
	 * as the shared array length.
	 */
	public void doparse8(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		GBilling.NB = nodes.getLength();
		GBilling.type = new String[GBilling.NB];
		GBilling.display = new String[GBilling.NB];
		GBilling.subtype = new String[GBilling.NB];
		GBilling.langin = new String[GBilling.NB];
		GBilling.orderno = new String[GBilling.NB];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			GBilling.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GBilling.display[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GBilling.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GBilling.langin[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GBilling.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Collects only the PPL text of each tuple into Gvehicle.name, with NV as its length. PPL is
	 * read with getTextContent, so an empty element stores an empty string and a missing one
	 * throws NullPointerException.
	 */
	public void doparse9(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		Gvehicle.NV = nodes.getLength();

		Gvehicle.name = new String[Gvehicle.NV];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("PPL").item(0)
							.getTextContent());
			Gvehicle.name[j] = element.getElementsByTagName("PPL").item(0)
					.getTextContent();

		}

	}

	/**
	 * Uses the same tuple layout and rules as doparse1 and stores the results in GService, with NS
	 * as the shared array length.
	 */
	public void doparse10(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		GService.NS = nodes.getLength();
		GService.type = new String[GService.NS];
		GService.display = new String[GService.NS];
		GService.subtype = new String[GService.NS];
		GService.langin = new String[GService.NS];
		GService.orderno = new String[GService.NS];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			GService.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GService.display[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GService.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GService.langin[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GService.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Uses the same tuple layout and rules as doparse1 and stores the results in GSROPER, with
	 * NSROPER as the shared array length.
	 */
	public void doparse11(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");

		GSROPER.NSROPER = nodes.getLength();
		GSROPER.type = new String[GSROPER.NSROPER];
		GSROPER.display = new String[GSROPER.NSROPER];
		GSROPER.subtype = new String[GSROPER.NSROPER];
		GSROPER.langin = new String[GSROPER.NSROPER];
		GSROPER.orderno = new String[GSROPER.NSROPER];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("TYPE").item(0)
							.getTextContent());
			GSROPER.type[j] = element.getElementsByTagName("TYPE").item(0)
					.getTextContent();
			element = (Element) element.getElementsByTagName("DISPLAY_VALUE")
					.item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GSROPER.display[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("SUB_TYPE").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GSROPER.subtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("LANGUAGE_INDEPENDENT_CODE").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GSROPER.langin[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ORDERID").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GSROPER.orderno[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Fills the GRate arrays from tuples that carry NAME, ROW_ID, DESC_TEXT, EFF_START_DT and
	 * EFF_END_DT, with NRATE as their length. NAME uses getTextContent and the rest use the
	 * helper. The dates are stored as sent, without parsing, and an empty one becomes a single
	 * space.
	 */
	public void doparse12(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		GRate.NRATE = nodes.getLength();
		GRate.rowid = new String[GRate.NRATE];
		GRate.name = new String[GRate.NRATE];
		GRate.desc = new String[GRate.NRATE];
		GRate.start = new String[GRate.NRATE];
		GRate.end = new String[GRate.NRATE];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("NAME : "
					+ element.getElementsByTagName("NAME").item(0)
							.getTextContent());
			GRate.name[j] = element.getElementsByTagName("NAME").item(0)
					.getTextContent();
			// NAME was read from element before this reassignment, and every later lookup goes
			// through parent.
			element = (Element) element.getElementsByTagName("ROW_ID").item(0);
			System.out.println("ROW_ID: " + getCharacterDataFromElement(element));
			GRate.rowid[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("DESC_TEXT").item(0);
			System.out.println("DESC_TEXT: " + getCharacterDataFromElement(element));
			GRate.desc[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("EFF_START_DT").item(0);
			System.out.println("EFF_START_DT: " + getCharacterDataFromElement(element));
			GRate.start[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("EFF_END_DT").item(0);
			System.out.println("EFF_END_DT : " + getCharacterDataFromElement(element));
			GRate.end[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Turns the entities &lt;, &gt; and &quot; back into their characters, so markup that arrived
	 * as escaped text can be parsed as elements. parsesrjc runs this before building its DOM. For
	 * example &lt;Id&gt;7&lt;/Id&gt; becomes <Id>7</Id>.
	 */
	public String doparsesr1(String s) {
		String s1,s5,s6;
		
		// replaceAll takes a regular expression, but these patterns contain no special characters,
		// so each replaces the literal text. &amp; and &apos; are not decoded, so &amp;lt; stays
		// as it is.
		s5=s.replaceAll("&lt;", "<");
		s6=s5.replaceAll("&gt;", ">");
		s1=s6.replaceAll("&quot;", "\"");
		
		System.out.println("var-------" + s5);
		

		System.out.println("var1-------" + s6);
	
		System.out.println("var1-------" + s1);
		
		return s1;

	}

	/**
	 * Parses a full service request reply into five groups of globals: GSRLIST from ServiceRequest
	 * elements, GCustComp from CustomerComplaint, GVehBH from BasicSRHistory, GSRH from tuple and
	 * GCampain from Campaign. Returns OK when every section completes. Returns NO when the parser
	 * cannot be built, the XML is malformed or any extraction step fails.
	 */
	public String doparsesr(String s) {
		String res="NO";

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			return "NO";
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			return "NO";
		} catch (IOException e) {
			return "NO";
		}
		
		// One try covers all five sections. A single missing tag in any record turns the result
		// into NO, while groups already processed keep their new values and the failing group
		// stays partly filled.
		try{

		NodeList nodes = doc.getElementsByTagName("ServiceRequest");

		// NSRL is the ServiceRequest count and the length given to every GSRLIST array allocated
		// below.
		GSRLIST.NSRL = nodes.getLength();
		GSRLIST.id = new String[GSRLIST.NSRL];
		GSRLIST.number = new String[GSRLIST.NSRL];
		GSRLIST.chassisnum = new String[GSRLIST.NSRL];
		GSRLIST.fname = new String[GSRLIST.NSRL];
		
		GSRLIST.keyaccount = new String[GSRLIST.NSRL];
		GSRLIST.accountname = new String[GSRLIST.NSRL];
		GSRLIST.status = new String[GSRLIST.NSRL];
		GSRLIST.regnum1 = new String[GSRLIST.NSRL];
		GSRLIST.status = new String[GSRLIST.NSRL];
		GSRLIST.chassisnum = new String[GSRLIST.NSRL];
		GSRLIST.fname = new String[GSRLIST.NSRL];
		GSRLIST.lname = new String[GSRLIST.NSRL];
		GSRLIST.srtype = new String[GSRLIST.NSRL];
		GSRLIST.curkms = new String[GSRLIST.NSRL];
		GSRLIST.revisitflag = new String[GSRLIST.NSRL];
		GSRLIST.jobcardopenflag = new String[GSRLIST.NSRL];
		GSRLIST.amcflag = new String[GSRLIST.NSRL];
		GSRLIST.jdpflag = new String[GSRLIST.NSRL];
		GSRLIST.warrentyflag = new String[GSRLIST.NSRL];
		GSRLIST.extendedwarrentyflag = new String[GSRLIST.NSRL];
		GSRLIST.campaignflag = new String[GSRLIST.NSRL];
		GSRLIST.ppl = new String[GSRLIST.NSRL];
		GSRLIST.channel = new String[GSRLIST.NSRL];
		GSRLIST.assignedto = new String[GSRLIST.NSRL];
		GSRLIST.tmbbooking = new String[GSRLIST.NSRL];
		GSRLIST.description = new String[GSRLIST.NSRL];
		GSRLIST.orgid = new String[GSRLIST.NSRL];
		GSRLIST.divid = new String[GSRLIST.NSRL];
		GSRLIST.rate = new String[GSRLIST.NSRL];
		GSRLIST.ins = new String[GSRLIST.NSRL];
		GSRLIST.oper = new String[GSRLIST.NSRL];
		GSRLIST.amc = new String[GSRLIST.NSRL];
		GSRLIST.Jobcardopen = new String[GSRLIST.NSRL];

		GSRLIST.addr1 = new String[GSRLIST.NSRL];
		GSRLIST.addr2 = new String[GSRLIST.NSRL];
		GSRLIST.city = new String[GSRLIST.NSRL];
		GSRLIST.state = new String[GSRLIST.NSRL];
		GSRLIST.pin = new String[GSRLIST.NSRL];
		GSRLIST.country = new String[GSRLIST.NSRL];
		GSRLIST.phone = new String[GSRLIST.NSRL];
		GSRLIST.email = new String[GSRLIST.NSRL];
		GSRLIST.model = new String[GSRLIST.NSRL];
		GSRLIST.color = new String[GSRLIST.NSRL];
		GSRLIST.soldon = new String[GSRLIST.NSRL];
		GSRLIST.engineno = new String[GSRLIST.NSRL];

		// Each ServiceRequest fills index j of every GSRLIST array, so the arrays stay parallel:
		// entry j of number, status and phone all describe the same request.
		for (int j = 0; j < nodes.getLength(); j++) {

			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			// ID is looked up inside the ServiceRequest. After this reassignment the remaining
			// fields are looked up through parent.
			element = (Element) element.getElementsByTagName("ID").item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GSRLIST.id[j] = getCharacterDataFromElement(element);

			System.out.println("SRNumber : "
					+ parent.getElementsByTagName("SRNumber").item(0)
							.getTextContent());
			// SRNumber is read with getTextContent, so an empty element stores an empty string,
			// while neighbouring fields read through the helper store a single space.
			GSRLIST.number[j] = parent.getElementsByTagName("SRNumber")
					.item(0).getTextContent();

			element = (Element) parent.getElementsByTagName("RegNum").item(0);
			System.out.println("RegNum: " + getCharacterDataFromElement(element));
			GSRLIST.regnum1[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("Status").item(0);
			System.out.println("Status: " + getCharacterDataFromElement(element));
			GSRLIST.status[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("ChassisNum")
					.item(0);
			System.out.println("ChassisNum: " + getCharacterDataFromElement(element));
			GSRLIST.chassisnum[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("FName").item(0);
			System.out.println("FName: " + getCharacterDataFromElement(element));
			GSRLIST.fname[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("LName").item(0);
			System.out.println("LName: " + getCharacterDataFromElement(element));
			GSRLIST.lname[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("SrvType").item(0);
			System.out.println("SrvType: " + getCharacterDataFromElement(element));
			GSRLIST.srtype[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CurrKms").item(0);
			System.out.println("CurrKms: " + getCharacterDataFromElement(element));
			GSRLIST.curkms[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("RevisitFlag")
					.item(0);
			System.out.println("RevisitFlag: " + getCharacterDataFromElement(element));
			GSRLIST.revisitflag[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("JobCardOpenFlag")
					.item(0);
			System.out.println("JobCardOpenFlag: " + getCharacterDataFromElement(element));
			GSRLIST.jobcardopenflag[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("AmcFlag").item(0);
			System.out.println("AmcFlag: " + getCharacterDataFromElement(element));
			GSRLIST.amcflag[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("JDPFlag").item(0);
			System.out.println("JDPFlag: " + getCharacterDataFromElement(element));
			GSRLIST.jdpflag[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("WarrentyFlag")
					.item(0);
			System.out.println("WarrentyFlag: " + getCharacterDataFromElement(element));
			GSRLIST.warrentyflag[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName(
					"ExtendedWarrentyFlag").item(0);
			System.out.println("ExtendedWarrentyFlag: " + getCharacterDataFromElement(element));
			GSRLIST.extendedwarrentyflag[j] = getCharacterDataFromElement(element);

			// X_TM_AMC_TYPE goes to amc and JOB_CARD_NUM to Jobcardopen. These are kept apart from
			// AmcFlag and JobCardOpenFlag above, which go to amcflag and jobcardopenflag.
			element = (Element) parent.getElementsByTagName("X_TM_AMC_TYPE")
					.item(0);
			System.out.println("ACM : " + getCharacterDataFromElement(element));
			GSRLIST.amc[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("JOB_CARD_NUM")
					.item(0);
			System.out.println("JOB_CARD_NUM: " + getCharacterDataFromElement(element));
			GSRLIST.Jobcardopen[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CampaignFlag")
					.item(0);
			System.out.println("CampaignFlag: " + getCharacterDataFromElement(element));
			GSRLIST.campaignflag[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("PPL").item(0);
			System.out.println("PPL: " + getCharacterDataFromElement(element));
			GSRLIST.ppl[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("Channel").item(0);
			System.out.println("Channel: " + getCharacterDataFromElement(element));
			GSRLIST.channel[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("AssignedTo")
					.item(0);
			System.out.println("AssignedTo_data: " + getCharacterDataFromElement(element));
			GSRLIST.assignedto[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("TMBookingDate")
					.item(0);
			System.out.println("TMBookingDate: " + getCharacterDataFromElement(element));
			// Slashes become hyphens, so a booking date sent as dd/MM/yyyy is stored as
			// dd-MM-yyyy. Other formats pass through with only their slashes changed.
			GSRLIST.tmbbooking[j] = getCharacterDataFromElement(element)
					.replaceAll("/", "-");

			element = (Element) parent.getElementsByTagName("Description")
					.item(0);
			System.out.println("Description: " + getCharacterDataFromElement(element));
			GSRLIST.description[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("OrgId").item(0);
			System.out.println("OrgId: " + getCharacterDataFromElement(element));
			GSRLIST.orgid[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("DivId").item(0);
			System.out.println("DivId: " + getCharacterDataFromElement(element));
			GSRLIST.divid[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("RateListName")
					.item(0);
			System.out.println("DivId: " + getCharacterDataFromElement(element));
			GSRLIST.rate[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("OperationType")
					.item(0);
			System.out.println("DivId: " + getCharacterDataFromElement(element));
			GSRLIST.oper[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("InsuranceName")
					.item(0);
			System.out.println("ins: " + getCharacterDataFromElement(element));
			GSRLIST.ins[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("ADDR1").item(0);
			System.out.println("addr1: " + getCharacterDataFromElement(element));

			// ADDR1 is read with getTextContent while ADDR2 below uses the helper, so an empty
			// ADDR1 stores an empty string and an empty ADDR2 a single space. Both then get a
			// second apostrophe at their first one, as in 12 King's Road becoming 12 King''s Road.
			String a = parent.getElementsByTagName("ADDR1").item(0)
					.getTextContent();
			int i = a.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(a).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				a = n;
			} else {
				a = parent.getElementsByTagName("ADDR1").item(0)
						.getTextContent();
			}

			GSRLIST.addr1[j] = a;

			element = (Element) parent.getElementsByTagName("ADDR2").item(0);
			System.out.println("adr2: " + getCharacterDataFromElement(element));

			a = getCharacterDataFromElement(element);

			i = a.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(a).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + GSRLIST.addr1[j]);
				a = n;
			} else {
				a = getCharacterDataFromElement(element);
			}
			GSRLIST.addr2[j] = a;

			element = (Element) parent.getElementsByTagName("CITY").item(0);
			System.out.println("city: " + getCharacterDataFromElement(element));
			GSRLIST.city[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("STATE").item(0);
			System.out.println("state: " + getCharacterDataFromElement(element));
			GSRLIST.state[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("ZIPCODE").item(0);
			System.out.println("zip: " + getCharacterDataFromElement(element));
			GSRLIST.pin[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("COUNTRY").item(0);
			System.out
					.println("county: " + getCharacterDataFromElement(element));
			GSRLIST.country[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CELL_PH_NO")
					.item(0);
			System.out.println("phone: " + getCharacterDataFromElement(element));
			GSRLIST.phone[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("MODEL").item(0);
			System.out.println("model: " + getCharacterDataFromElement(element));
			GSRLIST.model[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("COLOR").item(0);
			System.out.println("color: " + getCharacterDataFromElement(element));
			GSRLIST.color[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("PURCH_DT").item(0);
			System.out.println("sold: " + getCharacterDataFromElement(element));
			GSRLIST.soldon[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("BUILD").item(0);
			System.out.println("eng: " + getCharacterDataFromElement(element));
			GSRLIST.engineno[j] = getCharacterDataFromElement(element);

		}

		// The same NodeList variable is reused for each group. Each group is found across the
		// whole document rather than inside a ServiceRequest, so records are not tied to a request
		// by position and the stored SRNUM is their only link.
		nodes = doc.getElementsByTagName("CustomerComplaint");
		GCustComp.NCC = nodes.getLength();
		GCustComp.id = new String[GCustComp.NCC];
		GCustComp.desc = new String[GCustComp.NCC];
		GCustComp.code = new String[GCustComp.NCC];
		GCustComp.voice = new String[GCustComp.NCC];
		GCustComp.rf = new String[GCustComp.NCC];
		GCustComp.srnum = new String[GCustComp.NCC];

		System.out.println("no child: " + nodes.getLength());

		// Index j in each GCustComp array refers to the same complaint. Its description gets the
		// same apostrophe insertion as the address lines.
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("Id").item(0);
			System.out.println("ID: " + getCharacterDataFromElement(element));
			GCustComp.id[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CompCode").item(0);
			System.out.println("CompCode: " + getCharacterDataFromElement(element));
			GCustComp.code[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CompDesc").item(0);
			System.out.println("CompDesc: " + getCharacterDataFromElement(element));
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}

			GCustComp.desc[j] = q;

			element = (Element) parent.getElementsByTagName("CustVoice")
					.item(0);
			System.out.println("CustVoice: " + getCharacterDataFromElement(element));
			GCustComp.voice[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("RepeatCompFlag")
					.item(0);
			System.out.println("RepeatCompFlag: " + getCharacterDataFromElement(element));
			GCustComp.rf[j] = getCharacterDataFromElement(element);

			// Tag lookups are case-sensitive. This method reads SRNUM, while doparsesrin,
			// doparsesrup and parsesrjc read SrNum, so a reply must spell the tag the way the
			// chosen parser expects.
			element = (Element) parent.getElementsByTagName("SRNUM").item(0);
			System.out.println("SRNUM: " + getCharacterDataFromElement(element));
			GCustComp.srnum[j] = getCharacterDataFromElement(element);

		}

		// NVH is the BasicSRHistory count and the length of every GVehBH array allocated here.
		nodes = doc.getElementsByTagName("BasicSRHistory");
		GVehBH.NVH = nodes.getLength();
		GVehBH.srno = new String[GVehBH.NVH];
		GVehBH.sdate = new String[GVehBH.NVH];
		GVehBH.shnum = new String[GVehBH.NVH];
		GVehBH.kms = new String[GVehBH.NVH];
		GVehBH.hrs = new String[GVehBH.NVH];
		GVehBH.dealer = new String[GVehBH.NVH];
		GVehBH.chass = new String[GVehBH.NVH];
		GVehBH.styp = new String[GVehBH.NVH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("SR_HISTORY_NUM")
					.item(0);
			System.out.println("SR_HISTORY_NUM: " + getCharacterDataFromElement(element));
			GVehBH.shnum[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CLOSE_DATE")
					.item(0);
			System.out.println("CLOSE_DATE: " + getCharacterDataFromElement(element));
			GVehBH.sdate[j] = getCharacterDataFromElement(element);

			// SERVICE_AT_DEALER is the only history field read with getTextContent. If it is
			// missing, the record throws at item(0) before its later fields are stored.
			System.out.println("SERVICE_AT_DEALER : "
					+ parent.getElementsByTagName("SERVICE_AT_DEALER")
							.item(0).getTextContent());
			GVehBH.dealer[j] = parent.getElementsByTagName(
					"SERVICE_AT_DEALER").item(0).getTextContent();

			element = (Element) parent.getElementsByTagName("ODOMTR_RDNG")
					.item(0);
			System.out.println("ODOMTR_RDNG: " + getCharacterDataFromElement(element));
			GVehBH.kms[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("X_HOURS").item(0);
			System.out.println("X_HOURS: " + getCharacterDataFromElement(element));
			GVehBH.hrs[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("SR_TYPE").item(0);
			System.out.println("SR_TYPE: " + getCharacterDataFromElement(element));
			GVehBH.styp[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CHASSIS_NO")
					.item(0);
			System.out.println("CHASSIS_NO: " + getCharacterDataFromElement(element));
			GVehBH.chass[j] = getCharacterDataFromElement(element);

		}

		// Every tuple in the reply is counted here, wherever it sits, and GSRH.NCH becomes that
		// count. A tuple without SH_NUM, DESC_TYPE, DESCRIPTION or ALT_SRV_CNTR ends the method
		// with NO.
		nodes = doc.getElementsByTagName("tuple");
		GSRH.NCH = nodes.getLength();
		GSRH.shno = new String[GSRH.NCH];
		GSRH.dealer = new String[GSRH.NCH];
		GSRH.code = new String[GSRH.NCH];
		GSRH.des = new String[GSRH.NCH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("SH_NUM").item(0);
			System.out.println("SH_NUM: " + getCharacterDataFromElement(element));
			GSRH.shno[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("DESC_TYPE")
					.item(0);
			System.out.println("DESC_TYPE: " + getCharacterDataFromElement(element));
			GSRH.code[j] = getCharacterDataFromElement(element);

			System.out.println("DESCRIPTION : "
					+ parent.getElementsByTagName("DESCRIPTION").item(0)
							.getTextContent());
			GSRH.des[j] = parent.getElementsByTagName("DESCRIPTION").item(0)
					.getTextContent();

			element = (Element) parent.getElementsByTagName("ALT_SRV_CNTR")
					.item(0);
			System.out.println("ALT_SRV_CNTR: " + getCharacterDataFromElement(element));
			GSRH.dealer[j] = getCharacterDataFromElement(element);

		}

		// The campaign child tags are lower case, and camp_name is the only one read with
		// getTextContent; the rest go through the helper.
		nodes = doc.getElementsByTagName("Campaign");
		GCampain.NCAP = nodes.getLength();
		GCampain.srno = new String[GCampain.NCAP];
		GCampain.reg = new String[GCampain.NCAP];

		GCampain.campname = new String[GCampain.NCAP];
		GCampain.sdate = new String[GCampain.NCAP];
		GCampain.edate = new String[GCampain.NCAP];
		GCampain.chass = new String[GCampain.NCAP];
		GCampain.obj = new String[GCampain.NCAP];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;

			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("chassis").item(0);
			System.out.println("chassis: " + getCharacterDataFromElement(element));
			GCampain.chass[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("regnum").item(0);
			System.out.println("regnum: " + getCharacterDataFromElement(element));
			GCampain.reg[j] = getCharacterDataFromElement(element);

			System.out.println("camp_name : "
					+ parent.getElementsByTagName("camp_name").item(0)
							.getTextContent());
			GCampain.campname[j] = parent.getElementsByTagName("camp_name")
					.item(0).getTextContent();

			element = (Element) parent.getElementsByTagName("start_date")
					.item(0);
			System.out.println("start_date: " + getCharacterDataFromElement(element));
			GCampain.sdate[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("end_date").item(0);
			System.out.println("end_date: " + getCharacterDataFromElement(element));
			GCampain.edate[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("objective")
					.item(0);
			System.out.println("objective: " + getCharacterDataFromElement(element));
			GCampain.obj[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("srnum").item(0);
			System.out.println("srnum: " + getCharacterDataFromElement(element));
			GCampain.srno[j] = getCharacterDataFromElement(element);

		}

			 // Reached only when all five loops finish. Any exception above skips this and returns
			 // NO.
			 res = "OK";
		}
		catch (Exception e) {
			
			
			return "NO";
		}
	
		
		
		return res;

	}

	/**
	 * Parses a reply shaped like the one doparsesr reads, but keeps a single service request in
	 * the scalar GSSRUp fields instead of arrays. Returns OK on success and otherwise returns its
	 * own input unchanged, so callers detect failure by comparing the result with OK.
	 */
	public String doparsesrin(String s) {
		String res = s;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			return res;
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			return res;
		} catch (IOException e) {
			
			return res;
		}

		try {

		NodeList nodes = doc.getElementsByTagName("ServiceRequest");

		// Every pass reads nodes.item(0), so with several ServiceRequest elements the first one's
		// values are written each time. With none, GSSRUp keeps whatever it held before.
		for (int j = 0; j < nodes.getLength(); j++) {

			Element element = (Element) nodes.item(0);
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			// The id tag here is Id, whereas doparsesr and doparsesrup read ID. All GSSRUp fields
			// use getTextContent, so an empty tag stores an empty string, and a missing tag throws
			// and sends the input string back from the catch.
			GSSRUp.id = element.getElementsByTagName("Id").item(0)
					.getTextContent();
			System.out.println("srn : "
					+ element.getElementsByTagName("SRNumber").item(0)
							.getTextContent());
			GSSRUp.number = element.getElementsByTagName("SRNumber").item(0)
					.getTextContent();

			GSSRUp.regnum1 = element.getElementsByTagName("RegNum").item(0)
					.getTextContent();
			GSSRUp.status = element.getElementsByTagName("Status").item(0)
					.getTextContent();

			GSSRUp.chassisnum = element.getElementsByTagName("ChassisNum").item(
					0).getTextContent();

			GSSRUp.fname = element.getElementsByTagName("FName").item(0)
					.getTextContent();

			GSSRUp.lname = element.getElementsByTagName("LName")
					.item(0).getTextContent();

			GSSRUp.srtype = element.getElementsByTagName("SrvType").item(0)
					.getTextContent();

			GSSRUp.curkms = element.getElementsByTagName("CurrKms").item(0)
					.getTextContent();

			GSSRUp.revisitflag = element.getElementsByTagName("RevisitFlag")
					.item(0).getTextContent();

			GSSRUp.jobcardopenflag = element
					.getElementsByTagName("JobCardOpenFlag").item(0)
					.getTextContent();

			GSSRUp.amcflag = element.getElementsByTagName("AmcFlag").item(0)
					.getTextContent();

			GSSRUp.jdpflag = element.getElementsByTagName("JDPFlag").item(0)
					.getTextContent();

			GSSRUp.warrentyflag = element.getElementsByTagName("WarrentyFlag")
					.item(0).getTextContent();

			GSSRUp.extendedwarrentyflag = element
					.getElementsByTagName("ExtendedWarrentyFlag").item(0)
					.getTextContent();
			// This method also stores X_TM_AMC_TYPE in amc and JOB_CARD_NUM in jcopen. doparsesrup
			// does not set those two fields.
			GSSRUp.amc = element.getElementsByTagName("X_TM_AMC_TYPE")
					.item(0).getTextContent();

			GSSRUp.jcopen = element.getElementsByTagName("JOB_CARD_NUM")
					.item(0).getTextContent();

			GSSRUp.campaignflag = element.getElementsByTagName("CampaignFlag")
					.item(0).getTextContent();

			GSSRUp.ppl = element.getElementsByTagName("PPL").item(0)
					.getTextContent();

			GSSRUp.channel = element.getElementsByTagName("Channel").item(0)
					.getTextContent();

			GSSRUp.assignedto = element.getElementsByTagName("AssignedTo")
					.item(0).getTextContent();

			GSSRUp.tmbbooking = element.getElementsByTagName("TMBookingDate")
					.item(0).getTextContent();

			GSSRUp.description = element.getElementsByTagName("Description")
					.item(0).getTextContent();

			GSSRUp.rate = element.getElementsByTagName("RateListName").item(0)
					.getTextContent();

			GSSRUp.oper = element.getElementsByTagName("OperationType")
					.item(0).getTextContent();

			GSSRUp.ins = element.getElementsByTagName("InsuranceName").item(0)
					.getTextContent();

			// Address lines get a second apostrophe at their first one, as in the other parsers,
			// before they are stored.
			String a = element.getElementsByTagName("ADDR1").item(0)
					.getTextContent();
			int i = a.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(a).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				a = n;
			} else {
				a = element.getElementsByTagName("ADDR1").item(0)
						.getTextContent();
			}

			GSSRUp.addr1 = a;

			a = element.getElementsByTagName("ADDR2").item(0).getTextContent();
			i = a.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(a).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + GSSRUp.addr1);
				a = n;
			} else {
				a = element.getElementsByTagName("ADDR2").item(0)
						.getTextContent();
			}

			GSSRUp.addr2 = a;

			GSSRUp.city = element.getElementsByTagName("CITY").item(0)
					.getTextContent();

			GSSRUp.state = element.getElementsByTagName("STATE")
					.item(0).getTextContent();

			GSSRUp.pin = element.getElementsByTagName("ZIPCODE").item(0)
					.getTextContent();

			GSSRUp.country = element.getElementsByTagName("COUNTRY")
					.item(0).getTextContent();

			GSSRUp.phone = element.getElementsByTagName("CELL_PH_NO").item(0)
					.getTextContent();

			GSSRUp.model = element.getElementsByTagName("MODEL").item(0)
					.getTextContent();

			GSSRUp.color = element.getElementsByTagName("COLOR").item(0)
					.getTextContent();

			GSSRUp.soldon = element.getElementsByTagName("PURCH_DT").item(0)
					.getTextContent();

			GSSRUp.engineno = element.getElementsByTagName("BUILD").item(0)
					.getTextContent();

		}

		// The remaining four groups are handled as in doparsesr, except that the complaint's
		// service request number comes from SrNum.
		nodes = doc.getElementsByTagName("CustomerComplaint");
		GCustComp.NCC = nodes.getLength();
		GCustComp.id = new String[GCustComp.NCC];
		GCustComp.desc = new String[GCustComp.NCC];
		GCustComp.code = new String[GCustComp.NCC];
		GCustComp.voice = new String[GCustComp.NCC];
		GCustComp.rf = new String[GCustComp.NCC];
		GCustComp.srnum = new String[GCustComp.NCC];

		System.out.println("no child: " + nodes.getLength());

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("Id").item(0);
			System.out.println("ID: " + getCharacterDataFromElement(element));
			GCustComp.id[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CompCode").item(
					0);
			System.out.println("CompCode: "
					+ getCharacterDataFromElement(element));
			GCustComp.code[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CompDesc").item(0);
			System.out.println("CompDesc: "
					+ getCharacterDataFromElement(element));
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}

			GCustComp.desc[j] = q;

			element = (Element) parent.getElementsByTagName("CustVoice").item(
					0);
			System.out.println("CustVoice: "
					+ getCharacterDataFromElement(element));
			GCustComp.voice[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("RepeatCompFlag").item(0);
			System.out.println("RepeatCompFlag: "
					+ getCharacterDataFromElement(element));
			GCustComp.rf[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("SrNum").item(
					0);
			System.out.println("SRNUM: "
					+ getCharacterDataFromElement(element));
			GCustComp.srnum[j] = getCharacterDataFromElement(element);

		}

		nodes = doc.getElementsByTagName("BasicSRHistory");
		GVehBH.NVH = nodes.getLength();
		GVehBH.srno = new String[GVehBH.NVH];
		GVehBH.sdate = new String[GVehBH.NVH];
		GVehBH.shnum = new String[GVehBH.NVH];
		GVehBH.kms = new String[GVehBH.NVH];
		GVehBH.hrs = new String[GVehBH.NVH];
		GVehBH.dealer = new String[GVehBH.NVH];
		GVehBH.chass = new String[GVehBH.NVH];
		GVehBH.styp = new String[GVehBH.NVH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("SR_HISTORY_NUM")
					.item(0);
			System.out
					.println("SR_HISTORY_NUM: "
							+ getCharacterDataFromElement(element));
			GVehBH.shnum[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CLOSE_DATE")
					.item(0);
			System.out.println("CLOSE_DATE: "
					+ getCharacterDataFromElement(element));
			GVehBH.sdate[j] = getCharacterDataFromElement(element);

			System.out.println("SERVICE_AT_DEALER : "
					+ parent.getElementsByTagName("SERVICE_AT_DEALER")
							.item(0).getTextContent());
			GVehBH.dealer[j] = parent.getElementsByTagName(
					"SERVICE_AT_DEALER").item(0).getTextContent();

			element = (Element) parent.getElementsByTagName("ODOMTR_RDNG")
					.item(0);
			System.out.println("ODOMTR_RDNG: "
					+ getCharacterDataFromElement(element));
			GVehBH.kms[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("X_HOURS").item(0);
			System.out.println("X_HOURS: "
					+ getCharacterDataFromElement(element));
			GVehBH.hrs[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("SR_TYPE").item(0);
			System.out.println("SR_TYPE: "
					+ getCharacterDataFromElement(element));
			GVehBH.styp[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CHASSIS_NO")
					.item(0);
			System.out.println("CHASSIS_NO: "
					+ getCharacterDataFromElement(element));
			GVehBH.chass[j] = getCharacterDataFromElement(element);

		}

		// Every tuple in the document replaces all four GSRH arrays and sets NCH to their count.
		nodes = doc.getElementsByTagName("tuple");
		GSRH.NCH = nodes.getLength();
		GSRH.shno = new String[GSRH.NCH];
		GSRH.dealer = new String[GSRH.NCH];
		GSRH.code = new String[GSRH.NCH];
		GSRH.des = new String[GSRH.NCH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("SH_NUM").item(0);
			System.out.println("SH_NUM: "
					+ getCharacterDataFromElement(element));
			GSRH.shno[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("DESC_TYPE")
					.item(0);
			System.out.println("DESC_TYPE: "
					+ getCharacterDataFromElement(element));
			GSRH.code[j] = getCharacterDataFromElement(element);

			System.out.println("DESCRIPTION : "
					+ parent.getElementsByTagName("DESCRIPTION").item(0)
							.getTextContent());
			GSRH.des[j] = parent.getElementsByTagName("DESCRIPTION").item(0)
					.getTextContent();

			element = (Element) parent.getElementsByTagName("ALT_SRV_CNTR")
					.item(0);
			System.out.println("ALT_SRV_CNTR: "
					+ getCharacterDataFromElement(element));
			GSRH.dealer[j] = getCharacterDataFromElement(element);

		}

		nodes = doc.getElementsByTagName("Campaign");
		GCampain.NCAP = nodes.getLength();
		GCampain.srno = new String[GCampain.NCAP];
		GCampain.reg = new String[GCampain.NCAP];

		GCampain.campname = new String[GCampain.NCAP];
		GCampain.sdate = new String[GCampain.NCAP];
		GCampain.edate = new String[GCampain.NCAP];
		GCampain.chass = new String[GCampain.NCAP];
		GCampain.obj = new String[GCampain.NCAP];
		System.out.println("Campaign )************ ");
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;

			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("chassis").item(0);
			System.out.println("chassis: "
					+ getCharacterDataFromElement(element));
			GCampain.chass[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("regnum").item(0);
			System.out.println("regnum: "
					+ getCharacterDataFromElement(element));
			GCampain.reg[j] = getCharacterDataFromElement(element);

			System.out.println("camp_name : "
					+ parent.getElementsByTagName("camp_name").item(0)
							.getTextContent());
			GCampain.campname[j] = parent.getElementsByTagName("camp_name")
					.item(0).getTextContent();

			element = (Element) parent.getElementsByTagName("start_date")
					.item(0);
			System.out.println("start_date: "
					+ getCharacterDataFromElement(element));
			GCampain.sdate[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("end_date").item(0);
			System.out.println("end_date: "
					+ getCharacterDataFromElement(element));
			GCampain.edate[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("objective")
					.item(0);
			System.out.println("objective: "
					+ getCharacterDataFromElement(element));
			GCampain.obj[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("srnum").item(0);
			System.out.println("srnum: "
					+ getCharacterDataFromElement(element));
			GCampain.srno[j] = getCharacterDataFromElement(element);

		}

			// Success replaces the echoed input with OK. The catch returns the input instead, even
			// if some globals were already replaced.
			res = "OK";
		} catch (Exception e) {

			return res;
		}
		

		return res;

	}

	/**
	 * Follows the same flow and return convention as doparsesrin: the first ServiceRequest goes
	 * into GSSRUp, the other four groups into their arrays, and the method returns OK or, on any
	 * failure, the input string. Its request fields differ: the id comes from ID rather than Id,
	 * and amc and jcopen are not read.
	 */
	public String doparsesrup(String s) {
		String res = s;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			return res;
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			return res;
		} catch (IOException e) {
			return res;
		}
		try {

			NodeList nodes = doc.getElementsByTagName("ServiceRequest");

			for (int j = 0; j < nodes.getLength(); j++) {

				// As in doparsesrin, item(0) is read on each pass, so only the first
				// ServiceRequest is kept.
				Element element = (Element) nodes.item(0);
				String strID = element.getChildNodes().item(0).getTextContent();
				System.out.println("child node: " + strID);

				GSSRUp.id = element.getElementsByTagName("ID").item(0)
						.getTextContent();
				System.out.println("srn : "
						+ element.getElementsByTagName("SRNumber").item(0)
								.getTextContent());
				GSSRUp.number = element.getElementsByTagName("SRNumber").item(0)
						.getTextContent();

				GSSRUp.regnum1 = element.getElementsByTagName("RegNum").item(0)
						.getTextContent();
				GSSRUp.status = element.getElementsByTagName("Status").item(0)
						.getTextContent();

				GSSRUp.chassisnum = element.getElementsByTagName("ChassisNum")
						.item(0).getTextContent();

				GSSRUp.fname = element.getElementsByTagName("FName").item(0)
						.getTextContent();

				GSSRUp.lname = element.getElementsByTagName("LName").item(0)
						.getTextContent();

				GSSRUp.srtype = element.getElementsByTagName("SrvType").item(0)
						.getTextContent();

				GSSRUp.curkms = element.getElementsByTagName("CurrKms").item(0)
						.getTextContent();

				GSSRUp.revisitflag = element.getElementsByTagName("RevisitFlag")
						.item(0).getTextContent();

				GSSRUp.jobcardopenflag = element
						.getElementsByTagName("JobCardOpenFlag").item(0)
						.getTextContent();

				GSSRUp.amcflag = element.getElementsByTagName("AmcFlag").item(0)
						.getTextContent();

				GSSRUp.jdpflag = element.getElementsByTagName("JDPFlag").item(0)
						.getTextContent();

				GSSRUp.warrentyflag = element
						.getElementsByTagName("WarrentyFlag").item(0)
						.getTextContent();

				GSSRUp.extendedwarrentyflag = element
						.getElementsByTagName("ExtendedWarrentyFlag").item(0)
						.getTextContent();

				GSSRUp.campaignflag = element
						.getElementsByTagName("CampaignFlag").item(0)
						.getTextContent();

				GSSRUp.ppl = element.getElementsByTagName("PPL").item(0)
						.getTextContent();

				GSSRUp.channel = element.getElementsByTagName("Channel").item(0)
						.getTextContent();

				GSSRUp.assignedto = element.getElementsByTagName("AssignedTo")
						.item(0).getTextContent();

				GSSRUp.tmbbooking = element.getElementsByTagName("TMBookingDate")
						.item(0).getTextContent();

				GSSRUp.description = element.getElementsByTagName("Description")
						.item(0).getTextContent();

				GSSRUp.rate = element.getElementsByTagName("RateListName").item(0)
						.getTextContent();

				GSSRUp.oper = element.getElementsByTagName("OperationType").item(0)
						.getTextContent();

				GSSRUp.ins = element.getElementsByTagName("InsuranceName").item(0)
						.getTextContent();

				String a = element.getElementsByTagName("ADDR1").item(0)
						.getTextContent();
				int i = a.indexOf("'");
				if (i > -1) {
					String n = (new StringBuffer(a).insert(i, "'")).toString();
					System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
					a = n;
				} else {
					a = element.getElementsByTagName("ADDR1").item(0)
							.getTextContent();
				}

				GSSRUp.addr1 = a;

				a = element.getElementsByTagName("ADDR2").item(0).getTextContent();
				i = a.indexOf("'");
				if (i > -1) {
					String n = (new StringBuffer(a).insert(i, "'")).toString();
					System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + GSSRUp.addr1);
					a = n;
				} else {
					a = element.getElementsByTagName("ADDR2").item(0)
							.getTextContent();
				}

				GSSRUp.addr2 = a;

				GSSRUp.city = element.getElementsByTagName("CITY").item(0)
						.getTextContent();

				GSSRUp.state = element.getElementsByTagName("STATE").item(0)
						.getTextContent();

				GSSRUp.pin = element.getElementsByTagName("ZIPCODE").item(0)
						.getTextContent();

				GSSRUp.country = element.getElementsByTagName("COUNTRY").item(0)
						.getTextContent();

				GSSRUp.phone = element.getElementsByTagName("CELL_PH_NO").item(0)
						.getTextContent();

				GSSRUp.model = element.getElementsByTagName("MODEL").item(0)
						.getTextContent();

				GSSRUp.color = element.getElementsByTagName("COLOR").item(0)
						.getTextContent();

				GSSRUp.soldon = element.getElementsByTagName("PURCH_DT").item(0)
						.getTextContent();

				GSSRUp.engineno = element.getElementsByTagName("BUILD").item(0)
						.getTextContent();

			}

			nodes = doc.getElementsByTagName("CustomerComplaint");
			// Logs the complaint count before the arrays are reallocated to that length.
			System.out.println("NUMBER OF COMPLIANT from server **** " + nodes.getLength());
			GCustComp.NCC = nodes.getLength();
			GCustComp.id = new String[GCustComp.NCC];
			GCustComp.desc = new String[GCustComp.NCC];
			GCustComp.code = new String[GCustComp.NCC];
			GCustComp.voice = new String[GCustComp.NCC];
			GCustComp.rf = new String[GCustComp.NCC];
			GCustComp.srnum = new String[GCustComp.NCC];

			System.out.println("no child: " + nodes.getLength());

			for (int j = 0; j < nodes.getLength(); j++) {
				Element element = (Element) nodes.item(j);
				Element parent = element;
				String strID = element.getChildNodes().item(0).getTextContent();
				System.out.println("child node: " + strID);

				element = (Element) element.getElementsByTagName("Id").item(0);
				System.out.println("ID: " + getCharacterDataFromElement(element));
				GCustComp.id[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("CompCode").item(
						0);
				System.out.println("CompCode: "
						+ getCharacterDataFromElement(element));
				GCustComp.code[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("CompDesc").item(0);
				System.out.println("CompDesc: "
						+ getCharacterDataFromElement(element));
				String q = getCharacterDataFromElement(element);
				int i = q.indexOf("'");
				if (i > -1) {
					String n = (new StringBuffer(q).insert(i, "'")).toString();
					System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
					q = n;
				} else {
					q = getCharacterDataFromElement(element);
				}

				GCustComp.desc[j] = q;

				element = (Element) parent.getElementsByTagName("CustVoice").item(
						0);
				System.out.println("CustVoice: "
						+ getCharacterDataFromElement(element));
				GCustComp.voice[j] = getCharacterDataFromElement(element);

				element = (Element) parent
						.getElementsByTagName("RepeatCompFlag").item(0);
				System.out.println("RepeatCompFlag: "
						+ getCharacterDataFromElement(element));
				GCustComp.rf[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("SrNum").item(
						0);
				System.out.println("SRNUM: "
						+ getCharacterDataFromElement(element));
				GCustComp.srnum[j] = getCharacterDataFromElement(element);

			}

			// The history, tuple and campaign sections follow doparsesr and replace GVehBH, GSRH
			// and GCampain wholesale.
			nodes = doc.getElementsByTagName("BasicSRHistory");
			GVehBH.NVH = nodes.getLength();
			GVehBH.srno = new String[GVehBH.NVH];
			GVehBH.sdate = new String[GVehBH.NVH];
			GVehBH.shnum = new String[GVehBH.NVH];
			GVehBH.kms = new String[GVehBH.NVH];
			GVehBH.hrs = new String[GVehBH.NVH];
			GVehBH.dealer = new String[GVehBH.NVH];
			GVehBH.chass = new String[GVehBH.NVH];
			GVehBH.styp = new String[GVehBH.NVH];

			for (int j = 0; j < nodes.getLength(); j++) {
				Element element = (Element) nodes.item(j);
				Element parent = element;
				String strID = element.getChildNodes().item(0).getTextContent();
				System.out.println("child node: " + strID);

				element = (Element) element.getElementsByTagName("SR_HISTORY_NUM")
						.item(0);
				System.out
						.println("SR_HISTORY_NUM: "
								+ getCharacterDataFromElement(element));
				GVehBH.shnum[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("CLOSE_DATE")
						.item(0);
				System.out.println("CLOSE_DATE: "
						+ getCharacterDataFromElement(element));
				GVehBH.sdate[j] = getCharacterDataFromElement(element);

				System.out.println("SERVICE_AT_DEALER : "
						+ parent.getElementsByTagName("SERVICE_AT_DEALER")
								.item(0).getTextContent());
				GVehBH.dealer[j] = parent.getElementsByTagName(
						"SERVICE_AT_DEALER").item(0).getTextContent();

				element = (Element) parent.getElementsByTagName("ODOMTR_RDNG")
						.item(0);
				System.out.println("ODOMTR_RDNG: "
						+ getCharacterDataFromElement(element));
				GVehBH.kms[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("X_HOURS").item(0);
				System.out.println("X_HOURS: "
						+ getCharacterDataFromElement(element));
				GVehBH.hrs[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("SR_TYPE").item(0);
				System.out.println("SR_TYPE: "
						+ getCharacterDataFromElement(element));
				GVehBH.styp[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("CHASSIS_NO")
						.item(0);
				System.out.println("CHASSIS_NO: "
						+ getCharacterDataFromElement(element));
				GVehBH.chass[j] = getCharacterDataFromElement(element);

			}

			nodes = doc.getElementsByTagName("tuple");
			GSRH.NCH = nodes.getLength();
			GSRH.shno = new String[GSRH.NCH];
			GSRH.dealer = new String[GSRH.NCH];
			GSRH.code = new String[GSRH.NCH];
			GSRH.des = new String[GSRH.NCH];

			for (int j = 0; j < nodes.getLength(); j++) {
				Element element = (Element) nodes.item(j);
				Element parent = element;
				String strID = element.getChildNodes().item(0).getTextContent();
				System.out.println("child node: " + strID);

				element = (Element) element.getElementsByTagName("SH_NUM").item(0);
				System.out.println("SH_NUM: "
						+ getCharacterDataFromElement(element));
				GSRH.shno[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("DESC_TYPE")
						.item(0);
				System.out.println("DESC_TYPE: "
						+ getCharacterDataFromElement(element));
				GSRH.code[j] = getCharacterDataFromElement(element);

				System.out.println("DESCRIPTION : "
						+ parent.getElementsByTagName("DESCRIPTION").item(0)
								.getTextContent());
				GSRH.des[j] = parent.getElementsByTagName("DESCRIPTION").item(0)
						.getTextContent();

				element = (Element) parent.getElementsByTagName("ALT_SRV_CNTR")
						.item(0);
				System.out.println("ALT_SRV_CNTR: "
						+ getCharacterDataFromElement(element));
				GSRH.dealer[j] = getCharacterDataFromElement(element);

			}

			nodes = doc.getElementsByTagName("Campaign");
			GCampain.NCAP = nodes.getLength();
			GCampain.srno = new String[GCampain.NCAP];
			GCampain.reg = new String[GCampain.NCAP];

			GCampain.campname = new String[GCampain.NCAP];
			GCampain.sdate = new String[GCampain.NCAP];
			GCampain.edate = new String[GCampain.NCAP];
			GCampain.chass = new String[GCampain.NCAP];
			GCampain.obj = new String[GCampain.NCAP];

			for (int j = 0; j < nodes.getLength(); j++) {
				Element element = (Element) nodes.item(j);
				Element parent = element;

				String strID = element.getChildNodes().item(0).getTextContent();
				System.out.println("child node: " + strID);

				element = (Element) element.getElementsByTagName("chassis").item(0);
				System.out.println("chassis: "
						+ getCharacterDataFromElement(element));
				GCampain.chass[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("regnum").item(0);
				System.out.println("regnum: "
						+ getCharacterDataFromElement(element));
				GCampain.reg[j] = getCharacterDataFromElement(element);

				System.out.println("camp_name : "
						+ parent.getElementsByTagName("camp_name").item(0)
								.getTextContent());
				GCampain.campname[j] = parent.getElementsByTagName("camp_name")
						.item(0).getTextContent();

				element = (Element) parent.getElementsByTagName("start_date")
						.item(0);
				System.out.println("start_date: "
						+ getCharacterDataFromElement(element));
				GCampain.sdate[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("end_date").item(0);
				System.out.println("end_date: "
						+ getCharacterDataFromElement(element));
				GCampain.edate[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("objective")
						.item(0);
				System.out.println("objective: "
						+ getCharacterDataFromElement(element));
				GCampain.obj[j] = getCharacterDataFromElement(element);

				element = (Element) parent.getElementsByTagName("srnum").item(0);
				System.out.println("srnum: "
						+ getCharacterDataFromElement(element));
				GCampain.srno[j] = getCharacterDataFromElement(element);

			}

			// OK is set only after the campaign loop. An exception anywhere above returns the
			// original input instead.
			res = "OK";
		} catch (Exception e) {

			return res;
		}


		return res;

	}

	/**
	 * Fills the GPrice arrays from every S_PRI_LST_ITEM element, with NPRICE as the shared length.
	 * NAME uses getTextContent and the rest use the helper. PREMIUM_PRI_AMT is stored in
	 * prepriunit and STD_CNTRCT_PRI_AMT in cntpriunit, all as unparsed strings.
	 */
	public void doparse15(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("S_PRI_LST_ITEM");
		GPrice.NPRICE = nodes.getLength();
		GPrice.name = new String[GPrice.NPRICE];
		GPrice.rowid = new String[GPrice.NPRICE];
		GPrice.prepriunit = new String[GPrice.NPRICE];
		GPrice.stdpriunit = new String[GPrice.NPRICE];
		GPrice.cntpriunit = new String[GPrice.NPRICE];
		GPrice.prilistid = new String[GPrice.NPRICE];
		GPrice.prdid = new String[GPrice.NPRICE];
		GPrice.prdname = new String[GPrice.NPRICE];
		GPrice.rlname = new String[GPrice.NPRICE];

		// Index j of every GPrice array describes the same price list item. A missing tag in any
		// item throws NullPointerException to the caller.
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("NAME").item(0)
							.getTextContent());
			GPrice.name[j] = element.getElementsByTagName("NAME").item(0)
					.getTextContent();
			// PRI_LST_ID is looked up from the item itself before element is reassigned, and later
			// lookups go through parent.
			element = (Element) element.getElementsByTagName("PRI_LST_ID").item(
					0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GPrice.prilistid[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("ROW_ID").item(0);
			System.out.println("Display: " + getCharacterDataFromElement(element));
			GPrice.rowid[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("STD_PRI_UNIT").item(0);
			System.out.println("Sub Type: " + getCharacterDataFromElement(element));
			GPrice.stdpriunit[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("PREMIUM_PRI_AMT").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GPrice.prepriunit[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("STD_CNTRCT_PRI_AMT").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GPrice.cntpriunit[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("PROD_ID").item(0);
			System.out.println("Lang: " + getCharacterDataFromElement(element));
			GPrice.prdid[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("PROD_NAME").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GPrice.prdname[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("RLNAME").item(0);
			System.out.println("Order Id: " + getCharacterDataFromElement(element));
			GPrice.rlname[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Collects the OrderNumber of each JobCardDetails element into GSRH.code and sets GSRH.NCH to
	 * the count. Only code is reallocated, so shno, dealer and des keep their earlier lengths and
	 * can disagree with NCH. Returns OK on success and NO if the parser cannot be built or the XML
	 * is malformed.
	 */
	public String doparsejc(String s) {
		
		String res="NO";
		// Declared outside the try so the catch can return it. After an extraction failure the
		// caller gets the first-child text of the last element reached, or an empty string if the
		// failure came before any was read.
		String strID = "";

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			return "NO";
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			return "NO";
		} catch (IOException e) {
			return "NO";
		}
		try{
		NodeList nodes = doc.getElementsByTagName("JobCardDetails");
		GSRH.NCH = nodes.getLength();

		GSRH.code = new String[GSRH.NCH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("ORDER : "
					+ element.getElementsByTagName("OrderNumber").item(0).getTextContent());
			// OrderNumber is read with getTextContent. A JobCardDetails without it throws and
			// sends control to the catch.
			GSRH.code[j] = element.getElementsByTagName(
					"OrderNumber").item(0).getTextContent();

		}

		res ="OK";
		
		}
		catch (Exception e) {
			
			
			return strID;
		}


		return res;

	}

	/**
	 * Decodes escaped markup with doparsesr1, then parses the result as a service request with job
	 * cards. Fills GSSRUp, GCustComp, GVehBH, GSRH and GCampain, then overwrites GSRH.NCH and
	 * GSRH.code from JobCardDetails. Returns OK on success and NO when extraction fails. Returns
	 * the decoded text when the parser cannot be built or that text is not well-formed XML.
	 */
	public String parsesrjc(String s) {
		
		// Decoding comes first, so XML that arrived as escaped text inside another element is
		// parsed as real elements. For example &lt;SRNumber&gt;X&lt;/SRNumber&gt; becomes an
		// SRNumber element.
		String s1 = doparsesr1(s);
		String res="NO";

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			return s1;
		}

		Document doc = null;
		InputSource is = new InputSource();
		// The decoded string s1, not the original s, is what gets parsed.
		is.setCharacterStream(new StringReader(s1));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			return s1;
		} catch (IOException e) {
			return s1;
		}
		try {

		NodeList nodes = doc.getElementsByTagName("ServiceRequest");

		for (int j = 0; j < nodes.getLength(); j++) {

			// Reading item(0) on every pass keeps only the first ServiceRequest in GSSRUp.
			Element element = (Element) nodes.item(0);
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			GSSRUp.id = element.getElementsByTagName("Id").item(0)
					.getTextContent();
			System.out.println("srn : "
					+ element.getElementsByTagName("SRNumber").item(0)
							.getTextContent());
			GSSRUp.number = element.getElementsByTagName("SRNumber").item(0)
					.getTextContent();
			System.out.println("srn%%%% : "
					+ GSSRUp.number);

			GSSRUp.regnum1 = element.getElementsByTagName("RegNum").item(0)
					.getTextContent();
			GSSRUp.status = element.getElementsByTagName("Status").item(0)
					.getTextContent();

			GSSRUp.chassisnum = element.getElementsByTagName("ChassisNum").item(
					0).getTextContent();

			GSSRUp.fname = element.getElementsByTagName("FName").item(0)
					.getTextContent();

			GSSRUp.lname = element.getElementsByTagName("LName").item(0)
					.getTextContent();
			
			// KEY_ACCOUNT and ACCOUNT_NAME are optional. A missing tag makes item(0) null and the
			// call throws, and this catch stores an empty string instead of ending the whole
			// parse.
			try{

			GSSRUp.keyaccount = element.getElementsByTagName("KEY_ACCOUNT").item(0)
					.getTextContent();
			
			}
			
			catch(Exception e){
				
				GSSRUp.keyaccount = "";
				
			}
			
			try{

			GSSRUp.accountname = element.getElementsByTagName("ACCOUNT_NAME").item(0)
					.getTextContent();
			
			}
			
			catch(Exception e){
				
				GSSRUp.accountname = "";
				
			}

			// The remaining request fields have no such fallback. A missing one sends control to
			// the outer catch, and the method returns NO.
			GSSRUp.srtype = element.getElementsByTagName("SrvType").item(0)
					.getTextContent();

			GSSRUp.curkms = element.getElementsByTagName("CurrKms").item(0)
					.getTextContent();

			GSSRUp.revisitflag = element.getElementsByTagName("RevisitFlag")
					.item(0).getTextContent();

			GSSRUp.jobcardopenflag = element
					.getElementsByTagName("JobCardOpenFlag").item(0)
					.getTextContent();

			GSSRUp.amcflag = element.getElementsByTagName("AmcFlag").item(0)
					.getTextContent();

			GSSRUp.jdpflag = element.getElementsByTagName("JDPFlag").item(0)
					.getTextContent();

			GSSRUp.warrentyflag = element.getElementsByTagName("WarrentyFlag")
					.item(0).getTextContent();

			GSSRUp.extendedwarrentyflag = element
					.getElementsByTagName("ExtendedWarrentyFlag").item(0)
					.getTextContent();

			GSSRUp.campaignflag = element.getElementsByTagName("CampaignFlag")
					.item(0).getTextContent();

			GSSRUp.ppl = element.getElementsByTagName("PPL").item(0)
					.getTextContent();

			GSSRUp.channel = element.getElementsByTagName("Channel").item(0)
					.getTextContent();

			GSSRUp.assignedto = element.getElementsByTagName("AssignedTo")
					.item(0).getTextContent();

			GSSRUp.tmbbooking = element.getElementsByTagName("TMBookingDate")
					.item(0).getTextContent();

			GSSRUp.description = element.getElementsByTagName("Description")
					.item(0).getTextContent();

			GSSRUp.rate = element.getElementsByTagName("RateListName").item(0)
					.getTextContent();

			GSSRUp.oper = element.getElementsByTagName("OperationType").item(0)
					.getTextContent();

			GSSRUp.ins = element.getElementsByTagName("InsuranceName").item(0)
					.getTextContent();

		}

		nodes = doc.getElementsByTagName("CustomerComplaint");
		GCustComp.NCC = nodes.getLength();
		GCustComp.id = new String[GCustComp.NCC];
		GCustComp.desc = new String[GCustComp.NCC];
		GCustComp.code = new String[GCustComp.NCC];
		GCustComp.voice = new String[GCustComp.NCC];
		GCustComp.rf = new String[GCustComp.NCC];
		GCustComp.srnum = new String[GCustComp.NCC];

		System.out.println("no child: " + nodes.getLength());

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("Id").item(0);
			System.out.println("ID: " + getCharacterDataFromElement(element));
			GCustComp.id[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CompCode").item(
					0);
			System.out.println("CompCode: "
					+ getCharacterDataFromElement(element));
			GCustComp.code[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CompDesc").item(0);
			System.out.println("CompDesc: "
					+ getCharacterDataFromElement(element));
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}

			GCustComp.desc[j] = q;

			element = (Element) parent.getElementsByTagName("CustVoice").item(
					0);
			System.out.println("CustVoice: "
					+ getCharacterDataFromElement(element));
			GCustComp.voice[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("RepeatCompFlag").item(0);
			System.out.println("RepeatCompFlag: "
					+ getCharacterDataFromElement(element));
			GCustComp.rf[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("SrNum").item(
					0);
			System.out.println("SRNUM: "
					+ getCharacterDataFromElement(element));
			GCustComp.srnum[j] = getCharacterDataFromElement(element);

		}

		nodes = doc.getElementsByTagName("BasicSRHistory");
		GVehBH.NVH = nodes.getLength();
		GVehBH.srno = new String[GVehBH.NVH];
		GVehBH.sdate = new String[GVehBH.NVH];
		GVehBH.shnum = new String[GVehBH.NVH];
		GVehBH.kms = new String[GVehBH.NVH];
		GVehBH.hrs = new String[GVehBH.NVH];
		GVehBH.dealer = new String[GVehBH.NVH];
		GVehBH.chass = new String[GVehBH.NVH];
		GVehBH.styp = new String[GVehBH.NVH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("SR_HISTORY_NUM")
					.item(0);
			System.out
					.println("SR_HISTORY_NUM: "
							+ getCharacterDataFromElement(element));
			GVehBH.shnum[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CLOSE_DATE")
					.item(0);
			System.out.println("CLOSE_DATE: "
					+ getCharacterDataFromElement(element));
			GVehBH.sdate[j] = getCharacterDataFromElement(element);

			System.out.println("SERVICE_AT_DEALER : "
					+ parent.getElementsByTagName("SERVICE_AT_DEALER")
							.item(0).getTextContent());
			GVehBH.dealer[j] = parent.getElementsByTagName(
					"SERVICE_AT_DEALER").item(0).getTextContent();

			element = (Element) parent.getElementsByTagName("ODOMTR_RDNG")
					.item(0);
			System.out.println("ODOMTR_RDNG: "
					+ getCharacterDataFromElement(element));
			GVehBH.kms[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("X_HOURS").item(0);
			System.out.println("X_HOURS: "
					+ getCharacterDataFromElement(element));
			GVehBH.hrs[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("SR_TYPE").item(0);
			System.out.println("SR_TYPE: "
					+ getCharacterDataFromElement(element));
			GVehBH.styp[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("CHASSIS_NO")
					.item(0);
			System.out.println("CHASSIS_NO: "
					+ getCharacterDataFromElement(element));
			GVehBH.chass[j] = getCharacterDataFromElement(element);

		}

		// GSRH is first filled from tuples here. The JobCardDetails section then replaces NCH and
		// code, leaving shno, dealer and des from the tuples.
		nodes = doc.getElementsByTagName("tuple");
		GSRH.NCH = nodes.getLength();
		GSRH.shno = new String[GSRH.NCH];
		GSRH.dealer = new String[GSRH.NCH];
		GSRH.code = new String[GSRH.NCH];
		GSRH.des = new String[GSRH.NCH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("SH_NUM").item(0);
			System.out.println("SH_NUM: "
					+ getCharacterDataFromElement(element));
			GSRH.shno[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("DESC_TYPE")
					.item(0);
			System.out.println("DESC_TYPE: "
					+ getCharacterDataFromElement(element));
			GSRH.code[j] = getCharacterDataFromElement(element);

			System.out.println("DESCRIPTION : "
					+ parent.getElementsByTagName("DESCRIPTION").item(0)
							.getTextContent());
			GSRH.des[j] = parent.getElementsByTagName("DESCRIPTION").item(0)
					.getTextContent();

			element = (Element) parent.getElementsByTagName("ALT_SRV_CNTR")
					.item(0);
			System.out.println("ALT_SRV_CNTR: "
					+ getCharacterDataFromElement(element));
			GSRH.dealer[j] = getCharacterDataFromElement(element);

		}

		nodes = doc.getElementsByTagName("Campaign");
		GCampain.NCAP = nodes.getLength();
		GCampain.srno = new String[GCampain.NCAP];
		GCampain.reg = new String[GCampain.NCAP];

		GCampain.campname = new String[GCampain.NCAP];
		GCampain.sdate = new String[GCampain.NCAP];
		GCampain.edate = new String[GCampain.NCAP];
		GCampain.chass = new String[GCampain.NCAP];
		GCampain.obj = new String[GCampain.NCAP];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;

			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("chassis").item(0);
			System.out.println("chassis: "
					+ getCharacterDataFromElement(element));
			GCampain.chass[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("regnum").item(0);
			System.out.println("regnum: "
					+ getCharacterDataFromElement(element));
			GCampain.reg[j] = getCharacterDataFromElement(element);

			System.out.println("camp_name : "
					+ parent.getElementsByTagName("camp_name").item(0)
							.getTextContent());
			GCampain.campname[j] = parent.getElementsByTagName("camp_name")
					.item(0).getTextContent();

			element = (Element) parent.getElementsByTagName("start_date")
					.item(0);
			System.out.println("start_date: "
					+ getCharacterDataFromElement(element));
			GCampain.sdate[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("end_date").item(0);
			System.out.println("end_date: "
					+ getCharacterDataFromElement(element));
			GCampain.edate[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("objective")
					.item(0);
			System.out.println("objective: "
					+ getCharacterDataFromElement(element));
			GCampain.obj[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("srnum").item(0);
			System.out.println("srnum: "
					+ getCharacterDataFromElement(element));
			GCampain.srno[j] = getCharacterDataFromElement(element);

		}
		
		// From here on, GSRH.code holds order numbers rather than DESC_TYPE values, and NCH counts
		// JobCardDetails elements.
		nodes = doc.getElementsByTagName("JobCardDetails");
		GSRH.NCH = nodes.getLength();

		GSRH.code = new String[GSRH.NCH];

		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("ORDER : "
					+ element.getElementsByTagName("OrderNumber").item(0).getTextContent());
			GSRH.code[j] = element.getElementsByTagName(
					"OrderNumber").item(0).getTextContent();

		}
		// This loop reads index 0 without a length check. A reply with no JobCardDetails throws
		// NullPointerException and the method returns NO, so at least one job card is required for
		// OK.
		nodes = doc.getElementsByTagName("JobCardDetails");
		for (int j = 0; j < 1; j++) {
			Element element = (Element) nodes.item(j);
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

		}
		res ="OK";
		}
		catch (Exception e) {
			
			return "NO";
		}

		return res;

	}

	/**
	 * Fills complaint lookup data from tuples: COMPLAINT_CODE, COMPLAINT_DESCRIPTION, STATUS,
	 * AGGREGATE and COMPLAINT_TYPE go to code, desc, status, agg and comptype. Only those five
	 * GCustComp arrays are reallocated. id, voice and the other arrays keep whatever an earlier
	 * parser left, with lengths that may differ from the new NCC.
	 */
	public void compliantparse(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		GCustComp.NCC = nodes.getLength();

		GCustComp.desc = new String[GCustComp.NCC];
		GCustComp.code = new String[GCustComp.NCC];
		GCustComp.status = new String[GCustComp.NCC];
		GCustComp.comptype = new String[GCustComp.NCC];
		GCustComp.agg = new String[GCustComp.NCC];

		System.out.println("no child: " + nodes.getLength());

		// Index j of each of the five arrays describes the same tuple. A missing tag throws
		// NullPointerException to the caller.
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("COMPLAINT_CODE")
					.item(0);
			System.out.println("ID: " + getCharacterDataFromElement(element));
			GCustComp.code[j] = getCharacterDataFromElement(element);

			// The description gets a second apostrophe at its first one, so Won't start becomes
			// Won''t start.
			element = (Element) parent.getElementsByTagName(
					"COMPLAINT_DESCRIPTION").item(0);
			System.out.println("Status: "
					+ getCharacterDataFromElement(element));
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}

			GCustComp.desc[j] = q;

			element = (Element) parent
					.getElementsByTagName("STATUS").item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.status[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("AGGREGATE").item(
					0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.agg[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("COMPLAINT_TYPE")
					.item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.comptype[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Reads version data from the first vtabs_app_version element into GVersion.vno and
	 * GVersion.createdate. Only index 0 is read. A reply without that element gives a null item,
	 * so the first lookup throws NullPointerException.
	 */
	public void doparsever(String s) {
		System.out.print("im inside doparser");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("vtabs_app_version");
		System.out.println("xmllllllllllllll");
		for (int j = 0; j < 1; j++) {
			Element element = (Element) nodes.item(j);
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			System.out.println("Type : "
					+ element.getElementsByTagName("VERSION").item(0)
							.getTextContent());
			// VERSION uses getTextContent, so <VERSION/> stores an empty string, while an empty
			// CREATED_DATE stores a single space.
			GVersion.vno = element.getElementsByTagName("VERSION").item(0)
					.getTextContent();
			System.out.println("VERSION123: " + GVersion.vno);
			element = (Element) element.getElementsByTagName("CREATED_DATE").item(
					0);
			System.out.println("CREATED_DATE: " + getCharacterDataFromElement(element));
			GVersion.createdate = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Fills complaint-to-job link data from tuples into GCustComp. It reads each row's ids,
	 * complaint and job descriptions, codes, statuses, type, part number and NAME, then derives a
	 * job id. Seventeen GCustComp arrays are reallocated, all sized by NCC, the tuple count.
	 */
	public void complink(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		System.out.println("xmllllllllllllll");
		GCustComp.NCC = nodes.getLength();

		GCustComp.id = new String[GCustComp.NCC];
		GCustComp.desc = new String[GCustComp.NCC];
		GCustComp.desj = new String[GCustComp.NCC];
		GCustComp.code = new String[GCustComp.NCC];
		GCustComp.codej = new String[GCustComp.NCC];
		GCustComp.status = new String[GCustComp.NCC];
		GCustComp.statusj = new String[GCustComp.NCC];
		GCustComp.defnum = new String[GCustComp.NCC];
		GCustComp.agg = new String[GCustComp.NCC];
		GCustComp.ppl = new String[GCustComp.NCC];
		GCustComp.bill = new String[GCustComp.NCC];
		GCustComp.std = new String[GCustComp.NCC];
		GCustComp.partsest = new String[GCustComp.NCC];
		GCustComp.jctype = new String[GCustComp.NCC];
		GCustComp.type = new String[GCustComp.NCC];
		GCustComp.part = new String[GCustComp.NCC];
		GCustComp.jobid = new String[GCustComp.NCC];

		System.out.println("no child: " + nodes.getLength());

		// Index j of every array set here belongs to the same tuple. A missing tag throws
		// NullPointerException to the caller.
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			// The log numbers tuples from 1, so the third tuple prints as child node:  3: followed
			// by its text.
			System.out.println("child node:  " + (j + 1) + ":" + strID);

			element = (Element) element.getElementsByTagName("ROW_ID").item(0);
			System.out.println("ROW_ID: " + getCharacterDataFromElement(element));
			GCustComp.id[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("DEFECT_NUM")
					.item(0);
			System.out.println("DEFECT_NUM: "
					+ getCharacterDataFromElement(element));
			GCustComp.defnum[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("DESC_TEXT_CC")
					.item(0);

			// DESC_TEXT_CC and DESC_TEXT both get a second apostrophe at their first one.
			// DESC_TEXT_CC goes to desc and DESC_TEXT to desj.
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			String a;
			if (i > -1) {
				a = (new StringBuffer(q).insert(i, "'")).toString();

			} else {
				a = getCharacterDataFromElement(element);
			}

			q = a;
			System.out.println("DESC_TEXT_CC:" + q);
			GCustComp.desc[j] = q;

			element = (Element) parent.getElementsByTagName("X_CODE").item(0);
			System.out.println("X_CODE: 1" + getCharacterDataFromElement(element));
			GCustComp.code[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("STATUS_CD_CC").item(
					0);
			System.out.println("STATUS_CD_CC:2 "
					+ getCharacterDataFromElement(element));
			GCustComp.status[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("DESC_TEXT").item(0);
			String q1 = getCharacterDataFromElement(element);
			int i1 = q1.indexOf("'");
			String a1;
			if (i1 > -1) {
				a1 = (new StringBuffer(q1).insert(i1, "'")).toString();

			} else {
				a1 = getCharacterDataFromElement(element);
			}

			q1 = a1;
			System.out.println("DESC_TEXT_CC:" + q1);
			GCustComp.desj[j] = q1;

			element = (Element) parent.getElementsByTagName("STATUS_CD").item(0);
			System.out.println("STATUS_CD: " + getCharacterDataFromElement(element));
			GCustComp.statusj[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("TYPE").item(0);
			System.out.println("TYPE: " + getCharacterDataFromElement(element));
			GCustComp.type[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("PART_NUM").item(0);
			System.out.println("PART_NUM: " + getCharacterDataFromElement(element));
			// PART_NUM is stored in codej and NAME in ppl.
			GCustComp.codej[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("NAME").item(0);
			System.out.println("NAME: " + getCharacterDataFromElement(element));
			GCustComp.ppl[j] = getCharacterDataFromElement(element);

			

			// Lengths are measured after trim, but the substring below cuts the untrimmed id, so
			// leading spaces shift the cut. For example, ROW_ID ABC12345 and DEFECT_NUM 45 give
			// lengths 8 and 2, so jid is ABC123. The suffix is removed by length only and is never
			// compared with the defect number. An empty DEFECT_NUM arrives as a single space and
			// trims to length 0.
			int idLength = GCustComp.id[j].trim().length();

			int defectLength = GCustComp.defnum[j].trim().length();

			String jid;

			// The job id is the row id with the trailing defect number removed.
			if (idLength > defectLength) {
				jid = GCustComp.id[j].substring(0, idLength - defectLength);
			} else {
				// An id no longer than the defect number, including both being blank, gives an
				// empty job id rather than a substring end of zero or less.
				jid = "";

			}

			GCustComp.jobid[j] = jid;

		}

	}

	/**
	 * Fills job code lookup data from tuples into GCustComp, reallocating thirteen arrays sized by
	 * the tuple count. It shares arrays such as id, code, desc and status with the complaint
	 * parsers, so calling it replaces what they stored.
	 */
	public void jobcode(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		System.out.println("xmllllllllllllll");
		GCustComp.NCC = nodes.getLength();

		GCustComp.id = new String[GCustComp.NCC];
		GCustComp.desc = new String[GCustComp.NCC];
		GCustComp.code = new String[GCustComp.NCC];
		GCustComp.status = new String[GCustComp.NCC];
		GCustComp.butype = new String[GCustComp.NCC];
		GCustComp.agg = new String[GCustComp.NCC];
		GCustComp.ppl = new String[GCustComp.NCC];
		GCustComp.bill = new String[GCustComp.NCC];
		GCustComp.std = new String[GCustComp.NCC];
		GCustComp.partsest = new String[GCustComp.NCC];
		GCustComp.jctype = new String[GCustComp.NCC];
		GCustComp.max = new String[GCustComp.NCC];
		GCustComp.extra = new String[GCustComp.NCC];

		System.out.println("no child: " + nodes.getLength());

		// Index j in each array belongs to one job code tuple. A missing tag throws
		// NullPointerException to the caller.
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("ROW_ID").item(0);
			System.out.println("ID: " + getCharacterDataFromElement(element));
			GCustComp.id[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("STATUS").item(
					0);
			System.out.println("IDcode: "
					+ getCharacterDataFromElement(element));
			GCustComp.status[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("PARENT_PRODUCT_LINE")
					.item(0);
			System.out.println("ID ppl: "
					+ getCharacterDataFromElement(element));
			GCustComp.ppl[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("TYPE").item(
					0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			// TYPE is stored in butype here, while complink stores TYPE in type and compcode
			// stores BU_UNIT in butype.
			GCustComp.butype[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("JOB_CODE").item(
					0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.code[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("JOB_CODE_DESC").item(0);
			System.out.println("Status: " + getCharacterDataFromElement(element));
			// The job code description gets a second apostrophe at its first one before it is
			// stored.
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}

			GCustComp.desc[j] = q;

			// Hours, estimates and limits are kept as the text sent. Nothing here checks that they
			// are numbers.
			element = (Element) parent
					.getElementsByTagName("STANDARD_LABOUR_HRS").item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.std[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("BILLING_HRS").item(
					0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.bill[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("PARTS_ESTIMATE").item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.partsest[j] = getCharacterDataFromElement(element);

			element = (Element) parent
					.getElementsByTagName("AGGREGATE").item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.agg[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("JOB_CODE_TYPE")
					.item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.jctype[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("MAXIMUM_JOBS_ALLOWED")
					.item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.max[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("EXTRACHARGES_ALLOWED")
					.item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.extra[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Fills complaint code lookup data from tuples into GCustComp from ROW_ID, COMPLAINT_CODE,
	 * COMPLAINT_DESCRIPTION, STATUS, AGGREGATE, COMPLAINT_TYPE and BU_UNIT. It reallocates seven
	 * arrays sized by the tuple count, and the description gets a second apostrophe at its first
	 * one.
	 */
	public void compcode(String s) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		Document doc = null;
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(s));
		try {
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		NodeList nodes = doc.getElementsByTagName("tuple");
		System.out.println("xmllllllllllllll");
		GCustComp.NCC = nodes.getLength();

		GCustComp.id = new String[GCustComp.NCC];
		GCustComp.desc = new String[GCustComp.NCC];
		GCustComp.code = new String[GCustComp.NCC];
		GCustComp.status = new String[GCustComp.NCC];
		GCustComp.comptype = new String[GCustComp.NCC];
		GCustComp.agg = new String[GCustComp.NCC];

		GCustComp.butype = new String[GCustComp.NCC];

		System.out.println("no child: " + nodes.getLength());

		// Index j of each of the seven arrays belongs to the same tuple. A missing tag throws
		// NullPointerException to the caller.
		for (int j = 0; j < nodes.getLength(); j++) {
			Element element = (Element) nodes.item(j);
			Element parent = element;
			String strID = element.getChildNodes().item(0).getTextContent();
			System.out.println("child node: " + strID);

			element = (Element) element.getElementsByTagName("ROW_ID").item(0);
			System.out.println("ID: " + getCharacterDataFromElement(element));
			GCustComp.id[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("COMPLAINT_CODE")
					.item(0);
			System.out.println("IDcode: "
					+ getCharacterDataFromElement(element));
			GCustComp.code[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("COMPLAINT_DESCRIPTION")
					.item(0);
			System.out.println("Status: " + getCharacterDataFromElement(element));
			String q = getCharacterDataFromElement(element);
			int i = q.indexOf("'");
			if (i > -1) {
				String n = (new StringBuffer(q).insert(i, "'")).toString();
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@$$$$$" + n);
				q = n;
			} else {
				q = getCharacterDataFromElement(element);
			}

			GCustComp.desc[j] = q;

			element = (Element) parent.getElementsByTagName("STATUS").item(
					0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.status[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("AGGREGATE").item(
					0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.agg[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("COMPLAINT_TYPE")
					.item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.comptype[j] = getCharacterDataFromElement(element);

			element = (Element) parent.getElementsByTagName("BU_UNIT").item(0);
			System.out.println("Compdesc: "
					+ getCharacterDataFromElement(element));
			GCustComp.butype[j] = getCharacterDataFromElement(element);

		}

	}

	/**
	 * Returns the text of the element's first child when it is character data,
	 * otherwise a single space.
	 */
	public String getCharacterDataFromElement(Element e) {
		// A null argument, which the parsers pass when a tag is missing, throws
		// NullPointerException here.
		Node child = e.getFirstChild();
		// Comment and CDATA nodes are CharacterData too, so <X><!--c-->v</X> returns c. With a
		// parser that does not coalesce, a text run before a CDATA section is returned alone. A
		// first child that is an element, as in <X><Y/>v</X>, gives the space.
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		// A space rather than an empty string comes back, so callers that test for emptiness see
		// one character.
		return " ";
	}

	/**
	 * Does the same extraction as doparse but without a try block. If the Signature opening tag is
	 * missing, substring(-1) throws StringIndexOutOfBoundsException to the caller and
	 * Variable.auth keeps its previous value. It also logs the whole input line.
	 */
	public void doparse2(String s) {

		var = s.substring(
				s.indexOf("<Signature xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\" xmlns=\"http://www.w3.org/2000/09/xmldsig#\">"))
				.replace("</samlp:Response></SOAP:Body></SOAP:Envelope>", "");

		System.out.println("var-------" + var);
		System.out.println("line-------" + s);
		Variable.auth = var;

		System.out.println("auth-------" + Variable.auth);

	}

}
