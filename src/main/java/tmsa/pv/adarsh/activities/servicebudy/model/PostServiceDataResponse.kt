package tmsa.pv.adarsh.activities.servicebudy.model

/**
 * Response model for post-service data.
 * Contains registration and chassis numbers along with complaints and PSF information.
 */
data class PostServiceDataResponse(
    val chassisNo: String,
    val complaints: List<Complaint>,
    val psf: List<Psf>,
    val regNo: String,
    val status: String
)
