/*
 * Activity that shows one bundled PDF chosen by the "pdfFileName" intent extra. onCreate inflates
 * the layout, finds the PDF view, reads the extra, then runs a chain of exact, case-sensitive
 * string checks; the matching title is turned into an asset name by appending ".pdf" and loaded
 * into the view. If no title matches, nothing is loaded and the view stays empty.
 */
package com.bellaren.class10socialsciencedemocraticpolitics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Open_pdf extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    PDFView myPDFViewer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_pdf);
        // This lookup must come after setContentView, since the view exists only once the layout
        // is inflated.
        myPDFViewer=findViewById(R.id.pdfFileView);

        // Callers must supply this extra: if it is missing, getStringExtra returns null and the
        // first equals call below throws a NullPointerException.
        String pdfFileName = getIntent().getStringExtra("pdfFileName");


        // These are separate if statements rather than else-if, but the titles are distinct, so at
        // most one loads. For example, "Glossary" loads "Glossary.pdf", while "glossary" matches
        // nothing.
        if (pdfFileName.equals("contents (1)"))
        {
            myPDFViewer.fromAsset("contents (1).pdf").load();

        }
        if (pdfFileName.equals("Glossary"))
        {
            myPDFViewer.fromAsset("Glossary.pdf").load();

        }
        if (pdfFileName.equals("Appendix I"))
        {
            myPDFViewer.fromAsset("Appendix I.pdf").load();

        }
        if (pdfFileName.equals("Appendix II"))
        {
            myPDFViewer.fromAsset("Appendix II.pdf").load();

        }
        if (pdfFileName.equals("Appendix III"))
        {
            myPDFViewer.fromAsset("Appendix III.pdf").load();

        }
        if (pdfFileName.equals("Chapter 1 - Resource and Development"))
        {
            myPDFViewer.fromAsset("Chapter 1 - Resource and Development.pdf").load();
        }
        if (pdfFileName.equals("Chapter 2 - Forest and Wildlife Resources"))
        {
            myPDFViewer.fromAsset("Chapter 2 - Forest and Wildlife Resources.pdf").load();
        }
        if (pdfFileName.equals("Chapter 3 - Water Resources"))
        {
            myPDFViewer.fromAsset("Chapter 3 - Water Resources.pdf").load();
        }
        if (pdfFileName.equals("Chapter 4 - Agriculture"))
        {
            myPDFViewer.fromAsset("Chapter 4 - Agriculture.pdf").load();
        }
        if (pdfFileName.equals("Chapter 5 - Minerals and Energy Resources"))
        {
            myPDFViewer.fromAsset("Chapter 5 - Minerals and Energy Resources.pdf").load();
        }
        if (pdfFileName.equals("Chapter 6 - Manufacturing Industries"))
        {
            myPDFViewer.fromAsset("Chapter 6 - Manufacturing Industries.pdf").load();
        }
        if (pdfFileName.equals("Chapter 7 - Lifelines of National Economy"))
        {
            myPDFViewer.fromAsset("Chapter 7 - Lifelines of National Economy.pdf").load();
        }


    }
}
