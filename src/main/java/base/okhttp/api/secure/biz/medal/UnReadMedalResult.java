/*
 * Holds a page of unread user medals and a separate total count. The base result gets a null tag,
 * so no request tag travels with this result.
 */
package base.okhttp.api.secure.biz.medal;

import base.okhttp.utils.ApiBaseResult;

import com.lanvalix.data.user.model.UserMedal;

import java.util.List;

public final class UnReadMedalResult extends ApiBaseResult {
   private final List<UserMedal> list;
   /**
    * Comes from the caller rather than from the list, so it need not equal the list's size.
    */
   private final int totalCount;

   public UnReadMedalResult(List<UserMedal> list, int totalCount) {
      super(null);
      this.list = list;
      this.totalCount = totalCount;
   }

   public final List<UserMedal> getList() {
      return this.list;
   }

   public final int getTotalCount() {
      return this.totalCount;
   }
}
