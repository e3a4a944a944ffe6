package common;

import entity.User;

/**
 * Who is logged in. The caller that logs a user in sets it; new documents read it.
 */
public class LoginInfo {

    private static User user;

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        LoginInfo.user = user;
    }
}
