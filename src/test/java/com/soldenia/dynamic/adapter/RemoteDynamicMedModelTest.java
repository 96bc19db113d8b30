/*
 * Checks, under Robolectric, what RemoteDynamicMedModel shows for MedDetailsUserFill records in
 * its order-details and patient-details setups, and which callbacks taps reach. The shared checks
 * are written once as helpers that take the model and the view ids that differ between the two
 * layouts, and each setup runs them. Both setups record the video callback's single argument and
 * the image callback's addresses and position into taps, in call order.
 */
package com.soldenia.dynamic.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.soldenia.dynamic.adapter.entity.MedOrderLargeTxtMedical;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;

import static com.soldenia.dynamic.adapter.Screen.records;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class RemoteDynamicMedModelTest {

    private final Screen screen = new Screen();
    private final List<Object> taps = new ArrayList<>();

    /**
     * Order details and patient details differ only in the register method that builds the model.
     */
    private RemoteDynamicMedModel orderDetails() {
        return new RemoteDynamicMedModel.Builder().regOrderDetailsAdapter(screen.list, taps::add,
                (urls, position) -> taps.addAll(Arrays.asList(urls, position))).create();
    }

    private RemoteDynamicMedModel patDetails() {
        return new RemoteDynamicMedModel.Builder().regPatDetailsAdapter(screen.list, taps::add,
                (urls, position) -> taps.addAll(Arrays.asList(urls, position))).create();
    }

    private static ArrayList<MedDetailsUserFill> fills(String json) {
        return records(MedDetailsUserFill.class, json);
    }

    /**
     * Codes 101, 71, 999 and 10; the image record's content is itself a JSON array of url objects.
     */
    private static final String DETAILS = "[{keyType:101,keyName:'视频',content:'v.mp4'},"
            + "{keyType:71,keyName:'图片',content:'[{\"url\":\"1.png\"},{\"url\":\"2.png\"}]'},"
            + "{keyType:999,keyName:'未知',content:'x'},"
            + "{keyType:10,keyName:'主诉',content:'头痛'}]";

    /** Shows DETAILS, checks each row, taps the second image and the video. */
    private void showsEachTypeAndTapsReachTheCallbacks(RemoteDynamicMedModel model, int keyId, int valueId) {
        model.loadList(fills(DETAILS));
        screen.idle();

        // The expected rows are codes 10, 71 and 101: text first, video last, 999 dropped.
        assertEquals(3, screen.rowCount());
        assertEquals("主诉", screen.text(0, keyId));
        assertEquals("头痛", screen.text(0, valueId));
        assertEquals("图片", screen.text(1, R.id.upImgsLabel));
        assertEquals("视频", screen.text(2, R.id.upImgsLabel));

        ViewGroup grid = screen.row(1).findViewById(R.id.med_info_recycler_view);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        screen.row(2).findViewById(R.id.img_data_img).performClick();
        // Tapping the second thumbnail reports both addresses and index 1; tapping the video
        // reports its address.
        assertEquals(Arrays.asList(Arrays.asList("1.png", "2.png"), 1, "v.mp4"), taps);

        // an image record with no content shows none of the earlier row's images
        model.loadList(fills("[{keyType:71,keyName:'无图'}]"));
        screen.idle();
        assertEquals("无图", screen.text(0, R.id.upImgsLabel));
        assertEquals(0, ((ViewGroup) screen.row(0).findViewById(R.id.med_info_recycler_view)).getChildCount());
    }

    @Test
    public void orderDetailsShowEachTypeAndTapsReachTheCallbacks() {
        // Order details label text rows with the main_suit ids, while patient details use the card
        // layout's ids.
        showsEachTypeAndTapsReachTheCallbacks(orderDetails(), R.id.main_suit_key, R.id.main_suit_value);
    }

    @Test
    public void patientDetailsShowEachTypeAndTapsReachTheCallbacks() {
        showsEachTypeAndTapsReachTheCallbacks(patDetails(), R.id.largeLabel, R.id.condition_result);
    }

    /** The text rules of keyTypes 41, 60, 80 and 70, and the video row's remark for no content. */
    private void followsTheKeyTypeRules(RemoteDynamicMedModel model, int valueId) {
        // Each content is a string. Codes 41 and 80 carry JSON arrays, 60 carries epoch
        // milliseconds or plain text, and the three video records carry an address, an empty
        // string and an empty array.
        model.loadList(fills("[{keyType:41,content:'[\"咳嗽\",\"咽痛\"]'},"
                + "{keyType:60,content:'1700000000000'},"
                + "{keyType:60,content:'明天上午'},"
                + "{keyType:80,content:'[\"3\",\"天\"]'},"
                + "{keyType:70,content:'report.pdf'},"
                + "{keyType:101,content:'v.mp4'},"
                + "{keyType:101,content:''},"
                + "{keyType:101,content:'[]'}]"));
        screen.idle();
        assertEquals("咳嗽,咽痛", screen.text(0, valueId));
        // The expected date is computed at run time, so it matches whatever time zone the test
        // runs in.
        assertEquals(TimeUtils.millis2String(1700000000000L, "yyyy-MM-dd HH:mm"), screen.text(1, valueId));
        assertEquals("明天上午", screen.text(2, valueId));
        // The duration's parts are joined with no separator, so 3 and the unit read as one word.
        assertEquals("3天", screen.text(3, valueId));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dynamic_dom_tip), screen.text(4, valueId));
        // Only the record with an address shows the video view; the empty string and the empty
        // array show the remark instead.
        boolean[] hasVideo = {true, false, false};
        for (int i = 0; i < hasVideo.length; i++) {
            View row = screen.row(5 + i);
            assertEquals(hasVideo[i] ? View.VISIBLE : View.GONE, row.findViewById(R.id.img_data_img).getVisibility());
            assertEquals(hasVideo[i] ? View.GONE : View.VISIBLE, row.findViewById(R.id.upImgsLabel_remarks).getVisibility());
        }

        // no selection and an empty duration show nothing, also on rows that showed text before
        model.loadList(fills("[{keyType:41,content:'[]'},{keyType:80,content:'[]'}]"));
        screen.idle();
        assertEquals("", screen.text(0, valueId));
        assertEquals("", screen.text(1, valueId));
    }

    @Test
    public void orderDetailsFollowTheKeyTypeRules() {
        followsTheKeyTypeRules(orderDetails(), R.id.main_suit_value);
    }

    @Test
    public void patientDetailsFollowTheKeyTypeRules() {
        followsTheKeyTypeRules(patDetails(), R.id.condition_result);
    }

    @Test
    public void editingAShownListShowsTheChanges() {
        RemoteDynamicMedModel model = patDetails();
        model.loadList(fills("[{keyType:10,keyName:'主诉',content:'头痛'}]"));
        // The entity has no setters, so the added records are built from JSON.
        ArrayList<MedOrderLargeTxtMedical> added = records(MedOrderLargeTxtMedical.class,
                "[{keyType:10,keyName:'科室'},{keyType:10,keyName:'医生'},{keyType:10,keyName:'床号'}]");
        // The first added record goes to the end, the second to the front, and the list passed to
        // updateList is appended, giving the expected order.
        model.addItem(added.get(0));
        model.addItem(0, added.get(1));
        model.updateList();
        model.updateList(new Items(added.subList(2, 3)));
        screen.idle();

        String[] expected = {"医生", "主诉", "科室", "床号"};
        assertEquals(expected.length, screen.rowCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], screen.text(i, R.id.largeLabel));
        }
    }

    @Test
    public void loadListReplacesWhatIsShownEvenWithAnEmptyList() {
        RemoteDynamicMedModel model = orderDetails();
        model.loadList(fills(DETAILS));
        model.loadList(fills("[{keyType:20,keyName:'体温',content:'38'}]"));
        screen.idle();
        assertEquals(1, screen.rowCount());
        assertEquals("体温", screen.text(0, R.id.main_suit_key));

        // Here loadList replaces the rows, unlike DynamicMedModel's, and an empty list clears
        // them.
        model.loadList(new ArrayList<>());
        screen.idle();
        assertEquals(0, screen.rowCount());
    }
}
