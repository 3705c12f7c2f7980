package com.mc.common.config;

/**
 * Thrown when configuration can't be retrieved from the access server or created.
 */
public class ConfigUpdateException extends Exception {
  private static final long serialVersionUID = 1L;

  private final String m_errorCode;

  /**
   * @param message User displayable message
   * @param errorCode Code identifying the error
   * @param cause Underlying cause
   */
  ConfigUpdateException(String message, String errorCode, Throwable cause) {
    super(message, cause);
    m_errorCode = errorCode;
  }

  /**
   * @param message User displayable message
   * @param errorCode Code identifying the error
   */
  ConfigUpdateException(String message, String errorCode) {
    super(message);
    m_errorCode = errorCode;
  }

  /**
   * @return Some identifying code which corresponds to the error.
   */
  public String getErrorCode() {
    return m_errorCode;
  }
}
