/*
 * Shows an informational web page with JavaScript enabled, a close button that acts like Back, and
 * a bindable pageLoading flag for a loading indicator. The flag is raised when the web view client
 * is created and lowered when a page finishes loading. The controller uses no view model of its
 * own.
 */
package net.zenvevik.oveit.ui.eventlist;

import android.databinding.Bindable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ControllerWebviewBinding;
import net.zenvevik.oveit.ui.NoViewModel;

public class WebviewController extends BindingController<ControllerWebviewBinding, NoViewModel> {

    private boolean pageLoading;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Hands off to the activity's back handling rather than popping the router directly.
        binding.ivClose.setOnClickListener(view1 -> getActivity().onBackPressed());
        binding.wvInfo.getSettings().setJavaScriptEnabled(true);
        binding.wvInfo.loadUrl("https://events.example/about.html");
        binding.wvInfo.setWebViewClient(new MyWebViewClient());
        binding.wvInfo.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Drives pageLoading from the web view's page lifecycle.
     */
    private class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
            // Constructed in onViewCreated, so the flag stays true until the first page finishes.
            setPageLoading(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setPageLoading(false);
        }
    }

    @Bindable
    public boolean isPageLoading() {
        return pageLoading;
    }

    public void setPageLoading(boolean pageLoading) {
        this.pageLoading = pageLoading;
        // binding id of the page loading property
        notifyPropertyChanged(BR.pageLoading);
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_webview;
    }
}
