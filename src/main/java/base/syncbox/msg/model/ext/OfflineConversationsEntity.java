/*
 * Wraps a result code, a description and a list of ConversationEntity summaries.
 */
package base.syncbox.msg.model.ext;

import java.util.List;

/**
 * <b>功能描述：</b>离线会话列表实体<br>
 */
public class OfflineConversationsEntity {

    public int code;
    public String desc;
    public List<ConversationEntity> conversations;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OfflineConversationsEntity{")
                .append("code=").append(code)
                .append(", desc='").append(desc).append('\'');

        // Each entry is appended after a full-width comma using its own toString. A null or empty
        // list prints only code and desc.
        if (null != conversations && conversations.size() > 0) {
            for (ConversationEntity entity : conversations) {
                sb.append("，").append(entity.toString());
            }
        }

        sb.append('}');
        return sb.toString();
    }
}
