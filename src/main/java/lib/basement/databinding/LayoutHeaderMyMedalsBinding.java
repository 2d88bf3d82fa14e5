/*
 * Binds the medals header layout, whose root is a MyMedalsHeaderView. It exposes twelve child
 * views as public fields: three SquareFrameLayout frames, a LinearLayout container, three edit
 * ImageViews, three LibxFrescoImageViews and two MicoTextViews. Inflating goes through the inflate
 * overloads, which end in bind. bind resolves the children one by one in a fixed order and stops
 * at the first one it cannot find. Only then does it cast the root and build the binding, so a
 * returned binding never has a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.medal.widget.MyMedalsHeaderView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;
import widget.ui.view.SquareFrameLayout;

public final class LayoutHeaderMyMedalsBinding implements ViewBinding {
    /**
     * Typed as MyMedalsHeaderView, so bind casts whatever root it is given. A layout whose root is
     * any other type fails there with a ClassCastException.
     */
    @NonNull
    private final MyMedalsHeaderView rootView;

    @NonNull
    public final SquareFrameLayout frameLayoutMedal1;

    @NonNull
    public final SquareFrameLayout frameLayoutMedal2;

    @NonNull
    public final SquareFrameLayout frameLayoutMedal3;

    @NonNull
    public final LinearLayout idCountFaceContainerLl;

    @NonNull
    public final ImageView idMedalEditFirstIv;

    @NonNull
    public final ImageView idMedalEditSecondIv;

    @NonNull
    public final ImageView idMedalEditThirdIv;

    @NonNull
    public final LibxFrescoImageView idMedalFirstMiv;

    @NonNull
    public final MicoTextView idMedalNumTv;

    @NonNull
    public final LibxFrescoImageView idMedalSecondMiv;

    @NonNull
    public final LibxFrescoImageView idMedalThirdMiv;

    @NonNull
    public final MicoTextView idMedalWorthTv;

    /**
     * Private, so instances come only from bind, after all twelve lookups have passed their null
     * checks.
     */
    private LayoutHeaderMyMedalsBinding(@NonNull MyMedalsHeaderView rootView, @NonNull SquareFrameLayout frameLayoutMedal1, @NonNull SquareFrameLayout frameLayoutMedal2, @NonNull SquareFrameLayout frameLayoutMedal3, @NonNull LinearLayout idCountFaceContainerLl, @NonNull ImageView idMedalEditFirstIv, @NonNull ImageView idMedalEditSecondIv, @NonNull ImageView idMedalEditThirdIv, @NonNull LibxFrescoImageView idMedalFirstMiv, @NonNull MicoTextView idMedalNumTv, @NonNull LibxFrescoImageView idMedalSecondMiv, @NonNull LibxFrescoImageView idMedalThirdMiv, @NonNull MicoTextView idMedalWorthTv) {
        this.rootView = rootView;
        this.frameLayoutMedal1 = frameLayoutMedal1;
        this.frameLayoutMedal2 = frameLayoutMedal2;
        this.frameLayoutMedal3 = frameLayoutMedal3;
        this.idCountFaceContainerLl = idCountFaceContainerLl;
        this.idMedalEditFirstIv = idMedalEditFirstIv;
        this.idMedalEditSecondIv = idMedalEditSecondIv;
        this.idMedalEditThirdIv = idMedalEditThirdIv;
        this.idMedalFirstMiv = idMedalFirstMiv;
        this.idMedalNumTv = idMedalNumTv;
        this.idMedalSecondMiv = idMedalSecondMiv;
        this.idMedalThirdMiv = idMedalThirdMiv;
        this.idMedalWorthTv = idMedalWorthTv;
    }

    @Override
    @NonNull
    public MyMedalsHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderMyMedalsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labeled block so the
        // error path after the block can still read it.
        int id;
        // The twelve lookups are nested in a fixed order, and the first null skips everything
        // after it. For example, if frame_layout_medal2 is missing, medal1 is found, then id is
        // set to frame_layout_medal2 and that lookup returns null. Control leaves the block with
        // that id, and frame 3 and the rest are never searched.
        missingId:
        {
            id = IdRes.frame_layout_medal1;
            // findViewById searches the root and its descendants. Each cast also throws
            // ClassCastException if a view with that id exists but has a different type.
            SquareFrameLayout frameLayoutMedal1 = (SquareFrameLayout) rootView.findViewById(id);
            if (frameLayoutMedal1 != null) {
                id = IdRes.frame_layout_medal2;
                SquareFrameLayout frameLayoutMedal2 = (SquareFrameLayout) rootView.findViewById(id);
                if (frameLayoutMedal2 != null) {
                    id = IdRes.frame_layout_medal3;
                    SquareFrameLayout frameLayoutMedal3 = (SquareFrameLayout) rootView.findViewById(id);
                    if (frameLayoutMedal3 != null) {
                        id = IdRes.id_count_face_container_ll;
                        LinearLayout idCountFaceContainerLl = (LinearLayout) rootView.findViewById(id);
                        if (idCountFaceContainerLl != null) {
                            id = IdRes.id_medal_edit_first_iv;
                            ImageView idMedalEditFirstIv = (ImageView) rootView.findViewById(id);
                            if (idMedalEditFirstIv != null) {
                                id = IdRes.id_medal_edit_second_iv;
                                ImageView idMedalEditSecondIv = (ImageView) rootView.findViewById(id);
                                if (idMedalEditSecondIv != null) {
                                    id = IdRes.id_medal_edit_third_iv;
                                    ImageView idMedalEditThirdIv = (ImageView) rootView.findViewById(id);
                                    if (idMedalEditThirdIv != null) {
                                        id = IdRes.id_medal_first_miv;
                                        LibxFrescoImageView idMedalFirstMiv = (LibxFrescoImageView) rootView.findViewById(id);
                                        if (idMedalFirstMiv != null) {
                                            id = IdRes.id_medal_num_tv;
                                            MicoTextView idMedalNumTv = (MicoTextView) rootView.findViewById(id);
                                            if (idMedalNumTv != null) {
                                                id = IdRes.id_medal_second_miv;
                                                LibxFrescoImageView idMedalSecondMiv = (LibxFrescoImageView) rootView.findViewById(id);
                                                if (idMedalSecondMiv != null) {
                                                    id = IdRes.id_medal_third_miv;
                                                    LibxFrescoImageView idMedalThirdMiv = (LibxFrescoImageView) rootView.findViewById(id);
                                                    if (idMedalThirdMiv != null) {
                                                        id = IdRes.id_medal_worth_tv;
                                                        MicoTextView idMedalWorthTv = (MicoTextView) rootView.findViewById(id);
                                                        if (idMedalWorthTv != null) {
                                                            // The root is cast only here, after every child has
                                                            // been found. A layout that both lacks a child and
                                                            // has a wrong root type therefore reports the
                                                            // missing view first.
                                                            return new LayoutHeaderMyMedalsBinding((MyMedalsHeaderView) rootView, frameLayoutMedal1, frameLayoutMedal2, frameLayoutMedal3, idCountFaceContainerLl, idMedalEditFirstIv, idMedalEditSecondIv, idMedalEditThirdIv, idMedalFirstMiv, idMedalNumTv, idMedalSecondMiv, idMedalThirdMiv, idMedalWorthTv);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name for the message. This runs only when the
        // block was left early, so id is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views raise a NullPointerException instead of yielding a null field. A caller
        // that binds a layout variant without one of these ids has to handle that exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHeaderMyMedalsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters have no parent to be resolved against,
        // and nothing gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderMyMedalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to build layout parameters. Attaching is done
        // separately, so the value passed to bind is the layout root rather than the parent.
        View root = inflater.inflate(LayoutIdRes.layout_header_my_medals, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null parent, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
