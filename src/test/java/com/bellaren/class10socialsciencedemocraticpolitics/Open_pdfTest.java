/*
 * Starts Open_pdf under Robolectric for each name in pdfFileNames and for one unknown name, and
 * checks what its PDFView ends up holding. The open helper queues the viewer's AsyncTasks on a
 * paused executor so the test decides when the background load runs, then drains the main looper
 * so the result reaches the view on the main thread. Each bundled part is expected to have exactly
 * one page and to be copied byte for byte into the cache.
 */
package com.bellaren.class10socialsciencedemocraticpolitics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Open_pdfTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A field, so each test method gets a fresh executor with nothing left queued from another
     * test.
     */
    private final PausedExecutorService viewerBackground = new PausedExecutorService();

    /** Starts Open_pdf as MainActivity does and lets the viewer's background load finish. */
    private PDFView open(String pdfFileName) {
        // Must be set before the activity is built, since the load is started during setup and
        // would otherwise run on Robolectric's default executor.
        ShadowPausedAsyncTask.overrideExecutor(viewerBackground);
        Intent intent = new Intent(context, Open_pdf.class).putExtra("pdfFileName", pdfFileName);
        Open_pdf activity = Robolectric.buildActivity(Open_pdf.class, intent).setup().get();
        viewerBackground.runAll();
        // Idling after runAll delivers the task's completion callback, which posts to the main
        // looper; without it the page count would still read 0.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.myPDFViewer;
    }

    @Test
    public void showsEachBookPartInItsPdfView() throws Exception {
        for (String name : context.getResources().getStringArray(R.array.pdfFileNames)) {
            assertEquals(name, 1, open(name).getPageCount());
            try (InputStream asset = context.getAssets().open(name + ".pdf")) {
                // The test expects the viewer to copy the asset into the cache under the asset
                // name plus "-pdfview.pdf" before opening it.
                File copy = new File(context.getCacheDir(), name + ".pdf-pdfview.pdf");
                assertArrayEquals(name, asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
            }
        }
    }

    @Test
    public void loadsNothingForAnUnknownName() {
        assertEquals(0, open("Chapter 8 - Unknown").getPageCount());
        // runAll returns how many queued tasks it ran; 0 here shows nothing was left pending after
        // open returned.
        assertEquals(0, viewerBackground.runAll());
    }
}
