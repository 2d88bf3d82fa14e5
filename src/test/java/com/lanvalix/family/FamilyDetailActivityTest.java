/*
 * Drives the family detail page and the avatar change flow against the test backend, whose
 * families map the tests edit directly. The first test makes user 1 a member of family 1 with 1500
 * points and opens the page through FamilyRouter. It checks the name, level and progress, then
 * confirms the exit dialog and checks that both the backend and FamilyStore drop the membership.
 * The second test opens a new family 7, for which the stored role becomes MASTER. It follows the
 * avatar tap through the change, picker and crop screens and checks that the uploaded file id
 * becomes the family avatar. Each screen is built by hand from the intent the screen before it
 * started.
 */
package com.lanvalix.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.store.pref.FamilyStore;
import com.lanvalix.router.FamilyRouter;

import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import backend.http.BackendState.Family;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FamilyChangeAvatarHandler;
import base.okhttp.api.secure.biz.handler.FamilyDetailHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberOperateHandler;
import base.okhttp.api.secure.upload.UploadFileResult;
import base.biz.image.select.ui.ImageSelectQrcodeActivityTest;
import lib.basement.databinding.ActivityFamilyDetailBinding;

/** A member's family page: its name, level and progress from the stand-in; leaving it, once confirmed; its owner's avatar change. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDetailActivityTest {
    /**
     * Replaced before each test and stopped after it, so edits to families do not leak between
     * tests.
     */
    private TestBackend server;

    /** The device's pictures: ImageSelectQrcodeActivityTest's, whose picture also opens. */
    public static class Photos extends ImageSelectQrcodeActivityTest.Photos {
        /**
         * Opens the file at the shared path read-only whatever uri is asked for, so the picture
         * the picker loads reads the PNG the test wrote.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheFamilyAndLeavesIt() throws Exception {
        // Family 1 comes from the backend's initial state, named Stars as asserted below.
        Family stars = server.backend.state.families.get(1);
        // Key 1 is the membership that the exit later removes.
        stars.members.put(1L, Family.MEMBER);
        // These are the points behind the Lv2 label and the progress of 50 asserted after loading.
        stars.integration = 1500;

        // the me tab's family row opens the user's family
        FamilyStore.joinFamily(1);
        // openFamily only starts an intent from the host, which is taken and used to build the
        // detail page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyRouter.openFamily(host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        FamilyDetailActivity page = Robolectric.buildActivity(FamilyDetailActivity.class, intent).setup().get();
        // Waits for the detail response, then idles, so the binding is filled before it is read.
        server.await(FamilyDetailHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ActivityFamilyDetailBinding views = page.getViewBinding();
        assertEquals("Stars", views.tvFamilyName.getText().toString());
        assertEquals("Lv2", views.tvFamilyCurrentLevel.getText().toString());
        assertEquals(50, views.pbFamilyExp.getProgress());
        // blockView stays hidden for a member.
        assertEquals(View.GONE, views.blockView.getVisibility());
        assertEquals(1, FamilyStore.getFamilyId());

        // The exit only opens a confirm dialog, and the request is sent only from its positive
        // button.
        views.tvFamilyExit.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.await(FamilyMemberOperateHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stars.members.containsKey(1L));
        // Leaving resets both the stored family id and the stored role to 0.
        assertEquals(0, FamilyStore.getFamilyId());
        assertEquals(0, FamilyStore.getFamilyRole());
        assertTrue(page.isFinishing());
    }

    @Test
    public void ownerChangesTheAvatarFromThePage() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        server.backend.state.families.put(moon.id, moon);
        // This page is opened straight from a familyId extra of 7, without the router.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity.class).putExtra("familyId", 7);
        FamilyDetailActivity page = Robolectric.buildActivity(FamilyDetailActivity.class, intent).setup().get();
        server.await(FamilyDetailHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the owner's role is kept for the room's checks (no recruit invite for him)
        assertEquals(Family.MASTER, FamilyStore.getFamilyRole());

        // The avatar tap starts the change screen, which is built from that intent.
        page.getViewBinding().familyAvatarView.findViewById(R.id.iv_avatar).performClick();
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        FamilyChangeAvatarActivity change = Robolectric.buildActivity(FamilyChangeAvatarActivity.class, started).setup().get();
        // the picker lists the device's pictures; the one tapped goes to the crop, whose confirm answers the page
        Photos.path = File.createTempFile("avatar", ".png").getAbsolutePath();
        // Writes a real 60 by 60 PNG so the picker has an image to list and the crop has pixels to
        // upload; PNG ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream(Photos.path)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Read permission is granted before the picker opens, so it can query the media store.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers Photos under the MediaStore authority, so the picker's media queries reach it.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        change.getViewBinding().tvChange.performClick();
        FamilyImageSelectAvatarActivity picker = Robolectric.buildActivity(FamilyImageSelectAvatarActivity.class,
                Shadows.shadowOf(change).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.id_recycler_view);
        // The picker fills its grid off the main thread, so the test polls up to 100 times at 50
        // ms each, about five seconds, and idles the main looper each time so that posted results
        // reach the adapter.
        for (int i = 0; i < 100 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out the grid creates the child views, so child 0 exists to click.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        FamilyImageFilterAvatarActivity crop = Robolectric.buildActivity(FamilyImageFilterAvatarActivity.class,
                Shadows.shadowOf(picker).getNextStartedActivity()).setup().get();
        crop.findViewById(R.id.id_confirm_fl).performClick();
        // The crop uploads the file first and then sends the avatar change, and the awaits follow
        // that order.
        UploadFileResult uploaded = server.await(UploadFileResult.class);
        server.await(FamilyChangeAvatarHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(uploaded.getFid(), moon.avatar);
        // the cropped picture's file
        assertTrue(server.backend.state.files.get(moon.avatar).length > 0);
        // The change and picker screens finish once the crop is confirmed.
        assertTrue(change.isFinishing());
        assertTrue(picker.isFinishing());
    }
}
