// Stand-in for Firebase ML Kit Vision (firebase-ml-vision), which no registry serves here: the
// on-device text recognizer. It recognises nothing: every image gives an empty text, no blocks.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;

public class FirebaseVisionTextRecognizer {

	public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
		return Tasks.forResult(new FirebaseVisionText(Collections.<FirebaseVisionText.TextBlock>emptyList()));
	}
}
