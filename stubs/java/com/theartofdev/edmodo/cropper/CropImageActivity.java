// Stand-in for the Android Image Cropper library, which no registry serves here: the crop screen.
// It shows nothing: it checks that the image opens and returns its uri uncropped (RESULT_OK), or
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error when it does not open.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri uri = getIntent().getData();
		try {
			if (uri == null) {
				throw new FileNotFoundException("no image to crop");
			}
			try (InputStream in = getContentResolver().openInputStream(uri)) {
				if (in == null) {
					throw new FileNotFoundException("cannot open " + uri);
				}
			}
			setResult(RESULT_OK, new Intent().setData(uri));
		} catch (Exception e) {
			setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
					new Intent().putExtra(CropImage.EXTRA_ERROR, e));
		}
		finish();
	}
}
