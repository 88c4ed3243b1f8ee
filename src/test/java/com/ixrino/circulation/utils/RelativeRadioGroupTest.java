/*
 * Checks that RelativeRadioGroup keeps at most one of its radio buttons checked and tells its
 * listener each newly checked id.
 */
package com.ixrino.circulation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RelativeRadioGroupTest {

    @Test
    public void oneButtonIsCheckedAtATime() {
        Application app = RuntimeEnvironment.getApplication();
        RelativeRadioGroup group = new RelativeRadioGroup(app);
        RadioButton first = new RadioButton(app), second = new RadioButton(app);
        first.setId(11);
        second.setId(12);
        group.addView(first);
        group.addView(second);
        List<Integer> heard = new ArrayList<>();
        group.setOnCheckedChangeListener((g, checkedId) -> heard.add(checkedId));

        first.setChecked(true);
        // Checking the second button must uncheck the first through the group alone, since the
        // test never touches the first again.
        second.setChecked(true);
        assertFalse(first.isChecked());
        group.clearCheck();
        assertFalse(second.isChecked());
        // The exact list shows one report per change: 11, then 12, then View.NO_ID from
        // clearCheck, and no separate report for the first button being unchecked.
        assertEquals(Arrays.asList(11, 12, View.NO_ID), heard);
    }
}
