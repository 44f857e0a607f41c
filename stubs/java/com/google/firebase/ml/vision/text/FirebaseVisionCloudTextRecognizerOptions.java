// Stand-in for Firebase ML Kit Vision (firebase-ml-vision), which no registry serves here: the
// options of the cloud text recognizer (there is no cloud recognizer here).
package com.google.firebase.ml.vision.text;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionCloudTextRecognizerOptions {

	private final List<String> languageHints;

	private FirebaseVisionCloudTextRecognizerOptions(List<String> languageHints) {
		this.languageHints = languageHints;
	}

	public static class Builder {

		private final List<String> languageHints = new ArrayList<>();

		public Builder setLanguageHints(List<String> hints) {
			languageHints.clear();
			languageHints.addAll(hints);
			return this;
		}

		public FirebaseVisionCloudTextRecognizerOptions build() {
			return new FirebaseVisionCloudTextRecognizerOptions(new ArrayList<>(languageHints));
		}
	}
}
