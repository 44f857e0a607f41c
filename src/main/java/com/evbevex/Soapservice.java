/*
 * Calls two operations of a SOAP web service through ksoap2 and either stores or prints what comes
 * back. getRFIDList sends a JCTagList request with no arguments, parses the returned string as
 * XML, and publishes one text value per Tags element into the static fields GRfid.rfid and
 * GRfid.NRF. updateJobslip sends an UpdateJobslip request filled with fixed values and only prints
 * the reply. Both methods block on the HTTP call, catch every exception themselves and return
 * nothing, so callers learn the outcome only from GRfid or the console.
 */
package com.evbevex;

import tmsa.pv.adarsh.network.ServerUrl;
import com.Global.GRfid;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Soapservice {
	
	public void getRFIDList(String service) {
		try {
		    final SoapObject request1 = new SoapObject("http://tempuri.org/", "JCTagList");
		   
		    // 110 is ksoap2's SOAP 1.1 version value, and dotNet switches serialization to the
		    // element style that .NET services using the tempuri.org namespace expect.
		    SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(110);
		    envelope1.dotNet = true;
		    envelope1.setOutputSoapObject(request1);
		 
		    try {
		        final HttpTransportSE androidHttpTransport1 = new HttpTransportSE(ServerUrl.of("http://203.0.113.10:65522/mVTABS/mVTABS.svc"));
		        androidHttpTransport1.debug = true;
		        // The SOAPAction is the namespace, the ImVTABS contract and the operation name; if
		        // the server rejects it, call throws and control goes to the catch that clears
		        // GRfid.
		        androidHttpTransport1.call("http://tempuri.org/ImVTABS/JCTagList", envelope1);
		 
		        // responseDump is filled only because debug is set, and it holds the raw reply
		        // text.
		        final String response1 = androidHttpTransport1.responseDump;
		 
		        // The first property of the response body is the operation's result, which is
		        // itself an XML string and is parsed a second time below.
		        SoapObject result = (SoapObject) envelope1.bodyIn;
		        String result1 = result.getProperty(0).toString();
		        
		        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		        // refuse DOCTYPE declarations so the response cannot pull in external entities
		        dbf.setExpandEntityReferences(false);
		        try {
		        	// A parser that lacks this feature only prints the error, and parsing goes on.
		        	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		        } catch (ParserConfigurationException e1) {
		        	e1.printStackTrace();
		        }
		        DocumentBuilder builder = null;		    	
		        try {
		        	// If this fails, builder stays null, the parse below throws, and the inner
		        	// catch turns that into an empty tag list.
		        	builder = dbf.newDocumentBuilder();
					} catch (ParserConfigurationException e1) {
					e1.printStackTrace();
				}
		        		
		        InputSource source = new InputSource();
				source.setCharacterStream(new StringReader(result1));
				Document resultdoc = null;
				try {
					// Parse errors are printed, not rethrown; resultdoc then stays null, so
					// getElementsByTagName throws and reaches the same clearing catch.
					resultdoc = builder.parse(source);
				} catch (SAXException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
		        // getElementsByTagName searches the whole document, so Tags elements at any depth
		        // are collected in document order.
		        NodeList nodes = resultdoc.getElementsByTagName("Tags");
		        // NRF and rfid are replaced after the loop, so a response with no Tags leaves a
		        // zero-length array. Any failure clears both to an empty list.
		        String[] tags = new String[nodes.getLength()];
		        for (int i = 0; i < nodes.getLength(); i++) {
		            Element element = (Element) nodes.item(i);		           
		            
		            // item(1) is the second child node; with indented XML, child 0 is the
		            // whitespace text. A Tags element with fewer than two children throws here,
		            // and the catch below clears NRF and rfid.
		            tags[i]=element.getChildNodes().item(1).getTextContent();
		           
		            System.out.println("child node: "+	tags[i]);
		        }
		        // rfid and NRF are written together only after every element has been read, so a
		        // failure partway through never leaves a partly filled array in GRfid.
		        GRfid.rfid = tags;
		        GRfid.NRF = tags.length;
		        System.out.println( "SOAP COunt: " +  nodes.getLength());        
		       
		    } catch (final Exception e1) {
		    	  System.out.println(e1.getMessage());
		    	  GRfid.NRF = 0;
		    	  GRfid.rfid = new String[0];
		    }	    
		} catch (final Exception ex) {
			// Only failures while building the request reach this handler; everything from
			// creating the transport onward is caught by the inner handler.
			ex.printStackTrace();
		}
	}
	
	
	public void updateJobslip(String service) {
		try {
		    // Every value is fixed in code, and the string values carry their own single quotes,
		    // so the service receives, for example, 'Nano' with the quotes as part of the text.
		    final SoapObject request = new SoapObject("http://tempuri.org/", "UpdateJobslip");
		   
		    // TagNo, CustomerWaiting and Aplus go out as integers, while Estimate is an unquoted
		    // string.
		    request.addProperty("TagNo", 531);
		    request.addProperty("RegNo", "'XX00XX0000'");
		    request.addProperty("ServiceType", "'Paid Service'");
		    request.addProperty("KMS", "'123'");
		    request.addProperty("PPL", "'Nano'");
		    request.addProperty("PDT", "'12/13/2013 18:00'");
		    
		    
		    request.addProperty("JobCardInTime", "'12/13/2013 18:00'");
		    request.addProperty("CustomerWaiting", 1);
		    request.addProperty("Aplus", 1);
		    request.addProperty("JCOCreatedBy", "'USER0000001'");
		    request.addProperty("ChassisNo", "'123'");
		   
		    request.addProperty("EngineNo", "'123'");
		    request.addProperty("CustFName", "'name'");
		    request.addProperty("CustLName", "'lname'");
		    request.addProperty("RONumber", "'jc01'");
		    request.addProperty("LandlineNo", "'09999999'");
		    request.addProperty("Email", "'user@mail.example'");
		    request.addProperty("DateOfSale", "'12/13/2013 18:00'");
		    request.addProperty("Estimate", "123");
		    request.addProperty("JobCodes", "'1400'");
		    
		   
		    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		    envelope.dotNet = true;
		    envelope.setOutputSoapObject(request);
		    System.out.println("Request : " + request);
		 
		    try {
		        final HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerUrl.of("http://203.0.113.10:65522/mVTABS/mVTABS.svc"));
		        androidHttpTransport.debug = true;
		        androidHttpTransport.call("http://tempuri.org/ImVTABS/UpdateJobslip", envelope);
		 
		        final String response = androidHttpTransport.responseDump;
		 
		        SoapObject result = (SoapObject) envelope.bodyIn;
		        // Only the first property of the reply is read and printed; nothing is stored or
		        // returned.
		        String result1 = result.getProperty(0).toString();
		        System.out.println("SOAP RESULT : " + result1);
		 
		    } catch (final Exception e) {
		    	// A transport error or SOAP fault only prints its message, and unlike getRFIDList
		    	// no shared state is reset.
		    	System.out.println("Message : "+e.getMessage());
		    }
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

}
