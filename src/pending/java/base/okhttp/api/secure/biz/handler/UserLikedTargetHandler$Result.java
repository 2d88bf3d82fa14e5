package base.okhttp.api.secure.biz.handler;

import base.okhttp.utils.ApiBaseResult;

import com.lanvalix.data.user.model.LikedRelationType;

/**
 * Result of a liked-relation request for one target user. The tag goes to ApiBaseResult, and
 * targetUid and likeType can be reset after construction.
 */
public final class UserLikedTargetHandler$Result extends ApiBaseResult {
   private long targetUid;
   private LikedRelationType likeType;

   public UserLikedTargetHandler$Result(Object tag, long targetUid, LikedRelationType likeType) {
      super(tag);
      this.targetUid = targetUid;
      this.likeType = likeType;
   }

   public final long getTargetUid() {
      return this.targetUid;
   }

   public final void setTargetUid(long targetUid) {
      this.targetUid = targetUid;
   }

   public final LikedRelationType getLikeType() {
      return this.likeType;
   }

   public final void setLikeType(LikedRelationType likeType) {
      this.likeType = likeType;
   }
}
