// Stand-in for the Android Image Cropper library, which no registry serves here. The crop screen
// (CropImageActivity) checks that the image opens and hands back its uri uncropped.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class CropImage {

	public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
	public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

	static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

	private CropImage() {
	}

	/** Starts building a crop of the image at uri. */
	public static ActivityBuilder activity(Uri uri) {
		return new ActivityBuilder(uri);
	}

	/** The result the crop screen handed back, or null without data. */
	public static ActivityResult getActivityResult(Intent data) {
		if (data == null) {
			return null;
		}
		return new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
	}

	public static final class ActivityBuilder {

		private final Uri source;

		ActivityBuilder(Uri source) {
			this.source = source;
		}

		/** No crop frame is drawn here, so there are no guidelines to show. */
		public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
			return this;
		}

		/** Opens the crop screen; its result comes to fragment.onActivityResult. */
		public void start(Context context, Fragment fragment) {
			Intent intent = new Intent(context, CropImageActivity.class).setData(source);
			fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
		}
	}

	public static final class ActivityResult {

		private final Uri uri;
		private final Exception error;

		ActivityResult(Uri uri, Exception error) {
			this.uri = uri;
			this.error = error;
		}

		public Uri getUri() {
			return uri;
		}

		public Exception getError() {
			return error;
		}
	}
}
