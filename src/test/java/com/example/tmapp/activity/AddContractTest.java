/*
 * Robolectric tests of the add-contract form, opened as admin through the menu's contract tile.
 * One test fills every field, uploads a generated photo through the album screen and checks the
 * record the backend stored. The other presses save repeatedly, checks each validation message in
 * order, and confirms that no contract reaches the backend.
 */
package com.example.tmapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.R;
import com.example.tmapp.SignedInTest;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

public class AddContractTest extends SignedInTest {

    /**
     * The contract-type spinner's adapter is set asynchronously, so the tests wait for it before
     * touching the spinner.
     */
    private AddContractActivity openForm() {
        ContractListActivity list = openTile("admin", "合同管理", ContractListActivity.class);
        click(list.findViewById(R.id.add_btn));
        AddContractActivity form = next(list, AddContractActivity.class);
        waitUntil(() -> ((Spinner) form.findViewById(R.id.contract_type_spinner)).getAdapter() != null);
        return form;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Searches tenants by the typed text and picks the first suggestion. */
    private static void pickTenant(AddContractActivity form, String typed) {
        // The suggestion list only becomes visible once the search reply arrives; position 0 picks
        // the first suggestion.
        type(form, R.id.contract_name, typed);
        click(form.findViewById(R.id.serch_name_btn));
        ListView names = form.findViewById(R.id.select_name_list_view);
        waitUntil(() -> names.getVisibility() == View.VISIBLE);
        names.performItemClick(null, 0, 0);
    }

    @Test
    public void savesTheFormWithAnUploadedPhoto() throws Exception {
        AddContractActivity form = openForm();
        type(form, R.id.contract_numid, "HT2026-001");
        pickTenant(form, "丰");
        type(form, R.id.contract_num, "33010219800101123X");
        ((Spinner) form.findViewById(R.id.contract_type_spinner)).setSelection(1);
        // Dates go through the field's date dialog, as a user would enter them.
        pickDate(form.findViewById(R.id.contract_time), LocalDate.of(2026, 1, 10));
        pickDate(form.findViewById(R.id.contract_start_time), LocalDate.of(2026, 2, 1));
        pickDate(form.findViewById(R.id.contract_end_time), LocalDate.of(2036, 1, 31));

        // A small real PNG in the cache directory is returned as the album's pick.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "contract.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The permissions are granted first so the grid click can go on to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = form.findViewById(R.id.grid_view);
        grid.performItemClick(null, 0, 0);
        EasyPhotosActivity album = next(form, EasyPhotosActivity.class);
        // Answers the request the album screen started last with the photo's file URI.
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Two grid cells mean the upload finished; a toast means it failed.
        waitUntil(() -> grid.getAdapter().getCount() == 2 || ShadowToast.shownToastCount() > 0);
        assertNull(ShadowToast.getTextOfLatestToast());  // an upload error shows its message

        shown(form, "");  // lays out: the spinner reports its selection
        click(form.findViewById(R.id.add_btn));
        // A successful save toasts and closes the form.
        waitToast("保存成功");
        assertTrue(form.isFinishing());
        JSONObject saved = backend.find("contracts", "agreement_id", "HT2026-001");
        // Spinner index 1 is stored as this type name, and the tenant is the first suggestion for
        // the typed text.
        assertEquals("仓库租赁", saved.getString("agreement_type"));
        assertEquals("张丰", saved.getString("tenant"));
        assertEquals("王经理", saved.getString("founder"));
        assertEquals(1, saved.getIntValue("market_id"));
        assertEquals("2026-01-10 2026-02-01 2036-01-31", saved.getString("contract_time") + " "
                + saved.getString("start_time") + " " + saved.getString("end_time"));
        // The stored URL list holds the address the backend gave the uploaded file.
        assertEquals("[\"" + backend.url() + "files/1.jpg\"]", saved.getString("urls"));
        assertTrue(backend.uploads.get("files/1.jpg").length > 0);
    }

    @Test
    public void checksRunInOrderBeforeAnythingIsSent() {
        AddContractActivity form = openForm();
        int before = backend.list("contracts").size();
        View save = form.findViewById(R.id.add_btn);
        click(save);
        assertEquals("请输入合同编号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.contract_numid, "HT2026-002");
        click(save);
        // Checks stop at the first failure, so each step fixes one field and expects the next
        // message.
        assertEquals("请重新选择乙方姓名", ShadowToast.getTextOfLatestToast());
        pickTenant(form, "刘");
        type(form, R.id.contract_name, "刘强");  // an edited name is no longer a chosen one
        click(save);
        assertEquals("请重新选择乙方姓名", ShadowToast.getTextOfLatestToast());
        pickTenant(form, "刘");
        type(form, R.id.contract_num, "330102197506152341");  // wrong check digit
        click(save);
        assertEquals("请输入合法身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.contract_num, "330102197506152340");
        pickDate(form.findViewById(R.id.contract_time), LocalDate.of(2026, 1, 10));
        pickDate(form.findViewById(R.id.contract_start_time), LocalDate.of(2026, 2, 1));
        // With no end date, the dates are rejected.
        click(save);
        assertEquals("请选择正确的合同日期", ShadowToast.getTextOfLatestToast());
        // An end date before the start date is also rejected.
        pickDate(form.findViewById(R.id.contract_end_time), LocalDate.of(2026, 1, 31));
        // Clearing toasts lets the assert see a new toast rather than the previous one with the
        // same text.
        ShadowToast.reset();
        click(save);
        assertEquals("请选择正确的合同日期", ShadowToast.getTextOfLatestToast());
        // None of the failed saves added a contract.
        assertEquals(before, backend.list("contracts").size());
    }
}
