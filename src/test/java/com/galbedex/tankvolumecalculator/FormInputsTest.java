/*
 * Checks that FmGeneralForm refuses bad field definitions without leaving partial changes. After
 * the second home row is opened, the test adds a field under an existing key and then passes title
 * and key arrays of different lengths, expecting a RuntimeException with a fixed message each
 * time.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.widget.EditText;

import com.galbedex.tankvolumecalculator.fragment.FmGeneralForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormInputsTest {
    @Test
    public void badFieldListsThrowWithoutAddingFields() {
        ActivityMain activity = AppDriver.start();
        AppDriver.clickRow(activity, 1);
        FmGeneralForm form = (FmGeneralForm) AppDriver.screen(activity);
        EditText diameter = form.getInput("diameter");
        // This is the child count before the failed calls, and it must match afterwards.
        int views = form.container.getChildCount();

        try {
            form.addField("Other diameter", "diameter");
            fail("a duplicated key was added");
        } catch (RuntimeException e) {
            assertEquals("Duplicated key: diameter", e.getMessage());
        }
        assertSame(diameter, form.getInput("diameter"));

        try {
            form.addFields(new String[]{"Width", "Depth"}, new String[]{"width"});
            fail("titles and keys of different lengths were accepted");
        } catch (RuntimeException e) {
            assertEquals("2 titles have but 1 keys", e.getMessage());
        }
        // Even the first, well-formed pair was not added, because the length check rejects the
        // whole call.
        assertNull(form.getInput("width"));
        assertEquals(views, form.container.getChildCount());
    }
}
