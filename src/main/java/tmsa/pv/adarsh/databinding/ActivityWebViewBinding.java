/*
 * Holds typed references to the activity_web_view layout's back image and WebView under a
 * LinearLayoutCompat root. inflate creates the view tree and calls bind. bind finds ivBack and
 * then webview by id, and returns a binding only if both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tmsa.pv.adarsh.R;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final WebView webview;

    /**
     * Private; bind is the only caller and passes views already checked for null.
     */
    private ActivityWebViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivBack, @NonNull WebView webview) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        // addView is called on parent directly, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // If ivBack is missing, the block exits before webview is looked up, so only the first
        // absent view is reported.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayoutCompat.
            return new ActivityWebViewBinding((LinearLayoutCompat) rootView, ivBack, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
