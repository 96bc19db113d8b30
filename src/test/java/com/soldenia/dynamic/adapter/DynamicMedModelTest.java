/*
 * Checks, under Robolectric, what DynamicMedModel shows on a RecyclerView for each record type in
 * both its card and order setups, and what its image taps report. Each test builds a model on the
 * shared Screen's list, loads records parsed from JSON, idles the screen and reads views in each
 * row by id. taps collects every callback argument in call order. Several tests load a second list
 * into the same rows to check that reused rows drop what earlier records showed.
 */
package com.soldenia.dynamic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldenia.dynamic.adapter.entity.MedicalUserFill;
import com.soldenia.dynamic.adapter.entity.TxtItem2Medical;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;

import static com.soldenia.dynamic.adapter.Screen.records;
import static org.junit.Assert.assertEquals;

/**
 * The 4000dp-tall screen leaves room for every row a test reads, since RecyclerView creates views
 * only for rows that fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class DynamicMedModelTest {

    private final Screen screen = new Screen();
    private final List<Object> taps = new ArrayList<>();

    /**
     * The card callback gets the image list and a position; both are recorded so a test can
     * compare them in order.
     */
    private DynamicMedModel card() {
        return new DynamicMedModel.Builder()
                .regCardAdapter(screen.list, (images, position) -> taps.addAll(Arrays.asList(images, position)))
                .create();
    }

    /**
     * The order callback gets one argument, recorded as it is.
     */
    private DynamicMedModel order() {
        return new DynamicMedModel.Builder().regOrderAdapter(screen.list, taps::add).create();
    }

    private static ArrayList<MedicalUserFill> fills(String json) {
        return records(MedicalUserFill.class, json);
    }

    @Test
    public void cardViewShowsEachTypeInOrderAndAnImageTapHandsOnTheWholeList() {
        // Records arrive unordered and include the unlisted code 99. The card view is expected to
        // show codes 10, 50, 11, 71 and drop 99, giving four rows.
        card().loadList(fills("[{titleType:71,titleContent:'检查图片',value:['1.png','2.png','3.png','4.png','5.png']},"
                + "{titleType:50,titleContent:'诊断',value:'感冒'},"
                + "{titleType:11,titleContent:'现病史',value:'咳嗽三天'},"
                + "{titleType:99,titleContent:'未知',value:'x'},"
                + "{titleType:10,titleContent:'主诉',value:'头痛'}]"));
        screen.idle();

        assertEquals(4, screen.rowCount());
        assertEquals("主诉", screen.text(0, R.id.largeLabel));
        assertEquals("头痛", screen.text(0, R.id.condition_result));
        assertEquals("诊断", screen.text(1, R.id.zhenduan_tips));
        ViewGroup tags = screen.row(1).findViewById(R.id.worktable_signrv);
        assertEquals("感冒", ((TextView) tags.getChildAt(0).findViewById(R.id.byhim_sign_text)).getText().toString());
        assertEquals("咳嗽三天", screen.text(2, R.id.condition_result));
        assertEquals("检查图片", screen.text(3, R.id.upload_data_label));
        assertEquals("共5张", screen.text(3, R.id.data_img_totalnum));

        // Tapping the image area, not a single thumbnail, is expected to pass all five addresses
        // with position 0.
        screen.row(3).findViewById(R.id.upload_data_imgs).performClick();
        assertEquals(Arrays.asList(Arrays.asList("1.png", "2.png", "3.png", "4.png", "5.png"), 0), taps);
    }

    @Test
    public void orderViewShowsEachTypeAndAnImageTapHandsOnTheList() {
        DynamicMedModel model = order();
        model.loadList(fills("[{titleType:71,titleContent:'图片',value:['1.png','2.png']},"
                + "{titleType:50,titleContent:'标签',value:['发热','乏力']},"
                + "{titleType:41,titleContent:'症状',value:['咳嗽','咽痛']},"
                + "{titleType:10,titleContent:'主诉',value:'头痛'}]"));
        // The added item is expected after the four sorted records, as row 4.
        model.addItem(new TxtItem2Medical("备注", "无"));
        model.updateList();
        screen.idle();

        assertEquals(5, screen.rowCount());
        assertEquals("主诉", screen.text(0, R.id.textTitle));
        assertEquals("头痛", screen.text(0, R.id.textValue));
        assertEquals("标签", screen.text(1, R.id.textTitle));
        ViewGroup tags = screen.row(1).findViewById(R.id.textValue);
        assertEquals(2, tags.getChildCount());
        assertEquals("乏力", ((TextView) tags.getChildAt(1).findViewById(R.id.textMsg)).getText().toString());
        // A list value in the large-text row is joined with two spaces after each entry, including
        // a trailing pair.
        assertEquals("咳嗽  咽痛  ", screen.text(2, R.id.textValue));
        assertEquals("图片", screen.text(3, R.id.imageTitle));
        ViewGroup images = screen.row(3).findViewById(R.id.imageValue);
        assertEquals(2, images.getChildCount());
        assertEquals("备注", screen.text(4, R.id.textTitle));
        assertEquals("无", screen.text(4, R.id.textValue));

        images.performClick();
        // The order callback is expected to get only the address list, with no position.
        assertEquals(Arrays.asList(Arrays.asList("1.png", "2.png")), taps);
    }

    @Test
    public void editingAShownListShowsTheChanges() {
        DynamicMedModel model = order();
        model.loadList(fills("[{titleType:10,titleContent:'主诉',value:'头痛'}]"));
        // The value is a live list, so changing it later and updating its one position shows
        // whether the row is rebound with the new contents.
        ArrayList<String> drugs = new ArrayList<>(Arrays.asList("阿司匹林"));
        model.addItem(new TxtItem2Medical("用药", drugs));
        model.addItem(0, new TxtItem2Medical("科室", "内科"));
        model.updateList();
        screen.idle();
        assertEquals("科室", screen.text(0, R.id.textTitle));
        assertEquals("主诉", screen.text(1, R.id.textTitle));
        // The text binder shows a list value by its toString.
        assertEquals("[阿司匹林]", screen.text(2, R.id.textValue));

        drugs.add("布洛芬");
        // After the list grows, rebinding position 2 is expected to show both entries.
        model.updateForPosition(2);
        screen.idle();
        assertEquals("[阿司匹林, 布洛芬]", screen.text(2, R.id.textValue));

        // updateList with items appends them, so the new item lands after the three existing rows.
        model.updateList(new Items(Arrays.asList(new TxtItem2Medical("医生", "王"))));
        screen.idle();
        assertEquals("医生", screen.text(3, R.id.textTitle));

        model.removeAll();
        screen.idle();
        assertEquals(0, screen.rowCount());
    }

    @Test
    public void loadListAppendsToWhatIsShown() {
        // In this model a second loadList adds to the shown rows instead of replacing them.
        DynamicMedModel model = order();
        model.loadList(fills("[{titleType:10,titleContent:'主诉',value:'头痛'}]"));
        model.loadList(fills("[{titleType:40,titleContent:'体温',value:'38'}]"));
        screen.idle();

        assertEquals(2, screen.rowCount());
        assertEquals("体温", screen.text(1, R.id.textTitle));
    }

    @Test
    public void largeTextShowsAStringAListOfStringsAndOnlySelectedOptions() {
        String json = "[{titleType:11,titleContent:'a',value:'咳嗽三天'},"
                + "{titleType:11,titleContent:'b',value:['咳嗽','咽痛']},"
                + "{titleType:41,titleContent:'c',value:[{name:'发热',isSelected:true},{name:'乏力',isSelected:false},{name:'头晕',isSelected:true}]}]";
        // Option objects show only those whose isSelected is true. Each form of value is expected
        // to read the same in both views.
        String[] expected = {"咳嗽三天", "咳嗽  咽痛  ", "发热  头晕  "};

        card().loadList(fills(json));
        screen.idle();
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], screen.text(i, R.id.condition_result));
        }

        Screen orderScreen = new Screen();
        new DynamicMedModel.Builder().regOrderAdapter(orderScreen.list, taps::add).create().loadList(fills(json));
        orderScreen.idle();
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], orderScreen.text(i, R.id.textValue));
        }
    }

    @Test
    public void cardImagesShowTheCountAndTheSlotsThatTheCountUses() {
        DynamicMedModel model = card();
        model.loadList(fills("[{titleType:71,titleContent:'图片',value:['1.png']}]"));
        screen.idle();
        View row = screen.row(0);
        assertEquals("共1张", screen.text(0, R.id.data_img_totalnum));
        // With one image the count reads one, and the right-hand slots are hidden.
        assertEquals(View.GONE, row.findViewById(R.id.right_show_imgs).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.data_img3).getVisibility());

        model.removeAll();
        model.loadList(fills("[{titleType:71,titleContent:'图片',value:['1.png','2.png','3.png','4.png','5.png','6.png','7.png']}]"));
        screen.idle();
        // Getting the same row view back shows that the row was reused, so the visibilities
        // checked must have been reset by binding.
        assertEquals(row, screen.row(0));
        assertEquals("共7张", screen.text(0, R.id.data_img_totalnum));
        for (int id : new int[]{R.id.right_show_imgs, R.id.data_img1, R.id.data_img2, R.id.data_img3, R.id.data_img4}) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }

        // a record with no images shows no count, and a tap hands on nothing
        model.removeAll();
        model.loadList(fills("[{titleType:71,titleContent:'无图'}]"));
        screen.idle();
        assertEquals(row, screen.row(0));
        assertEquals("", screen.text(0, R.id.data_img_totalnum));
        row.findViewById(R.id.upload_data_imgs).performClick();
        assertEquals(0, taps.size());
    }

    @Test
    public void cardRowsOfRecordsWithNoValueShowNothingOfEarlierRows() {
        DynamicMedModel model = card();
        // The first load fills the rows with values. The second load's records lack values or hold
        // an empty list, which checks that reused rows are cleared.
        model.loadList(fills("[{titleType:50,value:'感冒'},{titleType:11,value:'咳嗽'},{titleType:11,value:'咽痛'}]"));
        screen.idle();
        model.removeAll();
        model.loadList(fills("[{titleType:50},{titleType:11},{titleType:11,value:[]}]"));
        screen.idle();

        // A label record with no value is expected to leave the tag container empty.
        assertEquals(0, ((ViewGroup) screen.row(0).findViewById(R.id.worktable_signrv)).getChildCount());
        assertEquals("", screen.text(1, R.id.condition_result));
        assertEquals("", screen.text(2, R.id.condition_result));
    }

    @Test
    public void orderRowsOfRecordsWithNoValueShowNothingOfEarlierRows() {
        DynamicMedModel model = order();
        model.loadList(fills("[{titleType:50,value:'发热'},{titleType:11,value:'咳嗽'},{titleType:71,value:['1.png']}]"));
        screen.idle();
        model.removeAll();
        // Here image code 71 gets a plain string rather than a list. It is expected to show no
        // thumbnails and report no tap.
        model.loadList(fills("[{titleType:50,titleContent:'标签'},{titleType:11},{titleType:71,value:'1.png'}]"));
        screen.idle();

        assertEquals("标签", screen.text(0, R.id.textTitle));
        assertEquals(0, ((ViewGroup) screen.row(0).findViewById(R.id.textValue)).getChildCount());
        assertEquals("", screen.text(1, R.id.textValue));
        ViewGroup images = screen.row(2).findViewById(R.id.imageValue);
        assertEquals(0, images.getChildCount());
        images.performClick();
        assertEquals(0, taps.size());
    }
}
