/*
 * Serves as both Function and Predicate for a BannerManager. apply casts its input to BannerTarget
 * and returns a Single created from an IndexedTask built from 11, the owner and the target. test
 * clears owner.currentBanners and always returns true.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import app.tasks.IndexedTask;

public final class ResetOnErrorFunction
        implements Function, Predicate
{
    public final BannerManager owner;
    
    public
    ResetOnErrorFunction (BannerManager owner)
    {
        this.owner = owner;
    }
    
    @Override
    public
    Object apply (Object src)
    {
        BannerManager.BannerTarget target=(BannerManager.BannerTarget) src;
        BannerManager owner=this.owner;
        return Single.create (new IndexedTask (11,owner,target));
    }
    
    @Override
    public
    boolean test (Object src)
    {
        owner.currentBanners=null;
        return true;
    }
}
