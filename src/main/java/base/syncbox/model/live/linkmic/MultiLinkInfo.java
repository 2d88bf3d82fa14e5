package base.syncbox.model.live.linkmic;

import android.util.LongSparseArray;
import android.util.SparseArray;

/**
 * The multi-link room's seats: seat 0 is the room itself (its id, contributors and the presenter's
 * camera), seats 1 to 8 the linked users.
 */
public class MultiLinkInfo {
    private final SparseArray<LinkMicMember> members = new SparseArray<>();

    public void putMember(LinkMicMember member) {
        members.put(member.index(), member);
    }

    public LinkMicMember getMember(int index) {
        return members.get(index);
    }

    /** The seat of the user, or -1. */
    public int getIndexByUin(long uin) {
        for (int i = 0; i < members.size(); i++) {
            LinkMicMember member = members.valueAt(i);
            if (!member.isEmpty() && member.uin() == uin) {
                return members.keyAt(i);
            }
        }
        return -1;
    }

    /** The linked users' seats (1 to 8, taken), by the user's uin. */
    public LongSparseArray<LinkMicMember> getLinkedMembers() {
        LongSparseArray<LinkMicMember> linked = new LongSparseArray<>();
        for (int i = 0; i < members.size(); i++) {
            LinkMicMember member = members.valueAt(i);
            if (members.keyAt(i) > 0 && !member.isEmpty()) {
                linked.put(member.uin(), member);
            }
        }
        return linked;
    }

    @Override
    public String toString() {
        return "MultiLinkInfo{members=" + members + '}';
    }
}
