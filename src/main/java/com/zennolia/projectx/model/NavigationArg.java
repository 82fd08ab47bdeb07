/*
 * Empty marker interface; implementing types gain no methods from it.
 */
package com.zennolia.projectx.model;

public interface NavigationArg {
}
