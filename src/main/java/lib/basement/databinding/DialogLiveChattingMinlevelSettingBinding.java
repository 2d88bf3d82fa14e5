/*
 * Binds the dialog_live_chatting_minlevel_setting layout: a LinearLayout root holding a close
 * icon, a confirm control, an EditText, two MicoTextViews and a loading FrameLayout. inflate
 * creates the tree and hands it to bind, which resolves six ids in order and throws on the first
 * missing one. Every field of a returned binding is therefore set. The confirm control is kept as
 * a plain View, so any view type in the layout satisfies it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class DialogLiveChattingMinlevelSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView idCloseIv;

    /**
     * Plain View type: callers get only View methods here and must cast for anything more.
     */
    @NonNull
    public final View idConfirmBtn;

    @NonNull
    public final EditText idEditText;

    @NonNull
    public final MicoTextView idIdConfirmTxtTv;

    @NonNull
    public final MicoTextView idLevelSettingLimitTv;

    @NonNull
    public final FrameLayout idLoadingFl;

    private DialogLiveChattingMinlevelSettingBinding(@NonNull LinearLayout rootView,
           @NonNull ImageView idCloseIv, @NonNull View idConfirmBtn, @NonNull EditText idEditText,
           @NonNull MicoTextView idIdConfirmTxtTv, @NonNull MicoTextView idLevelSettingLimitTv,
           @NonNull FrameLayout idLoadingFl) {
       this.rootView = rootView;
       this.idCloseIv = idCloseIv;
       this.idConfirmBtn = idConfirmBtn;
       this.idEditText = idEditText;
       this.idIdConfirmTxtTv = idIdConfirmTxtTv;
       this.idLevelSettingLimitTv = idLevelSettingLimitTv;
       this.idLoadingFl = idLoadingFl;
   }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveChattingMinlevelSettingBinding inflate(@NonNull LayoutInflater inflater) {
            // Produces a detached root with no parent layout params, left for the caller to place.
            return inflate(inflater, null, false);
        }

        @NonNull
        public static DialogLiveChattingMinlevelSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // parent supplies layout params only; when attachToParent is true it must be non-null.
            View root = inflater.inflate(LayoutIdRes.dialog_live_chatting_minlevel_setting, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static DialogLiveChattingMinlevelSettingBinding bind(@NonNull View rootView) {
            // A missing view breaks out of the block with its id for the error message.
            int id;
            missingId: {
                id = IdRes.id_close_iv;
                ImageView idCloseIv = rootView.findViewById(id);
                if (idCloseIv == null) {
                    break missingId;
                }

                // Any View subclass passes this lookup, since the target type is View itself.
                id = IdRes.id_confirm_btn;
                View idConfirmBtn = rootView.findViewById(id);
                if (idConfirmBtn == null) {
                    break missingId;
                }

                id = IdRes.id_edit_text;
                EditText idEditText = rootView.findViewById(id);
                if (idEditText == null) {
                    break missingId;
                }

                // Assigning to MicoTextView throws ClassCastException if the view with this id is
                // of another type.
                id = IdRes.id_id_confirm_txt_tv;
                MicoTextView idIdConfirmTxtTv = rootView.findViewById(id);
                if (idIdConfirmTxtTv == null) {
                    break missingId;
                }

                id = IdRes.id_level_setting_limit_tv;
                MicoTextView idLevelSettingLimitTv = rootView.findViewById(id);
                if (idLevelSettingLimitTv == null) {
                    break missingId;
                }

                id = IdRes.id_loading_fl;
                FrameLayout idLoadingFl = rootView.findViewById(id);
                if (idLoadingFl == null) {
                    break missingId;
                }

                // The root must be a LinearLayout for this cast to succeed.
                return new DialogLiveChattingMinlevelSettingBinding((LinearLayout) rootView, idCloseIv,
                        idConfirmBtn, idEditText, idIdConfirmTxtTv, idLevelSettingLimitTv, idLoadingFl);
            }
            // Reached only on a break, where id names the first view bind failed to find.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
