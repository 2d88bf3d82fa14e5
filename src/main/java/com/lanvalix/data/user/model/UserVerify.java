package com.lanvalix.data.user.model;

import java.io.Serializable;

/**
 * A user's verification mark, carried with the user to the avatar views that draw it.
 */
public class UserVerify implements Serializable {
}
