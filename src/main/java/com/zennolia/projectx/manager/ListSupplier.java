/*
 * Each call returns a new empty raw ArrayList, so no two callers share a list.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;

public final class ListSupplier
        implements Supplier
{
    @Override
    public
    Object get ()
    {
        return new ArrayList ();
    }
}
