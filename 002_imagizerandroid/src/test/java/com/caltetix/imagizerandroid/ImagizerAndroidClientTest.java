/*
 * Under an hdpi screen, checks that auto DPR 1.5 leads the query and that client format and
 * quality merge with caller parameters.
 */
package com.caltetix.imagizerandroid;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ImagizerAndroidClientTest {
    @Test
    @Config(qualifiers = "hdpi")
    public void urlsCarryScreenDprFormatAndQuality() {
        ImagizerAndroidClient client = new ImagizerAndroidClient("images.shop.test", true, RuntimeEnvironment.getApplication());
        client.setQuality(60);
        client.setFormat("jpeg");
        client.setAutoDpr(true);
        String rex = "https://images.shop.test/dogs/rex.png?dpr=1.5&";
        assertEquals(rex + "format=jpeg&quality=60", client.buildUrl("/dogs/rex.png").toString());
        var params = new LinkedHashMap<String, Object>();
        params.put("format", "png");
        params.put("height", 120);
        params.put("quality", 90);
        // The caller's quality 90 replaces 60 and moves ahead of format. The caller's png loses to
        // the client's jpeg, and height, which only the caller sets, comes last.
        assertEquals(rex + "quality=90&format=jpeg&height=120", client.buildUrl("/dogs/rex.png", params).toString());
    }
}
