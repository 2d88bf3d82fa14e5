package base.widget.fragment.trace;

/**
 * A page that is traced under its own name rather than its class's.
 */
public interface PageTraceable {

    String getTracingName();
}
