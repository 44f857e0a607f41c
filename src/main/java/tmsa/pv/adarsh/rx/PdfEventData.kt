/*
 * PdfService posts one of these: isDownload true with a file string, or false with an empty one.
 */
package tmsa.pv.adarsh.rx

class PdfEventData(
    var isDownload: Boolean,
    var pdfFile:String = ""
) {

}
