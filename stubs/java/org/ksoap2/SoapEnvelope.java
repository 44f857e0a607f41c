// Stand-in for the ksoap2-android library, which no registry serves here: the SOAP 1.1 envelope.
// It writes the request document around the body and reads the reply document back: a Fault in
// the reply becomes a SoapFault in bodyIn, anything else is read by the subclass.
package org.ksoap2;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class SoapEnvelope {

	/** SOAP 1.1, the only version this envelope speaks. */
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/** What is sent in the Body. */
	public Object bodyOut;
	/** What came back in the Body: the reply object, or a SoapFault. */
	public Object bodyIn;

	/** version is VER11 with every caller; no other version is spoken. */
	protected SoapEnvelope(int version) {
	}

	/** Writes bodyOut as the content of the Body element. */
	protected abstract void writeBody(StringBuilder xml);

	/** Turns the first element of the reply Body (null for an empty Body) into bodyIn. */
	protected abstract Object readBody(Element element);

	/** The whole request document. */
	public String toXml() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
				.append("\" xmlns:v=\"").append(ENV).append("\"><v:Header /><v:Body>");
		writeBody(xml);
		xml.append("</v:Body></v:Envelope>");
		return xml.toString();
	}

	/** Reads a reply document into bodyIn. Throws when it is not a SOAP 1.1 envelope. */
	public void parse(byte[] reply) throws IOException {
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException notSupported) {
				// Android's parser has no such feature and reads no external entities anyway.
			}
			doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
		} catch (Exception e) {
			throw new IOException("Reply is not XML: " + e.getMessage(), e);
		}
		Element envelope = doc.getDocumentElement();
		if (!isSoap(envelope, "Envelope")) {
			throw new IOException("Reply is not a SOAP 1.1 envelope: <" + envelope.getTagName() + ">");
		}
		Element body = null;
		for (Element e = firstElement(envelope); e != null; e = nextElement(e)) {
			if (isSoap(e, "Body")) {
				body = e;
			}
		}
		if (body == null) {
			throw new IOException("SOAP reply has no Body");
		}
		Element content = firstElement(body);
		if (content != null && isSoap(content, "Fault")) {
			bodyIn = new SoapFault(childText(content, "faultcode"), childText(content, "faultstring"));
		} else {
			bodyIn = readBody(content);
		}
	}

	private static boolean isSoap(Element e, String localName) {
		return ENV.equals(e.getNamespaceURI()) && localName.equals(e.getLocalName());
	}

	private static String childText(Element parent, String localName) {
		for (Element e = firstElement(parent); e != null; e = nextElement(e)) {
			if (localName.equals(e.getLocalName())) {
				return e.getTextContent();
			}
		}
		return null;
	}

	protected static Element firstElement(Node parent) {
		Node n = parent.getFirstChild();
		while (n != null && !(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	protected static Element nextElement(Node node) {
		Node n = node.getNextSibling();
		while (n != null && !(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	/** Escapes text for an element body or a double-quoted attribute. */
	protected static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
