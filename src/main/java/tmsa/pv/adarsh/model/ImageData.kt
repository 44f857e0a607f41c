/*
 * Serializable record of an image path, upload flag, codes and voice text.
 */
package tmsa.pv.adarsh.model

import java.io.Serializable

data class ImageData(var imagePath: String, var isImageUpload: Int, val code: String = "", val name: String = "", var  complaintCode: String="", var voice: String="") : Serializable {
   /**
    * Declared in the body, so equals, hashCode, copy and toString ignore it.
    */
   var type: String=""
}
