/*
 * Clicks the first button in the mainpic layout eleven times and checks that each click sets
 * mainpic's background to drawable n1 through n10, with the eleventh click wrapping back to n1.
 */
package com.selvivio.baytj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lmonshedeenTest {

    @Test
    public void buttonCyclesPicturesOneToTenThenOneAgain() {
        lmonshedeen activity = Robolectric.buildActivity(lmonshedeen.class).setup().get();
        LinearLayout mainpic = activity.findViewById(R.id.mainpic);
        Button button = (Button) mainpic.getChildAt(0);
        for (int n = 1; n <= 11; n++) {
            button.performClick();
            // Traces the background drawable back to the resource it was loaded from, so its entry
            // name can be compared.
            int shown = shadowOf(mainpic.getBackground()).getCreatedFromResId();
            assertEquals("n" + (n > 10 ? 1 : n), activity.getResources().getResourceEntryName(shown));
        }
    }
}
