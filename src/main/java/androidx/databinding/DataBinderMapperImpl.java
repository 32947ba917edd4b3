/*
 * Turns a layout resource id into the binding object for that layout. A static SparseIntArray maps
 * each of ten R.layout ids to a small internal code from 1 to 10. getDataBinder looks the code up
 * and switches on it to construct the matching BindingImpl from the given component and root view.
 * The table is filled in the static initialiser, so it is complete before any instance can be
 * called.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import el.xmds.lj.R;

import flc.ast.databinding.ActivityAddBookBindingImpl;
import flc.ast.databinding.ActivityAddRecordBindingImpl;
import flc.ast.databinding.ActivityClockRecordBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityRecordFolderBindingImpl;
import flc.ast.databinding.ActivitySelFileBindingImpl;
import flc.ast.databinding.FragmentBookBindingImpl;
import flc.ast.databinding.FragmentClockBindingImpl;
import flc.ast.databinding.FragmentRecordBindingImpl;
import flc.ast.databinding.FragmentShelfBindingImpl;

/**
 * The app's table of which binding each layout inflates into; null for a layout without one.
 */
public class DataBinderMapperImpl {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 matches no
     * case below.
     */
    private static final int LAYOUT_ACTIVITYADDBOOK = 1;
    private static final int LAYOUT_ACTIVITYADDRECORD = 2;
    private static final int LAYOUT_ACTIVITYCLOCKRECORD = 3;
    private static final int LAYOUT_ACTIVITYHOME = 4;
    private static final int LAYOUT_ACTIVITYRECORDFOLDER = 5;
    private static final int LAYOUT_ACTIVITYSELFILE = 6;
    private static final int LAYOUT_FRAGMENTBOOK = 7;
    private static final int LAYOUT_FRAGMENTCLOCK = 8;
    private static final int LAYOUT_FRAGMENTRECORD = 9;
    private static final int LAYOUT_FRAGMENTSHELF = 10;

    /**
     * The capacity of 10 equals the number of puts below; it is only an initial size, so adding a
     * layout still works.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Each entry is keyed by the resource id. Putting the same layout id twice would keep only
        // the later code.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_book, LAYOUT_ACTIVITYADDBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_record, LAYOUT_ACTIVITYADDRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_record, LAYOUT_ACTIVITYCLOCKRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_folder, LAYOUT_ACTIVITYRECORDFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sel_file, LAYOUT_ACTIVITYSELFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock, LAYOUT_FRAGMENTCLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelf, LAYOUT_FRAGMENTSHELF);
    }

    /**
     * Two lookups give the result. For example, layoutId = R.layout.fragment_clock maps to code 8,
     * which builds FragmentClockBindingImpl(component, view). An id absent from the table maps to
     * 0, falls through every case, and ends at the null below. The component and view are passed
     * on unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
            case LAYOUT_ACTIVITYADDBOOK:
                return new ActivityAddBookBindingImpl(component, view);
            case LAYOUT_ACTIVITYADDRECORD:
                return new ActivityAddRecordBindingImpl(component, view);
            case LAYOUT_ACTIVITYCLOCKRECORD:
                return new ActivityClockRecordBindingImpl(component, view);
            case LAYOUT_ACTIVITYHOME:
                return new ActivityHomeBindingImpl(component, view);
            case LAYOUT_ACTIVITYRECORDFOLDER:
                return new ActivityRecordFolderBindingImpl(component, view);
            case LAYOUT_ACTIVITYSELFILE:
                return new ActivitySelFileBindingImpl(component, view);
            case LAYOUT_FRAGMENTBOOK:
                return new FragmentBookBindingImpl(component, view);
            case LAYOUT_FRAGMENTCLOCK:
                return new FragmentClockBindingImpl(component, view);
            case LAYOUT_FRAGMENTRECORD:
                return new FragmentRecordBindingImpl(component, view);
            case LAYOUT_FRAGMENTSHELF:
                return new FragmentShelfBindingImpl(component, view);
        }
        // Reached for any layout id that was not put in the table.
        return null;
    }
}
