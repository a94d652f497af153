/*
 * Exercises the address book reached from the mine page: adding an address with a three-level area
 * picker, editing it into the default, and the form's refusals. The picker is a popup whose
 * ListView is found by a recursive search and driven one level at a time. The default switch is
 * flipped by a raw touch event. Results are read from the fake server's addresses table for user
 * 1001, which starts with two entries.
 */
package com.sc.yichuan.view.goods.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Address book: the account's addresses, a new one with the area picker, an edit that makes it the default. */
public class AddressTest extends MineJobTest {

    /**
     * Depth-first search of the view tree. Returns the first ListView met, or null when there is
     * none.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Picks a name on the current level of the open area picker. */
    private void pick(String name) {
        // Each call reads the latest popup the app showed, which must still be on screen when a
        // level is picked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView names = list(popup.getContentView());
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            // Rows are built through the adapter instead of read from the laid-out list, so names
            // scrolled off screen are found too. Each row must be a TextView or the cast fails.
            View row = names.getAdapter().getView(i, null, names);
            if (((TextView) row).getText().toString().equals(name)) {
                // Clicks with position i and id i, then settles so the next level is loaded before
                // the following pick.
                names.performItemClick(row, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static void toggle(View v) {
        // A single ACTION_UP at (1,1), with downTime and eventTime 0 and no DOWN before it, is
        // enough here to change the switch state.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private AddressManagerActivity book() {
        fromMine("收货地址");
        AddressManagerActivity book = next(home, AddressManagerActivity.class);
        String shown = rows(book.findViewById(R.id.rv_address));
        assertTrue(shown, shown.contains("示例路1号") && shown.contains("示例大道9号仓库"));
        return book;
    }

    @Test
    public void newAddressWithThePickedAreaThenEditedToTheDefault() {
        AddressManagerActivity book = book();
        click(book, R.id.tv_add_adress);
        AddressDetailsActivity form = next(book, AddressDetailsActivity.class);
        View v = form.getWindow().getDecorView();
        type(v, R.id.et_name, "王五");
        type(v, R.id.et_phone, "13911112222");
        type(v, R.id.et_address, "临园路5号");
        click(form, R.id.tv_area);
        pick("四川省");
        pick("绵阳市");
        pick("涪城区");
        // After the third level the picker closes by itself.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Each picked name is followed by U+2000, including the last one.
        assertEquals("四川省\u2000绵阳市\u2000涪城区\u2000", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        click(form, R.id.tv_save_adress);
        assertEquals("添加成功", toast());
        assertTrue(form.isFinishing());
        List<ObjectNode> mine = server.store.where("addresses", "UserId", "1001");
        ObjectNode added = mine.get(mine.size() - 1);
        // Prefecture holds the first level picked, the province, and Province holds the last, the
        // district. A new address is stored with IsDefault 0.
        assertEquals("王五|13911112222|四川省|绵阳市|涪城区|临园路5号|0", String.join("|", added.path("Accept_Name").asText(),
                added.path("Telphone").asText(), added.path("Prefecture").asText(), added.path("City").asText(),
                added.path("Province").asText(), added.path("UserAddress").asText(), added.path("IsDefault").asText()));

        back(book);
        tapRow(book.findViewById(R.id.rv_address), "王五");
        form = next(book, AddressDetailsActivity.class);
        assertEquals("临园路5号", ((TextView) form.findViewById(R.id.et_address)).getText().toString());
        toggle(form.findViewById(R.id.ssv_default));
        type(form.getWindow().getDecorView(), R.id.et_phone, "028-88886666");
        click(form, R.id.tv_save_adress);
        assertEquals("修改成功", toast());
        // added is the node read after the first save, and it reflects the edit, so the update
        // changes that stored record in place.
        assertEquals("1", added.path("IsDefault").asText());
        assertEquals("028-88886666", added.path("Telphone").asText());
        assertEquals("四川省", added.path("Prefecture").asText());
        // The seeded address 601 loses its default flag, leaving one default.
        assertEquals("0", server.store.find("addresses", "Id", "601").path("IsDefault").asText());
    }

    @Test
    public void anIncompleteAddressIsRefusedAndTheFormStays() {
        AddressManagerActivity book = book();
        click(book, R.id.tv_add_adress);
        AddressDetailsActivity form = next(book, AddressDetailsActivity.class);
        type(form.getWindow().getDecorView(), R.id.et_phone, "13911112222");
        click(form, R.id.tv_save_adress);
        assertEquals("请填写收货人", toast());
        type(form.getWindow().getDecorView(), R.id.et_name, "王五");
        // A 7-digit number fails the phone check, while the 11-digit mobile and the dashed
        // landline used above pass it.
        type(form.getWindow().getDecorView(), R.id.et_phone, "1391111");
        click(form, R.id.tv_save_adress);
        assertEquals("请填写正确的联系电话", toast());
        assertFalse(form.isFinishing());
        // Still only the two seeded addresses: neither refusal stored anything.
        assertEquals(2, server.store.where("addresses", "UserId", "1001").size());
    }
}
