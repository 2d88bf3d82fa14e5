package com.lanvalix.data.user.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The basic user info a profile shows. */
public class MDBasicUserInfoTest {

    @Test
    public void aUserWithoutMedalsHasAnEmptyMedalList() {
        assertTrue(new MDBasicUserInfo().getUserMedals().isEmpty());
    }
}
