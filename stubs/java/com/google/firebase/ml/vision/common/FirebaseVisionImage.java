// Stand-in for Firebase ML Kit Vision (firebase-ml-vision), which no registry serves here: the
// image handed to a recognizer.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

public class FirebaseVisionImage {

	private final Bitmap bitmap;

	private FirebaseVisionImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
		return new FirebaseVisionImage(bitmap);
	}
}
