/*
 * Gives typed access to a LinearLayout root that holds a loading indicator, a web view and an
 * error section, the last wrapped in its own ErrorLayoutWebBinding. Both inflate overloads build
 * the web view layout and pass it to bind. bind checks the children in order and throws with the
 * name of the first missing id.
 */
package com.evrevan.doubd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.doubd.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class WebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final ErrorLayoutWebBinding lytFailed;

  @NonNull
  public final WebView webview;

  private WebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avLoading, @NonNull ErrorLayoutWebBinding lytFailed,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.avLoading = avLoading;
    this.lytFailed = lytFailed;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the
    // layout's own root. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avLoading;
      AVLoadingIndicatorView avLoading = ViewBindings.findChildViewById(rootView, id);
      if (avLoading == null) {
        break missingId;
      }

      id = R.id.lyt_failed;
      // The error section is found as a plain View and wrapped by ErrorLayoutWebBinding.bind
      // before the web view is looked up, so callers get it as a binding object rather than a bare
      // View.
      View lytFailed = ViewBindings.findChildViewById(rootView, id);
      if (lytFailed == null) {
        break missingId;
      }
      ErrorLayoutWebBinding binding_lytFailed = ErrorLayoutWebBinding.bind(lytFailed);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebviewLayoutBinding((LinearLayout) rootView, avLoading, binding_lytFailed,
          webview);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
