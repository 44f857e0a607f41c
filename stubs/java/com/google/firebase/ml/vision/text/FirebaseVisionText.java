// Stand-in for Firebase ML Kit Vision (firebase-ml-vision), which no registry serves here: the
// text found in an image, as blocks.
package com.google.firebase.ml.vision.text;

import java.util.Collections;
import java.util.List;

public class FirebaseVisionText {

	private final List<TextBlock> textBlocks;

	FirebaseVisionText(List<TextBlock> textBlocks) {
		this.textBlocks = Collections.unmodifiableList(textBlocks);
	}

	public List<TextBlock> getTextBlocks() {
		return textBlocks;
	}

	public static class TextBlock {

		private final String text;

		TextBlock(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
