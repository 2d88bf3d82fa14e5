/*
 * Starts image picking from a bottom-sheet dialog and launches the crop screen. showPickDialog
 * offers a gallery choice and a camera choice. The gallery choice requests photo permissions first
 * and opens the content picker for images only when the callback reports true. The camera choice
 * goes straight to CameraHelper with the given launcher. Either choice dismisses the dialog at
 * once, and results come back through the caller's launchers, whereas startCrop uses
 * startActivityForResult with request code 22.
 */
package com.zalmerio.android.ui.user.util;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import base.sys.media.CameraHelper;
import base.sys.utils.PermissionHelper;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.user.CropActivity;

import libx.android.media.content.GetContentServiceKt;

public class PickerHelper {
    /**
     * 裁剪图片
     *
     * @param activity:  activity
     * @param uri:       uri
     * @param cropModel: 裁剪模式
     */
    public static void startCrop(final Activity activity, final Uri uri, final int cropModel) {
        try {
            // The caller's onActivityResult must check request code 22 to get the crop result; any
            // exception here, such as no activity to handle the intent, is printed and swallowed,
            // so the caller gets no sign that the launch failed.
            activity.startActivityForResult(CropActivity.createIntent(activity, uri, cropModel), 22);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showPickDialog(final FragmentActivity activity,
                                      final ActivityResultLauncher<String> imageLauncher,
                                      final ActivityResultLauncher<Uri> cameraLauncher) {
        // Inflated with no parent, so the root's layout params are ignored, and the window
        // settings below decide the sheet's size and position.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_for_photo, null);
        TextView fragmentGetImgDialogPhoto = (TextView) dialogView.findViewById(R.id.fragment_get_img_dialog_photo);
        TextView fragmentGetImgDialogCamera = (TextView) dialogView.findViewById(R.id.fragment_get_img_dialog_camera);

        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        // Full width and content height, anchored to the bottom of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        fragmentGetImgDialogPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.INSTANCE.request(activity, PermissionHelper.INSTANCE.photoPermissions(), new PermissionHelper.Callback() {
                    @Override
                    public void onResult(FragmentActivity activity, boolean andFinish) {
                        if (andFinish) {
                            GetContentServiceKt.startActivityResultGetContent("image/*", imageLauncher);
                        }
                    }
                });

                // Dismisses right after asking, without waiting for the permission outcome; the
                // callback doesn't use the dialog.
                dialog.dismiss();
            }

        });
        fragmentGetImgDialogCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the activity and cameraLauncher to CameraHelper, and the photo result
                // arrives through that launcher.
                CameraHelper.takePicture(activity, cameraLauncher);
                dialog.dismiss();
            }

        });
    }
}
