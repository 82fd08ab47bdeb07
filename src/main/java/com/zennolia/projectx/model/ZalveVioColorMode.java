package com.zennolia.projectx.model;

/**
 * Declaration order fixes each constant's ordinal(); inserting one shifts later values.
 */
public enum ZalveVioColorMode {

  /**
   * Color mode
   */
  COLOR_MODE,

  /**
   * White light mode.
   */
  WHITE_MODE,

  /**
   * Amber mode.
   */
  AMBER_MODE,
}
