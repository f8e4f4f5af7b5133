/*
 * Robolectric tests of the URLs that ImagizerAndroidClient builds: the default host and scheme,
 * client settings merged with caller parameters, and automatic DPR taken from the emulated screen
 * density.
 */
package com.caltetix.imagizerandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ImagizerAndroidClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private static final String A_JPG = "http://images.shop.test/a.jpg";
    private final ImagizerAndroidClient shop = new ImagizerAndroidClient("images.shop.test", context);

    @Test
    public void defaultClientIsLocalhostOverHttp() {
        assertEquals("http://localhost/cats/tom.jpg", new ImagizerAndroidClient(context).buildUrl("/cats/tom.jpg").toString());
        // An empty parameter map must add no query string, not even a bare '?'.
        assertEquals(A_JPG, shop.buildUrl("/a.jpg", new LinkedHashMap<>()).toString());
    }

    @Test
    public void urlsCarryClientSettingsAndCallerParams() {
        String rex = "https://images.shop.test/dogs/rex.png?";
        ImagizerAndroidClient client = new ImagizerAndroidClient("images.shop.test", true, context);
        client.setQuality(75);
        client.setFormat("webp");
        client.setDpr(2.0);
        client.setOriginHost("origin.shop.test");
        // Client settings come out in alphabetical key order, and the origin host is sent under
        // the key hostname.
        assertEquals(rex + "dpr=2.0&format=webp&hostname=origin.shop.test&quality=75", client.buildUrl("/dogs/rex.png").toString());
        client.setDpr(0.5);
        client.setFormat(null);
        // A DPR of 0.5 and a null format both leave their keys out of the query.
        assertEquals(rex + "hostname=origin.shop.test&quality=75", client.buildUrl("/dogs/rex.png").toString());
        client.setFormat("webp");
        var params = new LinkedHashMap<String, Object>();
        params.put("width", 400);
        params.put("quality", 30);
        params.put("format", "png");
        params.put("hostname", "elsewhere.test");
        params.put("crop", "fit in");
        // The caller's quality 30 beats the client's 75 and stays first, and the other keys follow
        // the caller's order. Format and hostname still carry the client's webp and
        // origin.shop.test, and the space in "fit in" is encoded as '+'.
        assertEquals(rex + "quality=30&width=400&format=webp&hostname=origin.shop.test&crop=fit+in", client.buildUrl("/dogs/rex.png", params).toString());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void autoDprUsesScreenDensity() {
        // Auto DPR is off by default, so no dpr key appears.
        assertFalse(shop.isAutoDpr());
        assertEquals(A_JPG, shop.buildUrl("/a.jpg").toString());
        shop.setAutoDpr(true);
        // The xxhdpi qualifier gives a screen density of 3.0.
        assertEquals(A_JPG + "?dpr=3.0", shop.buildUrl("/a.jpg").toString());
        shop.setDpr(2.0);
        // An explicit DPR takes precedence over the screen density.
        assertEquals(A_JPG + "?dpr=2.0", shop.buildUrl("/a.jpg").toString());
        ImagizerAndroidClient noContext = new ImagizerAndroidClient("images.shop.test", null);
        noContext.setAutoDpr(true);
        // With a null context, auto DPR falls back to 1.0 and still writes it.
        assertEquals(A_JPG + "?dpr=1.0", noContext.buildUrl("/a.jpg").toString());
    }
}
