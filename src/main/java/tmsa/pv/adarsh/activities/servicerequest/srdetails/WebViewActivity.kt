/*
 * Shows a page in a WebView, loading the URL that ServerUrl.of builds from
 * R.string.calculator_link, unless RootUtil reports the device as rooted. On a rooted device only
 * a non-cancelable dialog is shown, and its Close button finishes the activity. Back presses step
 * through the WebView's history before leaving the screen.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ActivityWebViewBinding
import tmsa.pv.adarsh.network.ServerUrl
import tmsa.pv.adarsh.utils.RootUtil

class WebViewActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only in the else branch; on the rooted path no layout is set and
        // binding stays uninitialized.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            binding = ActivityWebViewBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }
    }

    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { dialog, id ->
                finish()
            }

        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun initView() {
        binding.webview.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
            loadUrl(ServerUrl.of(getString(R.string.calculator_link)))
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)

        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Goes back one page at a time until the history is exhausted, then falls through to the
        // default behaviour, which finishes the activity.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
