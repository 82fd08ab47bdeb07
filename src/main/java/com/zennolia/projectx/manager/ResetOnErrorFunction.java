package com.zennolia.projectx.manager;

import app.reactive.functions.ErrorHandler;
import app.reactive.functions.Function;
import app.reactive.source.EmitterSource;
import app.tasks.IndexedTask;

/**
 * Maps each banner target to an emitter source. Any error clears currentBanners.
 */
public final class ResetOnErrorFunction
        implements Function, ErrorHandler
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
        // src must be a BannerTarget; anything else throws ClassCastException.
        BannerManager.BannerTarget target=(BannerManager.BannerTarget) src;
        BannerManager owner=this.owner;
        return new EmitterSource <> (new IndexedTask (11,owner,target));
    }
    
    @Override
    public
    boolean onError (Object src)
    {
        // Clearing on every error means the next load starts without stale banners.
        owner.currentBanners=null;
        return true;
    }
}
