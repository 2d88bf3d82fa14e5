package core.net.minisock.result;

/**
 * A reply that carries nothing but its result code.
 */
public class AvResultImpl extends AvResult {

    public AvResultImpl(int resultCode) {
        super(resultCode);
    }
}
