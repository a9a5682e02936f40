/*
 * Holds a single public, mutable token string set at construction.
 */
package app.auth;

public class Token {

  public String token;

  public Token(String token) {
    this.token = token;
  }
}
