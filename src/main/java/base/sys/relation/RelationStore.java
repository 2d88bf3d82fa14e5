package base.sys.relation;

import com.lanvalix.model.po.RelationPO;
import com.lanvalix.model.store.RelationType;

/** The current user's relation with another user, as the relation table keeps it. */
public class RelationStore {

    /** FAVORITE (followed) or FRIEND (both follow); null when there is none. */
    public static RelationType getRelationType(long uid) {
        RelationPO po = com.lanvalix.model.store.RelationStore.INSTANCE.getRelationPO(uid);
        if (po == null || po.getType() == null) return null;
        for (RelationType type : RelationType.values()) {
            if (type.value() == po.getType()) return type;
        }
        return null;
    }
}
