/*
 * Checks the menu's module tiles and market spinner. An admin with two markets picks the second,
 * and tapping contract management starts ContractListActivity with that market's id as a String
 * extra. A clerk whose market list is emptied gets a toast, no spinner adapter, and tiles for the
 * clerk's role without contract management.
 */
package com.example.tmapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.example.tmapp.activity.ContractListActivity;
import com.example.tmapp.activity.MenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OpenModuleTest extends SignedInTest {

    @Test
    public void tileOpensItsScreenWithTheChosenMarket() {
        MenuActivity menu = openMenu("admin");
        Spinner markets = menu.findViewById(R.id.spinner_view);
        // Markets and tiles load asynchronously, so both must be present before counting or
        // clicking.
        waitUntil(() -> markets.getAdapter() != null && shown(menu, "合同管理") != null);
        assertEquals(2, markets.getCount());
        markets.setSelection(1);
        // The label sits inside the clickable tile, so the click goes to its parent view.
        click((View) shown(menu, "合同管理").getParent());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ContractListActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a String, and after choosing position 1 it must read "2".
        assertEquals("2", next.getStringExtra("market_id"));
    }

    @Test
    public void noMarketSaysSoAndTilesFollowTheRole() {
        // The markets are cleared in the backend before the menu opens, so the market request
        // returns an empty list.
        backend.find("users", "account", "clerk").getJSONArray("markets").clear();
        MenuActivity menu = openMenu("clerk");
        // Both conditions are awaited together, because the tiles and the empty-market toast come
        // from separate responses.
        waitUntil(() -> shown(menu, "水费预缴") != null && "市场列表为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(menu, "合同管理"));
        assertNull(((Spinner) menu.findViewById(R.id.spinner_view)).getAdapter());
    }

}
