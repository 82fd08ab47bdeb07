/*
 * A completion listener for a Task of Boolean that asks HomeFragment's account manager to fetch
 * banners only when the task succeeded with a true result.
 */
package app.devicesetup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeViewModel;

public final class HomeTaskCompleteListener implements OnCompleteListener<Boolean> 
{
    public final HomeFragment fragment;

    public HomeTaskCompleteListener(HomeFragment param1HomeFragment) 
    {
        this.fragment = param1HomeFragment;
    }

    public final void onComplete(Task<Boolean> param1Task)
    {
        HomeFragment homeFragment = this.fragment;
        homeFragment.getClass();
        // isSuccessful is checked first because getResult throws when the task failed. A null
        // result would throw when it is unboxed.
        if (param1Task.isSuccessful() && param1Task.getResult())
        {
            homeFragment.getViewModel().deviceManager.fetchBanners();
        }
    }
}
