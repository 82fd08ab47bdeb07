/*
 * Object already supplies toString, so implementations are not forced to override it.
 */
package com.evsalor.reliant.customer.type;

/**
 * What a preview stream asks for; toString gives the form passed to the native layer.
 */
public interface ICatchStreamParam {

    String toString();
}
