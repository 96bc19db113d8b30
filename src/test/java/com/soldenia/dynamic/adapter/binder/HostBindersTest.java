/*
 * Checks that three binders a host registers on a MultiTypeAdapter show JSON-built records in a
 * RecyclerView. Records are added to one Items list in order, and each class is mapped to its
 * binder before the adapter is attached. A second pass swaps in records with missing or odd values
 * and rebinds the same rows, expecting nothing left from the first pass.
 */
package com.soldenia.dynamic.adapter.binder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.soldenia.dynamic.adapter.R;
import com.soldenia.dynamic.adapter.Screen;
import com.soldenia.dynamic.adapter.entity.ImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.LargeTxtMedical;
import com.soldenia.dynamic.adapter.entity.TagsItemMedical;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import static com.soldenia.dynamic.adapter.Screen.records;
import static org.junit.Assert.assertEquals;

/** The binders that a host registers on its own MultiTypeAdapter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class HostBindersTest {

    @Test
    public void hostRegisteredBindersShowTheirItemsAndAGridTapHandsOnUrlsAndPosition() {
        Screen screen = new Screen();
        List<Object> taps = new ArrayList<>();
        Items items = new Items();
        // Rows follow the order of addition: the image record is row 0, the tag records are rows 1
        // and 2, and the text records are rows 3 and 4.
        items.addAll(records(ImgsItemMedical.class, "[{titleContent:'图片',value:['1.png','2.png','3.png']}]"));
        items.addAll(records(TagsItemMedical.class, "[{titleContent:'诊断',value:['感冒','发热']},{titleContent:'科室',value:'内科'}]"));
        // The second record's value is a list of objects rather than a string, so the text binder
        // is checked with both shapes.
        items.addAll(records(LargeTxtMedical.class, "[{titleContent:'现病史',value:'咳嗽三天'},"
                + "{titleContent:'症状',value:[{name:'发热',isSelected:true},{name:'乏力',isSelected:false}]}]"));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The tap callback appends its URL list and position as two entries, so one tap leaves
        // taps holding exactly [urls, position].
        adapter.register(ImgsItemMedical.class, new ImgsItemBinder((urls, position) -> taps.addAll(Arrays.asList(urls, position))));
        adapter.register(TagsItemMedical.class, new TagsItemMedicalBinder());
        adapter.register(LargeTxtMedical.class, new LargeTxtItemBinder());
        screen.list.setAdapter(adapter);
        // Without running the looper no rows are laid out, and Screen.row would find no holder for
        // a position.
        screen.idle();

        assertEquals("图片", screen.text(0, R.id.upImgsLabel));
        ViewGroup grid = screen.row(0).findViewById(R.id.worktable_imgrv);
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(2).performClick();
        assertEquals(Arrays.asList(Arrays.asList("1.png", "2.png", "3.png"), 2), taps);

        assertEquals("诊断", screen.text(1, R.id.zhenduan_tips));
        assertEquals(Arrays.asList("感冒", "发热"), tags(screen, 1));
        assertEquals(Arrays.asList("内科"), tags(screen, 2));
        assertEquals("现病史", screen.text(3, R.id.largeLabel));
        assertEquals("咳嗽三天", screen.text(3, R.id.condition_result));
        // Only the selected symptom is expected, as its name followed by two spaces; the
        // unselected one adds nothing.
        assertEquals("发热  ", screen.text(4, R.id.condition_result));

        // rows of records with no usable value show none of the earlier rows' images, tags or text
        items.clear();
        items.addAll(records(ImgsItemMedical.class, "[{value:'1.png'}]"));
        items.addAll(records(TagsItemMedical.class, "[{value:[]},{}]"));
        items.addAll(records(LargeTxtMedical.class, "[{},{value:[]}]"));
        // Rebinding the same positions lets the checks below catch views that still hold the first
        // pass's children or text.
        adapter.notifyDataSetChanged();
        screen.idle();
        assertEquals(0, ((ViewGroup) screen.row(0).findViewById(R.id.worktable_imgrv)).getChildCount());
        assertEquals(Arrays.asList(), tags(screen, 1));
        assertEquals(Arrays.asList(), tags(screen, 2));
        assertEquals("", screen.text(3, R.id.condition_result));
        assertEquals("", screen.text(4, R.id.condition_result));
    }

    /**
     * Returns the tag texts of one row in child order; an empty list means no tag views are
     * present.
     */
    private static List<String> tags(Screen screen, int position) {
        ViewGroup tags = screen.row(position).findViewById(R.id.worktable_signrv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            texts.add(((TextView) tags.getChildAt(i).findViewById(R.id.byhim_sign_text)).getText().toString());
        }
        return texts;
    }
}
