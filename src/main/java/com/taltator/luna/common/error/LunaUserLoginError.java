/*
 * Collects the error messages for the fields of the sign-in and sign-up forms, one nullable string
 * per field, set through the setters. The form fragments read each getter to show or hide the line
 * under that field. hasErrors reports whether any of the five messages is set.
 */
package com.taltator.luna.common.error;

/**
 * The messages for the fields of a sign-in or sign-up form; a field without an error holds null.
 */
public class LunaUserLoginError {

  private String usernameError;
  private String emailError;
  private String passwordError;
  private String confirmPasswordError;
  private String countryError;

  /**
   * True as soon as any one of the five messages is non-null. An empty string still counts here,
   * even though the forms hide a line whose message is empty.
   */
  public boolean hasErrors() {
    return usernameError != null || emailError != null || passwordError != null
        || confirmPasswordError != null || countryError != null;
  }

  public String getUsernameError() {
    return usernameError;
  }

  public void setUsernameError(String usernameError) {
    this.usernameError = usernameError;
  }

  public String getEmailError() {
    return emailError;
  }

  public void setEmailError(String emailError) {
    this.emailError = emailError;
  }

  public String getPasswordError() {
    return passwordError;
  }

  public void setPasswordError(String passwordError) {
    this.passwordError = passwordError;
  }

  public String getConfirmPasswordError() {
    return confirmPasswordError;
  }

  public void setConfirmPasswordError(String confirmPasswordError) {
    this.confirmPasswordError = confirmPasswordError;
  }

  public String getCountryError() {
    return countryError;
  }

  public void setCountryError(String countryError) {
    this.countryError = countryError;
  }
}
