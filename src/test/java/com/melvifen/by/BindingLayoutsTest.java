/*
 * Walks every layout id in R.layout and keeps only those the data-binding mapper maps. Each kept
 * layout is inflated into its binding, every public field of that binding's base class is checked
 * for null, and its expressions are run. The test then checks how many layouts it covered.
 */
package com.melvifen.by;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the app's DataBinderMapperImpl maps inflates through DataBindingUtil into its binding, with every view field set. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // The Material Components theme gives layouts that use Material views the theme attributes
        // they need to inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        DataBinderMapper mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // A layout the mapper doesn't know under its name with the "_0" tag gives back a
            // different id and is skipped.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != id) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, new FrameLayout(context), false);
            assertNotNull(f.getName(), binding);
            // The public view fields sit on the generated abstract binding, which is the
            // superclass of the returned class.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers())) {
                    assertNotNull(f.getName() + "." + view.getName(), view.get(binding));
                }
            }
            // Runs the binding expressions at once, so an expression that throws fails the test.
            binding.executePendingBindings();
            mapped++;
        }
        // A layout added to or dropped from data binding changes this count.
        assertEquals(196, mapped);
    }
}
