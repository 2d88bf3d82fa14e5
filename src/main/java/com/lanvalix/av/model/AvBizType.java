/*
 * Four constants that pair a caller or called side with 1V1 or MATCH.
 */
package com.lanvalix.av.model;

public enum AvBizType {
    CALLER_1V1,
    CALLED_1V1,
    CALLER_MATCH,
    CALLED_MATCH
}
