/*
 * Builds the About screen under Robolectric. It checks that the screen's web view was last asked
 * to load product.html from the app's assets, and that this asset exists and contains the app's
 * title.
 */
package com.syrelin.educationalgamesforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheProductPageFromAssets() throws Exception {
        About_Activity about = Robolectric.buildActivity(About_Activity.class).setup().get();
        WebView page = about.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/product.html", shadowOf(page).getLastLoadedUrl());
        // The shadow web view only records the URL and renders nothing, so reading the file is
        // what proves the URL points at real content.
        try (InputStream html = about.getAssets().open("product.html")) {
            assertTrue(new String(html.readAllBytes(), "UTF-8").contains("Educational Games for Kids"));
        }
    }
}
