// Stand-in for the ksoap2-android library, which no registry serves here: the envelope that
// writes a SoapObject request and reads the reply body back into a SoapObject.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * true: the method element declares its namespace as the default one, so the parameters are
	 * in that namespace too, as .NET (WCF) services read them. false: the method element is
	 * prefixed and the parameters carry no namespace.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	@Override
	protected void writeBody(StringBuilder xml) {
		SoapObject request = (SoapObject) bodyOut;
		String tag = dotNet ? request.name : "n0:" + request.name;
		xml.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
				.append(escape(request.namespace)).append("\">");
		for (int i = 0; i < request.names.size(); i++) {
			String name = request.names.get(i);
			Object value = request.values.get(i);
			if (value == null) {
				xml.append('<').append(name).append(" i:nil=\"true\" />");
			} else {
				xml.append('<').append(name).append(" i:type=\"d:").append(xsdType(value)).append("\">")
						.append(escape(value.toString())).append("</").append(name).append('>');
			}
		}
		xml.append("</").append(tag).append('>');
	}

	private static String xsdType(Object value) {
		if (value instanceof Integer) return "int";
		if (value instanceof Long) return "long";
		if (value instanceof Boolean) return "boolean";
		if (value instanceof Double) return "double";
		if (value instanceof Float) return "float";
		return "string";
	}

	@Override
	protected Object readBody(Element element) {
		return element == null ? null : read(element);
	}

	private static SoapObject read(Element element) {
		SoapObject o = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Element e = firstElement(element); e != null; e = nextElement(e)) {
			Object value;
			if (firstElement(e) != null) {
				value = read(e);
			} else if ("true".equals(e.getAttributeNS(XSI, "nil"))) {
				value = null;
			} else {
				value = e.getTextContent();
			}
			o.addProperty(e.getLocalName(), value);
		}
		return o;
	}
}
