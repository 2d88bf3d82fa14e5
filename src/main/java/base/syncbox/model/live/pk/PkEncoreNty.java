package base.syncbox.model.live.pk;

/**
 * The other presenter's answer to a PK encore (LiveProtoConverter.parsePkEncoreNty): agreed to
 * play again or not.
 */
public class PkEncoreNty {

    public boolean agree;

    @Override
    public String toString() {
        return "PkEncoreNty{agree=" + agree + '}';
    }
}
