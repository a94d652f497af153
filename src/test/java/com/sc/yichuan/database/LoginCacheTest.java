package com.sc.yichuan.database;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.sc.yichuan.R;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

/** The SQLite cache: accounts logged in are kept once each and offered by the old login screen. */
public class LoginCacheTest extends MineJobTest {

    @Test
    public void loggedInAccountsAreOfferedOnceEach() {
        logIn("test", "123456");
        logIn("test", "123456");
        AutoCompleteTextView user = open(LogInActivity.class).findViewById(R.id.edUser);
        ListAdapter offered = user.getAdapter();
        assertEquals(1, offered.getCount());
        assertEquals("test", offered.getItem(0));
    }
}
