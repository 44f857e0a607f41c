/*
 * Names HTTP status codes by number, so looking up by code finds ForceUpdate for a 426 response
 * and no entry for an unlisted code.
 */
package tmsa.pv.adarsh.network

enum class ResponseCode(val code: Int) {
    OK(200),
    Crated(201),
    BadRequest(400),
    Unauthenticated(401),
    Unauthorized(403),
    NotFound(404),
    RequestTimeOut(408),
    Conflict(409),
    PreconditionFailed(412),
    InvalidData(422),
    Blocked(423),
    ForceUpdate(426),
    InternalServerError(500),
    TimeOut(504),
    ServiceUnavailable(503)
}
