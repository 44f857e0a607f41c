/*
 * Turns the job card of one SR in the local tables into a small PDF file that the job-card e-mail
 * attaches. pdfformat gathers text lines from the SR, its job card, its complaints and its job
 * details, each matched by VTABSSRNo, and pdf lays them out fifty to a page as PDF 1.4 bytes. The
 * file is named after vtab, so a later call for the same SR overwrites it.
 */
package pdfceration;

import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;

import com.Global.Variable;
import com.MelraVik.SqlHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the job card of one SR (by its VTABSSRNo) as a PDF to .pdf2/&lt;vtab&gt;.pdf on external
 * storage, the file the job-card e-mail attaches: dealer, SR and vehicle, customer, complaints,
 * jobs with their values, totals and the promised delivery time. Plain text pages, written here
 * byte by byte.
 */
public class MainActivity {

	/**
	 * At 14 points of leading from y=800, the 50th line sits at 800 - 49*14 = 114, still on the
	 * page.
	 */
	private static final int LINES_PER_PAGE = 50;

	public void pdfformat(Activity activity, String vtab) throws ParseException {
		SqlHandler db = new SqlHandler(activity);
		// Doubles single quotes so the value stays one SQL string literal in each query below.
		String v = vtab.replace("'", "''");
		List<String> lines = new ArrayList<>();
		lines.add("JOB CARD");
		lines.add(Variable.DEALNAME + ", " + Variable.DEALADDR);
		lines.add("");
		Cursor sr = db.selectQuery("select SRNo, RegNo, ChassisNo, FirstName, LastName, PhoneNos, KMS, ParentProductLine, ServiceType, SAAttendedDate from tbl_ServiceRequest where VTABSSRNo='" + v + "'");
		if (sr.moveToFirst()) {
			String attended = sr.getString(9);
			// SAAttendedDate is stored as MM/dd/yyyy HH:mm:ss and printed as dd-MM-yyyy HH:mm
			// without seconds; text in another form throws ParseException out of this method, and
			// a null or empty value is printed unchanged.
			if (attended != null && !attended.isEmpty()) {
				attended = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(attended));
			}
			lines.add("SR No: " + sr.getString(0) + "    Opened: " + attended);
			lines.add("Registration: " + sr.getString(1) + "    Chassis: " + sr.getString(2));
			lines.add("Customer: " + sr.getString(3) + " " + sr.getString(4) + "    Phone: " + sr.getString(5));
			lines.add("Kms: " + sr.getString(6) + "    Model: " + sr.getString(7) + "    Service: " + sr.getString(8));
		}
		sr.close();
		// Left open past the complaint and job queries so its totals can follow the job lines;
		// with no job card row, both its lines are left out.
		Cursor jc = db.selectQuery("select JobCardNo, PDT, TotalLabourAmt, TotalPartsAmt from tbl_ServiceRequestJobCard where VTABSSRNo='" + v + "'");
		if (jc.moveToFirst()) {
			lines.add("Job card No: " + jc.getString(0) + "    Promised delivery: " + jc.getString(1));
		}
		lines.add("");
		lines.add("COMPLAINTS");
		Cursor cc = db.selectQuery("select ComplaintCode, ComplaintDesc, CustomerVoice from tbl_ServiceRequestComplaints where VTABSSRNo='" + v + "'");
		while (cc.moveToNext()) {
			lines.add(cc.getString(0) + "  " + cc.getString(1) + "  (" + cc.getString(2) + ")");
		}
		cc.close();
		lines.add("");
		lines.add("JOBS");
		Cursor jd = db.selectQuery("select JobCode, JobDesc, BillHrs, TotalJobValue, PartsAmount, JobsValue from tbl_ServiceRequestJobCardDetails where VTABSSRNo='" + v + "'");
		while (jd.moveToNext()) {
			lines.add(jd.getString(0) + "  " + jd.getString(1) + "  hrs " + jd.getString(2) + "  labour " + jd.getString(3)
					+ "  parts " + jd.getString(4) + "  total " + jd.getString(5));
		}
		jd.close();
		if (jc.moveToFirst()) {
			lines.add("");
			lines.add("Labour total: " + jc.getString(2) + "    Parts total: " + jc.getString(3));
		}
		jc.close();
		File dir = new File(Environment.getExternalStorageDirectory(), ".pdf2");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, vtab + ".pdf"))) {
			out.write(pdf(lines));
		} catch (IOException e) {
			e.printStackTrace();
			// Drops a partly written file, then reports the failure as a ParseException with the
			// IOException as its cause, so callers catch one exception type.
			new File(dir, vtab + ".pdf").delete();
			ParseException failure = new ParseException("job card not written: " + e.getMessage(), 0);
			failure.initCause(e);
			throw failure;
		}
	}

	/** A PDF of Helvetica text lines on A4 pages. */
	static byte[] pdf(List<String> lines) {
		// Rounds up, with at least one page: 0 lines give 1 page, 50 give 1, 51 give 2.
		int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
		List<String> objects = new ArrayList<>();
		// Objects are numbered from 1 in list order: catalog 1, page tree 2, font 3, then page p
		// at 4+2p with its content stream at 5+2p, so the second page uses 6 and 7.
		objects.add("<< /Type /Catalog /Pages 2 0 R >>");
		StringBuilder kids = new StringBuilder();
		for (int p = 0; p < pages; p++) {
			kids.append(4 + 2 * p).append(" 0 R ");
		}
		objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
		objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
		for (int p = 0; p < pages; p++) {
			StringBuilder text = new StringBuilder("BT /F1 10 Tf 14 TL 40 800 Td\n");
			for (String line : lines.subList(p * LINES_PER_PAGE, Math.min(lines.size(), (p + 1) * LINES_PER_PAGE))) {
				// Backslashes are escaped before parentheses so the new escapes are not doubled;
				// anything outside printable ASCII becomes ?, so each character is one byte for
				// the Length and the offsets.
				text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
						.replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*\n");
			}
			text.append("ET");
			objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
					+ (5 + 2 * p) + " 0 R >>");
			objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
		}
		StringBuilder doc = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < objects.size(); i++) {
			offsets.add(doc.length());
			doc.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
		}
		int xref = doc.length();
		// Entry 0 is the free head, then one 20-byte entry per object; one page gives 5 objects
		// and a /Size of 6.
		doc.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
		for (int off : offsets) {
			doc.append(String.format("%010d 00000 n \n", off));
		}
		doc.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		// ISO-8859-1 writes one byte per character, so the character offsets counted above are
		// byte offsets.
		return doc.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
