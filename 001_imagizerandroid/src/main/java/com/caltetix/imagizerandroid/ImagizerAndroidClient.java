/*
 * Builds image-service URLs for Android apps on top of the base client, adding an optional
 * screen-density dpr and a client-wide output format. Both buildUrl variants start an
 * ImagizerAndroidUrl from the inherited host and scheme, then apply the client's dpr, quality,
 * format and origin host; the map variant also merges caller parameters.
 */
package com.caltetix.imagizerandroid;

import android.content.Context;
import android.util.DisplayMetrics;

import com.nventify.ImagizerClient;

import java.util.Map;

public class ImagizerAndroidClient extends ImagizerClient {
    /**
     * May be null, in which case getScreenScale falls back to DEFAULT_DPR.
     */
    private Context context;
    private String format;
    private boolean autoDpr;

    public ImagizerAndroidClient(Context context) {
        // autoDpr starts false in every constructor, so screen density is read only after
        // setAutoDpr(true).
        this.autoDpr = false;
        this.context = context;
    }

    public ImagizerAndroidClient(String imagizerHost, Context context) {
        super(imagizerHost);
        this.autoDpr = false;
        this.context = context;
    }

    public ImagizerAndroidClient(String imagizerHost, Boolean useHttps, Context context) {
        super(imagizerHost, useHttps);
        this.autoDpr = false;
        this.context = context;
    }

    @Override
    public ImagizerAndroidUrl buildUrl(String fullImgPath) {
        final ImagizerAndroidUrl url = new ImagizerAndroidUrl(this.imagizerHost, this.useHttps, fullImgPath);

        // Auto density goes through setDpr on the URL; the client's own dpr field is a separate
        // step, added as a param only when it exceeds DEFAULT_DPR.
        if (autoDpr) {
            url.setDpr(getScreenScale());
        }
        if (this.dpr > DEFAULT_DPR) {
            url.addParam("dpr", this.dpr);
        }
        if (this.format != null) {
            url.addParam("format", this.format);
        }
        if (this.originHost != null) {
            url.addParam("hostname", this.originHost);
        }
        url.setQuality(this.quality);

        return url;
    }

    @Override
    public ImagizerAndroidUrl buildUrl(String fullImgPath, Map<String, Object> params) {
        final ImagizerAndroidUrl url = new ImagizerAndroidUrl(this.imagizerHost, this.useHttps, fullImgPath);

        if (autoDpr) {
            url.setDpr(getScreenScale());
        }
        if (this.dpr > DEFAULT_DPR) {
            url.addParam("dpr", this.dpr);
        }
        url.setQuality(this.quality);

        url.addParams(params);

        // format and hostname are applied after the caller's params so they take precedence
        if (this.format != null) {
            url.addParam("format", this.format);
        }
        if (this.originHost != null) {
            url.addParam("hostname", this.originHost);
        }

        return url;
    }

    public boolean isAutoDpr() {
        return autoDpr;
    }

    public void setAutoDpr(boolean autoDpr) {
        this.autoDpr = autoDpr;
    }

    /**
     * Returns DisplayMetrics.density, which is dpi divided by 160, so a 320 dpi screen gives 2.0.
     */
    private double getScreenScale() {
        double dpr = DEFAULT_DPR;
        if (this.context != null) {
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            dpr = metrics.density;
        }

        return dpr;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
