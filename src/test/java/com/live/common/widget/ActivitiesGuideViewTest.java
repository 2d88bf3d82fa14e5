/*
 * Builds the activities guide from its binding in a bare activity, attaches a listener that
 * records tapped models, and gives it a web banner and an image banner. Fresco is initialized once
 * per process before the layout is inflated. The WebView's page callbacks are then replayed by
 * hand through its shadow's client. Started then finished shows the WebView; started, then an HTTP
 * error on the main frame, then finished hides it. A click on the WebView's parent must deliver
 * the web model, and a null list hides the whole guide.
 */
package com.live.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import base.syncbox.model.live.room.LiveRoomActivityModel;
import lib.basement.databinding.LayoutActivitiesGuideBinding;

/**
 * The room's activity banners: a web banner loads its page and shows only once the page loaded,
 * a tap on a banner goes to the guide's listener, and no activities hide the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesGuideViewTest {

    /**
     * A model with only type and url set. The test uses type 2 for the page banner and 0 for the
     * image banner.
     */
    private static LiveRoomActivityModel banner(int type, String url) {
        LiveRoomActivityModel model = new LiveRoomActivityModel();
        model.type = type;
        model.url = url;
        return model;
    }

    /** The system's request for the page itself. */
    private static WebResourceRequest mainFrame(String url) {
        // isForMainFrame returns true, so the error passed with this request is one for the page
        // itself, not for a resource the page loads.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aWebBannerLoadsItsPageAndATapGoesToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            // Fresco.initialize reads the application's nativeLibraryDir, so it is set to the
            // cache directory path first.
            context.getApplicationInfo().nativeLibraryDir = context.getCacheDir().getPath();
            Fresco.initialize(context);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutActivitiesGuideBinding binding = LayoutActivitiesGuideBinding.inflate(LayoutInflater.from(activity));
        ActivitiesGuideView guide = binding.getRoot();
        activity.setContentView(guide);
        List<LiveRoomActivityModel> tapped = new ArrayList<>();
        // Appends each tapped model in order; the assertions expect exactly one entry.
        guide.setOnRoomGuideListener((view, model) -> tapped.add(model));

        String page = "http://127.0.0.1/activity/banner.html";
        LiveRoomActivityModel web = banner(2, page);
        guide.setActivities(Arrays.asList(web, banner(0, "http://127.0.0.1/activity/banner.png")));
        // Idling lets the pager build its pages, so the WebView exists and has been told to load
        // its URL.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.getVisibility());

        // The WebView is looked up inside the pager because it lives in one of the pager's pages.
        WebView webView = binding.guideViewPager.findViewById(app.resources.IdRes.wv_activities_guide);
        assertEquals(page, Shadows.shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        // A clean load: onPageStarted followed by onPageFinished with no error in between must
        // leave the WebView visible.
        client.onPageStarted(webView, page, null);
        client.onPageFinished(webView, page);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // A page that fails is not shown.
        client.onPageStarted(webView, page, null);
        // A 404 for the page URL between start and finish must make the following onPageFinished
        // hide the WebView.
        client.onReceivedHttpError(webView, mainFrame(page), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        client.onPageFinished(webView, page);
        assertEquals(View.GONE, webView.getVisibility());

        ((View) webView.getParent()).performClick();
        assertEquals(1, tapped.size());
        assertSame(web, tapped.get(0));

        // A null list, not just an empty one, must hide the guide.
        guide.setActivities(null);
        assertEquals(View.GONE, guide.getVisibility());
    }
}
