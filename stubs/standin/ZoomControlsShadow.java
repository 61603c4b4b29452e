// Stand-in for the device's WebView renderer, in one member: Robolectric's WebView returns no zoom
// controls, where a device's returns a view while zoom is supported. This gives a plain view.
package standin;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ZoomControlsShadow extends ShadowWebView {
    @RealObject
    private WebView webView;

    @Implementation
    protected View getZoomControls() {
        return new View(webView.getContext());
    }
}
