/*
 * Tests the wanted goods list and its new-request form. form() opens the list from the mine page,
 * checks that a seeded request is shown and opens NewPurchaseActivity through the floating button;
 * fill() types into a field by id. Results are read from toasts and from the store's "wanted"
 * records of user 1001.
 */
package com.sc.yichuan.view.mine.want_buy.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

import java.util.List;

/** Wanted goods: the account's requests, and a new one through the form. */
public class WntToBuyTest extends MineJobTest {

    private static void fill(View form, int id, String text) {
        // The id may name the EditText itself or a container that holds one as et_input.
        View field = form.findViewById(id);
        ((EditText) (field instanceof EditText ? field : ((ViewGroup) field).findViewById(R.id.et_input))).setText(text);
    }

    private NewPurchaseActivity form() {
        fromMine("我要求购");
        WntToBuyActivity list = next(home, WntToBuyActivity.class);
        assertTrue(texts(list).contains("连花清瘟胶囊"));
        click(list, R.id.flotBtn);
        return next(list, NewPurchaseActivity.class);
    }

    @Test
    public void newRequestIsSavedAndListed() {
        NewPurchaseActivity form = form();
        View v = form.getWindow().getDecorView();
        fill(v, R.id.iet_lxr, "张明");
        fill(v, R.id.iet_lxdh, "13800000001");
        fill(v, R.id.iet_qgyp, "藿香正气水");
        fill(v, R.id.iet_sccj, "示例药业");
        fill(v, R.id.iet_ypgg, "10ml*10支");
        fill(v, R.id.iet_qgshl, "30");
        click(form, R.id.btn_save);
        assertEquals("提交成功", toast());
        List<ObjectNode> rows = server.store.where("wanted", "UserId", "1001");
        // The last record of the user is taken as the new one.
        ObjectNode added = rows.get(rows.size() - 1);
        assertEquals("藿香正气水", added.path("BuyGoods").asText());
        assertEquals("30", added.path("BuyNumber").asText());
        // The form has no price field, and the saved request carries "0".
        assertEquals("0", added.path("BuyPrice").asText());
        assertTrue(form.isFinishing());
    }

    @Test
    public void requiredFieldsAndAWrongPhoneAreRefused() {
        NewPurchaseActivity form = form();
        View v = form.getWindow().getDecorView();
        // Checks come in a fixed order: goods name first, then quantity, then phone, and each
        // refusal stops the save.
        click(form, R.id.btn_save);
        assertEquals("请输入求购药品", toast());
        fill(v, R.id.iet_qgyp, "藿香正气水");
        fill(v, R.id.iet_sccj, "示例药业");
        fill(v, R.id.iet_ypgg, "10ml*10支");
        click(form, R.id.btn_save);
        assertEquals("请输入求购数量", toast());
        fill(v, R.id.iet_qgshl, "30");
        // A three-digit phone is refused even with every required field filled.
        fill(v, R.id.iet_lxdh, "123");
        click(form, R.id.btn_save);
        assertEquals("请填写正确的联系电话", toast());
        // No refused save reaches the store; only the seeded request remains.
        assertEquals(1, server.store.where("wanted", "UserId", "1001").size());
    }
}
