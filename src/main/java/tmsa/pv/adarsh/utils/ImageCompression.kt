package tmsa.pv.adarsh.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a camera photo before it is shown and uploaded: the picture is scaled down by powers of
 * two until its longer side is at most MAX_SIDE pixels and written back as a JPEG.
 */
object ImageCompression {

    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /**
     * Returns the path of the compressed file (the same file, rewritten). A file that cannot be
     * decoded is left as it is and its path returned.
     */
    @JvmStatic
    fun compressImage(filePath: String, context: Context): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return filePath
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return filePath
        FileOutputStream(File(filePath)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return filePath
    }
}
