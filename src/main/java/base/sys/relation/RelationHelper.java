package base.sys.relation;

import com.lanvalix.model.po.RelationPO;
import com.lanvalix.model.store.RelationStore;
import com.lanvalix.model.store.RelationType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in user's relation with another user: what the server last said or a change he
 * made since, else the relation table.
 */
public final class RelationHelper {
    private static final Map<Long, Boolean> FOLLOWED = new ConcurrentHashMap<>();

    private RelationHelper() {
    }

    /** FAVORITE when followed, null when not. */
    public static RelationType getRelationType(long uid) {
        Boolean followed = FOLLOWED.get(uid);
        if (followed != null) {
            return followed ? RelationType.FAVORITE : null;
        }
        RelationPO po = RelationStore.INSTANCE.getRelationPO(uid);
        if (po == null || po.getType() == null) {
            return null;
        }
        for (RelationType type : RelationType.values()) {
            if (type.value() == po.getType()) {
                return type;
            }
        }
        return null;
    }

    public static void setFollowed(long uid, boolean followed) {
        FOLLOWED.put(uid, followed);
    }

    /** A relation change that went through. */
    public static void onRelationModified(long uid, RelationOp op) {
        if (op == RelationOp.FOLLOW_ADD) {
            setFollowed(uid, true);
        } else if (op == RelationOp.FOLLOW_REMOVE || op == RelationOp.BLOCK_ADD) {
            setFollowed(uid, false);
        }
    }
}
