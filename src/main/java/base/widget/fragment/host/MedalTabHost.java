package base.widget.fragment.host;

/**
 * A screen whose pager shows a user's medal pages.
 */
public interface MedalTabHost {
}
