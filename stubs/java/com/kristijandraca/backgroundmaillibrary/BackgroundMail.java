// Stand-in for the backgroundmaillibrary (mail sent from a Gmail account), which no registry
// serves here. There is no mail server to hand the message to, so send() delivers it into an
// outbox: one text file per message in getFilesDir()/outbox/, written before send() returns.
package com.kristijandraca.backgroundmaillibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BackgroundMail {

	private static final String TAG = "BackgroundMail";

	private final Context context;
	private String username;
	private String password;
	private String mailTo;
	private String subject;
	private String body;
	private final List<String> attachments = new ArrayList<>();

	public BackgroundMail(Context context) {
		this.context = context;
	}

	public void setGmailUserName(String username) {
		this.username = username;
	}

	public void setGmailPassword(String password) {
		this.password = password;
	}

	public void setMailTo(String mailTo) {
		this.mailTo = mailTo;
	}

	public void setFormSubject(String subject) {
		this.subject = subject;
	}

	public void setFormBody(String body) {
		this.body = body;
	}

	/** A file path attached to the message. */
	public void setAttachment(String path) {
		attachments.add(path);
	}

	/**
	 * Writes the message (From, To, Subject, one Attachment line per file, a blank line, the
	 * body) to a new file in the outbox. Without a sender login or a recipient nothing is sent.
	 */
	public void send() {
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(mailTo)) {
			Log.e(TAG, "Mail not sent: sender login or recipient missing");
			return;
		}
		File dir = new File(context.getFilesDir(), "outbox");
		try {
			if (!dir.isDirectory() && !dir.mkdirs()) {
				throw new IOException("cannot create " + dir);
			}
			File message = File.createTempFile("mail", ".txt", dir);
			try (Writer out = new OutputStreamWriter(new FileOutputStream(message), StandardCharsets.UTF_8)) {
				out.write("From: " + username + "\n");
				out.write("To: " + mailTo + "\n");
				out.write("Subject: " + subject + "\n");
				for (String path : attachments) {
					out.write("Attachment: " + path + "\n");
				}
				out.write("\n");
				out.write(body == null ? "" : body);
			}
			Log.i(TAG, "Mail to " + mailTo + " delivered to " + message);
		} catch (IOException e) {
			Log.e(TAG, "Mail not sent", e);
		}
	}
}
