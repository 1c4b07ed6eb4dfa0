package com.evrirel.paino.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdConfigHolder;

/**
 * Privacy policy screen: the page at the config's privacy_link, in a WebView that fills the screen.
 */
public class Privacy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(AdConfigHolder.config.getPrivacy_link());
    }
}
