/*
 * Checks, without Android, how DynamicOrder and MedInfoDynamicOrder sort and filter records, and
 * the code-to-class lookups of both title type enums. The results are read back through a names
 * helper that maps each record to its title or key name, so each expectation is a list of those
 * names.
 */
package com.soldenia.dynamic.adapter;

import com.soldenia.dynamic.adapter.entity.ImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.LargeTxtMedical;
import com.soldenia.dynamic.adapter.entity.MedOrderDicomImgsItemMedical;
import com.soldenia.dynamic.adapter.entity.MedOrderLargeTxtMedical;
import com.soldenia.dynamic.adapter.entity.MedicalUserFill;
import com.soldenia.dynamic.adapter.entity.TxtItem;
import com.soldenia.dynamic.adapter.enums.MedOrderTitleTypeEnum;
import com.soldenia.dynamic.adapter.enums.MedicalTitleTypeEnum;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static com.soldenia.dynamic.adapter.Screen.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The ordering, filtering and mapping that both models rest on. */
public class OrderTest {

    /**
     * Maps each element to a string in list order, so results can be compared by name.
     */
    private static <T> List<String> names(List<T> list, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        list.forEach(item -> names.add(name.apply(item)));
        return names;
    }

    @Test
    public void dynamicOrderGroupsTheTitleTypesAndDropsTheUnlisted() {
        ArrayList<MedicalUserFill> fills = records(MedicalUserFill.class, "["
                + "{titleType:71,titleContent:'img'},{titleType:41,titleContent:'check2'},{titleType:11,titleContent:'long'},"
                + "{titleType:42,titleContent:'purpose'},{titleType:50,titleContent:'label'},{titleType:80,titleContent:'duration'},"
                + "{titleType:10,titleContent:'short'},{titleType:99,titleContent:'unlisted'},{titleType:20,titleContent:'number'},"
                + "{titleType:12,titleContent:'patient'},{titleType:41,titleContent:'check1'}]");

        // The expected order by code is 80, 10, 12, 50, 11, 42, the two 41s, then 71. Codes 99 and
        // 20 are dropped, and the two 41 records keep their input order, check2 before check1.
        assertEquals(Arrays.asList("duration", "short", "patient", "label", "long", "purpose", "check2", "check1", "img"),
                names(DynamicOrder.INSTANCE.orderDynamic(fills), MedicalUserFill::getTitleContent));
        // The input still holds all eleven records, so orderDynamic is expected to return a new
        // list.
        assertEquals(11, fills.size());
        // filterPatInfo keeps the input order and drops only the code 12 record, keeping 99 and
        // 20.
        assertEquals(Arrays.asList("img", "check2", "long", "purpose", "label", "duration", "short", "unlisted", "number", "check1"),
                names(DynamicOrder.INSTANCE.filterPatInfo(fills), MedicalUserFill::getTitleContent));
    }

    @Test
    public void medInfoOrderPutsImagesThenVideosLastAndDropsTheUnlisted() {
        ArrayList<MedDetailsUserFill> fills = records(MedDetailsUserFill.class, "["
                + "{keyType:101,keyName:'video'},{keyType:71,keyName:'img'},{keyType:80,keyName:'duration'},"
                + "{keyType:999,keyName:'unlisted'},{keyType:12,keyName:'patient'},{keyType:10,keyName:'short'}]");

        // Code 80 comes first, then 12 and 10, then images (71) and video (101) last; 999 is
        // dropped.
        assertEquals(Arrays.asList("duration", "patient", "short", "img", "video"),
                names(MedInfoDynamicOrder.INSTANCE.orderDynamic(fills), MedDetailsUserFill::getKeyName));
        // Filtering removes only the code 12 record here too.
        assertEquals(Arrays.asList("video", "img", "duration", "unlisted", "short"),
                names(MedInfoDynamicOrder.INSTANCE.filterPatInfo(fills), MedDetailsUserFill::getKeyName));
    }

    @Test
    public void medicalTitleTypesMapListedCodesOnly() {
        // getDesc maps a code to its item class, and getValue maps a class's simple name back to
        // its code.
        assertEquals(TxtItem.class, MedicalTitleTypeEnum.getDesc(10));
        assertEquals(LargeTxtMedical.class, MedicalTitleTypeEnum.getDesc(41));
        assertEquals(ImgsItemMedical.class, MedicalTitleTypeEnum.getDesc(71));
        assertEquals(MedicalTitleTypeEnum.LABEL, MedicalTitleTypeEnum.getEnum(50));
        assertEquals(Integer.valueOf(50), MedicalTitleTypeEnum.getValue("TagsItemMedical"));
        // Unlisted, negative and null codes must all give null from both lookups rather than
        // throw.
        for (Integer code : new Integer[]{101, 13, -10, null}) {
            assertNull(MedicalTitleTypeEnum.getDesc(code));
            assertNull(MedicalTitleTypeEnum.getEnum(code));
        }
    }

    @Test
    public void orderTitleTypesMapListedCodesOnly() {
        assertEquals(MedOrderLargeTxtMedical.class, MedOrderTitleTypeEnum.getDesc(70));
        assertEquals(MedOrderDicomImgsItemMedical.class, MedOrderTitleTypeEnum.getDesc(101));
        assertEquals(MedOrderTitleTypeEnum.IMAGE, MedOrderTitleTypeEnum.getEnum(71));
        assertEquals(Integer.valueOf(71), MedOrderTitleTypeEnum.getValue("MedOrderImgsItemMedical"));
        // Negative codes, even the negative of a listed one, and null must give null.
        for (Integer code : new Integer[]{13, -71, null}) {
            assertNull(MedOrderTitleTypeEnum.getDesc(code));
            assertNull(MedOrderTitleTypeEnum.getEnum(code));
        }
    }
}
