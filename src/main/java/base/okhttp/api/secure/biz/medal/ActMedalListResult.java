/*
 * Wraps the user medals returned by a medal request, together with a caller-supplied tag that is
 * passed unchanged to the base result.
 */
package base.okhttp.api.secure.biz.medal;

import base.okhttp.utils.ApiBaseResult;

import com.lanvalix.data.user.model.UserMedal;

import java.util.List;

public final class ActMedalListResult extends ApiBaseResult {
   private final List<UserMedal> userMedals;

   public ActMedalListResult(List<UserMedal> userMedals, Object tag) {
      super(tag);
      this.userMedals = userMedals;
   }

   public final List<UserMedal> getUserMedals() {
      return this.userMedals;
   }
}
