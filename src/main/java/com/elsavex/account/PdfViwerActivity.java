package com.elsavex.account;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.databinding.ActivityPdfViwerBinding;

/**
 * Shows an HTML document (String extras html and title) in the WebView and, once the page has
 * loaded, hands it to Android's print service, which prints it or saves it as a PDF under the
 * name in the filename extra.
 */
public class PdfViwerActivity extends AppCompatActivity {
    ActivityPdfViwerBinding binding;
    String html, title, filename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViwerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        html = bundle.getString("html");
        title = bundle.getString("title");
        filename = bundle.getString("filename");

        binding.toolbar.setTitle(title);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Printing waits for onPageFinished, because an adapter created before the page has loaded
        // would print an empty or partial page.
        binding.mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });
        // With no base URL, relative links and images in html cannot resolve, so the markup must
        // hold everything it shows.
        binding.mywebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    /**
     * The print dialog lets the user pick a printer or "Save as PDF"; the document keeps the given
     * file name.
     */
    public void createWebPrintJob(WebView webView) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // filename is both the adapter's document name and the print job name; with "Save as PDF"
        // it becomes the suggested file name.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(filename);
        printManager.print(filename, printAdapter, new PrintAttributes.Builder().build());
    }
}
