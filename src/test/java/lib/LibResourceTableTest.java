/*
 * Checks that each listed R class of the library reads its ids from a separate values class, and
 * that the data binding mapper knows the app's log-in layout. assertJoined lines up R's fields in
 * name order with the lowest sorted "ref" fields of the values class, then checks the resource
 * type in the top 16 bits of the smallest one.
 */
package lib;

import static org.junit.Assert.assertEquals;

import android.util.SparseIntArray;

import app.resources.AttrIds;
import app.resources.ChatBaseManager;
import app.resources.DrawableValues;
import app.resources.IdValues;
import app.resources.LayoutValues;
import app.resources.MainHandlers;
import app.resources.MenuValues;
import app.resources.StringValues;
import app.resources.StyleValues;

import com.bytedance.sdk.openadsdk.component.interaction.R;
import com.weldatix.randomvideochat.DataBinderMapperImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A library part: the app's own Application plays no role here.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibResourceTableTest {

    /** R's names in alphabetical order read the lowest values of the class behind them, ascending. */
    private static void assertJoined(Class<?> rClass, Class<?> values, int type) throws Exception {
        // A TreeMap orders R's fields by name, so values() gives the ids in alphabetical field
        // order.
        TreeMap<String, Integer> read = new TreeMap<>();
        for (Field f : rClass.getFields()) {
            read.put(f.getName(), f.getInt(null));
        }
        List<Integer> refs = new ArrayList<>();
        for (Field f : values.getFields()) {
            // Only fields whose names start with "ref" take part; the values class may hold more
            // of them than R has fields, and the extra, higher ones are ignored.
            if (f.getName().startsWith("ref")) {
                refs.add(f.getInt(null));
            }
        }
        Collections.sort(refs);
        // Example: if R has fields a and b and the refs sort as 0x7f010000, 0x7f010001,
        // 0x7f010002, then a must read 0x7f010000 and b 0x7f010001; the class name in the message
        // says which table failed.
        assertEquals(rClass.getSimpleName(), refs.subList(0, read.size()), new ArrayList<>(read.values()));
        // Android resource ids keep the package and type in their top 16 bits, so a shift by 16 of
        // 0x7f010000 gives 0x7f01.
        assertEquals(rClass.getSimpleName(), type, refs.get(0) >>> 16);
    }

    @Test
    public void rReadsTheJoinedValuesAndTheMapperMapsTheLoginLayout() throws Exception {
        assertJoined(R.anim.class, AttrIds.class, 0x7f01);
        assertJoined(R.color.class, ChatBaseManager.class, 0x7f06);
        assertJoined(R.dimen.class, IdValues.class, 0x7f07);
        assertJoined(R.drawable.class, DrawableValues.class, 0x7f08);
        assertJoined(R.id.class, LayoutValues.class, 0x7f0a);
        assertJoined(R.integer.class, MenuValues.class, 0x7f0b);
        assertJoined(R.layout.class, MainHandlers.class, 0x7f0c);
        assertJoined(R.string.class, StringValues.class, 0x7f12);
        assertJoined(R.style.class, StyleValues.class, 0x7f13);

        SparseIntArray ids = DataBinderMapperImpl.layoutIds;
        // The layout id comes from the app's own R, not the library R imported above.
        int login = com.weldatix.randomvideochat.R.layout.my_activity_login;
        assertEquals(1, ids.get(login));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The mapper turns the layout tag "layout/my_activity_login_0" back into the same layout
        // id.
        assertEquals(login, mapper.getLayoutId("layout/my_activity_login_0"));
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class,
                mapper.collectDependencies().get(0).getClass());
    }
}
