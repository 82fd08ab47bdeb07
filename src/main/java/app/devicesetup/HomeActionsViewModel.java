/*
 * Gives a screen three things: the shared AccountManager, a LiveData derived from its loginType,
 * and a string event source. The constructor builds all three once, and connectionState follows
 * loginType through the SuffixFormatter(3) mapping.
 */
package app.devicesetup;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;
import app.ui.support.SuffixFormatter;

import com.zennolia.projectx.manager.AccountManager;

public final class HomeActionsViewModel extends AppViewModel
{
    /**
     * Obtained from AccountManager.getInstance with the application rather than created here.
     */
    public final AccountManager deviceManager;

    /**
     * Built with Transformations.map, so it is recomputed from loginType only while it has an
     * active observer.
     */
    public final LiveData<Boolean> connectionState;

    /**
     * Obtained through androidx.activity.i_2.e with this class and the name mMessageEvent.
     */
    public final Observable<String> messageEvent;

    public HomeActionsViewModel(Application paramApplication)
    {
        super(paramApplication);
        this.deviceManager = AccountManager.getInstance(paramApplication);
        this.connectionState = Transformations.map(this.deviceManager.loginType, new SuffixFormatter(3));
        this.messageEvent = androidx.activity.i_2.e(HomeActionsViewModel.class, "mMessageEvent");
    }
}
