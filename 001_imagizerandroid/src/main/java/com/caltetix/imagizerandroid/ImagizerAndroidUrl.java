/*
 * Subclasses ImagizerUrl without adding behavior, passing host, HTTPS flag and path unchanged.
 */
package com.caltetix.imagizerandroid;

import com.nventify.ImagizerUrl;

public class ImagizerAndroidUrl extends ImagizerUrl {
    public ImagizerAndroidUrl(String imagizerHost, Boolean useHttps, String fullImgPath) {
        super(imagizerHost, useHttps, fullImgPath);
    }
}
