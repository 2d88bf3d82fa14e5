package app.ui.page;

import androidx.lifecycle.ViewModel;

/**
 * The state that the pages of one screen share.
 */
public class PageViewModel extends ViewModel {
}
