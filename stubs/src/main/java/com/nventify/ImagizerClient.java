// Stand-in for the outside base library, which can't be had here.
package com.nventify;

import java.util.Map;

public class ImagizerClient {
    public static final double DEFAULT_DPR = 1.0d;

    protected String imagizerHost = "localhost";
    protected Boolean useHttps = false;
    protected Double dpr = DEFAULT_DPR;
    protected Integer quality;
    protected String originHost;

    public ImagizerClient() {
    }

    public ImagizerClient(String imagizerHost) {
        this.imagizerHost = imagizerHost;
    }

    public ImagizerClient(String imagizerHost, Boolean useHttps) {
        this.imagizerHost = imagizerHost;
        this.useHttps = useHttps;
    }

    public ImagizerUrl buildUrl(String fullImgPath) {
        return buildUrl(fullImgPath, Map.of());
    }

    public ImagizerUrl buildUrl(String fullImgPath, Map<String, Object> params) {
        ImagizerUrl url = new ImagizerUrl(imagizerHost, useHttps, fullImgPath);
        url.setQuality(quality);
        url.addParams(params);
        return url;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public void setDpr(Double dpr) {
        this.dpr = dpr;
    }

    public void setOriginHost(String originHost) {
        this.originHost = originHost;
    }
}
