/*
 * Holds one token string given to the constructor; the field is public and not final.
 */
package app.fingerprint.data;

public class UserToken {

    public String token;

    public UserToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
