package com.lanvalix.data.user.model;

/**
 * A user's grades: as a spender (the user grade, its score and the scores where it began and where
 * the next one begins) and as a presenter (the charm grade of the room's top panel).
 */
public class UserGradeExtend {

    private int userGrade;
    private long userScore;
    private long currentUserGradeScore;
    private long nextUserGradeScore;
    private int anchorGrade;

    public UserGradeExtend(int userGrade, long userScore, long currentUserGradeScore, long nextUserGradeScore,
                           int anchorGrade) {
        this.userGrade = userGrade;
        this.userScore = userScore;
        this.currentUserGradeScore = currentUserGradeScore;
        this.nextUserGradeScore = nextUserGradeScore;
        this.anchorGrade = anchorGrade;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public long getUserScore() {
        return userScore;
    }

    public long getCurrentUserGradeScore() {
        return currentUserGradeScore;
    }

    public long getNextUserGradeScore() {
        return nextUserGradeScore;
    }

    public int getAnchorGrade() {
        return anchorGrade;
    }

    @Override
    public String toString() {
        return "UserGradeExtend{userGrade=" + userGrade + ", userScore=" + userScore + ", anchorGrade=" + anchorGrade + '}';
    }
}
