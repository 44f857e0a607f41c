// Stand-in for Firebase ML Kit Vision (firebase-ml-vision), which no registry serves here. Its
// text recognizer recognises nothing, so callers take their no-text path (manual entry).
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

public class FirebaseVision {

	private static final FirebaseVision INSTANCE = new FirebaseVision();

	private final FirebaseVisionTextRecognizer onDeviceTextRecognizer = new FirebaseVisionTextRecognizer();

	public static FirebaseVision getInstance() {
		return INSTANCE;
	}

	public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
		return onDeviceTextRecognizer;
	}
}
