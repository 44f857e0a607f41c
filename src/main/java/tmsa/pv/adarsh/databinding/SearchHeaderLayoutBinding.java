/*
 * Wraps the inflated search header, a card holding a text field and three images, as typed final
 * fields. Either inflate overload inflates search_header_layout and hands its root to bind, and
 * bind can also be called directly on an existing view. bind checks four children by ID in a fixed
 * order and throws on the first one missing. The card root is reused as searchCardView.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tmsa.pv.adarsh.R;

/**
 * A view binding class for the search_header_layout.xml layout file.
 */
public final class SearchHeaderLayoutBinding implements ViewBinding {

    /**
     * Same object as searchCardView, because bind passes the cast root for both.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView clearSearchQuery;

    @NonNull
    public final MaterialCardView searchCardView;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final ImageView searchImageView;

    @NonNull
    public final ImageView voiceSearchQuery;

    // Private constructor
    private SearchHeaderLayoutBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ImageView clearSearchQuery,
            @NonNull MaterialCardView searchCardView,
            @NonNull AppCompatEditText searchEditText,
            @NonNull ImageView searchImageView,
            @NonNull ImageView voiceSearchQuery) {
        this.rootView = rootView;
        this.clearSearchQuery = clearSearchQuery;
        this.searchCardView = searchCardView;
        this.searchEditText = searchEditText;
        this.searchImageView = searchImageView;
        this.voiceSearchQuery = voiceSearchQuery;
    }

    // Getter method
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a new instance of the binding class.
    @NonNull
    public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHeaderLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the returned view the header's own root while still taking layout parameters
        // from parent. Attaching happens separately below, so bind never receives the parent.
        View root = inflater.inflate(R.layout.search_header_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // Method to bind the view to the binding class
    @NonNull
    public static SearchHeaderLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a check fails it still names the view that was
        // missing, for example R.id.search_image_view if that lookup returned null.
        int id = R.id.clear_search_query;
        ImageView clearSearchQuery = ViewBindings.findChildViewById(rootView, id);
        if (clearSearchQuery != null) {
            // The root must be a MaterialCardView, or this cast throws ClassCastException. Because
            // it comes after the clear_search_query check, a missing clear button is reported
            // before the root's type is checked.
            MaterialCardView searchCardView = (MaterialCardView) rootView;
            id = R.id.search_edit_text;
            AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText != null) {
                id = R.id.search_image_view;
                ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
                if (searchImageView != null) {
                    id = R.id.voice_search_query;
                    ImageView voiceSearchQuery = ViewBindings.findChildViewById(rootView, id);
                    // All four children were found, and the card is passed both as root and as
                    // searchCardView.
                    if (voiceSearchQuery != null) {
                        // Returning a new instance of the binding class
                        return new SearchHeaderLayoutBinding(
                                searchCardView,
                                clearSearchQuery,
                                searchCardView,
                                searchEditText,
                                searchImageView,
                                voiceSearchQuery
                        );
                    }
                }
            }
        }

        // If any of the child views are not found, throw a NullPointerException
        String missingId = rootView.getResources().getResourceName(id);
        // The failing ID is converted to its full resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
