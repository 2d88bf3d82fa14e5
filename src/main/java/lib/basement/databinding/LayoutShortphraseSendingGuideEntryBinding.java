/*
 * Binds layout_shortphrase_sending_guide_entry, whose root is a LivePhraseSendingGuideView, to its
 * MicoTextView and MarqueeScrollLayout children. inflate builds the tree and forwards it to bind.
 * bind finds both children once and throws if either is absent, so every binding it returns has
 * all fields set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.phrase.LivePhraseSendingGuideView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.nice.common.MarqueeScrollLayout;
import widget.ui.textview.MicoTextView;

public final class LayoutShortphraseSendingGuideEntryBinding implements ViewBinding {
    @NonNull
    private final LivePhraseSendingGuideView rootView;

    @NonNull
    public final MicoTextView idPhraseEntryGuideContentTv;

    @NonNull
    public final MarqueeScrollLayout idPhraseSendingEntryMsl;

    private LayoutShortphraseSendingGuideEntryBinding(@NonNull LivePhraseSendingGuideView rootView,
                                                      @NonNull MicoTextView idPhraseEntryGuideContentTv,
                                                      @NonNull MarqueeScrollLayout idPhraseSendingEntryMsl) {
        this.rootView = rootView;
        this.idPhraseEntryGuideContentTv = idPhraseEntryGuideContentTv;
        this.idPhraseSendingEntryMsl = idPhraseSendingEntryMsl;
    }

    @Override
    @NonNull
    public LivePhraseSendingGuideView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShortphraseSendingGuideEntryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation; the root is not added anywhere until the caller does it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShortphraseSendingGuideEntryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_shortphrase_sending_guide_entry;
        // The parent supplies layout params for the root while attachToRoot stays false. Attaching
        // happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShortphraseSendingGuideEntryBinding bind(@NonNull View rootView) {
        int id;
        // A null result from either lookup breaks to the error path, with id naming that view. The
        // text view is checked first, so if both are missing only its id is reported.
        missingId:
        {
            id = IdRes.id_phrase_entry_guide_content_tv;
            MicoTextView idPhraseEntryGuideContentTv = rootView.findViewById(id);
            if (idPhraseEntryGuideContentTv == null) {
                break missingId;
            }

            id = IdRes.id_phrase_sending_entry_msl;
            MarqueeScrollLayout idPhraseSendingEntryMsl = rootView.findViewById(id);
            if (idPhraseSendingEntryMsl == null) {
                break missingId;
            }

            // The root must be a LivePhraseSendingGuideView, or this cast throws
            // ClassCastException.
            return new LayoutShortphraseSendingGuideEntryBinding((LivePhraseSendingGuideView) rootView, idPhraseEntryGuideContentTv, idPhraseSendingEntryMsl);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
