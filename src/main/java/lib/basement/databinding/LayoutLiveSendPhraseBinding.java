/*
 * Binds the send-phrase layout, whose root is a MarqueeScrollLayout containing one required text
 * view for the phrase content. Inflation goes through bind, which finds the text view by id and
 * throws with its resource name if it is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.nice.common.MarqueeScrollLayout;
import widget.ui.textview.MicoTextView;

public final class LayoutLiveSendPhraseBinding implements ViewBinding {
    @NonNull
    private final MarqueeScrollLayout rootView;

    @NonNull
    public final MicoTextView idPhraseContentTv;

    private LayoutLiveSendPhraseBinding(@NonNull MarqueeScrollLayout rootView,
                                        @NonNull MicoTextView idPhraseContentTv) {
        this.rootView = rootView;
        this.idPhraseContentTv = idPhraseContentTv;
    }

    @Override
    @NonNull
    public MarqueeScrollLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveSendPhraseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveSendPhraseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here even when attachToParent is true; that happens in the next
        // step, after which the same root is bound.
        View root = inflater.inflate(LayoutIdRes.layout_live_send_phrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveSendPhraseBinding bind(@NonNull View rootView) {
        // Set before the lookup so the message after the block names the id that failed.
        int id;
        missingId:
        {
            id = IdRes.id_phrase_content_tv;
            MicoTextView idPhraseContentTv = rootView.findViewById(id);
            if (idPhraseContentTv != null) {

                // Casting to MarqueeScrollLayout means a root of any other type throws
                // ClassCastException rather than the missing-view error.
                return new LayoutLiveSendPhraseBinding((MarqueeScrollLayout) rootView, idPhraseContentTv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
