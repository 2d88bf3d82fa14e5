/*
 * Binds the input panel layout, rooted at a LiveRoomInputLayout, to sixteen child views, including
 * two ViewStubs and two horizontal scroll containers. Both inflate overloads inflate unattached,
 * optionally add the root to the given parent, and hand it to bind. bind resolves each child by id
 * in declaration order and either builds a complete instance or throws naming the first id it
 * could not find. The fields are final references taken once, so they do not follow later changes
 * to the hierarchy.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.inputpanel.LiveRoomInputLayout;

import widget.ui.tabbar.TabBarLinearLayout;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveroomInputPanelBinding implements ViewBinding {
  @NonNull
  private final LiveRoomInputLayout rootView;

  @NonNull
  public final FrameLayout idAtUserWhisperContainerFl;

  @NonNull
  public final MicoTextView idAtUserWhisperTv;

  @NonNull
  public final HorizontalScrollView idBarrageOptionsHsv;

  @NonNull
  public final MicoTextView idBarrageSwitchTv;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View idBlankClickView;

  @NonNull
  public final MicoTextView idMorePhrasesTv;

  @NonNull
  public final MicoTextView idPhrase1Tv;

  @NonNull
  public final MicoTextView idPhrase2Tv;

  @NonNull
  public final MicoTextView idPhrase3Tv;

  /**
   * Holds the stub object itself; once ViewStub.inflate replaces it in the hierarchy, this field
   * still points to the detached stub, not the inflated content.
   */
  @NonNull
  public final ViewStub idPhraseSendGuide1Vs;

  @NonNull
  public final ViewStub idPhraseSendGuide2Vs;

  @NonNull
  public final HorizontalScrollView idPhrasesScrollHsv;

  @NonNull
  public final LinearLayout idShortphrasesRowLl;

  @NonNull
  public final TabBarLinearLayout idTabLinearLayout;

  @NonNull
  public final MicoTextView idTxtSuperMessageSwitchTv;

  @NonNull
  public final MicoTextView idWorldMessageSwitchTv;

  /**
   * Private; only bind calls it, with every argument already checked for null.
   */
  private LayoutLiveroomInputPanelBinding(@NonNull LiveRoomInputLayout rootView,
      @NonNull FrameLayout idAtUserWhisperContainerFl, @NonNull MicoTextView idAtUserWhisperTv,
      @NonNull HorizontalScrollView idBarrageOptionsHsv, @NonNull MicoTextView idBarrageSwitchTv,
      @NonNull View idBlankClickView, @NonNull MicoTextView idMorePhrasesTv,
      @NonNull MicoTextView idPhrase1Tv, @NonNull MicoTextView idPhrase2Tv,
      @NonNull MicoTextView idPhrase3Tv, @NonNull ViewStub idPhraseSendGuide1Vs,
      @NonNull ViewStub idPhraseSendGuide2Vs, @NonNull HorizontalScrollView idPhrasesScrollHsv,
      @NonNull LinearLayout idShortphrasesRowLl, @NonNull TabBarLinearLayout idTabLinearLayout,
      @NonNull MicoTextView idTxtSuperMessageSwitchTv,
      @NonNull MicoTextView idWorldMessageSwitchTv) {
    this.rootView = rootView;
    this.idAtUserWhisperContainerFl = idAtUserWhisperContainerFl;
    this.idAtUserWhisperTv = idAtUserWhisperTv;
    this.idBarrageOptionsHsv = idBarrageOptionsHsv;
    this.idBarrageSwitchTv = idBarrageSwitchTv;
    this.idBlankClickView = idBlankClickView;
    this.idMorePhrasesTv = idMorePhrasesTv;
    this.idPhrase1Tv = idPhrase1Tv;
    this.idPhrase2Tv = idPhrase2Tv;
    this.idPhrase3Tv = idPhrase3Tv;
    this.idPhraseSendGuide1Vs = idPhraseSendGuide1Vs;
    this.idPhraseSendGuide2Vs = idPhraseSendGuide2Vs;
    this.idPhrasesScrollHsv = idPhrasesScrollHsv;
    this.idShortphrasesRowLl = idShortphrasesRowLl;
    this.idTabLinearLayout = idTabLinearLayout;
    this.idTxtSuperMessageSwitchTv = idTxtSuperMessageSwitchTv;
    this.idWorldMessageSwitchTv = idWorldMessageSwitchTv;
  }

  @Override
  @NonNull
  public LiveRoomInputLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without parent layout params until the caller adds
   * it.
   */
  @NonNull
  public static LayoutLiveroomInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false even when attaching, so inflate returns the LiveRoomInputLayout root that bind
    // must cast instead of the parent.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_input_panel, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must be given the LiveRoomInputLayout root itself; a parent that merely contains it passes the
   * lookups but fails the final cast.
   */
  @NonNull
  public static LayoutLiveroomInputPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup so the code after the block can report it; checks stop at
    // the first null, so later missing views go unreported.
    missingId: {
      id = IdRes.id_at_user_whisper_container_fl;
      FrameLayout idAtUserWhisperContainerFl = rootView.findViewById(id);
      if (idAtUserWhisperContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_at_user_whisper_tv;
      MicoTextView idAtUserWhisperTv = rootView.findViewById(id);
      if (idAtUserWhisperTv == null) {
        break missingId;
      }

      id = IdRes.id_barrage_options_hsv;
      HorizontalScrollView idBarrageOptionsHsv = rootView.findViewById(id);
      if (idBarrageOptionsHsv == null) {
        break missingId;
      }

      id = IdRes.id_barrage_switch_tv;
      MicoTextView idBarrageSwitchTv = rootView.findViewById(id);
      if (idBarrageSwitchTv == null) {
        break missingId;
      }

      id = IdRes.id_blank_click_view;
      View idBlankClickView = rootView.findViewById(id);
      if (idBlankClickView == null) {
        break missingId;
      }

      id = IdRes.id_more_phrases_tv;
      MicoTextView idMorePhrasesTv = rootView.findViewById(id);
      if (idMorePhrasesTv == null) {
        break missingId;
      }

      id = IdRes.id_phrase1_tv;
      MicoTextView idPhrase1Tv = rootView.findViewById(id);
      if (idPhrase1Tv == null) {
        break missingId;
      }

      id = IdRes.id_phrase2_tv;
      MicoTextView idPhrase2Tv = rootView.findViewById(id);
      if (idPhrase2Tv == null) {
        break missingId;
      }

      id = IdRes.id_phrase3_tv;
      MicoTextView idPhrase3Tv = rootView.findViewById(id);
      if (idPhrase3Tv == null) {
        break missingId;
      }

      // bind has to run before either stub is inflated. ViewStub.inflate removes the stub from the
      // hierarchy, so a later lookup would not find a ViewStub under this id.
      id = IdRes.id_phrase_send_guide1_vs;
      ViewStub idPhraseSendGuide1Vs = rootView.findViewById(id);
      if (idPhraseSendGuide1Vs == null) {
        break missingId;
      }

      id = IdRes.id_phrase_send_guide2_vs;
      ViewStub idPhraseSendGuide2Vs = rootView.findViewById(id);
      if (idPhraseSendGuide2Vs == null) {
        break missingId;
      }

      id = IdRes.id_phrases_scroll_hsv;
      HorizontalScrollView idPhrasesScrollHsv = rootView.findViewById(id);
      if (idPhrasesScrollHsv == null) {
        break missingId;
      }

      id = IdRes.id_shortphrases_row_ll;
      LinearLayout idShortphrasesRowLl = rootView.findViewById(id);
      if (idShortphrasesRowLl == null) {
        break missingId;
      }

      id = IdRes.id_tab_linear_layout;
      TabBarLinearLayout idTabLinearLayout = rootView.findViewById(id);
      if (idTabLinearLayout == null) {
        break missingId;
      }

      id = IdRes.id_txt_super_message_switch_tv;
      MicoTextView idTxtSuperMessageSwitchTv = rootView.findViewById(id);
      if (idTxtSuperMessageSwitchTv == null) {
        break missingId;
      }

      id = IdRes.id_world_message_switch_tv;
      MicoTextView idWorldMessageSwitchTv = rootView.findViewById(id);
      if (idWorldMessageSwitchTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is another type.
      return new LayoutLiveroomInputPanelBinding((LiveRoomInputLayout) rootView,
          idAtUserWhisperContainerFl, idAtUserWhisperTv, idBarrageOptionsHsv, idBarrageSwitchTv,
          idBlankClickView, idMorePhrasesTv, idPhrase1Tv, idPhrase2Tv, idPhrase3Tv,
          idPhraseSendGuide1Vs, idPhraseSendGuide2Vs, idPhrasesScrollHsv, idShortphrasesRowLl,
          idTabLinearLayout, idTxtSuperMessageSwitchTv, idWorldMessageSwitchTv);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
