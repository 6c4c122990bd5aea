/*
 * Shows a game page in a WebView, with a centered spinner that takes its place while a page loads,
 * and a button that opens ChatActivity for the same game. The page URL and game name come from the
 * starting Intent's extras. The WebViewClient subclass switches between spinner and page as each
 * load starts and finishes.
 */
package com.example.diamond.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diamond.databinding.ActivityGameWebBinding;

public class GameWebActivity extends AppCompatActivity {

    ActivityGameWebBinding mBinding;
    private ProgressBar progressBar;
    String gameUrl;
    String gameId;
    String gameName;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGameWebBinding.inflate(getLayoutInflater());
        // Requests hardware acceleration for the whole window before the content view is set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(mBinding.getRoot());
        progressBar = new ProgressBar(this);
        // addContentView puts the spinner over the inflated layout, centered, rather than inside
        // it.
        addContentView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gameUrl = getIntent().getStringExtra("gameUrl");
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");
        Log.d("game", gameUrl + gameId + gameName + "gg");
        // Devices at API 19 or later draw the WebView on a hardware layer, and older ones use a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBinding.gameView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            mBinding.gameView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSettings = mBinding.gameView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mBinding.gameView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cached resources are used whenever present, even if expired, and the network is used
        // only when nothing is cached.
        mBinding.gameView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBinding.gameView.getSettings().setAppCacheEnabled(true);
        mBinding.gameView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);
        mBinding.gameView.setWebViewClient(new Callback());
        // The client is attached before loading starts, so the first onPageStarted reaches
        // Callback and the spinner shows.
        mBinding.gameView.loadUrl(gameUrl);
        mBinding.chatAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameWebActivity.this, ChatActivity.class);
                // The name goes under the key ChatActivity reads, where it becomes the title used
                // to create the chat and to match stored history.
                intent.putExtra("gameTitle", gameName);
                startActivity(intent);
            }
        });
    }

    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Both callbacks fire for each main-frame navigation, so the spinner comes back
            // whenever the page navigates.
            progressBar.setVisibility(View.VISIBLE);
            mBinding.gameView.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            mBinding.gameView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

}
