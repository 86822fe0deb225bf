/*
 * Runs MainActivity under Robolectric as the launcher would start it and checks the wiring end to
 * end: the manifest's launch intent resolves to MainActivity, the list shows every book part, and
 * tapping a row starts Open_pdf with that row's name.
 */
package com.bellaren.class10socialsciencedemocraticpolitics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherListsTheBookAndATapOpensThatPart() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is null when no activity is declared as launcher, so the next line
        // would then fail with a NullPointerException rather than an assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = activity.bookPartList;
        // 12 is the length of the pdfFileNames array, so adding or removing a part means changing
        // this number.
        assertEquals(12, list.getAdapter().getCount());

        // Position 5 is the sixth row, and the test expects that array entry to be Chapter 1's
        // name, so reordering the array breaks the check on the extra.
        shadowOf(list).performItemClick(5);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Open_pdf.class.getName(), started.getComponent().getClassName());
        assertEquals("Chapter 1 - Resource and Development", started.getStringExtra("pdfFileName"));
    }
}
