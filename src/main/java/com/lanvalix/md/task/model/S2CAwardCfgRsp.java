package com.lanvalix.md.task.model;

import java.util.List;

/**
 * The daily sign-in's awards, day 1 first, and its title text (SignInTextParser reads it).
 */
public class S2CAwardCfgRsp {
    public List<SignInAward> awards;
    public String tag;
}
