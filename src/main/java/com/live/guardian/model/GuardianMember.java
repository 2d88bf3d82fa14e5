package com.live.guardian.model;

/** One of a presenter's guardians as the guard info lists them: the user and his guard level. */
public class GuardianMember {
    public long uin;
    public String nickname;
    public String avatar;
    public int level;
}
