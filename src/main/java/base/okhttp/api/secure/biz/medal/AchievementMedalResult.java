package base.okhttp.api.secure.biz.medal;

import base.okhttp.utils.ApiBaseResult;

import com.lanvalix.data.user.model.UserMedalGroup;

import java.util.List;

public final class AchievementMedalResult extends ApiBaseResult {
   private final List<UserMedalGroup> list;

   public AchievementMedalResult(List<UserMedalGroup> list) {
      // Passes a null tag to the base result. The list is stored as given.
      super(null);
      this.list = list;
   }

   public final List<UserMedalGroup> getList() {
      return this.list;
   }
}
