package com.live.guardian.model;

/**
 * Where a guardian's avatar sits, as a translation from its laid-out place.
 */
public class GuardianPoint {
    public float x;
    public float y;
}
