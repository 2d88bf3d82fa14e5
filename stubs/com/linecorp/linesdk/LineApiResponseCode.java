/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk, not served by the registry): the outcome of a
 * LINE sign-in. Sign-in services are not rebuilt: the stand-in's sign-in always ends in INTERNAL_ERROR.
 */
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
