// Stand-in for the Android Image Cropper library, which no registry serves here: only the
// guideline setting the callers name.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

	public enum Guidelines {
		OFF, ON_TOUCH, ON
	}
}
