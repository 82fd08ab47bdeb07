package com.zennolia.projectx.model;

/**
 * Inserting or reordering constants shifts the ordinal() of every later one.
 */
public enum DeviceState {

  /**
   * Component is scanning
   */
  STATE_SCANNING,

  /**
   * Component is connecting
   */
  STATE_CONNECTING,

  /**
   * Component is connected
   */
  STATE_CONNECTED,

  /**
   * Component is disconnecting
   */
  STATE_DISCONNECTING,

  /**
   * Component is disconnected
   */
  STATE_DISCONNECTED,

  STATE_PASSWORD_EMPTY,

  STATE_PASSWORD_ERROR
}
