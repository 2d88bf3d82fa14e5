/*
 * Binds the include_activity_setting_about layout, which has a LinearLayout root. Its fields come
 * in seven pairs, each a RelativeLayout and a MicoTextView. The inflate overloads create the root
 * and pass it to bind, which looks up fourteen required children by id in a fixed order and passes
 * them to the private constructor. Binding is all or nothing: the first absent id aborts with a
 * NullPointerException that names it, and no partial binding is returned.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

/**
 * All fourteen fields are final and non-null once the binding is built, so code that holds the
 * binding needs no null checks on them.
 */
@SuppressWarnings("all")
public final class IncludeActivitySettingAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each Rlv field is a RelativeLayout and each Tv field a MicoTextView. bind requires every one
     * of them, so removing a row from the layout also means removing its pair of fields, its
     * lookups and its constructor arguments here.
     */
    @NonNull
    public final RelativeLayout idSettingAppLogRlv;

    @NonNull
    public final MicoTextView idSettingAppLogTv;

    @NonNull
    public final RelativeLayout idSettingBeautyRlv;

    @NonNull
    public final MicoTextView idSettingBeautyTv;

    @NonNull
    public final MicoTextView idSettingGiftModeTv;

    @NonNull
    public final RelativeLayout idSettingGiftRlv;

    @NonNull
    public final RelativeLayout idSettingHardwareDecodeRlv;

    @NonNull
    public final MicoTextView idSettingHardwareDecodeTv;

    @NonNull
    public final RelativeLayout idSettingHardwareEncodeRlv;

    @NonNull
    public final MicoTextView idSettingHardwareEncodeTv;

    @NonNull
    public final RelativeLayout idSettingSytaToRlv;

    @NonNull
    public final MicoTextView idSettingSytaToTv;

    @NonNull
    public final MicoTextView idSettingVideoQualityModeTv;

    @NonNull
    public final RelativeLayout idSettingVideoQualityRlv;

    /**
     * Takes the views in the exact order bind passes them. Neighbouring parameters often share a
     * type, so swapping two RelativeLayout or two MicoTextView arguments would still compile but
     * store the wrong view.
     */
    private IncludeActivitySettingAboutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout idSettingAppLogRlv, @NonNull MicoTextView idSettingAppLogTv,
            @NonNull RelativeLayout idSettingBeautyRlv, @NonNull MicoTextView idSettingBeautyTv,
            @NonNull MicoTextView idSettingGiftModeTv, @NonNull RelativeLayout idSettingGiftRlv,
            @NonNull RelativeLayout idSettingHardwareDecodeRlv,
            @NonNull MicoTextView idSettingHardwareDecodeTv,
            @NonNull RelativeLayout idSettingHardwareEncodeRlv,
            @NonNull MicoTextView idSettingHardwareEncodeTv,
            @NonNull RelativeLayout idSettingSytaToRlv, @NonNull MicoTextView idSettingSytaToTv,
            @NonNull MicoTextView idSettingVideoQualityModeTv,
            @NonNull RelativeLayout idSettingVideoQualityRlv) {
        // Construction only records references; no view state is changed while binding.
        this.rootView = rootView;
        this.idSettingAppLogRlv = idSettingAppLogRlv;
        this.idSettingAppLogTv = idSettingAppLogTv;
        this.idSettingBeautyRlv = idSettingBeautyRlv;
        this.idSettingBeautyTv = idSettingBeautyTv;
        this.idSettingGiftModeTv = idSettingGiftModeTv;
        this.idSettingGiftRlv = idSettingGiftRlv;
        this.idSettingHardwareDecodeRlv = idSettingHardwareDecodeRlv;
        this.idSettingHardwareDecodeTv = idSettingHardwareDecodeTv;
        this.idSettingHardwareEncodeRlv = idSettingHardwareEncodeRlv;
        this.idSettingHardwareEncodeTv = idSettingHardwareEncodeTv;
        this.idSettingSytaToRlv = idSettingSytaToRlv;
        this.idSettingSytaToTv = idSettingSytaToTv;
        this.idSettingVideoQualityModeTv = idSettingVideoQualityModeTv;
        this.idSettingVideoQualityRlv = idSettingVideoQualityRlv;
    }

    /**
     * Returns the same LinearLayout that bind searched, typed more narrowly than the View declared
     * by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no container until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false, so the call returns the layout root and not parent.
        // Attaching happens through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIdRes.include_activity_setting_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeActivitySettingAboutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Only the first missing id is reported; for example, if id_setting_gift_mode_tv and
            // id_setting_gift_rlv are both absent, the message names id_setting_gift_mode_tv
            // because it is checked first.
            id = IdRes.id_setting_app_log_rlv;
            RelativeLayout idSettingAppLogRlv = rootView.findViewById(id);
            if (idSettingAppLogRlv == null) {
                break missingId;
            }

            id = IdRes.id_setting_app_log_tv;
            MicoTextView idSettingAppLogTv = rootView.findViewById(id);
            if (idSettingAppLogTv == null) {
                break missingId;
            }

            id = IdRes.id_setting_beauty_rlv;
            RelativeLayout idSettingBeautyRlv = rootView.findViewById(id);
            if (idSettingBeautyRlv == null) {
                break missingId;
            }

            id = IdRes.id_setting_beauty_tv;
            MicoTextView idSettingBeautyTv = rootView.findViewById(id);
            if (idSettingBeautyTv == null) {
                break missingId;
            }

            id = IdRes.id_setting_gift_mode_tv;
            MicoTextView idSettingGiftModeTv = rootView.findViewById(id);
            if (idSettingGiftModeTv == null) {
                break missingId;
            }

            id = IdRes.id_setting_gift_rlv;
            RelativeLayout idSettingGiftRlv = rootView.findViewById(id);
            if (idSettingGiftRlv == null) {
                break missingId;
            }

            id = IdRes.id_setting_hardware_decode_rlv;
            RelativeLayout idSettingHardwareDecodeRlv = rootView.findViewById(id);
            if (idSettingHardwareDecodeRlv == null) {
                break missingId;
            }

            id = IdRes.id_setting_hardware_decode_tv;
            MicoTextView idSettingHardwareDecodeTv = rootView.findViewById(id);
            if (idSettingHardwareDecodeTv == null) {
                break missingId;
            }

            id = IdRes.id_setting_hardware_encode_rlv;
            RelativeLayout idSettingHardwareEncodeRlv = rootView.findViewById(id);
            if (idSettingHardwareEncodeRlv == null) {
                break missingId;
            }

            id = IdRes.id_setting_hardware_encode_tv;
            MicoTextView idSettingHardwareEncodeTv = rootView.findViewById(id);
            if (idSettingHardwareEncodeTv == null) {
                break missingId;
            }

            // These two lookups use the link_mic ids but fill the variables named SytaTo, which
            // the constructor stores in idSettingSytaToRlv and idSettingSytaToTv. Searching by
            // field name will not find these ids.
            id = IdRes.id_setting_link_mic_rlv;
            RelativeLayout idSettingSytaToRlv = rootView.findViewById(id);
            if (idSettingSytaToRlv == null) {
                break missingId;
            }

            id = IdRes.id_setting_link_mic_tv;
            MicoTextView idSettingSytaToTv = rootView.findViewById(id);
            if (idSettingSytaToTv == null) {
                break missingId;
            }

            id = IdRes.id_setting_video_quality_mode_tv;
            MicoTextView idSettingVideoQualityModeTv = rootView.findViewById(id);
            if (idSettingVideoQualityModeTv == null) {
                break missingId;
            }

            id = IdRes.id_setting_video_quality_rlv;
            RelativeLayout idSettingVideoQualityRlv = rootView.findViewById(id);
            if (idSettingVideoQualityRlv == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view; the cast then requires the
            // root to be a LinearLayout, or it throws ClassCastException.
            return new IncludeActivitySettingAboutBinding((LinearLayout) rootView, idSettingAppLogRlv, idSettingAppLogTv, idSettingBeautyRlv, idSettingBeautyTv, idSettingGiftModeTv, idSettingGiftRlv, idSettingHardwareDecodeRlv, idSettingHardwareDecodeTv, idSettingHardwareEncodeRlv, idSettingHardwareEncodeTv, idSettingSytaToRlv, idSettingSytaToTv, idSettingVideoQualityModeTv, idSettingVideoQualityRlv);
        }
        // getResourceName converts the stored numeric id to its full resource name for the
        // message, and it runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
