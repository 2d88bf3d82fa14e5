package base.sys.relation;

/** A change of the relation with another user. */
public enum RelationOp {
    FOLLOW_ADD,
    FOLLOW_REMOVE,
    BLOCK_ADD,
    BLOCK_REMOVE
}
