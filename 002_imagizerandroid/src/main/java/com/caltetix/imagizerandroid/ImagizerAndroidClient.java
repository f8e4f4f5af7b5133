/*
 * Builds image URLs for an Imagizer host with Android-aware defaults. Each buildUrl call makes a
 * new ImagizerAndroidUrl, sets its DPR from the Context's screen density when autoDpr is on, and
 * applies this client's quality and any format set here.
 */
package com.caltetix.imagizerandroid;

import android.content.Context;
import android.util.DisplayMetrics;

import com.nventify.ImagizerClient;

import java.util.Map;

public class ImagizerAndroidClient extends ImagizerClient {

    private boolean autoDpr = false;
    private Context context;

    /**
     * The context is not checked; a null one only fails once autoDpr is on and a URL is built.
     */
    public ImagizerAndroidClient(Context context){
        this.context = context;
    }

    public ImagizerAndroidClient(String imagizerHost, Context context){
        super(imagizerHost);
        this.context = context;
    }

    public ImagizerAndroidClient(String imagizerHost, Boolean useHttps, Context context){
        super(imagizerHost, useHttps);
        this.context = context;
    }

    @Override
    public ImagizerAndroidUrl buildUrl(String filePath){
        ImagizerAndroidUrl url = new ImagizerAndroidUrl(imagizerHost, useHttps, filePath);
        if(autoDpr) url.setDpr(getScreenScale());
        if(format != null) url.addParam("format", format);
        url.setQuality(quality);
        return url;
    }

    @Override
    public ImagizerAndroidUrl buildUrl(String filePath, Map<String, Object> params){
        ImagizerAndroidUrl url = new ImagizerAndroidUrl(imagizerHost, useHttps, filePath);
        if(autoDpr) url.setDpr(getScreenScale());
        url.setQuality(quality);
        url.addParams(params);
        // Format is added after the caller's params here, unlike the single-argument overload.
        if(format != null) url.addParam("format", format);
        return url;
    }

    public boolean isAutoDpr() {
        return autoDpr;
    }

    public void setAutoDpr(boolean autoDpr) {
        this.autoDpr = autoDpr;
    }

    /**
     * Returns the display density, for example 2.0 on a screen at twice the baseline density.
     */
    private double getScreenScale(){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    public void setFormat(String format) { this.format = format; }
    /**
     * Null means no format parameter is added.
     */
    private String format;
}
