/*
 * Wraps a single UploadMedia value in one mutable property.
 */
package tmsa.pv.adarsh.rx

import tmsa.pv.adarsh.local.UploadMedia

class UploadAddData(
    var detailsModel: UploadMedia
) {
}
