/*
 * Wraps a mutable ArrayList of UploadMedia entries in one mutable property.
 */
package tmsa.pv.adarsh.rx

import java.util.ArrayList

import tmsa.pv.adarsh.local.UploadMedia

class UploadListData(
    var uploadList: ArrayList<UploadMedia>
) {
}
