// Stand-in for the outside base library, which can't be had here.
package com.nventify;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class ImagizerUrl {
    private final String base;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ImagizerUrl(String host, boolean useHttps, String path) {
        this.base = (useHttps ? "https://" : "http://") + host + path;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void addParams(Map<String, Object> params) {
        this.params.putAll(params);
    }

    public void setDpr(double dpr) {
        addParam("dpr", dpr);
    }

    public void setQuality(Integer quality) {
        if (quality != null) {
            addParam("quality", quality);
        }
    }

    @Override
    public String toString() {
        StringJoiner query = new StringJoiner("&", "?", "").setEmptyValue("");
        params.forEach((key, value) -> query.add(key + "=" + URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8)));
        return base + query;
    }
}
