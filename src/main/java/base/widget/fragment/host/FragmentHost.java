package base.widget.fragment.host;

/** A screen whose content is pages of fragments. */
public interface FragmentHost {
}
