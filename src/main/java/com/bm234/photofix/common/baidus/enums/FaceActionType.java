/*
 * Declares six constants, four prefixed TO_ and two prefixed V2_, with no fields or methods.
 */
package com.bm234.photofix.common.baidus.enums;

public enum FaceActionType {
    TO_KID,
    TO_OLD,
    TO_FEMALE,
    TO_MALE,
    V2_AGE,
    V2_GENDER
}
