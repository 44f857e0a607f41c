/*
 * Callback contract a holder implements to be told to refresh feedback.
 */
package tmsa.pv.adarsh.interfaces

interface FeedBackAddListener {
    fun onRefreshFeedBack()
}
