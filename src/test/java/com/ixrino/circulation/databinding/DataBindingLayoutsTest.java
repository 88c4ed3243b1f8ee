/*
 * Inflates each layout in LAYOUTS through an activity's inflater and derives the name of its
 * binding class from the layout name. It then hands the binding to checkFields, which recurses
 * into included bindings, so a failure message names the path to the broken field.
 */
package com.ixrino.circulation.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates every data-binding layout through DataBindingUtil, as the screens do, and checks that
 * each public view of its binding (and of the bindings it includes) was found with its declared
 * type: a missing tag, id or include, or a view of another class, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * Each entry must match a layout resource name, since the binding class name is built from it.
     */
    private static final String[] LAYOUTS = {
            "add_new_lead_layout_new_activity", "dialog_checkin_checkout_list", "filter_layout",
            "filter_mre_layout", "follow_up_list_filter_layout", "fragment_make_entry",
            "fragment_mark_attendance", "fragment_transfer_money", "fragment_vendor_offtake_layout",
            "item_checkin_layout", "item_online_paymode", "lead_follow_up_layout",
            "lead_interested_layout", "lead_list_filter_layout", "lead_no_response_layout",
            "lead_not_interested_layout", "lead_our_reader_layout", "other_user_profile_layout",
            "pending_for_redeem_layout", "upload_document_layout", "user_llist_layout"};

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        // An activity's inflater, so that <fragment> tags and AppCompat widgets inflate.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent is passed with attachToRoot false, so the root's layout params come from it
        // but nothing is added, and one parent serves every layout.
        FrameLayout parent = new FrameLayout(activity);
        for (String layout : LAYOUTS) {
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            StringBuilder name = new StringBuilder();
            // Each underscore-separated part is capitalised and joined, so "filter_mre_layout"
            // gives FilterMreLayoutBinding. A name with two underscores in a row would yield an
            // empty part and fail on charAt.
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name + "Binding");
            assertTrue(layout, type.isInstance(binding));
            checkFields(layout, type, binding);
        }
    }

    private static void checkFields(String layout, Class<?> type, Object binding) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            // Only public fields are checked, as views or included bindings; other declared fields
            // are skipped.
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            Object view = field.get(binding);
            assertNotNull(layout + "." + field.getName(), view);
            assertTrue(layout + "." + field.getName(), field.getType().isInstance(view));
            // An included binding is checked against its own field type, and its messages carry
            // the path, such as "layout.field.inner".
            if (view instanceof ViewDataBinding) {
                checkFields(layout + "." + field.getName(), field.getType(), view);
            }
        }
    }
}
