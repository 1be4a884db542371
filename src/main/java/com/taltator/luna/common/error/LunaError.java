package com.taltator.luna.common.error;

/**
 * An error from the Luna account service: the HTTP status (499 when no answer came back) and a
 * message for the user. Field errors, when the caller has them, travel as a LunaUserLoginError.
 */
public class LunaError {

  private final int code;
  private final String message;
  private final LunaUserLoginError loginError;

  public LunaError(int code, String message) {
    this(code, message, null);
  }

  public LunaError(int code, String message, LunaUserLoginError loginError) {
    this.code = code;
    this.message = message;
    this.loginError = loginError;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public LunaUserLoginError getLoginError() {
    return loginError;
  }

  @Override
  public String toString() {
    return "LunaError{code=" + code + ", message='" + message + "'}";
  }
}
